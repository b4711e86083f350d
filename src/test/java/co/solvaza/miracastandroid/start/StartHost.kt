package co.solvaza.miracastandroid.start

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import co.solvaza.library.objects.MyPair
import co.solvaza.miracastandroid.MyApplication
import com.google.firebase.remoteconfig.StandIn
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyTypeface
import org.robolectric.shadows.ShadowTypeface
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Plays the host for the start tests (with @LazyApplication(ON), so server values can be set before
 * MyApplication is created). Undoes the remote-config values afterwards: RemoteConfigValues is a
 * process-wide object that outlives one test here.
 */
class StartHost : ExternalResource() {
    private val restore = mutableListOf<Pair<MyPair<String, Any>, Any>>()

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Puts a value on the Remote Config "server"; call it before [app] is first read. */
    fun serverValue(pair: MyPair<String, Any>, value: Any) {
        restore += pair to pair.second
        StandIn.setRemoteValue(pair.first, value)
    }

    override fun after() {
        restore.forEach { (pair, value) -> pair.second = value }
        StandIn.reset()
    }

    fun idle(seconds: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the activity an intent names, as Android does, and runs the main looper. */
    fun start(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The launcher activity (splash) runs; returns the screen it hands on to, started. */
    fun launch(): FragmentActivity {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return start(next()!!)
    }

    /** The page a nav host shows. */
    fun page(activity: FragmentActivity, @IdRes host: Int): Fragment =
        activity.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.fragments.last()

    /** Records each page the nav host shows from now on (pages that pass by on their own too). */
    fun pagesShown(activity: FragmentActivity, @IdRes host: Int): List<Class<*>> {
        val shown = mutableListOf<Class<*>>(page(activity, host).javaClass)
        activity.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    shown += f.javaClass
                }
            },
            false
        )
        return shown
    }

    fun click(fragment: Fragment, @IdRes id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        idle()
    }

    fun click(activity: Activity, @IdRes id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }
}

/**
 * Host fix for screens with a font span (HelpUsGrowFragment): Robolectric's legacy
 * Typeface.CustomFallbackBuilder keeps the font weight (700) as the Typeface style, where Android
 * gives BOLD from weight 600 and NORMAL below. Use with @Config(shadows = [FontWeightStyle::class]).
 */
@Implements(value = Typeface.CustomFallbackBuilder::class, minSdk = Build.VERSION_CODES.Q, isInAndroidSdk = false)
class FontWeightStyle : ShadowLegacyTypeface.ShadowCustomFallbackBuilder() {
    @Implementation
    override fun build(): Typeface {
        val typeface = super.build()
        val shadow = Shadow.extract<ShadowLegacyTypeface>(typeface)
        val style = if (shadow.fontDescription.style >= 600) Typeface.BOLD else Typeface.NORMAL
        ReflectionHelpers.setField(shadow, "description", ShadowTypeface.FontDesc(null, style))
        return typeface
    }
}
