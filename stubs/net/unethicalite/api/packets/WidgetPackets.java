// Stand-in of the game client's API: clicks a widget's first option.
package net.unethicalite.api.packets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets {
    public static void widgetFirstOption(Widget widget) {
        Static.getClient().record("widget " + widget.getId() + ": first option");
    }
}
