/*
 * Drives the plug-in against the stub client. Each test loads SquireFenveRa into a fresh injector,
 * changes stub game state or settings, then calls tick. It compares the actions recorded during
 * that tick. Squire.stop after each test unregisters the plug-in, so the static running state does
 * not carry into the next load. Settings go through the shared ConfigManager, so the plug-in
 * reacts to them as to live changes.
 */
package gg.normetro.fenvera;

import static gg.normetro.client.Squire.tick;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;
import com.openosrs.client.util.WeaponStyle;
import fenvera.tasks.SpecGearProvider;
import gg.normetro.api.combat.CombatOption;
import gg.normetro.client.Squire;
import gg.normetro.fenvera.overlay.NMZInfoBox;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquireFenveRaTest
{
    private final Client client = new Client();
    private Injector injector;
    private SquireFenveRa plugin;

    @BeforeEach
    void load() throws Exception
    {
        // Entries of -1 and 0 are left out. The startup test expects equipment ids {4151, 1163}
        // from this array.
        client.equipment = new int[]{-1, 4151, 0, 1163};
        injector = Squire.load(SquireFenveRa.class, client);
        plugin = injector.getInstance(SquireFenveRa.class);
    }

    @AfterEach
    void stop()
    {
        Squire.stop();
    }

    private void set(String key, Object value)
    {
        // The manager was built on the same event bus as the plug-in, so each write reaches the
        // plug-in as a config change.
        injector.getInstance(ConfigManager.class).setConfiguration("squirefenvera", key, value);
    }

    /**
     * Stores one setup named Spec holding item 11802. The swap, special attack and gear id tests
     * need it before those actions happen.
     */
    private void selectSpecGear()
    {
        set("specGear", new ConfigStorageBox<>("Spec", Map.of("Spec", new EquipmentSetup(11802))));
    }

    @Test
    void startAddsOverlayAndGearThenStopRemovesThem()
    {
        OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
        EventBus eventBus = injector.getInstance(EventBus.class);
        SpecGearProvider provider = injector.getInstance(SpecGearProvider.class);
        assertEquals(List.of(injector.getInstance(NMZInfoBox.class)), overlayManager.overlays);
        assertNotNull(plugin.getInventorySetup());
        assertTrue(eventBus.subscribers.contains(provider));
        assertArrayEquals(new int[]{4151, 1163}, plugin.getEquipmentIds());
        // Checks that 17 tasks were created from the plug-in's task list; adding or removing a
        // task class changes this count.
        assertEquals(17, plugin.getManager().getTasks().size());

        // Stopping inside the test is allowed. The AfterEach call then finds nothing running and
        // does nothing.
        Squire.stop();
        assertTrue(overlayManager.overlays.isEmpty());
        assertFalse(eventBus.subscribers.contains(provider));
    }

    @Test
    void chatMessageOfAnotherTypeLeavesPowerSurge()
    {
        // A public chat line with the text power surge must leave the active flag set.
        plugin.setActive(true);
        injector.getInstance(EventBus.class).post(new ChatMessage(ChatMessageType.PUBLICCHAT, "power surge"));
        assertTrue(plugin.isActive());
    }

    @Test
    void configChangeClearsPrayers()
    {
        // Changing a setting, here perfectFlick, must empty the plug-in's prayer set.
        plugin.getPrayers().add(Prayer.PIETY);
        set("perfectFlick", true);
        assertTrue(plugin.getPrayers().isEmpty());
    }

    @Test
    void infoBoxShowsRuntimeAndCurrentTask()
    {
        NMZInfoBox infoBox = injector.getInstance(NMZInfoBox.class);
        Graphics2D graphics = new BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB).createGraphics();
        // With paint disabled, render draws nothing and returns null.
        plugin.setPaintDisabled(true);
        assertNull(infoBox.render(graphics));

        plugin.setPaintDisabled(false);
        // A continuable dialog lets Claim Reward act on this tick, so the box has a current task
        // to show.
        client.canContinue = true;
        tick();
        assertNotNull(infoBox.render(graphics));
        // Three lines are drawn. Index 1 is the runtime as hh:mm:ss after a space, and index 2 is
        // the current task name after a space.
        assertEquals(3, infoBox.drawn.size());
        assertTrue(infoBox.drawn.get(1).matches(" \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(" Claim Reward", infoBox.drawn.get(2));
    }

    @Test
    void doseSumsOfEmptyInventoryAreZero()
    {
        // An empty inventory gives 0 for both sums, and the store and restock tasks compare those
        // sums with their settings.
        assertEquals(0, plugin.sumInventoryQuantities());
        assertEquals(0, plugin.sumInventoryCharges());
    }

    @Test
    void specGearIdsAreTheSelectedSetups()
    {
        SpecGearProvider provider = injector.getInstance(SpecGearProvider.class);
        // Before any setup is stored, the ids are an empty array, not null.
        assertArrayEquals(new int[0], provider.getSpecGearIds());
        selectSpecGear();
        assertArrayEquals(new int[]{11802}, provider.getSpecGearIds());
    }

    @Test
    void prayerFlickingDisablesAllThenFlicks()
    {
        // The instance flag is set first, since the prayer handling shown, such as
        // DrinkPotionTask, returns early outside one.
        client.inInstance = true;
        set("usePrayer", true);
        client.prayers.add(Prayer.PIETY);
        // A prayer already on at the first tick is cleared by a single disable-all action before
        // any flicking.
        assertEquals(List.of("disable all prayers"), tick());

        set("protectFromMelee", true);
        set("offensivePrayer", OffensivePrayer.CHIVALRY);
        // After switching to Chivalry and enabling melee protection, the next tick flicks, and
        // exactly those two prayers end up on.
        assertTrue(tick().get(0).startsWith("flick"));
        assertEquals(EnumSet.of(Prayer.CHIVALRY, Prayer.PROTECT_FROM_MELEE), client.prayers);
    }

    @Test
    void swappingGearFollowsPowerSurge()
    {
        client.inInstance = true;
        selectSpecGear();
        // With spec gear chosen but surge inactive, no swap is recorded.
        assertTrue(tick().isEmpty());
        plugin.setActive(true);
        // Surge on swaps to the setup's ids, and surge off swaps back to 4151 and 1163, the
        // equipment ids captured at load.
        assertEquals(List.of("swap to [11802]"), tick());
        plugin.setActive(false);
        assertEquals(List.of("swap to [4151, 1163]"), tick());
    }

    @Test
    void specialAttackTogglesAtSixtyEnergyWithGearSelected()
    {
        client.inInstance = true;
        plugin.setActive(true);
        set("powerSurge", true);
        client.specEnergy = 100;
        // Full energy without any spec gear selected must not toggle the special attack.
        assertFalse(tick().contains("toggle spec"));

        selectSpecGear();
        // The energy check is inclusive: 59 does nothing and 60 toggles.
        client.specEnergy = 59;
        assertFalse(tick().contains("toggle spec"));
        client.specEnergy = 60;
        assertTrue(tick().contains("toggle spec"));
    }

    @Test
    void drinkAbsorptionStartsBelowLowerAndStopsAboveUpperThreshold()
    {
        client.inInstance = true;
        set("absorption", 20);
        client.inventory.add(new Item("Absorption (4)"));
        // Varbit 3956 drives this test. At 300 the task idles, at 50 it starts drinking, and back
        // at 300 it still drinks. At 600 it stops, so between the two thresholds the previous
        // state decides.
        client.varbits.put(3956, 300);
        assertTrue(tick().isEmpty());
        client.varbits.put(3956, 50);
        assertEquals(List.of("item Absorption (4): "), tick());
        client.varbits.put(3956, 300);
        assertEquals(1, tick().size());
        client.varbits.put(3956, 600);
        assertTrue(tick().isEmpty());
    }

    @Test
    void drinkOverloadHoldsBackBelow51HitpointsAndWhileActive()
    {
        client.inInstance = true;
        set("overload", 4);
        client.inventory.add(new Item("Overload (4)"));
        client.levels.put(Skill.HITPOINTS, 99);
        // With 99 hitpoints, a boosted 50 holds the overload back and 51 lets it be drunk.
        client.boostedLevels.put(Skill.HITPOINTS, 50);
        assertTrue(tick().isEmpty());
        client.boostedLevels.put(Skill.HITPOINTS, 51);
        assertEquals(List.of("item Overload (4): "), tick());
        // Setting varbit 3955 to 5 holds the overload back again even at 51 hitpoints.
        client.varbits.put(3955, 5);
        assertTrue(tick().isEmpty());
    }

    @Test
    void lowerHpWaitsOnOverloadVarbit()
    {
        client.inInstance = true;
        set("overload", 4);
        client.levels.put(Skill.HITPOINTS, 99);
        // the hidden item name and action are "" and null at run time
        client.inventory.add(new Item(""));
        // With varbit 3955 at 1 or 20 nothing happens. At 5 the task interacts with the unnamed
        // item, recording an empty name and a null action.
        client.varbits.put(3955, 1);
        assertTrue(tick().isEmpty());
        client.varbits.put(3955, 5);
        assertEquals(List.of("item : null"), tick());
        client.varbits.put(3955, 20);
        assertTrue(tick().isEmpty());
    }

    @Test
    void attackNpcAttacksAfterTenTicksWithoutTarget()
    {
        client.inInstance = true;
        client.npcs.add(new NPC("Dead golem", true));
        client.npcs.add(new NPC("Golem", false));
        // Nine ticks pass with no action, and the tenth attacks Golem rather than the first NPC in
        // the list.
        for (int i = 1; i < 10; i++)
        {
            assertTrue(tick().isEmpty());
        }
        assertEquals(List.of("npc Golem: "), tick());

        // After a tick with a target, a later tick without one still attacks nothing, so the
        // ten-tick wait starts over.
        client.localPlayer.interacting = client.npcs.get(1);
        tick();
        client.localPlayer.interacting = null;
        assertTrue(tick().isEmpty());
    }

    @Test
    void flickRapidHealClicksOnceWhenOnAndTwiceWhenOff()
    {
        client.inInstance = true;
        client.widgets.add(new Widget(541, 16, true));
        // The rapid heal widget alone brings no clicks. With prayer level 43 the prayer is clicked
        // twice while off and once while already on. It is not clicked at all once boosted prayer
        // is 0.
        assertTrue(tick().isEmpty());
        client.levels.put(Skill.PRAYER, 43);
        assertEquals(2, tick().size());
        client.prayers.add(Prayer.RAPID_HEAL);
        assertEquals(1, tick().size());
        client.boostedLevels.put(Skill.PRAYER, 0);
        assertTrue(tick().isEmpty());
    }

    @Test
    void enterDreamAcceptsWidgetAndStopsBelowRequirement()
    {
        client.varbits.put(3946, 1);
        client.varbits.put(3948, 30);
        client.widgets.add(new Widget(129, 6, true));
        // Widget ids pack the group into the upper 16 bits: 129 << 16 | 6 is 8454150.
        int id = 129 << 16 | 6;
        assertEquals(List.of("widget " + id + ": 0 30 -1 " + id), tick());
        // With shouldWalk false, the next tick records nothing.
        client.shouldWalk = false;
        assertTrue(tick().isEmpty());

        // Dropping varbit 3948 from 30 to 25 leaves no overlays, as stopping the plug-in does.
        client.varbits.put(3948, 25);
        tick();
        assertTrue(injector.getInstance(OverlayManager.class).overlays.isEmpty());
    }

    @Test
    void styleSwitchPicksLastMeleeSkillBelow99WithAnOption()
    {
        set("switchAttackStyle", true);
        CombatOption accurate = new CombatOption("Accurate", Skill.ATTACK);
        client.combatOptions.addAll(List.of(accurate, new CombatOption("Aggressive", Skill.STRENGTH)));
        client.combatOption = accurate;
        client.levels.put(Skill.ATTACK, 99);
        client.levels.put(Skill.STRENGTH, 80);
        client.levels.put(Skill.DEFENCE, 70);
        // Attack is 99 and Defence has no option, so Strength via Aggressive is the skill to pick.
        // A magic weapon style keeps the task idle.
        client.weaponStyle = WeaponStyle.MAGIC;
        assertTrue(tick().isEmpty());

        client.weaponStyle = WeaponStyle.MELEE;
        assertEquals(List.of("select combat option Aggressive"), tick());
        // Once Aggressive is current, a repeat tick records nothing.
        assertTrue(tick().isEmpty());
    }

    @Test
    void restockPotionsTakesOverloadsThenEntersMissingDoses()
    {
        set("overload", 4);
        client.objects.add(new TileObject("Overload potion", "Take", "Store"));
        // Outside an instance with no overload doses, the first tick clicks Take. Once the prompt
        // mentions overload, all 4 missing doses are entered. Inside an instance the task stops.
        assertEquals(List.of("object Overload potion: Take"), tick());
        client.enterInputOpen = true;
        client.dialogText = "How many doses of overload will you withdraw?";
        assertEquals(List.of("enter amount 4"), tick());
        client.inInstance = true;
        assertTrue(tick().isEmpty());
    }

    @Test
    void drinkPotionBelowLowPrayer()
    {
        client.inInstance = true;
        set("usePrayer", true);
        client.inventory.add(new Item("Prayer potion(4)"));
        client.levels.put(Skill.PRAYER, 70);
        // Boosted prayer of 19 is under LOW_PRAYER, so it drinks; at 20 it does not.
        client.boostedLevels.put(Skill.PRAYER, 19);
        assertTrue(tick().contains("item Prayer potion(4): Drink"));
        client.boostedLevels.put(Skill.PRAYER, 20);
        assertFalse(tick().contains("item Prayer potion(4): Drink"));
    }

    @Test
    void claimRewardContinuesDialogUnlessPinIsOpen()
    {
        client.canContinue = true;
        client.widgets.add(new Widget(213, 0, true));
        // The visible widget at 213, 0 holds Claim Reward back even with a dialog waiting, and Pin
        // Wait becomes the current task.
        assertTrue(tick().isEmpty());
        assertEquals("Pin Wait", plugin.getManager().getCurrentTask());

        client.widgets.clear();
        // Without that widget the dialog is continued once, and the tick after records nothing.
        assertEquals(List.of("continue dialog"), tick());
        assertTrue(tick().isEmpty());
    }

    @Test
    void hiddenBarrelAndPowerUpNamesFindNothing()
    {
        set("absorption", 20);
        client.objects.add(new TileObject("Absorption potion", "Take", "Store"));
        // AbsorptionTask returns before looking up the barrel, because the empty inventory sums to
        // 0, which does not exceed 20.
        assertTrue(tick().isEmpty());
        client.inInstance = true;
        set("powerSurge", true);
        client.objects.add(new TileObject("Power surge", "Activate"));
        assertTrue(tick().isEmpty());
    }
}
