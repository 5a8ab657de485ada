/*
 * Stand-in for the Youku player SDK's player. It plays no media (the video service is not to be had):
 * playVideo records the video and marks it playing, and every video counts as one hour long;
 * seekTo moves the play position.
 */
package com.youku.player.base;

public class YoukuPlayer {
    static final int VIDEO_DURATION = 60 * 60 * 1000;

    String videoId;
    boolean playing;
    int duration;
    int position;

    public void playVideo(String vid) {
        videoId = vid;
        duration = VIDEO_DURATION;
        position = 0;
        playing = true;
    }

    public void seekTo(int msec) {
        position = msec;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getCurrentPosition() {
        return position;
    }
}
