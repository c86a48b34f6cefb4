package fenvera.tasks;

import gg.normetro.client.Squire;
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
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Enter Dream", priority = 1, blocking = true)
public class EnterDreamTask extends Task
{

	private static int[] intConstants;
	private static String[] stringConstants;

	private final SquireFenveRa plugin;
	private final SquireFenveRaConfig config;
	private final Client client;

	@Inject
	public EnterDreamTask(SquireFenveRa plugin, SquireFenveRaConfig config, Client client)
	{
		this.plugin = plugin;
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

		if (Static.getClient().getVarbitValue(NmzConstants.DREAM_STATUS_VARBIT) == 0)
		{
			return false;
		}

		if (plugin.sumInventoryQuantities() < config.absorption())
		{
			return false;
		}

		if (plugin.sumInventoryCharges() < config.overload())
		{
			return false;
		}

		if (Static.getClient().getVarbitValue(NmzConstants.REQUIREMENT_VARBIT) < 26)
		{
			Log.error(stringConstants[0]);
			Squire.stop();
			return true;
		}

		if (!Movement.shouldWalk())
		{
			return false;
		}

		Widget dreamWidget = Widgets.get(NmzConstants.DREAM_WIDGET_GROUP, NmzConstants.DREAM_WIDGET_CHILD);
		if (dreamWidget != null && dreamWidget.isVisible())
		{
			dreamWidget.interact(0, 30, -1, dreamWidget.getId());
			System.out.println(stringConstants[1]);

			return true;
		}

		TileObject obj = TileObjects.getNearest(it -> it.getName().contains(stringConstants[3]) && it.hasAction(stringConstants[4]));

		if (obj == null)
		{
			return false;
		}
		obj.interact(stringConstants[2]);
		return true;
	}

	private static String decryptAes(final String string, final String string2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(intConstants[5], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(final String string, final String string2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[5], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants() {
		intConstants = new int[10];
		intConstants[0] = 0;
		intConstants[1] = 26;
		intConstants[2] = " ".length();
		intConstants[3] = 30;
		intConstants[4] = -" ".length();
		intConstants[5] = "  ".length();
		intConstants[6] = "   ".length();
		intConstants[7] = 4;
		intConstants[8] = 5;
		intConstants[9] = 8;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[8]];
		stringConstants[intConstants[0]] = decryptAes("", "");
		stringConstants[intConstants[2]] = decryptAes("", "");
		stringConstants[intConstants[5]] = decryptDes("", "");
		stringConstants[intConstants[6]] = decryptDes("", "");
		stringConstants[intConstants[7]] = decryptDes("", "");
	}

	static {
		initIntConstants();
		initStringConstants();
	}
}
