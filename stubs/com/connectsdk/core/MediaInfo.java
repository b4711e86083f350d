// Stand-in for Connect SDK's MediaInfo (not served by Maven Central): only the members this project calls, written from its callers.
package com.connectsdk.core;

/** Describes a media file to play on a device: its URL, MIME type and display details. */
public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;
    private final String description;
    private final String icon;

    private MediaInfo(Builder b) {
        this.url = b.url;
        this.mimeType = b.mimeType;
        this.title = b.title;
        this.description = b.description;
        this.icon = b.icon;
    }

    public String getUrl() { return url; }

    public String getMimeType() { return mimeType; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    /** URL of the icon / thumbnail image, or null. */
    public String getIcon() { return icon; }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;
        private String icon;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setIcon(String iconUrl) {
            this.icon = iconUrl;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
