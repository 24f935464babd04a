/*
 * Holds one video's catalogue details as strings fixed at construction, plus a favourite flag that
 * starts false and is the only value that can change after the object is created.
 */
package com.tv.laveolu.mfmtv.model;

public class VideoItem {

    private String videoId;
    private String videoCategory;
    private String videoSize;
    private String videoImage;
    private String videoDuration;
    private String videoTitle;
    private String youtubeId;
    /**
     * Defaults to false because the constructor never sets it, so a video is marked as a favourite
     * only through setFavourited.
     */
    private boolean favourited;

    /**
     * Stores each argument exactly as given, with no checks, so any of the strings may be null.
     */
    public VideoItem(String videoId, String videoCategory, String videoSize, String videoImage,
                     String videoDuration, String videoTitle, String youtubeId) {
        this.videoId = videoId;
        this.videoCategory = videoCategory;
        this.videoSize = videoSize;
        this.videoImage = videoImage;
        this.videoDuration = videoDuration;
        this.videoTitle = videoTitle;
        this.youtubeId = youtubeId;
    }

    public String getVideoCategory() {
        return videoCategory;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public boolean isFavourited() {
        return favourited;
    }

    public void setFavourited(boolean favourited) {
        this.favourited = favourited;
    }
}
