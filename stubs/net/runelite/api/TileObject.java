// Stand-in of the game client's API: an object on the ground, such as a barrel or a power-up.
package net.runelite.api;

import java.util.List;
import net.unethicalite.client.Static;

public class TileObject {
    private final String name;
    private final List<String> actions;

    public TileObject(String name, String... actions) {
        this.name = name;
        this.actions = List.of(actions);
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public void interact(String action) {
        Static.getClient().record("object " + name + ": " + action);
    }
}
