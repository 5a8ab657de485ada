/* Stand-in for androidx.test:monitor (not served here), which Robolectric loads at run time: only the members it calls. */
package androidx.test.runner.lifecycle;

public interface ApplicationLifecycleMonitor {
}
