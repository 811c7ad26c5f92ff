// Stand-in for ThreadDebugger's ThreadDebuggers (cn.dreamtobe.threaddebugger, not served): the thread names to watch; a developer aid.
package cn.dreamtobe.threaddebugger;

public class ThreadDebuggers {
    public static ThreadDebuggers create() {
        return new ThreadDebuggers();
    }

    /**
     * The thread name is ignored here, unlike the library, which adds it to the threads it
     * watches.
     */
    public ThreadDebuggers add(String threadName) {
        return this;
    }

    public ThreadDebuggers add(String threadName, String label) {
        return this;
    }
}
