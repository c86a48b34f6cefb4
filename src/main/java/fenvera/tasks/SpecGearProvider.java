/*
 * Returns the item ids of the equipment setup currently selected in the configured specGear box.
 * When no setup is selected, it falls back to an empty array.
 */
package fenvera.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.fenvera.SquireFenveRaConfig;

import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@Singleton
public class SpecGearProvider {
    private final SquireFenveRaConfig config;
    private static int[] constants;

    @Inject
    public SpecGearProvider(SquireFenveRaConfig config) {
        this.config = config;
    }

    public int[] resolveIds(ConfigStorageBox<EquipmentSetup> box) {
        EquipmentSetup setup = box.selected(EquipmentSetup.class);
        int[] ids;
        if (setup != null) {
            ids = setup.getIds();
        } else {
            // constants[0] is 0, so the no-selection case gives an empty array rather than null.
            ids = new int[constants[0]];
        }
        return ids;
    }

    public int[] getSpecGearIds() {
        return this.resolveIds(this.config.specGear());
    }

    private static void initConstants() {
        SpecGearProvider.constants = new int[1];
        // 232 ^ 162 gives 74, and 74 & ~78 is 0 because every bit of 74 is also set in 78.
        SpecGearProvider.constants[0] = (3 + 71 - 1 + 159 ^ 123 + 45 - 36 + 30) & (61 ^ 42 ^ (23 ^ 78) ^ -" ".length());
    }

    static {
        SpecGearProvider.initConstants();
    }
}
