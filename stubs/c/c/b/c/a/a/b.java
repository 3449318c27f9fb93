package c.c.b.c.a.a;

import android.content.Context;

import app.tasks.Task;

/**
 * Stand-in for Play's in-app update manager (no store is reached): the update info it gives says
 * that no update is available.
 */
public final class b {
    public b(Context context) {
    }

    public final Task<a> getAppUpdateInfo() {
        Task<a> task = new Task<>();
        task.setResult(new a(a.UPDATE_NOT_AVAILABLE));
        return task;
    }
}
