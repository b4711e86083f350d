/*
 * Each test starts the whole app from its launch intent under Robolectric and follows every screen
 * it opens. It runs against a BillingClient whose catalogue and next purchase the test sets, a
 * local VerifyServer that records verification requests and can refuse them, and remote config
 * values served before launch. setUp records the app's config values, seeds three products and
 * serves the default config. tearDown puts those values back and resets the config, the store and
 * the server. A test that needs other config calls serve again before startApp. Verification runs
 * over HTTP off the main thread, so await mixes real sleeps with looper time.
 */
package co.solvaza.miracastandroid.money

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.miracastandroid.Launcher
import co.solvaza.miracastandroid.MyApplication
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.customViews.timerview.TimerView
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.dialog.LuckyUserDialogFragment
import co.solvaza.miracastandroid.ui.directstore.DirectStoreOneActivity
import co.solvaza.miracastandroid.ui.directstore.DirectStoreThreeActivity
import co.solvaza.miracastandroid.ui.directstore.DirectStoreTwoActivity
import co.solvaza.miracastandroid.ui.directstore.discount.DSPromotionActivity
import co.solvaza.miracastandroid.ui.main.MainActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.verify.VerifyServer
import java.time.Duration
import com.google.firebase.remoteconfig.StandIn as RemoteConfig

/** Jobs 13-14 from the app's start: paywalls, buying against the billing and verification stand-ins, quota. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Every controller that follow opened, in order; main searches it for the newest MainActivity.
     */
    private val screens = mutableListOf<ActivityController<Activity>>()
    /**
     * Created per test in setUp and closed in tearDown; tests read its requests or set accept
     * before launching.
     */
    private lateinit var server: VerifyServer

    /**
     * Indexed like getRemoteConfigList(), so tearDown can write each value back into the pair it
     * came from.
     */
    private lateinit var configBefore: List<Any>

    @Before
    fun setUp() {
        // Taken before serve, so the values restored are the ones from before this test's fetch.
        configBefore = app.getRemoteConfigList().map { it.second }
        server = VerifyServer()
        BillingClient.resetStore()
        // The price is also given in micros: 29.99 × 1,000,000 = 29,990,000. Only yearly gets the
        // second period, and the paywall texts later show it with a free trial.
        BillingClient.setStoreProduct("yearly", "subs", "$29.99", 29_990_000, "USD", "P1Y", "P3D")
        BillingClient.setStoreProduct("monthly", "subs", "$4.99", 4_990_000, "USD", "P1M", null)
        // An "inapp" product with no periods; luckyOfferShowsWhereConfigured names it as the lucky
        // package.
        BillingClient.setStoreProduct("lifetime2", "inapp", "$49.99", 49_990_000, "USD", null, null)
        // Serves the defaults with no overrides, so a test that never calls serve still launches
        // with these values.
        serve()
    }

    @After
    fun tearDown() {
        // The app keeps the config values it read in static pairs: give the next tests the ones they had.
        app.getRemoteConfigList().forEachIndexed { i, pair -> pair.second = configBefore[i] }
        RemoteConfig.reset()
        BillingClient.resetStore()
        server.close()
    }

    /** The remote config "server" values, with the verification server's URL; read by the app's pending fetch. */
    private fun serve(vararg values: Pair<String, Any>) {
        // Values a test changes are served back to their defaults in the others (the app keeps the last values read).
        RemoteConfig.setRemoteValues(
            mapOf(
                "verify_purchase" to """{"url":"${server.url()}","enable":true}""",
                "luckyDSPackage" to "",
                "store_configs" to """[{"name":"DirectStoreV2","trackingName":"DS2","items":["yearly","monthly","lifetime2"],"type":"direct","enabled":true}]""",
            ) + values
        )
        // The overrides are joined with Map.plus, where the right-hand entry wins, so a key such
        // as store_configs replaces its default above. Fetching here makes those the values the
        // next launch reads.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /** Plays the host from the launcher until no screen is asked for; returns the last one opened. */
    private fun startApp(): Activity {
        // Without this flag the launch chain would pass through onboarding instead of reaching
        // main and the store.
        MiraSharePreference(app).stopShowOnboard = true
        // Uses the launcher's own intent, as the system would.
        follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // With the default config this is the store opened on top of main, which the first test
        // checks is DirectStoreTwoActivity.
        return screens.last().get()
    }

    /**
     * Builds and sets up each started activity, idles, then takes the next intent from the shadow
     * application's queue. The chain ends on a null intent or one with no component, such as an
     * action-only settings intent.
     */
    private fun follow(first: Intent?) {
        var intent = first
        while (intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            screens.add(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup())
            // Ten seconds of looper time let delayed work run, so a screen that starts another
            // after a delay has done so before the queue is read.
            idle()
            // nextStartedActivity removes the intent from the queue, so each start is followed
            // once.
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /**
     * Throws NoSuchElementException if no MainActivity has been opened yet.
     */
    private val main get() = screens.map { it.get() }.filterIsInstance<MainActivity>().last()
    private val billing: BillingClientManager get() = main.billingClientManager

    private fun idle() {
        // Advances the main looper's clock by 10 s and runs everything due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    /** Waits for background work (verification over HTTP) to land on the main looper. */
    private fun await(done: () -> Boolean) {
        // The reply comes in on another thread, so each round sleeps 20 ms of real time and then
        // runs 50 ms of looper time, for up to 8 s. A timeout does not fail here; the assertions
        // after the call do.
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // One last 10 s idle runs work posted after the condition turned true, such as finishing
        // an activity.
        idle()
    }

    private fun texts(activity: Activity) = Launcher.visibleTexts(activity.window.decorView)

    /** Taps the store row showing [price]. */
    private fun tapRow(store: Activity, price: String) {
        val list = store.findViewById<RecyclerView>(R.id.rvDirectStore)
        // Only children the RecyclerView has laid out are searched; first throws if no row shows
        // the price.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> Launcher.visibleTexts(row).contains(price) }
        (row.findViewById<View>(R.id.rpItemView) ?: row).performClick()
        idle()
    }

    /**
     * The token is both the orderId suffix and purchaseToken, so a verification request can be
     * matched by it.
     */
    private fun purchase(productId: String, token: String) = Purchase(
        """{"orderId":"GPA.$token","packageName":"${app.packageName}","productId":"$productId","purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}""",
        "sig"
    )

    @Test
    fun launchPaywallListsProductsAndUnpaidBuyKeepsUserFree() {
        val store = startApp()
        assertTrue(store is DirectStoreTwoActivity)
        assertTrue(texts(store).containsAll(listOf("$29.99", "Monthly", "$4.99", "Lifetime2", "$49.99")))
        // No purchase was set with setNextPurchase, so the tap must leave the store open, send
        // nothing to the server and keep billing unpurchased.
        tapRow(store, "$4.99")
        assertFalse(store.isFinishing)
        assertFalse(billing.isAppPurchased())
        assertTrue(server.requests.isEmpty())
        // Closing the store finishes it and leaves main with its premium button showing.
        store.findViewById<View>(R.id.closeButton).performClick()
        idle()
        assertTrue(store.isFinishing)
        assertTrue(main.findViewById<View>(R.id.premiumBtn).isShown)
    }

    @Test
    fun boughtPurchaseIsVerifiedAndTurnsPremiumOn() {
        val store = startApp()
        // Set before the tap, so the purchase flow the tap starts returns this purchase.
        BillingClient.setNextPurchase(purchase("monthly", "tok-ok"))
        tapRow(store, "$4.99")
        // The store finishes only after verification succeeds, so this wait covers the HTTP round
        // trip.
        await { store.isFinishing }
        // single() also proves the token was sent exactly once.
        assertTrue(server.requests.single().contains("\"purchase_token\":\"tok-ok\""))
        assertTrue(store.isFinishing)
        // Premium must show in four places: the stored flag, the app manager, ads turned off and
        // the premium button hidden.
        assertTrue(BaseSharePreference(app).isAppPurchased)
        assertTrue(main.appManager.isPremiumAccount)
        assertFalse(main.adsManager.showAds)
        assertFalse(main.findViewById<View>(R.id.premiumBtn).isShown)
    }

    @Test
    fun refusedVerificationLeavesUserFree() {
        // Set before launch, so the server refuses the verification.
        server.accept = false
        val store = startApp()
        BillingClient.setNextPurchase(purchase("monthly", "tok-bad"))
        tapRow(store, "$4.99")
        // Both must hold: the request reached the server, and the manager published VERIFY_FAIL.
        await { server.requests.isNotEmpty() && billing.resultPurchaseProcess.value?.verifyStatus == VerifyStatus.VERIFY_FAIL }
        assertEquals(1, server.requests.size)
        assertFalse(store.isFinishing)
        assertFalse(billing.isAppPurchased())
        assertFalse(BaseSharePreference(app).isAppPurchased)
        assertTrue(main.adsManager.showAds)
    }

    @Test
    fun unreachableServerLeavesUserFree() {
        // Closed before launch, so the verification call cannot connect, and the result must still
        // be VERIFY_FAIL with no premium.
        server.close()
        val store = startApp()
        BillingClient.setNextPurchase(purchase("monthly", "tok-net"))
        tapRow(store, "$4.99")
        await { billing.resultPurchaseProcess.value?.verifyStatus == VerifyStatus.VERIFY_FAIL }
        assertEquals(VerifyStatus.VERIFY_FAIL, billing.resultPurchaseProcess.value?.verifyStatus)
        assertFalse(store.isFinishing)
        assertFalse(BaseSharePreference(app).isAppPurchased)
    }

    @Test
    fun crownOpensTheConfiguredPaywall() {
        // Overrides only store_configs, so the configured paywall becomes DirectStoreV3 with two
        // items.
        serve("store_configs" to """[{"name":"DirectStoreV3","trackingName":"DS3","items":["yearly","monthly"],"type":"direct","enabled":true}]""")
        // The store the launch opened is closed first, so the next started intent is the one the
        // premium button opens.
        startApp().finish()
        idle()
        main.findViewById<View>(R.id.premiumBtn).performClick()
        idle()
        follow(shadowOf(app).nextStartedActivity)
        val store = screens.last().get()
        assertTrue(store is DirectStoreThreeActivity)
        assertTrue(texts(store).containsAll(listOf("Start with a free trial, then $29.99/year", "Monthly", "$4.99")))
    }

    @Test
    fun dayOneDiscountOpensPromotionThatCountsDownAndCloses() {
        val pref = MiraSharePreference(app)
        // 25 h is 90,000,000 ms before now, more than a day since the first open.
        pref.firstOpenTime = System.currentTimeMillis() - Duration.ofHours(25).toMillis()
        // Shown before: 8 s of the day-1 offer's 15 minutes (the config's default) are left.
        pref.ds1StartTime = System.currentTimeMillis() - Duration.ofMinutes(15).toMillis() + 8000
        val store = startApp()
        // With these two times, the launch opens DSPromotionActivity instead of the configured
        // store.
        assertTrue(store is DSPromotionActivity)
        assertTrue(texts(store).containsAll(listOf("Special offer for you today", "$42.84 →$29.99/year", "$4.99")))
        val timer = store.findViewById<TimerView>(R.id.dsCountdownTimer)
        assertTrue(timer.isRunning())
        // The promotion must finish by itself when the countdown ends, and the timer must then
        // read 0.
        await { store.isFinishing }
        assertTrue(store.isFinishing)
        assertEquals(0L, timer.getRemainingTimeMillis())
    }

    @Test
    fun luckyOfferShowsWhereConfigured() {
        // With lifetime2 as the lucky package, main shows a LuckyUserDialogFragment for that
        // product.
        serve("luckyDSPackage" to "lifetime2")
        startApp()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<LuckyUserDialogFragment>().single()
        val shown = Launcher.visibleTexts(dialog.requireView())
        assertTrue(shown.containsAll(listOf("$62.49", "$49.99", "Get now")))
        // Only the prefix is checked because the countdown's seconds move while the test runs.
        assertTrue(shown.any { it.startsWith("Offer ends in 04:") })
        // No purchase is set, so Get now must leave the dialog added and billing unpurchased.
        dialog.requireView().findViewById<View>(R.id.btnGetNow).performClick()
        idle()
        assertTrue(dialog.isAdded)
        assertFalse(billing.isAppPurchased())
    }

    @Test
    fun quotaStopsFreeUserAtLimitAndResetsNextDay() {
        // Sets a free limit of one mirror use and no reward uses, turns
        // enable_show_ds_after_mirror off, and makes DirectStore1 the store.
        serve(
            "casting_limit_enable" to true,
            "enable_show_ds_after_mirror" to false,
            "daily_quota_limit" to """{"quota_mira_cast":1,"quota_reward_mira_cast":0}""",
            "store_configs" to """[{"name":"DirectStore1","trackingName":"DS1","items":["yearly","monthly"],"type":"direct","enabled":true}]""",
        )
        startApp().finish()
        idle()
        // Each call taps the mirroring button and returns the next started intent, or null.
        val mirror = { main.findViewById<View>(R.id.screenMirroringBtn).performClick(); idle(); shadowOf(app).nextStartedActivity }
        // The first use is within the limit of 1, so the system cast settings open.
        assertEquals("android.settings.CAST_SETTINGS", mirror()?.action)
        // The second use goes over the limit, so DirectStore1 opens instead.
        val paywall = mirror()
        assertEquals(DirectStoreOneActivity::class.java.name, paywall?.component?.className)
        follow(paywall)
        assertTrue(texts(screens.last().get()).contains("Free trial, then $29.99/year"))
        // The next day: the counts kept are yesterday's.
        val quota = app.getSharedPreferences("quota_manager", 0)
        // quota_day holds year × 1000 + day of year, as usedToday in RemoteRulesTest writes it.
        // One less is no longer today's value, so the stored counts count as a past day's.
        quota.edit().putInt("quota_day", quota.getInt("quota_day", 0) - 1).commit()
        // With the counts from a past day, today's first use passes again.
        assertEquals("android.settings.CAST_SETTINGS", mirror()?.action)
    }

    @Test
    fun ownedPurchaseIsRestoredAtStart() {
        // The purchase is owned before launch, so startup, not a tap, must send its token for
        // verification.
        BillingClient.addOwnedPurchase(purchase("yearly", "tok-owned"))
        startApp()
        await { main.appManager.isPremiumAccount }
        assertTrue(server.requests.single().contains("tok-owned"))
        assertFalse(main.findViewById<View>(R.id.premiumBtn).isShown)
    }
}
