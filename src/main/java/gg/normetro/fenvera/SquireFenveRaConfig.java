/*
 * Declares the plug-in's settings under the group squirefenvera. The test writes them with
 * ConfigManager.setConfiguration using these keyName strings, and RuneLite stores values by those
 * keys. Renaming a key therefore breaks those calls and orphans saved values.
 */
package gg.normetro.fenvera;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("squirefenvera")
public interface SquireFenveRaConfig extends Config
{
    /**
     * AbsorptionTask stores doses only when the sum is above this value. With the default 0, any
     * positive sum is stored while outside an instance.
     */
    @ConfigItem(keyName = "absorption", name = "Absorption doses", description = "Doses of absorption potion to carry")
    default int absorption()
    {
        return 0;
    }

    /**
     * RestockPotionsTask tops up to this count. With the default 0 it never acts, because a charge
     * sum of zero or more already meets the target.
     */
    @ConfigItem(keyName = "overload", name = "Overload doses", description = "Doses of overload potion to carry")
    default int overload()
    {
        return 0;
    }

    @ConfigItem(keyName = "powerSurge", name = "Power surge", description = "Pick up power surges and use the special attack")
    default boolean powerSurge()
    {
        return false;
    }

    /**
     * The default box is empty, and the test reads the spec gear ids as an empty array until a
     * setup is stored.
     */
    @ConfigItem(keyName = "specGear", name = "Special attack gear", description = "The equipment setup worn for special attacks")
    default ConfigStorageBox<EquipmentSetup> specGear()
    {
        return new ConfigStorageBox<>();
    }

    /**
     * DrinkPotionTask checks this first. Because it is off by default, that task never drinks
     * unless the setting is turned on.
     */
    @ConfigItem(keyName = "usePrayer", name = "Use prayer", description = "Flick prayers in the dream")
    default boolean usePrayer()
    {
        return false;
    }

    /**
     * Piety is the default; OffensivePrayer.getPrayer turns the choice into the Prayer that gets
     * flicked.
     */
    @ConfigItem(keyName = "offensivePrayer", name = "Offensive prayer", description = "The offensive prayer to flick")
    default OffensivePrayer offensivePrayer()
    {
        return OffensivePrayer.PIETY;
    }

    @ConfigItem(keyName = "protectFromMelee", name = "Protect from melee", description = "Flick Protect from Melee too")
    default boolean protectFromMelee()
    {
        return false;
    }

    @ConfigItem(keyName = "perfectFlick", name = "Perfect flick", description = "Flick the prayers on every tick")
    default boolean perfectFlick()
    {
        return false;
    }

    @ConfigItem(keyName = "switchAttackStyle", name = "Switch attack style", description = "Train the next melee skill once the current ones are maxed")
    default boolean switchAttackStyle()
    {
        return false;
    }
}
