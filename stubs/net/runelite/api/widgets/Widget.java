// Stand-in of the game client's API: an interface component on the screen.
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

public class Widget {
    private final int id;
    private final boolean visible;

    public Widget(int group, int child, boolean visible) {
        this.id = group << 16 | child;
        this.visible = visible;
    }

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Only records the click; the real client sends it to the game.
     */
    public void interact(int identifier, int opcode, int param0, int param1) {
        Static.getClient().record("widget " + id + ": " + identifier + " " + opcode + " " + param0 + " " + param1);
    }
}
