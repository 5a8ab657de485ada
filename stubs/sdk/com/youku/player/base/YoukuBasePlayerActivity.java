/*
 * Stand-in for the Youku player SDK's base player activity (the SDK is not served here): a plain
 * Activity with the hooks the SDK calls on its subclasses. YoukuPlayerView.initialize calls
 * onInitializationSuccess with the player.
 */
package com.youku.player.base;

import android.app.Activity;

public abstract class YoukuBasePlayerActivity extends Activity {

    public abstract void onInitializationSuccess(YoukuPlayer player);

    public abstract void onFullscreenListener();

    public abstract void onSmallscreenListener();

    public abstract void setPadHorizontalLayout();

    /* 播放器的控制插件：替身播放器没有屏幕控件 */
    public void addPlugins() {
    }
}
