/*
 * Takes no action and returns true while the widget at group 213, child 0 exists and is visible.
 * It returns false when that widget is absent or hidden.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Pin Wait", priority = 100, blocking = true)
public class PinWaitTask extends Task
{
    // the bank PIN interface
    private static final int PIN_WIDGET_GROUP = 213;
    private static final int PIN_WIDGET_CHILD = 0;

    @Override
    public boolean run()
    {
        Widget pin = Widgets.get(PIN_WIDGET_GROUP, PIN_WIDGET_CHILD);
        return pin != null && pin.isVisible();
    }

}
