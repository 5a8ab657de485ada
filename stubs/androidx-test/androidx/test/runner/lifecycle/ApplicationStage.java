/* Stand-in for androidx.test:monitor (not served here), which Robolectric loads at run time: only the members it calls. */
package androidx.test.runner.lifecycle;

public enum ApplicationStage { PRE_ON_CREATE, CREATED }
