// Stand-in for Google Cast's MediaInfo (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.cast;

/** Describes one media item (content id/URL, type, stream type, duration, metadata) for a receiver. */
public class MediaInfo {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private final int streamType;
    private final String contentType;
    private final MediaMetadata metadata;
    private final long streamDuration;

    private MediaInfo(Builder b) {
        this.contentId = b.contentId;
        this.streamType = b.streamType;
        this.contentType = b.contentType;
        this.metadata = b.metadata;
        this.streamDuration = b.streamDuration;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    /** Duration in milliseconds; -1 when unknown. */
    public long getStreamDuration() {
        return streamDuration;
    }

    public static class Builder {
        private final String contentId;
        private int streamType = -1;
        private String contentType;
        private MediaMetadata metadata;
        private long streamDuration = -1L;

        public Builder(String contentId) {
            if (contentId == null) {
                throw new IllegalArgumentException("contentId cannot be null");
            }
            this.contentId = contentId;
        }

        public Builder setStreamType(int streamType) {
            if (streamType < -1 || streamType > 2) {
                throw new IllegalArgumentException("invalid stream type: " + streamType);
            }
            this.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long streamDuration) {
            if (streamDuration < 0 && streamDuration != -1L) {
                throw new IllegalArgumentException("Invalid stream duration: " + streamDuration);
            }
            this.streamDuration = streamDuration;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
