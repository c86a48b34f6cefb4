package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Prayer Flicking", priority = Integer.MAX_VALUE)
public class PrayerFlickingTask extends Task
{

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public PrayerFlickingTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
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

        if (zone.getPrayers().isEmpty() && Prayers.anyActive())
        {
            Prayers.disableAll();

            return true;
        }

        if (config.offensivePrayer() != null)
        {
            zone.getPrayers().add(config.offensivePrayer().getPrayer());
        }

        if (config.protectFromMelee())
        {
            zone.getPrayers().add(Prayer.PROTECT_FROM_MELEE);
        }

        Prayers.flick(new ArrayList<>(zone.getPrayers()), config.perfectFlick());

        return true;
    }

    private boolean flickPrayers(HashSet<Prayer> prayers, boolean perfectFlick)
    {
        boolean success = false;

        for (var prayer : prayers)
        {
            if (!Prayers.isEnabled(prayer) && !perfectFlick)
            {
                if (!Prayers.isEnabled(prayer))
                {
                    success = true;
                }
            }
            else
            {
                Widget prayerWidget = Widgets.get(prayer.getWidgetInfo());
                if (prayerWidget == null) continue;

                WidgetPackets.widgetFirstOption(prayerWidget);
            }
        }

        return success;
    }

}
