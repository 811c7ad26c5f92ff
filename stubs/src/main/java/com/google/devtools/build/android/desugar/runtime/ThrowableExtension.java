// Stand-in for desugar's ThrowableExtension (Android build tools runtime, not served): the app only prints stack traces with it.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
