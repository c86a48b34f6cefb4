// Stand-in of the game client's API: the prayers that the plug-in uses, with their widgets.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
    RAPID_HEAL(WidgetInfo.PRAYER_RAPID_HEAL),
    PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE),
    ULTIMATE_STRENGTH(WidgetInfo.PRAYER_ULTIMATE_STRENGTH),
    CHIVALRY(WidgetInfo.PRAYER_CHIVALRY),
    PIETY(WidgetInfo.PRAYER_PIETY);

    private final WidgetInfo widgetInfo;

    Prayer(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }
}
