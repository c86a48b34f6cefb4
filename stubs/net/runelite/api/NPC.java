// Stand-in of the game client's API: a non-player character.
package net.runelite.api;

import net.unethicalite.client.Static;

public class NPC extends Actor {
    private final String name;
    private final boolean dead;

    public NPC(String name, boolean dead) {
        this.name = name;
        this.dead = dead;
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Only records the action, unlike the real client, which performs it.
     */
    public void interact(String action) {
        Static.getClient().record("npc " + name + ": " + action);
    }
}
