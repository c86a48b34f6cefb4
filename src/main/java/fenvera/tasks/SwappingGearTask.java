package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Gear;

@TaskDesc(name = "Swapping Gear", priority = Integer.MAX_VALUE)
public class SwappingGearTask extends Task
{
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;
    private final SpecGearProvider specGearProvider;

    @Inject
    public SwappingGearTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client,
                            SpecGearProvider specGearProvider)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
        this.specGearProvider = specGearProvider;
    }

    @Override
    public boolean run()
    {
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        if (zone.isActive())
        {
            return Gear.swapTo(specGearProvider.getSpecGearIds());
        }

        return Gear.swapTo(zone.getEquipmentIds());
    }
}
