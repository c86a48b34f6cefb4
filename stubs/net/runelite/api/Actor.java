// Stand-in of the game client's API: a character in the game.
package net.runelite.api;

/**
 * RuneLite's Actor is an interface with many methods; this one has none.
 */
public abstract class Actor {
}
