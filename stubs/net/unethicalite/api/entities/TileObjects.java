// Stand-in of the game client's API: finds objects on the ground, nearest first.
package net.unethicalite.api.entities;

import java.util.Objects;
import java.util.function.Predicate;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(String name) {
        return getNearest(object -> Objects.equals(object.getName(), name));
    }

    public static TileObject getNearest(Predicate<TileObject> filter) {
        return Static.getClient().objects.stream().filter(filter).findFirst().orElse(null);
    }
}
