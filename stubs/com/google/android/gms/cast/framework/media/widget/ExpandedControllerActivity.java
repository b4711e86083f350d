// Stand-in for the Cast framework's ExpandedControllerActivity (not served by Maven Central): the
// full-screen controller of the current cast session, written from the project's subclass. It shows
// the title of the media loaded on the receiver and closes when no cast session is running.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

public class ExpandedControllerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (session == null) {
            finish();
            return;
        }
        TextView title = new TextView(this);
        MediaInfo media = session.getRemoteMediaClient().getMediaInfo();
        if (media != null && media.getMetadata() != null) {
            title.setText(media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        setContentView(title);
    }
}
