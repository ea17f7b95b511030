/*
 * Static wrappers over android.os.Trace that open and close async trace sections and report
 * whether tracing is enabled.
 */
package app.trace;

import android.os.Trace;

public abstract class TraceSections {
    /**
     * A section opened here stays open until endAsyncTrace is called with the same cookie and
     * name.
     */
    public static void beginAsyncTrace(int cookie, String name) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void endAsyncTrace(int cookie, String name) {
        Trace.endAsyncSection(name, cookie);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
