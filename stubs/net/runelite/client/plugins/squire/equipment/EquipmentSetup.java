// Stand-in of the game client's API: a set of equipment ids, such as what the player wears now.
package net.runelite.client.plugins.squire.equipment;

import net.unethicalite.client.Static;

public class EquipmentSetup {
    private final int[] ids;

    public EquipmentSetup(int... ids) {
        this.ids = ids;
    }

    public static EquipmentSetup get() {
        return new EquipmentSetup(Static.getClient().equipment.clone());
    }

    public int[] getIds() {
        return ids;
    }
}
