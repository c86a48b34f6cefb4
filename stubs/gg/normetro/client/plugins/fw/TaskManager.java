// Stand-in of the client's task framework: creates a plug-in's tasks and runs them on each tick.
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask;

    public void start(Injector injector, Class<?>[] types) {
        tasks.clear();
        for (Class<?> type : types) {
            tasks.add((Task) injector.getInstance(type));
        }
        tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
    }

    public void tick() {
        for (Task task : tasks) {
            boolean acted;
            try {
                acted = task.run();
            } catch (RuntimeException e) {
                System.err.println(desc(task).name() + " failed: " + e);
                continue;
            }
            if (acted) {
                currentTask = desc(task).name();
                if (desc(task).blocking()) {
                    return;
                }
            }
        }
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public String getCurrentTask() {
        return currentTask;
    }

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
