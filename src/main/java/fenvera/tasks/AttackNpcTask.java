/*
 * Runs as a blocking task that, only while the player is in an instanced region, counts
 * consecutive calls where the local player is not interacting with an NPC, and after enough of
 * them makes the first attackable living NPC perform a decoded menu action. The instance field
 * attempts carries that count between calls. The static block builds the constants table before
 * the strings, and run reads both.
 */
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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

@TaskDesc(name="Attack NPC", priority=3, blocking=true)
public class AttackNpcTask
extends Task {
    private final SquireFenveRa plugin;
    private final SquireFenveRaConfig config;
    private final Client client;
    /**
     * Starts at constants[0], which is 0. It is reset only when the player is seen interacting
     * with an NPC, so once the threshold is reached every later idle call tries an attack.
     */
    private int attempts = constants[0];
    private static String[] strings;
    private static int[] constants;

    private static void initStrings() {
        AttackNpcTask.strings = new String[constants[3]];
        AttackNpcTask.strings[constants[0]] = AttackNpcTask.decryptString("", "");
        AttackNpcTask.strings[constants[1]] = AttackNpcTask.decodeXorString("", "");
    }

    @Inject
    public AttackNpcTask(SquireFenveRa plugin, SquireFenveRaConfig config, Client client) {
        this.plugin = plugin;
        this.config = config;
        this.client = client;
    }

    private static void initConstants() {
        AttackNpcTask.constants = new int[4];
        // Both operands of the AND come to 49 and its complement, so the result is 0. The entries
        // that follow are 1, 10 and 2.
        AttackNpcTask.constants[0] = (0xd2 ^ 0x9c ^ 44 + 117 - 131 + 97) & (48 + 132 - 101 + 168 ^ 18 + 191 - 131 + 120 ^ -" ".length());
        AttackNpcTask.constants[1] = " ".length();
        AttackNpcTask.constants[2] = 0x37 ^ 0x3d;
        AttackNpcTask.constants[3] = "  ".length();
    }

    @Override
    public boolean run() {
        // Outside an instanced region nothing happens and false is returned, because constants[0]
        // is 0.
        if (!this.client.isInInstancedRegion()) {
            return AttackNpcTask.constants[0] != 0;
        }
        if (Players.getLocal().getInteracting() instanceof NPC) {
            this.attempts = AttackNpcTask.constants[0];
            return AttackNpcTask.constants[0] != 0;
        }
        this.attempts += AttackNpcTask.constants[1];
        // Example: starting from 0, idle calls one to nine leave attempts at 1 to 9 and return
        // false. The tenth reaches constants[2], which is 10, and goes on to the attack.
        if (this.attempts < AttackNpcTask.constants[2]) {
            return AttackNpcTask.constants[0] != 0;
        }
        NPC target = Combat.getAttackableNPC(npc -> !npc.isDead());
        // If no NPC outside the dead state is attackable, strings[0] is printed and false is
        // returned.
        if (target == null) {
            System.out.println(strings[constants[0]]);
            return AttackNpcTask.constants[0] != 0;
        }
        target.interact(strings[constants[1]]);
        return AttackNpcTask.constants[1] != 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = AttackNpcTask.constants[0];
        int increment = AttackNpcTask.constants[1];
        for (char c : encoded.toCharArray()) {
            // The key index starts at 0 and rises by one per character, so the key repeats every
            // key-length characters.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex += increment;
            "".length();
            if (((0xc2 ^ 0x88 ^ (0x29 ^ 0x4f)) & (6 + 57 - -49 + 27 ^ 27 + 4 - -55 + 81 ^ -" ".length())) == 0) continue;
            return null;
        }
        return String.valueOf(sb);
    }

    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE. The key bytes are a digest of the key string, and any
            // exception prints its stack trace and yields null.
            cipher.init(constants[3], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        // initStrings reads constants for its array size and indices, so the constants must be set
        // first.
        AttackNpcTask.initConstants();
        AttackNpcTask.initStrings();
    }
}
