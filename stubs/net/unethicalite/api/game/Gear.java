// Stand-in of the game client's API: wears a set of equipment ids unless they are all worn.
package net.unethicalite.api.game;

import java.util.Arrays;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Gear {
    public static boolean swapTo(int[] ids) {
        Client client = Static.getClient();
        if (Arrays.stream(ids).allMatch(id -> Arrays.stream(client.equipment).anyMatch(worn -> worn == id))) {
            return false;
        }
        client.equipment = ids.clone();
        client.record("swap to " + Arrays.toString(ids));
        return true;
    }
}
