// Stand-in of the game client's API: finds a loaded widget by its group and child.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets {
    public static Widget get(WidgetInfo info) {
        return get(info.getGroupId(), info.getChildId());
    }

    public static Widget get(int group, int child) {
        return Static.getClient().widgets.stream().filter(w -> w.getId() == (group << 16 | child)).findFirst().orElse(null);
    }
}
