/*
 * Immutable value built once per feed entry by FragmentYoutubeVideos.loadVideos; any field is null
 * when the entry lacked that element.
 */
package com.dranetix.smartlight.models;

/**
 * A video of the video list: its title, the address of its thumbnail and of the video itself.
 */
public class YoutubeVideo {

    private String title;
    private String thumbnailUrl;
    private String videoUrl;

    /**
     * The order is title, thumbnail, then video; both addresses are Strings, so a swap still
     * compiles.
     */
    public YoutubeVideo(String title, String thumbnailUrl, String videoUrl) {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
