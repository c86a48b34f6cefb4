// Stand-in of the game client's API: the open dialog.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog {
    public static boolean isEnterInputOpen() {
        return Static.getClient().enterInputOpen;
    }

    public static String getText() {
        return Static.getClient().dialogText;
    }

    /**
     * Shuts the input at once; the real call types the amount into the game.
     */
    public static void enterAmount(int amount) {
        Client client = Static.getClient();
        client.enterInputOpen = false;
        client.record("enter amount " + amount);
    }

    public static boolean canContinue() {
        return Static.getClient().canContinue;
    }

    public static void continueSpace() {
        Client client = Static.getClient();
        client.canContinue = false;
        client.record("continue dialog");
    }
}
