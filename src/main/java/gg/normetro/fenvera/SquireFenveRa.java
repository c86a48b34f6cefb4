package gg.normetro.fenvera;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.fenvera.overlay.NMZInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import fenvera.tasks.SpecGearProvider;
import fenvera.tasks.AttackNpcTask;
import fenvera.tasks.DrinkAbsorptionTask;
import fenvera.tasks.DrinkOverloadTask;
import fenvera.tasks.FlickRapidHealTask;
import fenvera.tasks.LowerHpTask;
import fenvera.tasks.PickPowerUpTask;
import fenvera.tasks.PrayerFlickingTask;
import fenvera.tasks.SwappingGearTask;
import fenvera.tasks.StyleSwitchTask;
import fenvera.tasks.SpecialAttackTask;
import fenvera.tasks.DrinkPotionTask;
import fenvera.tasks.RestockPotionsTask;
import fenvera.tasks.ClaimRewardTask;
import fenvera.tasks.GetAbsorptionTask;
import fenvera.tasks.AbsorptionTask;
import fenvera.tasks.EnterDreamTask;
import fenvera.tasks.PinWaitTask;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
    name = "Squire Nightmare Zone",
    enabledByDefault = false
)
public class SquireFenveRa extends SquirePlugin {

    private static String decryptDes(String k, String v) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(v.getBytes(StandardCharsets.UTF_8));
            keyBytes = Arrays.copyOf(keyBytes, 8);

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(k.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithKey(String k, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(k.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String data, String key) {
        data = (new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        StringBuilder result = new StringBuilder();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            char k = key.toCharArray()[keyIndex % key.length()];
            c = (char) (c ^ k);
            result.append(c);
            keyIndex++;
        }
        return String.valueOf(result);
    }

    @Inject
    @Getter
    private SquireFenveRaConfig config;

    @Inject
    private EventBus eventBus;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private SpecGearProvider specGearProvider;

    protected Class<?>[] tasks() {
        var tasks = new Class<?>[17];

        tasks[0] = PrayerFlickingTask.class;
        tasks[1] = SwappingGearTask.class;
        tasks[2] = SpecialAttackTask.class;
        tasks[3] = PickPowerUpTask.class;
        tasks[4] = DrinkAbsorptionTask.class;
        tasks[5] = DrinkOverloadTask.class;
        tasks[6] = LowerHpTask.class;
        tasks[7] = AttackNpcTask.class;
        tasks[8] = FlickRapidHealTask.class;
        tasks[9] = PinWaitTask.class;
        tasks[10] = DrinkPotionTask.class;
        tasks[11] = AbsorptionTask.class;
        tasks[12] = GetAbsorptionTask.class;
        tasks[13] = ClaimRewardTask.class;
        tasks[14] = EnterDreamTask.class;
        tasks[15] = RestockPotionsTask.class;
        tasks[16] = StyleSwitchTask.class;

        return tasks;
    }

    @Getter
    @Setter
    private boolean active = false;
    @Getter
    private int[] equipmentIds = new int[0];

    @Getter
    private final HashSet<Prayer> prayers;

    @Getter
    @Setter
    private InventorySetup inventorySetup;

    @Inject
    private NMZInfoBox infoBox;

    public SquireFenveRa() {
        prayers = new HashSet<>();
    }

    @Override
    protected void onStart() {
        active = false;
        overlayManager.add(infoBox);
        setInventorySetup(new InventorySetup());
        eventBus.register(specGearProvider);
        equipmentIds = computeEquipmentIds();
        System.out.println("" + Arrays.toString(equipmentIds));
    }

    @Subscribe
    public void onConfigChanged(ConfigChanged ev) {
        prayers.clear();
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
        eventBus.unregister(specGearProvider);
    }

    public int[] computeEquipmentIds() {
        var ids = EquipmentSetup.get().getIds();

        // Compact the positive ids to the front of the array
        int insert = 0;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] > 0) {
                ids[insert++] = ids[i];
            }
        }

        return Arrays.copyOf(ids, insert);
    }

    @Subscribe
    public void onChatMessage(ChatMessage ev) {
        var type = ev.getType();
        var message = ev.getMessage();

        if (type != ChatMessageType.GAMEMESSAGE && type != ChatMessageType.SPAM && type != ChatMessageType.WELCOME) {
            return;
        }

        if (message.contains(decryptWithKey("", ""))) {
            active = true;
            equipmentIds = computeEquipmentIds();
        }

        if (message.contains(decryptWithKey("", "")) || message.contains(decryptDes("", ""))) {
            active = false;
        }
    }

    public int sumInventoryQuantities() {
        int quantity = 0;
        List<Item> potions = Inventory.getAll(p -> p.getName().contains(decryptDes("", "")));
        for (Item i : potions) {
            String name = i.getName();
            int q = Integer.parseInt(name.replaceAll(decryptXor("", ""), decryptDes("", "")));
            quantity += q;
        }
        return quantity;
    }

    public int sumInventoryCharges() {
        int quantity = 0;
        List<Item> potions = Inventory.getAll(p -> p.getName().contains(decryptWithKey("", "")));
        for (Item i : potions) {
            String name = i.getName();
            int q = Integer.parseInt(name.replaceAll(decryptDes("", ""), decryptDes("", "")));
            quantity += q;
        }
        return quantity;
    }

    @Provides
    SquireFenveRaConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireFenveRaConfig.class);
    }
}
