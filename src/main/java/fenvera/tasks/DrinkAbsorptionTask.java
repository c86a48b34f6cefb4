package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Drink Absorption", priority = 19, blocking = true)
public class DrinkAbsorptionTask extends Task {
    private static String[] decodedStrings;
    private static int[] intConstants = new int[8];

    static {
        intConstants[0] = 500;
        intConstants[1] = 100;
        intConstants[2] = 0;
        // varbit ids
        intConstants[3] = 3955;
        intConstants[4] = 3956;
        intConstants[5] = 1;
        intConstants[6] = 2;
        intConstants[7] = 3;
    }

    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig config;
    private final Client client;
    private int refillThreshold = intConstants[0];
    private int drinkThreshold = intConstants[1];
    private boolean drinkPending = intConstants[2] != 0;

    static {
        decodedStrings = new String[intConstants[7]];
        decodedStrings[intConstants[2]] = decodeString("", "");
        decodedStrings[intConstants[5]] = decodeString("", "");
        decodedStrings[intConstants[6]] = decodeString("", "");
    }

    @Inject
    public DrinkAbsorptionTask(final SquireFenveRa zone,
                               final SquireFenveRaConfig config,
                               final Client client) {
        this.fenveRa = zone;
        this.config = config;
        this.client = client;
    }

    public boolean run() {
        if (config.absorption() == 0) {
            return intConstants[2] != 0;
        }
        if (!client.isInInstancedRegion()) {
            return intConstants[2] != 0;
        }

        int ovlVarbit = Static.getClient().getVarbitValue(intConstants[3]);
        if (config.overload() != 0 && ovlVarbit == 0) {
            return intConstants[2] != 0;
        }

        // start drinking below the lower threshold, stop once above the upper one
        int absVarbit = Static.getClient().getVarbitValue(intConstants[4]);
        if (drinkThreshold > absVarbit) {
            drinkPending = intConstants[5] != 0;
        }

        if (refillThreshold < absVarbit) {
            drinkPending = intConstants[2] != 0;
        }

        if (!drinkPending) {
            return intConstants[2] != 0;
        }

        Item absorb = Inventory.getFirst(i -> i.getName().startsWith(decodedStrings[intConstants[6]]));
        if (absorb == null) {
            System.out.println(decodedStrings[intConstants[2]]);
            return intConstants[2] != 0;
        }

        absorb.interact(decodedStrings[intConstants[5]]);
        return intConstants[5] != 0;
    }

    private static String decodeString(String encodedString, String decodeKey) {
        encodedString = new String(Base64.getDecoder()
                .decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedStringBuilder = new StringBuilder();
        char[] keyCharArray = decodeKey.toCharArray();
        int keyPos = intConstants[2];
        for (int index = intConstants[2], len = encodedString.toCharArray().length; index < len; index++, keyPos++) {
            decodedStringBuilder.append((char)(encodedString.toCharArray()[index] ^ keyCharArray[keyPos % keyCharArray.length]));
        }
        return decodedStringBuilder.toString();
    }

}
