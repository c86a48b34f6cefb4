/*
 * Stores absorption potion doses in the nearest object named Absorption potion, but only outside
 * an instanced region. It also needs the plug-in's inventory quantity sum to be greater than
 * config.absorption(), and the object to be found. When all three hold, it clicks Store once and
 * returns true. Otherwise it returns false without acting.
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

@TaskDesc(name = "Store Absorption", priority = 7, blocking = true)
public class AbsorptionTask extends Task
{

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public AbsorptionTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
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

        // Equal values do not store. With absorption 20, a sum of 20 returns here, and a sum of 21
        // goes on to the barrel.
        if (zone.sumInventoryQuantities() <= config.absorption())
        {
            return false;
        }

        TileObject barrel = TileObjects.getNearest("Absorption potion");
        if (barrel == null)
        {
            return false;
        }

        barrel.interact("Store");
        return true;
    }

}
