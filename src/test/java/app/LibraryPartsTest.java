package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.broadcast.StateBroadcaster;
import app.broadcast.StateListener;
import app.info.SplitInfoProvider;
import app.tasks.BlockingCompletionListener;
import app.tasks.FailureTaskListener;
import app.tasks.MainThreadExecutor;
import app.tasks.Task;
import app.tasks.TaskExecutionException;
import app.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /** Runs nothing until the test runs what it was handed. */
    private static final class QueueExecutor implements Executor {
        final List<Runnable> queue = new ArrayList<>();

        @Override
        public void execute(Runnable command) {
            queue.add(command);
        }

        void runAll() {
            List<Runnable> commands = new ArrayList<>(queue);
            queue.clear();
            commands.forEach(Runnable::run);
        }
    }

    @Test
    public void aTaskDeliversItsResultOnTheListenersExecutorOnceAlsoToLateListeners() {
        Task<String> task = new Task<>();
        QueueExecutor executor = new QueueExecutor();
        List<Object> early = new ArrayList<>();
        task.addOnSuccessListener(executor, early::add);
        assertTrue(executor.queue.isEmpty());

        task.setResult("info");
        executor.runAll();
        assertEquals(List.of("info"), early);

        List<Object> late = new ArrayList<>();
        task.addOnSuccessListener(executor, late::add);
        executor.runAll();
        assertEquals(List.of("info"), late);
        assertEquals(List.of("info"), early);
    }

    @Test
    public void aTaskCompletesOnceAndGetResultThrowsBeforeCompletionAndWrapsAFailure() {
        Task<String> task = new Task<>();
        assertThrows(IllegalStateException.class, task::getResult);
        task.setResult("done");
        assertThrows(IllegalStateException.class, () -> task.setResult("again"));
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
        assertEquals("done", task.getResult());

        Task<String> failed = new Task<>();
        Exception failure = new Exception("no network");
        failed.setException(failure);
        assertFalse(failed.isSuccessful());
        assertSame(failure, assertThrows(TaskExecutionException.class, failed::getResult).getCause());
        // A failed task skips success listeners.
        QueueExecutor executor = new QueueExecutor();
        failed.addOnSuccessListener(executor, result -> { });
        assertTrue(executor.queue.isEmpty());
    }

    @Test
    public void failureAndBlockingListenersReportAFailure() {
        Task<String> failed = new Task<>();
        failed.setException(new IllegalArgumentException("bad"));
        QueueExecutor executor = new QueueExecutor();
        List<Exception> failures = new ArrayList<>();
        new FailureTaskListener<String>(executor, failures::add).onComplete(failed);
        executor.runAll();
        assertEquals("bad", failures.get(0).getMessage());

        BlockingCompletionListener blocking = new BlockingCompletionListener(null);
        blocking.onFailure(new Exception());
        assertEquals(0, blocking.latch.getCount());
        blocking = new BlockingCompletionListener(null);
        blocking.onSuccess("ok");
        assertEquals(0, blocking.latch.getCount());
    }

    @Test
    public void theMainThreadExecutorPostsToTheMainLooper() {
        List<Thread> ranOn = new ArrayList<>();
        new MainThreadExecutor().execute(() -> ranOn.add(Thread.currentThread()));
        assertTrue(ranOn.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ranOn);
    }

    /** A broadcaster that passes each received intent's action on as its state. */
    private static final class ActionBroadcaster extends StateBroadcaster<String> {
        ActionBroadcaster(Context context) {
            super(null, new IntentFilter("app.STATE"), context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            notifyListeners(intent.getStringExtra("state"));
        }
    }

    @Test
    public void aStateBroadcasterIsRegisteredWhileStickyOrListenedToAndPassesStatesOn() {
        Context context = ApplicationProvider.getApplicationContext();
        ActionBroadcaster broadcaster = new ActionBroadcaster(context);
        List<String> states = new ArrayList<>();
        StateListener<String> listener = states::add;
        broadcaster.updateRegistration();
        assertNull(broadcaster.receiver);

        broadcaster.listeners.add(listener);
        broadcaster.updateRegistration();
        broadcaster.updateRegistration();
        assertEquals(1, Shadows.shadowOf((android.app.Application) context).getRegisteredReceivers().size());
        context.sendBroadcast(new Intent("app.STATE").putExtra("state", "ready"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready"), states);

        // A listener may remove itself while being notified.
        broadcaster.listeners.add(new StateListener<String>() {
            @Override
            public void onStateUpdate(String state) {
                broadcaster.listeners.remove(this);
            }
        });
        broadcaster.notifyListeners("busy");
        assertEquals(List.of("ready", "busy"), states);
        assertEquals(1, broadcaster.listeners.size());

        broadcaster.listeners.remove(listener);
        broadcaster.sticky = true;
        broadcaster.updateRegistration();
        assertEquals(1, Shadows.shadowOf((android.app.Application) context).getRegisteredReceivers().size());
        broadcaster.sticky = false;
        broadcaster.updateRegistration();
        assertNull(broadcaster.receiver);
        assertTrue(Shadows.shadowOf((android.app.Application) context).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void stringHelpersBuildWhatTheySayAndReportRemoteErrors() {
        assertEquals(10f, Strings.scaleOffset(5, 2, 3, 1), 0f);
        assertEquals(5, Strings.lengthPlus(null, 1));
        StringBuilder builder = new StringBuilder("a");
        assertEquals("abc", Strings.appendPairToString(builder, "b", "c"));
        assertEquals("abc", builder.toString());
        assertEquals("UID: [1]  PID: [2", Strings.buildMixedBuilder(2, "UID: [", 1, "]  PID: [", 2).toString());
        assertEquals("x1-2", Strings.formatMixedFive(0, "x", 1, "-", 2));
        new SplitInfoProvider(ApplicationProvider.getApplicationContext());

        RecyclerView list = new RecyclerView(ApplicationProvider.getApplicationContext());
        String label = Strings.appendExceptionLabel(list, new StringBuilder("error:"));
        assertTrue(label.startsWith("error: "));
        assertTrue(label.contains("adapter:null"));

        RemoteException error = Strings.remoteError("call failed", new IllegalStateException());
        assertNull(error.getMessage());
        assertEquals("call failed", ShadowLog.getLogsForTag("RemoteCall").get(0).msg);

        Parcel reply = Parcel.obtain();
        Binder binder = new Binder();
        reply.writeStrongBinder(binder);
        reply.setDataPosition(0);
        assertSame(binder, Strings.readBinderInterface(reply).asBinder());
    }

    @Test
    public void theOldAdSizeComparesAndPrintsByItsAdSize() {
        assertEquals(c.c.a.c_2.c, new c.c.a.c_2(320, 50));
        assertEquals(c.c.a.c_2.c.hashCode(), new c.c.a.c_2(320, 50).hashCode());
        assertNotEquals(c.c.a.c_2.c, c.c.a.c_2.d);
        assertNotEquals(c.c.a.c_2.c, "320x50");
        assertEquals("728x90", c.c.a.c_2.f.toString());
    }
}
