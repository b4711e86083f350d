// Stand-in for Google Play services' WebImage (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.common.images;

import android.net.Uri;

/** An image found at a URL. */
public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WebImage && url.equals(((WebImage) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "WebImage{" + url + "}";
    }
}
