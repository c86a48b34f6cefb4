/*
 * When enabled and a melee weapon is wielded, switches attack style once every skill the current
 * style trains is at 99, picking an option that trains a melee skill still below 99.
 */
package fenvera.tasks;

import com.openosrs.client.util.WeaponStyle;

import gg.normetro.api.combat.CombatOption;
import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

@TaskDesc(name = "Switching style", priority = Integer.MAX_VALUE)
public class StyleSwitchTask extends Task {
	private final SquireFenveRa fenveRa;
	private final SquireFenveRaConfig fenveRaConfig;
	private final Client client;

	@Inject
	public StyleSwitchTask(SquireFenveRa fenveRa, SquireFenveRaConfig fenveRaConfig, Client client) {
		this.fenveRa = fenveRa;
		this.fenveRaConfig = fenveRaConfig;
		this.client = client;
	}

	@Override
	public boolean run() {
		if (!fenveRaConfig.switchAttackStyle()) return false;

		if (Combat.getCurrentWeaponStyle() != WeaponStyle.MELEE) return false;

		CombatOption current = CombatOptions.getCurrent();
		// Without a current option its trained skills cannot be checked, so the task skips.
		if (current == null) return false;

		// Only switch once every skill trained by the current style is maxed
		for (Skill combatXP : current.getCombatXP()) {
			if (Skills.getLevel(combatXP) < 99) {
				return false;
			}
		}

		List<CombatOption> options = new ArrayList<>();

		// The last melee skill below 99 that has a matching option wins
		for (Skill s : new Skill[]{Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE}) {
			// Example: Attack 99, Strength 80, Defence 70, with options for both, ends with the
			// Defence options, since each later match replaces the list.
			if (Skills.getLevel(s) < 99) {
				List<CombatOption> optionsMatch = CombatOptions.getByCombatXP(s);

				if (optionsMatch.isEmpty()) continue;

				options = optionsMatch;
			}
		}

		// Stays empty when every melee skill is 99 or no below-99 skill has an option.
		if (options.isEmpty()) {
			return false;
		}

		// Only the first option of the chosen list is selected, and true reports that the switch
		// was made.
		options.get(0).select();
		return true;
	}
}
