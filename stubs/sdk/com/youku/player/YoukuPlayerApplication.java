/*
 * Stand-in for the Youku player SDK's application base class (the SDK is not served here):
 * a plain Application with the hooks the SDK asks its subclasses for.
 */
package com.youku.player;

import android.app.Activity;
import android.app.Application;

public abstract class YoukuPlayerApplication extends Application {

    public abstract String configDownloadPath();

    public abstract Class<? extends Activity> getCachedActivityClass();

    public abstract Class<? extends Activity> getCachingActivityClass();

    public abstract int getNotifyLayoutId();
}
