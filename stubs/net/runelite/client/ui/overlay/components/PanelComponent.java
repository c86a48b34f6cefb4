// Stand-in of the game client's API: the lines of an overlay panel and its size.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private final List<Object> children = new ArrayList<>();
    /**
     * Border and preferred size start at zero here, unlike the real panel's standard defaults.
     */
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension();

    public List<Object> getChildren() {
        return children;
    }

    public Rectangle getBorder() {
        return border;
    }

    public void setBorder(Rectangle border) {
        this.border = border;
    }

    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }
}
