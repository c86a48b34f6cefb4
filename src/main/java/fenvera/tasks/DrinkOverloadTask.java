package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Drink Overload", priority = 20, blocking = true)
public class DrinkOverloadTask extends Task {
    private static String[] decodedStrings;
    private static int[] intConstants = new int[6];

    static {
        intConstants[0] = 0;
        // varbit id
        intConstants[1] = 3955;
        // minimum hitpoints needed to drink
        intConstants[2] = 51;
        intConstants[3] = 1;
        intConstants[4] = 2;
        intConstants[5] = 3;
    }

    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;

    static {
        decodedStrings = new String[intConstants[5]];
        decodedStrings[intConstants[0]] = decodeString("", "");
        decodedStrings[intConstants[3]] = decodeString("", "");
        decodedStrings[intConstants[4]] = decodeString("", "");
    }

    @Inject
    public DrinkOverloadTask(final SquireFenveRa zone,
                             final SquireFenveRaConfig config,
                             final Client client) {
        this.fenveRa = zone;
        this.config = config;
        this.client = client;
    }

    public boolean run() {
        if (config.overload() == 0) {
            return intConstants[0] != 0;
        }
        if (!client.isInInstancedRegion()) {
            return intConstants[0] != 0;
        }
        if (Static.getClient().getVarbitValue(intConstants[1]) > 0) {
            return intConstants[0] != 0;
        }

        if (Skills.getBoostedLevel(Skill.HITPOINTS) < intConstants[2]) {
            Log.error(decodedStrings[intConstants[0]]);
            return intConstants[0] != 0;
        }

        Item overload = Inventory.getFirst(i -> i.getName().startsWith(decodedStrings[intConstants[4]]));
        if (overload == null) {
            return intConstants[0] != 0;
        }

        overload.interact(decodedStrings[intConstants[3]]);
        return intConstants[3] != 0;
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
