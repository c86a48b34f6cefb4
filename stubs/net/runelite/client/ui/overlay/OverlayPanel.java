// Stand-in of the game client's API: an overlay drawn as a panel of lines; it keeps the text it drew last.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

public abstract class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    public final List<String> drawn = new ArrayList<>();
    /**
     * Drops the position, which RuneLite's overlay keeps.
     */
    public void setPosition(OverlayPosition position) {
        // the stand-in draws each overlay at the top left of its image
    }

    public Dimension render(Graphics2D graphics) {
        drawn.clear();
        int width = Math.max(panelComponent.getPreferredSize().width, 1);
        int y = panelComponent.getBorder().y;
        for (Object child : panelComponent.getChildren()) {
            y += 16;
            String text = child.toString();
            graphics.setColor(child instanceof TitleComponent ? ((TitleComponent) child).getColor() : Color.WHITE);
            graphics.drawString(text, panelComponent.getBorder().x, y);
            drawn.add(text);
        }
        panelComponent.getChildren().clear();
        return new Dimension(width, y + panelComponent.getBorder().height);
    }
}
