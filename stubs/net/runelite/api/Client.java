// Stand-in of the game client's API: the game state that a run or a test sets, and the actions taken on it.
package net.runelite.api;

import com.openosrs.client.util.WeaponStyle;
import gg.normetro.api.combat.CombatOption;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.widgets.Widget;

/**
 * RuneLite's Client is an interface the game implements. Here it is a class with public fields
 * that tests set, and actions are only recorded as strings.
 */
public class Client {
    public boolean inInstance;
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public final List<Item> inventory = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final List<NPC> npcs = new ArrayList<>();
    public final Player localPlayer = new Player();
    public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
    public int specEnergy;
    public boolean specEnabled;
    public WeaponStyle weaponStyle = WeaponStyle.MELEE;
    public final List<CombatOption> combatOptions = new ArrayList<>();
    public CombatOption combatOption;
    public String dialogText;
    public boolean enterInputOpen;
    public boolean canContinue;
    public final List<Widget> widgets = new ArrayList<>();
    public int[] equipment = new int[0];
    public boolean shouldWalk = true;
    public final List<String> actions = new ArrayList<>();

    public boolean isInInstancedRegion() {
        return inInstance;
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public void record(String action) {
        actions.add(action);
    }
}
