/* Stand-in for the Youku player SDK's MediaPlayerDelegate: the state of the view's player. */
package com.youku.player.base;

public class MediaPlayerDelegate {
    public final YoukuPlayer mediaPlayer;

    MediaPlayerDelegate(YoukuPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public int getDuration() {
        return mediaPlayer.duration;
    }

    public boolean isPlaying() {
        return mediaPlayer.playing;
    }
}
