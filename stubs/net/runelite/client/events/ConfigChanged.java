// Stand-in of the game client's API: posted when a config value changes.
package net.runelite.client.events;

public class ConfigChanged {
}
