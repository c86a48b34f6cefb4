// Stand-in of the game client's API: the kinds of chat message.
package net.runelite.api;

/**
 * RuneLite defines many more kinds; only these four exist here.
 */
public enum ChatMessageType {
    GAMEMESSAGE, SPAM, WELCOME, PUBLICCHAT
}
