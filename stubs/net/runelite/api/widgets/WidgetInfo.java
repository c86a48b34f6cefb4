// Stand-in of the game client's API: the prayer widgets' group and child ids.
package net.runelite.api.widgets;

public enum WidgetInfo {
    PRAYER_RAPID_HEAL(541, 16),
    PRAYER_PROTECT_FROM_MELEE(541, 25),
    PRAYER_ULTIMATE_STRENGTH(541, 28),
    PRAYER_CHIVALRY(541, 33),
    PRAYER_PIETY(541, 34);

    private final int groupId;
    private final int childId;

    WidgetInfo(int groupId, int childId) {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getChildId() {
        return childId;
    }
}
