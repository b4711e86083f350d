// Stand-in for Google Cast's MediaLoadRequestData (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast;

/** A load request for RemoteMediaClient.load(MediaLoadRequestData). */
public class MediaLoadRequestData {
    private final MediaInfo mediaInfo;
    private final Boolean autoplay;
    private final long currentTime;

    private MediaLoadRequestData(MediaInfo mediaInfo, Boolean autoplay, long currentTime) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public static class Builder {
        private MediaInfo mediaInfo;
        private Boolean autoplay = Boolean.TRUE;
        private long currentTime = 0L;

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        public MediaLoadRequestData build() {
            if (mediaInfo == null) {
                throw new IllegalArgumentException("MediaInfo must be set");
            }
            return new MediaLoadRequestData(mediaInfo, autoplay, currentTime);
        }
    }
}
