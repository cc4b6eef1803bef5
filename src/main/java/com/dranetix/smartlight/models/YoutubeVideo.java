package com.dranetix.smartlight.models;

/**
 * A video of the video list: its title and the address of its thumbnail.
 */
public class YoutubeVideo {

    private String title;
    private String thumbnailUrl;

    public YoutubeVideo(String title, String thumbnailUrl) {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
