/*
 * Saves and restores playback when the surface is lost. If the surface goes away during play, the
 * position is stored and the player stopped. When a new surface appears with a stored position and
 * a file name, playback restarts and seeks back to that position.
 */
package com.ixsarix.android.elec.activity;

import android.view.SurfaceHolder;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            VideoPlayActivity

final class VideoSurfaceCallback
    implements android.view.SurfaceHolder.Callback
{

    VideoSurfaceCallback(VideoPlayActivity videoPlayActivity)
    {
        videoActivity = videoPlayActivity;
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
    {
    }

    public void surfaceCreated(SurfaceHolder surfaceholder)
    {
        if(videoActivity.playPosition > 0 && videoActivity.fileName != null)
        {
            videoActivity.playVideo();
            videoActivity.player.seekTo(videoActivity.playPosition);
            // Clearing the position makes the resume happen only once.
            videoActivity.playPosition = 0;
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        if(videoActivity.player.isPlaying())
        {
            videoActivity.playPosition = videoActivity.player.getCurrentPosition();
            videoActivity.player.stop();
        }
    }

    final VideoPlayActivity videoActivity;
}
