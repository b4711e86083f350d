package co.solvaza.miracastandroid;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test environment: androidx's MediaRouter keeps one router for the process, while Robolectric
 * gives each test a new application and resets the framework's MediaRouter under it; objects that
 * outlive a test (Connect SDK's DiscoveryManager, the Cast context) still hold the old
 * application. Here every router is the current test's application's: a process-wide router left
 * from an earlier test's application is dropped first (named in robolectric.properties).
 */
@Implements(value = MediaRouter.class, isInAndroidSdk = false)
public class FreshMediaRouter {
    @Implementation
    protected static MediaRouter getInstance(Context context) {
        Context app = RuntimeEnvironment.getApplication();
        Original router = reflector(Original.class);
        Object global = router.getGlobal();
        if (global != null && reflector(Global.class, global).getApplicationContext() != app) router.setGlobal(null);
        return router.getInstance(app);
    }

    @ForType(MediaRouter.class)
    interface Original {
        @Static
        @Direct
        MediaRouter getInstance(Context context);

        @Static
        @Accessor("sGlobal")
        Object getGlobal();

        @Static
        @Accessor("sGlobal")
        void setGlobal(Object global);
    }

    @ForType(className = "androidx.mediarouter.media.MediaRouter$GlobalMediaRouter")
    interface Global {
        @Accessor("mApplicationContext")
        Context getApplicationContext();
    }
}
