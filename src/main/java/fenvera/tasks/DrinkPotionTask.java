/*
 * Drinks a prayer potion when three things hold: prayer use is enabled, the player is inside an
 * instanced region, and boosted prayer is under LOW_PRAYER. Each guard returns false without
 * acting, so true comes back only on the tick that clicks Drink.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drink Potion", priority = 18, blocking = true)
public class DrinkPotionTask extends Task
{
    // drink a prayer potion once the prayer points fall below this
    private static final int LOW_PRAYER = 20;

    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public DrinkPotionTask(SquireFenveRaConfig config, Client client)
    {
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if (!config.usePrayer())
        {
            return false;
        }
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        // Compares the boosted level, the current points, not the base level. At 19 it drinks; at
        // exactly 20 it returns here.
        if (Skills.getBoostedLevel(Skill.PRAYER) >= LOW_PRAYER)
        {
            return false;
        }

        // The prefix match accepts any dose count, such as Prayer potion(4) or Prayer potion(1).
        // The first match in inventory order is the one drunk.
        Item potion = Inventory.getFirst(i -> i.getName().startsWith("Prayer potion"));
        if (potion == null)
        {
            return false;
        }

        potion.interact("Drink");
        return true;
    }

}
