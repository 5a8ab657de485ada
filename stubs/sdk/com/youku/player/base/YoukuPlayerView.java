/* Stand-in for the Youku player SDK's player view (placed in layouts); it shows no picture. */
package com.youku.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YoukuPlayerView extends FrameLayout {
    public MediaPlayerDelegate mMediaPlayerDelegate;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(YoukuBasePlayerActivity activity) {
        YoukuPlayer player = new YoukuPlayer();
        mMediaPlayerDelegate = new MediaPlayerDelegate(player);
        activity.onInitializationSuccess(player);
    }
}
