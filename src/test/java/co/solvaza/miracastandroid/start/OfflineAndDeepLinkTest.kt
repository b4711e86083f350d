/*
 * Covers the no-network screen and the AppsFlyer deep-link offer, both run through the StartHost
 * rule. network() reports loss or return by calling each registered ConnectivityManager callback
 * with a shadow network. appsFlyerResult() delivers a result string as a broadcast, and found()
 * builds the string of a FOUND DeepLinkResult for it. The tests read the outcome back from
 * MiraSharePreference and from the activities the app starts.
 */
package co.solvaza.miracastandroid.start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.KeyEvent
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.directstore.discount.DSPromotionActivity
import co.solvaza.miracastandroid.ui.nonetwork.NoNetworkActivity
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.velrilia.appsflyer.AFConstant
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/** Job 4 (offline screen) and job 5 (AppsFlyer deep-link offer). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OfflineAndDeepLinkTest {
    @get:Rule
    val host = StartHost()

    private fun network(lost: Boolean) {
        val cm = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = ShadowNetwork.newInstance(1)
        // toList() copies the callbacks first, so a callback that unregisters while being called
        // does not disturb the loop.
        shadowOf(cm).networkCallbacks.toList().forEach { if (lost) it.onLost(net) else it.onAvailable(net) }
        host.idle()
    }

    /** Sends what AppsFlyerEventManager's deep-link subscription broadcasts. */
    private fun appsFlyerResult(payload: String) {
        host.app.sendBroadcast(Intent(AFConstant.DEEP_LINK_RESULT).putExtra(AFConstant.PARAM_VALUE, payload))
        host.idle()
    }

    /** A FOUND result as the AppsFlyer SDK builds it (AFInAppEventType is its factory from click-event JSON). */
    private fun found(value: String) =
        DeepLinkResult(DeepLink.AFInAppEventType(JSONObject(mapOf("deep_link_value" to value, "is_deferred" to true))), null).toString()

    @Test
    fun lostNetworkOpensOfflineScreenUntilItIsBack() {
        host.launch()
        network(lost = true)
        val intent = host.next()!!
        assertEquals(NoNetworkActivity::class.java.name, intent.component!!.className)
        val offline = host.start(intent)
        // A back press, down then up, must not close the offline screen; only the network coming
        // back does.
        offline.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        offline.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(offline.isFinishing)
        network(lost = false)
        assertTrue(offline.isFinishing)
    }

    @Test
    fun deepLinkOfferOpensPromotionStore() {
        MiraSharePreference(host.app).stopShowOnboard = true
        val main = host.launch()
        // Drains every intent started so far, so the next() after the crown click returns only
        // what that click started.
        while (host.next() != null) Unit
        appsFlyerResult(found("dsd1"))
        val pref = MiraSharePreference(host.app)
        assertEquals("dsd1", pref.dsDeepLink)
        // The code dsd1 sets the dsday1 timer type with a 15-minute limit.
        assertEquals("dsday1", pref.dsTimerType)
        assertEquals(TimeUnit.MINUTES.toMillis(15), pref.dsMaxTime)
        host.click(main, R.id.premiumBtn)
        assertEquals(DSPromotionActivity::class.java.name, host.next()!!.component!!.className)
    }

    @Test
    fun unusableDeepLinkResultsChangeNothing() {
        host.launch()
        // A result with neither link nor error, a timeout error and text that is not JSON all
        // leave the deep link empty and the limit at 5 minutes.
        appsFlyerResult(DeepLinkResult(null, null).toString())
        appsFlyerResult(DeepLinkResult(null, DeepLinkResult.Error.TIMEOUT).toString())
        appsFlyerResult("not json")
        val pref = MiraSharePreference(host.app)
        assertEquals("", pref.dsDeepLink)
        assertEquals(TimeUnit.MINUTES.toMillis(5), pref.dsMaxTime)
    }
}
