/*
 * Base activity that wires injected billing, ads, preference and lucky-popup helpers into
 * CommonBaseActivity. On creation it starts watching connectivity and opens NoNetworkActivity
 * whenever the connection is reported lost. showConsentForm sets whether ads run from the consent
 * result, then hands control to onNextAction, which subclasses override. internalOpenDS chooses
 * between the lucky popup and the direct store, and falls back to the store on any failure.
 */
package co.solvaza.miracastandroid.base

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.LuckyDSHelper
import co.solvaza.miracastandroid.ui.nonetwork.NoNetworkActivity
import co.solvaza.miracastandroid.utils.NetworkConnectivityObserver
import co.solvaza.miracastandroid.utils.openDirectStore

import com.smaato.sdk.adapters.admob.SMAAdMobAdapter

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.BuildOption

abstract class BaseActivity<T : ViewBinding>(clazz: Class<T>) : CommonBaseActivity<T>(clazz) {
    /**
     * Exposes the injected billing client to the common base; reading it before injection throws,
     * because the field is lateinit.
     */
    override val billingManager: BillingClientManager
        get() = billingClientManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appPref: MiraSharePreference

    @Inject
    lateinit var luckyDSHelper: LuckyDSHelper

    @Suppress("ConstPropertyName")
    companion object {
        /**
         * Passed unchanged as an argument to AdsManager.showConsentForm.
         */
        private const val usAgentConsent = "B109388184B6E404EBAA10051FA4AD5C"
    }

    fun showConsentForm() {
        adsManager.showConsentForm(
            this,
            true,
            showingAds = BuildOption.SHOW_ADS,
            isDebug = BuildOption.TESTING_ADS,
            usAgentConsent,
            0,
            onNonPersonalizedConsent = {
                adsManager.showAds = false
                onNextAction()
            },
            onPersonalizedConsent = {
                if (billingClientManager.isAppPurchased().not()) {
                    // Ads are enabled and initialised only when nothing has been purchased;
                    // otherwise showAds keeps its previous value.
                    adsManager.showAds = true
                    adsManager.init()
                }
                onNextAction()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleNetworkChanges()
    }

    fun handleNetworkChanges() {
        val connectivityObserver = NetworkConnectivityObserver(applicationContext)
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // each call starts another collector.
        lifecycleScope.launch {
            connectivityObserver.observe().collect {
                when (it) {
                    // Only a Lost status reacts; every other status is ignored.
                    ConnectivityObserver.Status.Lost -> {
                        try {
                            startActivity(
                                Intent(
                                    this@BaseActivity,
                                    NoNetworkActivity::class.java
                                )
                            )
                        } catch (ex: Exception) {
                            ex.handleExecption()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Adapter teardown failures are passed to handleExecption so they cannot interrupt the
            // activity's destroy.
            SMAAdMobAdapter.onDestroy()
        } catch (ex: Exception) {
            ex.handleExecption()
        }
    }

    /**
     * Called after either consent outcome; does nothing unless a subclass overrides it.
     */
    open fun onNextAction() {
    }

    fun internalOpenDS(fragmentManager: FragmentManager, dsCondition: String) {
        try {
            // The popup needs a valid lucky time and a fragment manager that is neither destroyed
            // nor past saving state, so no fragment transaction is attempted after
            // onSaveInstanceState.
            if (appPref.isValidDsLuckyTime && (fragmentManager.isDestroyed || fragmentManager.isStateSaved).not()) {
                luckyDSHelper.showPopupDSLucky(
                    this,
                    fragmentManager,
                    onFinishTimer = {}
                )
            } else {
                openDirectStore(appPref, dsCondition = dsCondition)
            }
        } catch (ex: Exception) {
            // Any failure while showing the popup still sends the user to the direct store.
            ex.handleExecption()
            openDirectStore(appPref, dsCondition = dsCondition)
        }
    }
}
