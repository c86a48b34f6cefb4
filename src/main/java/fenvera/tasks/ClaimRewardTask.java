/*
 * Presses space through a dialog that can be continued and returns true. When no dialog is
 * waiting, it returns false without acting.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Claim Reward", priority = 30, blocking = true)
public class ClaimRewardTask extends Task
{

    @Override
    public boolean run()
    {
        if (!Dialog.canContinue())
        {
            return false;
        }

        Dialog.continueSpace();
        return true;
    }

}
