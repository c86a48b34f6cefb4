// Stand-in of the game client's API: the enabled prayers.
package net.unethicalite.api.widgets;

import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers {
    public static boolean isEnabled(Prayer prayer) {
        return Static.getClient().prayers.contains(prayer);
    }

    public static boolean anyActive() {
        return !Static.getClient().prayers.isEmpty();
    }

    public static void disableAll() {
        Client client = Static.getClient();
        client.prayers.clear();
        client.record("disable all prayers");
    }

    /**
     * Replaces the enabled set at once, and the perfect flag changes only the recorded text.
     */
    public static void flick(List<Prayer> prayers, boolean perfect) {
        Client client = Static.getClient();
        client.prayers.clear();
        client.prayers.addAll(prayers);
        client.record("flick " + prayers + (perfect ? " perfectly" : ""));
    }
}
