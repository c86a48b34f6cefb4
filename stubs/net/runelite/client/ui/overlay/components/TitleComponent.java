// Stand-in of the game client's API: a coloured title line of a panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

public class TitleComponent {
    private final Color color;
    private final String text;

    private TitleComponent(Color color, String text) {
        this.color = color;
        this.text = text;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Color getColor() {
        return color;
    }

    @Override
    public String toString() {
        return Objects.toString(text, "");
    }

    /**
     * Keeps only colour and text; the real title also has a preferred size and location.
     */
    public static class Builder {
        private Color color = Color.WHITE;
        private String text;

        public Builder color(Color color) {
            this.color = color;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public TitleComponent build() {
            return new TitleComponent(color, text);
        }
    }
}
