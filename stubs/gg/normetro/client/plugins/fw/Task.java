// Stand-in of the client's task framework: one step that the plug-in runs on each tick.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    public abstract boolean run();

    protected void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
