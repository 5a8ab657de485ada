/* Stand-in for androidx.test:monitor (not served here), which Robolectric loads at run time: only the members it calls. */
package androidx.test.internal.platform.util;

public final class TestOutputEmitter {
    public static void dumpThreadStates(String outputFileName) {
    }
}
