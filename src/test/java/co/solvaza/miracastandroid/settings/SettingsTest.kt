/*
 * Opens Settings from the main screen and checks each list row and both premium entry points by
 * what they start. tap() clicks a row by its label, runs the main looper and returns the next
 * started intent, and most links are unwrapped with target() because they may come in a chooser.
 * The Store row flips the ViewFlipper instead of starting an activity, and Privacy options shows a
 * consent form instead. tearDown resets StandIn and the remote config so the next test sees the
 * defaults.
 */
package co.solvaza.miracastandroid.settings

import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.settings.SettingsScreen.app
import co.solvaza.miracastandroid.settings.SettingsScreen.idle
import co.solvaza.miracastandroid.settings.SettingsScreen.next
import co.solvaza.miracastandroid.settings.SettingsScreen.openSettings
import co.solvaza.miracastandroid.settings.SettingsScreen.rows
import co.solvaza.miracastandroid.settings.SettingsScreen.serve
import co.solvaza.miracastandroid.settings.SettingsScreen.unserve
import co.solvaza.miracastandroid.settings.SettingsScreen.target
import co.solvaza.miracastandroid.settings.SettingsScreen.text
import co.solvaza.miracastandroid.ui.directstore.DirectStoreTwoActivity
import co.solvaza.miracastandroid.ui.setting.subscription.ManageSubscriptionsActivity
import co.solvaza.miracastandroid.utils.FAQ
import co.solvaza.miracastandroid.utils.SOLVAZA_PLAY_STORE_URL
import com.google.android.ump.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 16: Settings, opened from the main screen, and what each of its items does. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        StandIn.reset()
        unserve()
    }

    @Test
    fun everyItemDoesWhatItNames() {
        StandIn.setConsentRequired(true) // an EEA user: the privacy options item is offered
        val settings = openSettings()
        val flipper = settings.findViewById<ViewFlipper>(R.id.viewFlipperSetting)
        val crown = settings.findViewById<View>(R.id.premiumBtn)
        val list = settings.findViewById<RecyclerView>(R.id.rvSettings)
        // Nine rows; Privacy options is the last one and is there only because consent is required
        // above.
        assertEquals(
            listOf("Store", "Manage subscriptions", "FAQs", "Other apps", "Contact support", "Rate us",
                "Share app", "Privacy Policy", "Privacy options"),
            rows(list).map { it.text(R.id.nameTextView) })
        // The rows are laid out again on each tap, so the label is looked up in the current row
        // views.
        fun tap(name: String): Intent? {
            rows(list).first { it.text(R.id.nameTextView) == name }.performClick()
            idle()
            return next()
        }

        // Store: the in-page store slides in, with its terms link; back returns to the list.
        assertNull(tap("Store"))
        // Store starts nothing: the flipper shows child 1 and the crown button is hidden.
        assertEquals(1, flipper.displayedChild)
        assertEquals(View.GONE, crown.visibility)
        settings.findViewById<View>(R.id.termAndConditionsTextView).performClick()
        assertEquals(TERM_AND_CONDITIONS, next()!!.target().dataString)
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating) // haptic feedback
        // Back closes the in-page store, not the activity: child 0 and the crown come back.
        settings.onBackPressed()
        assertEquals(0, flipper.displayedChild)
        assertEquals(View.VISIBLE, crown.visibility)

        assertEquals(ManageSubscriptionsActivity::class.java.name, tap("Manage subscriptions")!!.component!!.className)
        assertEquals(FAQ, tap("FAQs")!!.target().dataString)
        assertEquals(SOLVAZA_PLAY_STORE_URL, tap("Other apps")!!.target().dataString)
        tap("Contact support")!!.target().let { mail ->
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:", mail.dataString)
            // the CS footer tells support which app and build the mail is about
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Version: 1.0\nPackage: ${app.packageName}"))
        }
        // Rate us starts the market link directly, with no chooser, so dataString is read from the
        // intent itself.
        assertEquals("market://details?id=${app.packageName}", tap("Rate us")!!.dataString)
        tap("Share app")!!.target().let { share ->
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))
        }
        assertEquals(PRIVACY_POLICY, tap("Privacy Policy")!!.target().dataString)
        // Privacy options starts no activity; it shows one more consent form, as the count shows.
        val formsBefore = StandIn.getFormsShown()
        assertNull(tap("Privacy options"))
        assertEquals(formsBefore + 1, StandIn.getFormsShown())
        // After every tap and the back press, Settings is still open.
        assertFalse(settings.isFinishing)
    }

    @Test
    fun upgradeCardAndCrownOpenThePaywall() {
        // A banner unit id from remote config is what lets the ad view fill for a free user.
        serve("ads_banner_id" to "banner-unit")
        val settings = openSettings()
        assertTrue(settings.findViewById<ViewGroup>(R.id.adView).childCount > 0) // a free user sees the banner
        // Each pair is a view and the condition string the paywall intent must carry in its
        // extras.
        for ((view, condition) in listOf(R.id.layoutPremiumUpgrade to "ds_setting_open", R.id.premiumBtn to "ds_crown_open")) {
            settings.findViewById<View>(view).performClick()
            idle()
            val paywall = next()!!
            assertEquals(DirectStoreTwoActivity::class.java.name, paywall.component!!.className)
            // The key is not fixed here; any extra whose string value equals the condition passes.
            assertTrue(paywall.extras!!.keySet().any { paywall.extras!!.getString(it) == condition })
        }
    }
}
