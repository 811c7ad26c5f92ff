// Stand-in for ThreadDebugger's IThreadDebugger (cn.dreamtobe.threaddebugger, not served): reports on the app's threads; a developer aid.
package cn.dreamtobe.threaddebugger;

public interface IThreadDebugger {
    String drawUpEachThreadInfoDiff();

    String drawUpEachThreadSizeDiff();

    String drawUpEachThreadSize();
}
