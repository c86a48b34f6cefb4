// Stand-in of the client's task framework: a plug-in that the client starts, ticks and stops; also a Guice module.
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;

public abstract class SquirePlugin implements Module {
    private final TaskManager manager = new TaskManager();
    private Instant started;
    private boolean paintDisabled;

    protected abstract Class<?>[] tasks();

    protected void onStart() {
    }

    protected void onStop() {
    }

    @Override
    public void configure(Binder binder) {
    }

    public void start(Injector injector) {
        started = Instant.now();
        manager.start(injector, tasks());
        onStart();
    }

    public void stop() {
        onStop();
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled) {
        this.paintDisabled = paintDisabled;
    }
}
