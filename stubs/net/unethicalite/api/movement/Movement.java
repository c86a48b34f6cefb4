// Stand-in of the game client's API: whether the player is free to walk.
package net.unethicalite.api.movement;

import net.unethicalite.client.Static;

public class Movement {
    public static boolean shouldWalk() {
        return Static.getClient().shouldWalk;
    }
}
