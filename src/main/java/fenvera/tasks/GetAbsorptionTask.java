package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Get Absorption", priority = 6, blocking = true)
public class GetAbsorptionTask extends Task {
	private static String[] stringConstants;
	private static int[] intConstants;

    private final SquireFenveRa plugin;
	private final SquireFenveRaConfig config;
	private final Client client;

    @Inject
    public GetAbsorptionTask(SquireFenveRa plugin, SquireFenveRaConfig config, Client client) {
        this.plugin = plugin;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (!client.isInInstancedRegion()) {
            final int qty = plugin.sumInventoryQuantities();
            if (qty >= config.absorption()) {
                return false;
            }

            if (Dialog.isEnterInputOpen() && Dialog.getText().contains(
                    stringConstants[0]))
            {
                Dialog.enterAmount(config.absorption() - qty);
                return true;
            }

			TileObject obj = TileObjects.getNearest(stringConstants[1]);

            if (obj == null) {
                return false;
            }

            obj.interact(stringConstants[2]);
            return true;
        }

        return false;
    }

	private static void initIntConstants() {
		intConstants = new int[5];
		intConstants[0] = 0;
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 8;
	}

	private static String decodeXor(final String s, final String s2) {
		String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = intConstants[0];
		final char[] charArray2 = s3.toCharArray();
		final int length = charArray2.length;
		int i = intConstants[0];
		while (isLessThan(i, length)) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			n++;
			++i;
		}
		s3 = String.valueOf(sb);
		return s3;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[3]];
		stringConstants[intConstants[0]] = decryptAes("", "");
		stringConstants[intConstants[1]] = decryptDes("", "");
		stringConstants[intConstants[2]] = decodeXor("", "");
	}

	private static String decryptAes(final String string, final String string2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(intConstants[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	static {
		initIntConstants();
		initStringConstants();
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private static String decryptDes(final String string, final String string2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
