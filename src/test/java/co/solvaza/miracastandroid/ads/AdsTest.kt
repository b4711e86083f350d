/*
 * Drives the app under Robolectric from its launcher intent to MainActivity, then checks ad,
 * consent, analytics and billing behaviour against remote config values the test serves.
 * serveAdConfig runs before each test and fills the config with the ad unit ids, and clearServer
 * empties it after. startApp, open and idle share the screens list: each activity built goes into
 * it, and idle runs the main looper for ten seconds of simulated time before tearing down finished
 * screens. Tests click views, then read what Ads, Consent and FirebaseAnalytics recorded and which
 * intent the app started next.
 */
package co.solvaza.miracastandroid.ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.miracastandroid.Launcher
import co.solvaza.miracastandroid.MyApplication
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.SettingActivity
import co.solvaza.miracastandroid.ui.dialog.ExitDialogFragment
import co.solvaza.miracastandroid.ui.main.MainActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import com.google.android.gms.ads.StandIn as Ads
import com.google.android.ump.StandIn as Consent
import com.google.firebase.remoteconfig.StandIn as RemoteConfig

/**
 * Jobs 18-19 from the app's start: the remote config "server" serves ad unit ids, the Google
 * Mobile Ads, UMP and Analytics stand-ins answer and record.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Read on each use because Robolectric gives every test a new application; the cast holds only
     * while the manifest's application is MyApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Every controller that open builds, oldest first, so last() is the screen now in front.
     */
    private val screens = mutableListOf<ActivityController<Activity>>()

    @Before
    fun serveAdConfig() {
        RemoteConfig.setFetchSucceeds(true)
        // Empties the server first so values served by an earlier test cannot leak into this one.
        RemoteConfig.setRemoteValues(emptyMap<String, Any>())
        Ads.reset()
        Consent.reset()
        FirebaseAnalytics.clearRecorded()
        BillingClient.resetStore()
        // Tests needing other keys call serve again; those values are added to these and activated
        // together.
        serve(
            "ads_interstitial_id" to "inter-unit",
            "ads_banner_id" to "banner-unit",
            "ads_native_id" to "native-unit",
            "app_open_ads_id" to "open-unit",
            "load_banner_ad_config" to """{"time":30000,"enable":true,"enable_toast":false}""",
            "enable_show_ds_after_mirror" to false,
            "verify_purchase" to """{"url":"","enable":false}""",
        )
    }

    /**
     * Puts the values on the remote config "server". MyApplication.onCreate has fetched already;
     * its answer waits on the main looper and reads the active values, which now are these.
     */
    private fun serve(vararg values: Pair<String, Any>) {
        values.forEach { RemoteConfig.setRemoteValue(it.first, it.second) }
        // Activation makes the values just set the active ones, which the app reads when its
        // pending fetch answer runs on the main looper.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun clearServer() {
        // Empties and activates after each test so the next test's app starts without these
        // values.
        RemoteConfig.setRemoteValues(emptyMap<String, Any>())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Ads.reset()
        Consent.reset()
        BillingClient.resetStore()
    }

    /**
     * Plays the host from the launcher intent to the main screen; finished screens stop. The
     * paywall the main screen opens at launch for a free user is left unopened.
     */
    private fun startApp(): MainActivity {
        // Skips onboarding so the chain of started activities reaches MainActivity.
        MiraSharePreference(app).stopShowOnboard = true
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Opens each started activity until one is MainActivity; if the chain ends before that,
        // the null intent fails inside open.
        while (open(intent) !is MainActivity) {
            intent = shadowOf(app).nextStartedActivity
        }
        // Drops the paywall intent MainActivity starts, so later nextStartedActivity checks see
        // only what the test itself triggers.
        shadowOf(app).nextStartedActivity
        return screens.last().get() as MainActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume before it is stored.
        screens.add(Robolectric.buildActivity(cls, intent).setup())
        idle()
        return screens.last().get()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Screens that called finish() are paused, stopped and destroyed here; without this their
        // controllers would stay resumed.
        screens.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Ad slots are checked through their first child; an empty slot gives null, so the type checks
     * fail.
     */
    private fun ViewGroup.child(): View? = if (childCount > 0) getChildAt(0) else null

    @Test
    fun markedScreenChangeShowsInterstitialThenRunsItsAction() {
        val main = startApp()
        // Keeps the interstitial on screen, so the test can see that the action waits until it is
        // dismissed.
        Ads.setDismissImmediately(false)
        click(main, R.id.screenMirroringBtn)
        assertTrue(Ads.isAdShowing())
        // Null while the ad shows: the cast settings intent is only started after dismissal.
        assertNull(shadowOf(app).nextStartedActivity)
        Ads.dismissShowingAd()
        idle()
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(app).nextStartedActivity?.action)
        assertTrue("inter-unit" in Ads.getRequestedAdUnitIds())
    }

    @Test
    fun withoutAnAdTheActionRunsAtOnce() {
        Ads.setLoadsSucceed(false)
        val main = startApp()
        click(main, R.id.screenMirroringBtn)
        assertFalse(Ads.isAdShowing())
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun bannerAndNativeAdsFillTheirSlots() {
        // Paid value in micros: 1500 / 1,000,000 gives the 0.0015 that the ad_revenue event must
        // carry.
        Ads.setPaidEventValue(AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 1500))
        val main = startApp()
        assertTrue(main.findViewById<ViewGroup>(R.id.adsContainer).child() is AdView)
        val events = FirebaseAnalytics.getLoggedEvents()
        assertEquals("main", events.last { it.name == "ad_banner_impression" }.params.getString("position"))
        assertEquals(0.0015, events.last { it.name == "ad_revenue" }.params.getDouble("value"), 1e-9)
        // Back on the main screen opens the exit dialog; single() fails unless exactly one is
        // present.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = main.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().single()
        val native = exit.requireView().findViewById<ViewGroup>(R.id.frameNativeAds).child()
        assertTrue(native is NativeAdView)
        assertTrue("Test ad" in Launcher.visibleTexts(native!!))
    }

    @Test
    fun openAppAdShowsOnReturnFromBackground() {
        startApp()
        Ads.setDismissImmediately(false)
        // Pause and stop, then restart and resume, act as going to the background and coming back.
        screens.last().pause().stop()
        idle()
        screens.last().restart().resume()
        idle()
        assertTrue(Ads.isAdShowing())
    }

    @Test
    fun premiumUserGetsNoAds() {
        BillingClient.setStoreProduct("yearly", BillingClient.ProductType.SUBS, "$9.99", 9_990_000, "USD", "P1Y", null)
        BillingClient.addOwnedPurchase(
            Purchase("""{"orderId":"GPA.1","productId":"yearly","purchaseToken":"tok","purchaseState":0}""", "sig")
        )
        startApp()
        assertTrue(app.billingClientManager.isAppPurchased())
        // Snapshot of the requests so far; the equality check below proves the return from
        // background asked for no new ad.
        val requested = Ads.getRequestedAdUnitIds()
        screens.last().pause().stop()
        idle()
        screens.last().restart().resume()
        idle()
        assertFalse(Ads.isAdShowing())
        assertEquals(requested, Ads.getRequestedAdUnitIds())
    }

    @Test
    fun configThresholdDecidesWhichScreenChangeShowsAnAd() {
        serve(
            "interstitial_threshold" to """{"screen_switch":{"first":2,"after":3}}""",
            "interstitial_trigger_time" to """{"time":0,"triggers":""}""",
        )
        val main = startApp()
        Ads.setDismissImmediately(false)
        // Each element is what dismissShowingAd returns after one trip to settings and back; with
        // first set to 2 the expected result is false, then true.
        val shown = (1..2).map {
            click(main, R.id.settingBtn)
            open(shadowOf(app).nextStartedActivity).finish()
            idle()
            Ads.dismissShowingAd()
        }
        assertEquals(listOf(false, true), shown)
    }

    @Test
    fun spentCastQuotaGoesToRewardedAdThenToPaywall() {
        serve(
            "casting_limit_enable" to true,
            "ads_reward_id" to "reward-unit",
            "daily_quota_limit" to """{"quota_mira_cast":1,"quota_reward_mira_cast":1}""",
        )
        val main = startApp()
        // With one plain and one rewarded cast allowed, the first tap casts, the second casts
        // after the rewarded ad, and the third goes to a directstore screen; the rewarded unit is
        // requested once.
        val next = (1..3).map {
            click(main, R.id.screenMirroringBtn)
            // Screens inside the app are named by class, system screens by action.
            shadowOf(app).nextStartedActivity.let { it.component?.className ?: it.action }
        }
        assertEquals("android.settings.CAST_SETTINGS", next[0])
        assertEquals("android.settings.CAST_SETTINGS", next[1])
        assertTrue(next[2], next[2].startsWith("co.solvaza.miracastandroid.ui.directstore."))
        assertEquals(1, Ads.getRequestedAdUnitIds().count { it == "reward-unit" })
    }

    @Test
    fun consentFormIsOfferedWhereRequired() {
        Consent.setConsentRequired(true)
        val main = startApp()
        // The consent form is shown once at launch; tapping the settings row should bring the
        // count to two.
        assertEquals(1, Consent.getFormsShown())
        click(main, R.id.settingBtn)
        val settings = open(shadowOf(app).nextStartedActivity) as SettingActivity
        val list = settings.findViewById<RecyclerView>(R.id.rvSettings)
        // Only laid-out children are searched below, so the list is scrolled to its end to get the
        // consent row bound.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        val consentRow = (0 until list.childCount).map { list.getChildAt(it) }
            .single { settings.getString(R.string.setting_consent_manage) in Launcher.visibleTexts(it) }
        consentRow.performClick()
        idle()
        assertEquals(2, Consent.getFormsShown())
    }

    @Test
    fun refusedConsentRequestsNoAds() {
        Consent.setConsentRequired(true)
        Consent.setUserConsents(false)
        val main = startApp()
        click(main, R.id.screenMirroringBtn)
        // Refused consent means no ad unit is requested at all, yet the mirroring action still
        // runs.
        assertTrue(Ads.getRequestedAdUnitIds().isEmpty())
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun eventReachesAnalyticsWithItsParameters() {
        val main = startApp()
        click(main, R.id.settingBtn)
        // The last home_click event is taken because earlier clicks may have logged the same name.
        val event = FirebaseAnalytics.getLoggedEvents().last { it.name == "home_click" }
        assertEquals("settings", event.params.getString("button"))
    }
}
