// Stand-in of the game client's API: saved setups by name, and the name that is selected ("" for none).
package net.runelite.client.config;

import java.util.Map;

public class ConfigStorageBox<T> {
    private final String selected;
    private final Map<String, T> saved;

    public ConfigStorageBox() {
        this("", Map.of());
    }

    public ConfigStorageBox(String selected, Map<String, T> saved) {
        this.selected = selected;
        this.saved = saved;
    }

    public String getSelected() {
        return selected;
    }

    public T selected(Class<T> type) {
        return saved.get(selected);
    }
}
