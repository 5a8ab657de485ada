/* Stand-in for androidx.test:monitor (not served here), which Robolectric loads at run time: only the members it calls. */
package androidx.test.platform.app;

import android.app.Instrumentation;
import android.os.Bundle;

public final class InstrumentationRegistry {
    private static Instrumentation instrumentation;

    public static void registerInstance(Instrumentation instr, Bundle args) {
        instrumentation = instr;
    }

    public static Instrumentation getInstrumentation() {
        return instrumentation;
    }
}
