package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Lower HP", priority = 15, blocking = true)
public class LowerHpTask extends Task
{
    // Item names and their actions, decoded when the class loads
    private static final String[] STRINGS = {
        xorDecrypt("", ""),
        cipherDecrypt("", ""),
        cipherDecrypt("", ""),
        xorDecrypt("", "")
    };

    private final SquireFenveRaConfig config;
    private final Client client;

    private final SquireFenveRa zone;

    @Inject
    public LowerHpTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        if (Skills.getBoostedLevel(Skill.HITPOINTS) <= 1)
        {
            return false;
        }

        int varbitValue = Static.getClient().getVarbitValue(3955);

        if (config.overload() != 0 && varbitValue < 2 || varbitValue > 19)
        {
            return false;
        }

        Item firstItem = Inventory.getFirst(STRINGS[0]);
        if (firstItem != null)
        {
            firstItem.interact(STRINGS[1]);
            return true;
        }

        Item secondItem = Inventory.getFirst(STRINGS[2]);

        if (secondItem != null)
        {
            secondItem.interact(STRINGS[3]);

            return true;
        }

        return false;
    }

    private static String cipherDecrypt(String encoded, String key)
    {
        try
        {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecrypt(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray())
        {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }
}
