// Stand-in for ThreadDebugger (cn.dreamtobe.threaddebugger, not served): a developer aid that watches threads; here install does nothing.
package cn.dreamtobe.threaddebugger;

public class ThreadDebugger {
    public interface ThreadChangedCallback {
        void onChanged(IThreadDebugger threadDebugger);
    }

    /**
     * Empty here, so the callback never runs; the library starts watching the threads and reports
     * changes to it.
     */
    public static void install(ThreadDebuggers debuggers, int intervalMs, ThreadChangedCallback callback) {
    }
}
