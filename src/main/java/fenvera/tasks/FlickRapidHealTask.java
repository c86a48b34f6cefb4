package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Flick Rapid Heal", priority = 2, blocking = true)
public class FlickRapidHealTask extends Task
{
    private static String[] decodedStrings;
    private static int[] intConstants = new int[5];

    static {
        intConstants[0] = 0;
        // prayer level needed for Rapid Heal
        intConstants[1] = 22;
        // random sleep range and base
        intConstants[2] = 76;
        intConstants[3] = 20;
        intConstants[4] = 1;
    }

    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;
    private Random random = new Random();

    static {
        decodedStrings = new String[intConstants[4]];
        decodedStrings[intConstants[0]] = decodeString("", "");
    }

    @Inject
    public FlickRapidHealTask(final SquireFenveRa zone, final SquireFenveRaConfig config, final Client client) {
        this.fenveRa = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (!client.isInInstancedRegion()) {
            return intConstants[0] != 0;
        }
        if (Skills.getLevel(Skill.PRAYER) < intConstants[1]) {
            return intConstants[0] != 0;
        }
        if (Skills.getBoostedLevel(Skill.PRAYER) <= 0) {
            return intConstants[0] != 0;
        }
        Widget widget = Widgets.get(Prayer.RAPID_HEAL.getWidgetInfo());
        if (widget == null) {
            return intConstants[0] != 0;
        }
        if (Prayers.isEnabled(Prayer.RAPID_HEAL)) {
            WidgetPackets.widgetFirstOption(widget);
        } else {
            WidgetPackets.widgetFirstOption(widget);
            WidgetPackets.widgetFirstOption(widget);
        }
        System.out.println(decodedStrings[intConstants[0]]);
        sleep(random.nextInt(intConstants[2]) + intConstants[3]);
        return intConstants[4] != 0;
    }

    private static String decodeString(String encodedString, String decodeKey) {
        encodedString = new String(Base64.getDecoder()
                .decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedStringBuilder = new StringBuilder();
        char[] keyCharArray = decodeKey.toCharArray();
        int keyPos = intConstants[0];
        for (int index = intConstants[0], len = encodedString.toCharArray().length; index < len; index++, keyPos++) {
            decodedStringBuilder.append((char)(encodedString.toCharArray()[index] ^ keyCharArray[keyPos % keyCharArray.length]));
        }
        return decodedStringBuilder.toString();
    }

}
