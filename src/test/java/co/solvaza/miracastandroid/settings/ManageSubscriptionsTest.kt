/*
 * Checks the Manage subscriptions screen against purchases the BillingClient store reports, each
 * judged by a VerifyServer on loopback before it counts. setUp registers three products and points
 * the verify_purchase config at the server; tearDown undoes both so later tests start clean. Each
 * test adds owned purchases with own(), then openManage() goes through Settings, waits for the
 * app's purchase result and opens Manage subscriptions. The checks cover the list rows, the
 * premium card on Settings and the links the buttons start.
 */
package co.solvaza.miracastandroid.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.settings.SettingsScreen.app
import co.solvaza.miracastandroid.settings.SettingsScreen.idle
import co.solvaza.miracastandroid.settings.SettingsScreen.next
import co.solvaza.miracastandroid.settings.SettingsScreen.nextOf
import co.solvaza.miracastandroid.settings.SettingsScreen.openSettings
import co.solvaza.miracastandroid.settings.SettingsScreen.rows
import co.solvaza.miracastandroid.settings.SettingsScreen.serve
import co.solvaza.miracastandroid.settings.SettingsScreen.unserve
import co.solvaza.miracastandroid.settings.SettingsScreen.start
import co.solvaza.miracastandroid.settings.SettingsScreen.target
import co.solvaza.miracastandroid.settings.SettingsScreen.text
import co.solvaza.miracastandroid.ui.SettingActivity
import co.solvaza.miracastandroid.ui.setting.subscription.ManageSubscriptionsActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.verify.VerifyServer

/** Job 15: Settings -> Manage subscriptions lists what the store reports the account owns. */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionsTest {
    private val server = VerifyServer()

    // 15 Jan 2026 12:00 UTC
    private val boughtAt = 1768478400000L

    @Before
    fun setUp() {
        BillingClient.resetStore()
        // Prices are in micros, so 29_990_000 is 29.99; P1Y and P3D are ISO-8601 periods, a
        // one-year billing period and the three-day trial that later moves the first payment.
        BillingClient.setStoreProduct("yearly", "subs", "$29.99", 29_990_000, "USD", "P1Y", "P3D")
        BillingClient.setStoreProduct("monthly", "subs", "$4.99", 4_990_000, "USD", "P1M", null)
        // lifetime2 is an "inapp" product with no period, so it is never listed as a subscription.
        BillingClient.setStoreProduct("lifetime2", "inapp", "$49.99", 49_990_000, "USD", null, null)
        // purchases are checked with the verification server (the stand-in on loopback)
        serve("verify_purchase" to """{"url":"${server.url()}","enable":true}""")
    }

    @After
    fun tearDown() {
        unserve()
        BillingClient.resetStore()
        server.close()
    }

    /**
     * The token is also used for the order id, so each call needs its own token; the signature is
     * a fixed string, and whether a purchase is accepted is left to the server.
     */
    private fun own(productId: String, token: String) = BillingClient.addOwnedPurchase(Purchase(
        """{"orderId":"GPA.$token","packageName":"${app.packageName}","productId":"$productId",
           "purchaseTime":$boughtAt,"purchaseState":0,"purchaseToken":"$token","acknowledged":true,"autoRenewing":true}""",
        "sig"))

    /**
     * Set by openManage, so tests may read it only after calling that.
     */
    private lateinit var settings: SettingActivity

    /** Main -> Settings (once the verification server has judged the owned purchases) -> Manage subscriptions. */
    private fun openManage(): ManageSubscriptionsActivity {
        settings = openSettings()
        // Polls for up to 5000 ms in 20 ms steps, running the main looper each time, until
        // resultPurchaseProcess has a value; if it never does, the loop just ends and the test
        // goes on.
        val end = System.currentTimeMillis() + 5000
        while (app.billingClientManager.resultPurchaseProcess.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
        }
        // Row 1 is Manage subscriptions, in the row order SettingsTest checks; a change in that
        // order would open another screen here.
        rows(settings.findViewById<RecyclerView>(R.id.rvSettings))[1].performClick()
        idle()
        // The intent is the one the Settings click started, not one built here, so the activity
        // gets exactly the app's extras.
        return start(ManageSubscriptionsActivity::class.java, nextOf(ManageSubscriptionsActivity::class.java))
    }

    @Test
    fun aPurchaseTheServerRefusesIsNotListed() {
        // With accept false the server refuses the token, so the owned monthly purchase must count
        // for nothing: no premium, no list, and cancel disabled.
        server.accept = false
        own("monthly", "tok-forged")
        val manage = openManage()
        // The first request to the server carries the purchase token.
        assertTrue(server.requests[0].contains("tok-forged"))
        assertEquals("Go Premium", settings.window.decorView.text(R.id.txtPremiumTitle))
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.txtNoManageSubscription).visibility)
        assertEquals(View.GONE, manage.findViewById<View>(R.id.listView).visibility)
        assertFalse(manage.findViewById<View>(R.id.btnCancelSubscription).isEnabled)
    }

    @Test
    fun trialEndsTheFirstPeriodAndLifetimeIsNoSubscription() {
        // Owning both makes the user premium, yet only yearly is a subscription, so the list has
        // one row.
        own("lifetime2", "tok-life")
        own("yearly", "tok-yearly")
        val manage = openManage()
        // a premium user: the upgrade card says so and leads nowhere, and no banner is shown
        assertEquals("You're on Premium", settings.window.decorView.text(R.id.txtPremiumTitle))
        settings.findViewById<View>(R.id.layoutPremiumUpgrade).performClick()
        // A null next() means tapping the upgrade card started no activity.
        assertNull(next())
        assertEquals(0, settings.findViewById<ViewGroup>(R.id.adView).childCount)
        val subs = rows(manage.findViewById<RecyclerView>(R.id.listView))
        assertEquals(1, subs.size)
        // The trial moves the next payment to three days after the purchase time rather than one
        // period after it.
        assertEquals("18 Jan 2026", subs[0].text(R.id.priceNextTextView)) // after the 3-day trial
        manage.findViewById<View>(R.id.btnCancelSubscription).performClick()
        // The cancel link names the yearly product in its sku parameter.
        assertTrue(next()!!.dataString!!.contains("sku=yearly&"))
    }

    @Test
    fun listsTheOwnedSubscriptionWithItsNextPaymentAndLinksToCancel() {
        own("monthly", "tok-monthly")
        val manage = openManage()
        val subs = rows(manage.findViewById<RecyclerView>(R.id.listView))
        assertEquals(1, subs.size)
        // Both dates come from boughtAt: the purchase day, and the next payment one monthly period
        // later.
        assertEquals("15 Jan 2026", subs[0].text(R.id.subsSinceTimeTextView))
        assertEquals("15 Feb 2026", subs[0].text(R.id.priceNextTextView))
        assertEquals(View.GONE, manage.findViewById<View>(R.id.txtNoManageSubscription).visibility)

        manage.findViewById<View>(R.id.btnCancelSubscription).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?sku=monthly&package=${app.packageName}",
            next()!!.dataString)
        manage.findViewById<View>(R.id.btnHowToCancel).performClick()
        // target() unwraps a chooser in case the how-to link is sent through one.
        assertTrue(next()!!.target().dataString!!.startsWith("https://support.google.com/googleplay/answer/7018481"))
    }
}
