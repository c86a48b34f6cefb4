// Stand-in of the game client's API: the marker of a plug-in's config interface.
package net.runelite.client.config;

public interface Config {
}
