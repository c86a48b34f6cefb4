// Stand-in of the game client's API: the local player and whom it fights.
package net.runelite.api;

public class Player extends Actor {
    public Actor interacting;

    public Actor getInteracting() {
        return interacting;
    }
}
