// Stand-in for Google Mobile Ads' MediaContent (not served by Maven Central): only the members this project calls, written from its callers.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();

    float getAspectRatio();

    Drawable getMainImage();

    void setMainImage(Drawable drawable);
}
