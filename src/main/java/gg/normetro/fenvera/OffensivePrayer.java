/*
 * Restricts the offensive prayer setting to three choices, and getPrayer maps each one to the
 * client's Prayer constant.
 */
package gg.normetro.fenvera;

import net.runelite.api.Prayer;

public enum OffensivePrayer
{
    PIETY(Prayer.PIETY),
    CHIVALRY(Prayer.CHIVALRY),
    ULTIMATE_STRENGTH(Prayer.ULTIMATE_STRENGTH);

    private final Prayer prayer;

    OffensivePrayer(Prayer prayer)
    {
        this.prayer = prayer;
    }

    public Prayer getPrayer()
    {
        return prayer;
    }
}
