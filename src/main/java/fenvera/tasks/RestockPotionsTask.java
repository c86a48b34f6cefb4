/*
 * Tops up overload doses from the nearest object named Overload potion, only outside an instanced
 * region. It works over two ticks: first it clicks Take, then it types the missing count into an
 * amount prompt whose text mentions overload. Once the plug-in's charge sum reaches
 * config.overload(), it returns false.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Restock Potions", priority = 5, blocking = true)
public class RestockPotionsTask extends Task
{

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public RestockPotionsTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if (client.isInInstancedRegion())
        {
            return false;
        }

        int doses = zone.sumInventoryCharges();
        if (doses >= config.overload())
        {
            return false;
        }

        // The text is lower-cased before the check, so a prompt reading Overload also matches. The
        // amount is the target minus current doses: with overload 4 it enters 4 at 0 doses and 3
        // at 1 dose.
        if (Dialog.isEnterInputOpen() && Dialog.getText().toLowerCase().contains("overload"))
        {
            Dialog.enterAmount(config.overload() - doses);
            return true;
        }

        TileObject barrel = TileObjects.getNearest("Overload potion");
        if (barrel == null)
        {
            return false;
        }

        barrel.interact("Take");
        return true;
    }

}
