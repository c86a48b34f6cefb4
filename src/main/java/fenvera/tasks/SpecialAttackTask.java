/*
 * Turns on the special attack when the power-surge option is on, a spec gear choice is set, the
 * player is in an instanced region, the plugin is active, spec is off and energy is at least 60.
 * run checks these in that order and returns false at the first that fails, so true means the
 * toggle was issued. The message strings are built once at class load by two helpers that
 * Base64-decode their input, then XOR it or DES-decrypt it.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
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
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Using special attack", priority = 50)
public class SpecialAttackTask extends Task {
	private static final String UNSET_SPEC_GEAR = xorDecode("", "");
	private static final String SPEC_GEAR_ERROR_MESSAGE = decrypt("", "");
	private static final String SPEC_TOGGLED_MESSAGE = xorDecode("", "");

	private boolean active = false;
	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig fenveRaConfig;
	private final Client client;
	private SpecGearProvider specGearProvider;

	@Inject
	public SpecialAttackTask(SquireFenveRa fenveRa, SquireFenveRaConfig fenveRaConfig, Client client) {
		this.fenveRa = fenveRa;
		this.fenveRaConfig = fenveRaConfig;
		this.client = client;
	}

	@Override
	public boolean run() {
		if (!fenveRaConfig.powerSurge()) {
			return false;
		}

		// An unset gear choice logs an error on every run while the option stays unset, because
		// this check comes before the region and combat checks.
		if (fenveRaConfig.specGear().getSelected().equals(UNSET_SPEC_GEAR)) {
			Log.error(SPEC_GEAR_ERROR_MESSAGE);
			return false;
		}

		if (!client.isInInstancedRegion()) {
			return false;
		}

		if (!fenveRa.isActive()) {
			return false;
		}

		// Skipping when spec is already on keeps the toggle from flipping it back off.
		if (Combat.isSpecEnabled()) {
			return false;
		}

		if (Combat.getSpecEnergy() < 60) {
			return false;
		}

		Combat.toggleSpec();
		System.out.println(SPEC_TOGGLED_MESSAGE);
		return true;
	}

	private static String xorDecode(String originInput, String originkey) {
		originInput = new String(Base64.getDecoder().decode(originInput.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();
		char[] chars = originkey.toCharArray();

		int j = 0;
		for (int i : originInput.toCharArray()) {
			// The key repeats: input char j is XORed with key char j modulo the key length.
			sb.append((char) (i ^ chars[j % chars.length]));
			j++;
		}

		return String.valueOf(sb);
	}

	private static String decrypt(String data, String key) {
		try {
			// The DES key is the first 8 bytes of the key string's digest, zero-padded by
			// Arrays.copyOf if the digest is shorter.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure prints the trace and falls through to return null, so the constant it
			// fills can be null.
			e.printStackTrace();
		}
		return null;
	}
}
