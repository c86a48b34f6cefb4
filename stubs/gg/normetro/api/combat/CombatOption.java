// Stand-in of the game client's API: a combat option of the wielded weapon and the skills it trains.
package gg.normetro.api.combat;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class CombatOption {
    private final String name;
    private final Skill[] combatXP;

    public CombatOption(String name, Skill... combatXP) {
        this.name = name;
        this.combatXP = combatXP;
    }

    public Skill[] getCombatXP() {
        return combatXP;
    }

    public void select() {
        Client client = Static.getClient();
        client.combatOption = this;
        client.record("select combat option " + name);
    }
}
