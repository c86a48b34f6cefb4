// Stand-in of the game client: loads a plug-in as the client does, ticks it over the stand-in game state and stops it.
// Its main is the project's start: a few ticks in the dream, the overlay drawn into target/overlay.png.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.client.plugins.SquirePlugin;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public class Squire {
    private static SquirePlugin running;
    private static EventBus runningBus;

    public static <T extends SquirePlugin> Injector load(Class<T> type, Client client) throws ReflectiveOperationException {
        stop();
        Static.setClient(client);
        EventBus eventBus = new EventBus();
        Injector parent = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(new ConfigManager(eventBus));
            binder.bind(OverlayManager.class).toInstance(new OverlayManager());
        });
        T plugin = type.getDeclaredConstructor().newInstance();
        Injector injector = parent.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        injector.injectMembers(plugin);
        plugin.start(injector);
        eventBus.register(plugin);
        running = plugin;
        runningBus = eventBus;
        return injector;
    }

    public static List<String> tick() {
        if (running == null) {
            return List.of();
        }
        List<String> actions = Static.getClient().actions;
        int before = actions.size();
        running.getManager().tick();
        return List.copyOf(actions.subList(before, actions.size()));
    }

    public static void stop() {
        if (running != null) {
            running.stop();
            runningBus.unregister(running);
            running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        Class<? extends SquirePlugin> type = Class.forName("gg.normetro.fenvera.SquireFenveRa").asSubclass(SquirePlugin.class);
        Client client = new Client();
        client.equipment = new int[]{-1, 4151, -1, 1163};
        Injector injector = load(type, client);
        SquirePlugin plugin = injector.getInstance(type);
        System.out.println("loaded " + type.getAnnotation(PluginDescriptor.class).name()
                + " with " + plugin.getManager().getTasks().size() + " tasks");

        ConfigManager configManager = injector.getInstance(ConfigManager.class);
        configManager.setConfiguration("squirefenvera", "absorption", 20);
        configManager.setConfiguration("squirefenvera", "usePrayer", true);
        configManager.setConfiguration("squirefenvera", "protectFromMelee", true);
        client.inInstance = true;
        client.inventory.addAll(List.of(new Item("Absorption (4)"), new Item("Prayer potion(4)")));
        client.levels.put(Skill.HITPOINTS, 99);
        client.boostedLevels.put(Skill.HITPOINTS, 1);
        client.levels.put(Skill.PRAYER, 70);
        client.boostedLevels.put(Skill.PRAYER, 10);
        client.widgets.add(new Widget(WidgetInfo.PRAYER_RAPID_HEAL.getGroupId(), WidgetInfo.PRAYER_RAPID_HEAL.getChildId(), true));
        Runnable[] steps = {
            () -> client.canContinue = true,
            () -> client.varbits.put(3956, 50),
            () -> client.varbits.put(3956, 600),
            () -> client.boostedLevels.put(Skill.PRAYER, 50)
        };
        for (int i = 0; i < steps.length; i++) {
            steps[i].run();
            List<String> actions = tick();
            System.out.println("tick " + (i + 1) + ": " + plugin.getManager().getCurrentTask() + " " + actions);
        }

        BufferedImage image = new BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        for (OverlayPanel overlay : injector.getInstance(OverlayManager.class).overlays) {
            overlay.render(graphics);
            System.out.println("overlay: " + overlay.drawn);
        }
        graphics.dispose();
        new File("target").mkdirs();
        ImageIO.write(image, "png", new File("target/overlay.png"));
        stop();
        System.out.println("stopped; overlay written to target/overlay.png");
    }
}
