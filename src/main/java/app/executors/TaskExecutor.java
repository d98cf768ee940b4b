package app.executors;

import android.util.Log;

/** Runs tasks and reports the failure of any task that throws. */
public class TaskExecutor {
    public void reportFailure(Exception e) {
        Log.e("TaskExecutor", "Task failed", e);
    }

    /** A task submitted to its owning executor. */
    public static class Task {
        public final TaskExecutor this$0;

        public Task(TaskExecutor owner) {
            this.this$0 = owner;
        }
    }
}
