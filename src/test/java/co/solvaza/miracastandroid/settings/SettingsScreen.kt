package co.solvaza.miracastandroid.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.MyPair
import co.solvaza.miracastandroid.MyApplication
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.SettingActivity
import co.solvaza.miracastandroid.ui.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.StandIn as RemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: the app from its launcher to the main screen and on to Settings, as a user goes. */
object SettingsScreen {
    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The next activity the app asked the host to start, or null. */
    fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** The intent inside a chooser, or the intent itself. */
    fun Intent.target(): Intent =
        if (action == Intent.ACTION_CHOOSER) getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else this

    private var defaults: Map<MyPair<String, Any>, Any>? = null

    /**
     * Puts values on the remote config "server" (read when the app's start-up fetch is answered).
     * The app keeps fetched values in RemoteConfigValues for the whole JVM, so [unserve] puts the
     * defaults back.
     */
    fun serve(vararg values: Pair<String, Any>) {
        if (defaults == null) defaults = app.getRemoteConfigList().associateWith { it.second }
        RemoteConfig.setRemoteValues(values.toMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    fun unserve() {
        RemoteConfig.setRemoteValues(emptyMap<String, Any>())
        defaults?.forEach { (pair, value) -> pair.second = value }
        defaults = null
    }

    /** Launcher -> main screen (onboarding already done). */
    fun openMain(): MainActivity {
        MiraSharePreference(app).stopShowOnboard = true
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        idle(10_000)
        return Robolectric.buildActivity(MainActivity::class.java, next()).setup().get().also { idle() }
    }

    /** Main screen's settings button -> the Settings screen. */
    fun openSettings(main: MainActivity = openMain()): SettingActivity {
        main.findViewById<View>(R.id.settingBtn).performClick()
        idle()
        return start(SettingActivity::class.java, nextOf(SettingActivity::class.java))
    }

    /** The next started activity that opens [type] (skipping others, e.g. the no-network screen). */
    fun nextOf(type: Class<*>): Intent =
        generateSequence { next() }.first { it.component?.className == type.name }

    fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The rows of a list, laid out so each row's view exists. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Names of the analytics events logged so far. */
    fun events(): List<String> = FirebaseAnalytics.getLoggedEvents().map { "${it.name} ${it.params}" }
}
