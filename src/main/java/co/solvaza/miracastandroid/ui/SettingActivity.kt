/*
 * A settings screen whose ViewFlipper holds two pages: child 0 is the settings list and child 1 is
 * a direct store. The overrides supply the store's list view, adapter, test flag and remote-config
 * JSON. setupView starts network watching, sets the content, configures animations and then wires
 * events. Purchase state arrives as LiveData and reshapes the premium card, the crown button and
 * the banner. appManager.isPremiumAccount keeps the latest value so onBackPressed can restore the
 * crown button without asking billing again. Back returns from the store page to the list before
 * it leaves the activity.
 */
package co.solvaza.miracastandroid.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getApplicationName
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.showAppInPlayStore
import co.solvaza.library.extension.startMailSupport
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.ConnectivityObserver
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.ActivitySettingBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.BannerAdsHelper
import co.solvaza.miracastandroid.management.LuckyDSHelper
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ViewManageSubscription
import co.solvaza.miracastandroid.objects.SettingItem
import co.solvaza.miracastandroid.ui.setting.SettingDirectStoreOneAdapter
import co.solvaza.miracastandroid.ui.setting.subscription.ManageSubscriptionsActivity
import co.solvaza.miracastandroid.utils.FAQ
import co.solvaza.miracastandroid.utils.SOLVAZA_PLAY_STORE_URL
import co.solvaza.miracastandroid.utils.buildCSEmailFooter
import co.solvaza.miracastandroid.utils.edgeToEdge
import co.solvaza.miracastandroid.utils.openDirectStore
import co.solvaza.miracastandroid.utils.NetworkConnectivityObserver
import co.solvaza.miracastandroid.ui.nonetwork.NoNetworkActivity
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BuildOption

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(ActivitySettingBinding::class.java) {
    /**
     * The order matters because setupEvent reads adsManager and billingClientManager, so it must
     * run after injection and after the flipper animations are in place.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        edgeToEdge(viewbinding.root)
        handleNetworkChanges()
        setContentView(viewbinding.root)
        initView()
        setupEvent()
    }

    /**
     * The injected fields are lateinit and filled by Hilt. Reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bannerAdsHelper: BannerAdsHelper

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var luckyDSHelper: LuckyDSHelper

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    /**
     * Both JSON getters re-read the second element of the remote-config pair and pass it through
     * convert on every access. Nothing is cached.
     */
    override val iapItemJsonConfig: String
        get() {
            return RemoteConfigValues.IAP_ITEM_CONFIG.second.convert()
        }
    override val directStoreJsonConfig: String
        get() {
            return RemoteConfigValues.STORE_CONFIG.second.convert()
        }

    /**
     * Exposes the injected billing manager through the property the superclass declares.
     */
    override val billingManager: BillingClientManager get() = billingClientManager

    private fun initView() {
        // setup view slide animation for flipper
        viewbinding.viewFlipperSetting.run {
            // ViewFlipper uses this one pair of animations for both showNext and showPrevious.
            // Going back to the list therefore also slides in from the right.
            inAnimation = AnimationUtils.loadAnimation(
                this@SettingActivity,
                R.anim.slide_from_right
            )
            outAnimation = AnimationUtils.loadAnimation(
                this@SettingActivity,
                R.anim.slide_to_right
            )
        }
    }

    private fun setupEvent() {
        // A mutable ArrayList is needed so the consent item can be appended after the fixed
        // entries.
        val settings = getSettingsList()

        // Checked only once, at setup. The consent row lands last, after privacy, and only when
        // the ads manager reports that privacy options are required.
        if (adsManager.isPrivacyOptionsRequired()) {
            settings.add(
                SettingItem(
                    icon = R.drawable.ic_consent_manage,
                    title = getString(R.string.setting_consent_manage),
                    action = {
                        adsManager.showPrivacyOptionsForm(this)
                    }
                )
            )
        }

        // The adapter receives the finished list, including any consent row.
        SettingAdapter(settings).setRecycleView(viewbinding.rvSettings)

        // Runs on each emission while this activity is active. Every premium-related view is
        // recomputed from isPurchased, so a later false value restores most of the UI.
        billingClientManager.isAppPurchasedLiveData().observe(this) { isPurchased ->
            appManager.isPremiumAccount = isPurchased

            if (isPurchased) {
                // The banner is only cleared, never re-added here, so a later switch back to false
                // leaves the ad slot empty until setupEvent runs again.
                viewbinding.adView.removeAllViews()
            }
            // The listener is replaced on each emission so the captured isPurchased is current.
            // Once the user is premium, a tap does nothing.
            viewbinding.layoutPremiumUpgrade.setOnClickListener {
                if (!isPurchased) { internalOpenDS(supportFragmentManager, "ds_setting_open") }
            }
            viewbinding.imgPremiumLogo.setImageResource(
                if (isPurchased) R.drawable.ic_premium_crown_3d
                else R.drawable.ic_go_premium
            )
            viewbinding.txtPremiumTitle.text =
                getString(if (isPurchased) R.string.youre_on_premium else R.string.go_premium)
            viewbinding.txtPremiumDescription.visibility =
                if (!isPurchased) View.VISIBLE else View.GONE
            viewbinding.btnPremium.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    if (isPurchased) R.color.setting_on_premium else R.color.setting_not_premium
                )
            )
            viewbinding.btnPremium.isEnabled = !isPurchased
            // The crown stays hidden while the store page is showing. onBackPressed re-applies the
            // premium part of this rule when it leaves the store.
            viewbinding.premiumBtn.visibility =
                if (isPurchased || viewbinding.viewFlipperSetting.isStoreScreen()) View.GONE else View.VISIBLE
            viewbinding.nextImg.visibility = if (isPurchased) View.GONE else View.VISIBLE
        }

        viewbinding.run {
            backScreenBtn.setOnClickListener {
                // This goes through the override below, so on the store page it flips back to the
                // list instead of closing.
                onBackPressed()
            }
            premiumBtn.setOnClickListener {
                internalOpenDS(supportFragmentManager, "ds_crown_open")
            }
            layoutSettingDs.layoutTermPolicy.termAndConditionsTextView.setOnClickListener {
                openUrlBrowser(this@SettingActivity, TERM_AND_CONDITIONS, "Open Term And Conditions")
                // The haptic tick fires after the browser call returns.
                vibrator()
            }

            layoutSettingDs.layoutTermPolicy.privacyPolicyTextView.setOnClickListener {
                openUrlBrowser(this@SettingActivity, PRIVACY_POLICY, "Open Privacy Policy")
                vibrator()
            }
        }

        // show interstitla, banner ads when user swich to this screen
        if (!billingClientManager.isAppPurchased()) {
            // This uses a one-off synchronous purchase check, separate from the LiveData above, so
            // ads are requested once per setup for non-buyers.
            adsManager.showInterstitialAd(
                this@SettingActivity,
                "screen_switch",
                params = mapOf(
                    "position" to "sw_setting"
                )
            )
            // The binding's class simple name is passed as the first argument, alongside the
            // banner container and the "setting" label.
            bannerAdsHelper.showRefreshBannerAds(
                viewbinding.javaClass.simpleName, viewbinding.adView, "setting"
            )
        }
    }

    /**
     * The order here is the on-screen order of the rows.
     */
    private fun getSettingsList() = arrayListOf(
        SettingItem(
            icon = R.drawable.ic_store,
            title = getString(R.string.setting_store),
            action = {
                if (viewbinding.viewFlipperSetting.isSettingScreen()) {
                    // The guard matters because showNext wraps around. With two children, a second
                    // tap on the store page would flip back to child 0.
                    viewbinding.viewFlipperSetting.showNext()
                    // The crown button is redundant on the store page, so it is hidden on entry.
                    viewbinding.premiumBtn.visibility = View.GONE
                }
            }
        ),
        SettingItem(
            icon = R.drawable.ic_subscription,
            title = getString(R.string.manager_subscription),
            action = {
                logEventTracking(ViewManageSubscription())
                try {
                    // Any exception from launching is handed to handleExecption instead of
                    // crashing the screen.
                    startActivity(
                        Intent(this, ManageSubscriptionsActivity::class.java)
                    )
                } catch (e: Exception) {
                    e.handleExecption()
                }
            }
        ),
        SettingItem(
            icon = R.drawable.ic_faqs,
            title = getString(R.string.setting_faqs),
            action = {
                openUrlBrowser(
                    this@SettingActivity,
                    FAQ,
                    "FAQ"
                )
            }
        ),
        SettingItem(
            icon = R.drawable.ic_other_apps,
            title = getString(R.string.setting_other_apps),
            action = {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            SOLVAZA_PLAY_STORE_URL
                        )
                    )
                )
            }
        ),
        SettingItem(
            icon = R.drawable.ic_email,
            title = getString(R.string.setting_email),
            action = {
                startMailSupport(
                    footer = buildCSEmailFooter()
                )
            }
        ),
        SettingItem(
            icon = R.drawable.ic_review,
            title = getString(R.string.setting_review),
            action = {
                showAppInPlayStore()
            }
        ),
        SettingItem(
            icon = R.drawable.ic_share,
            title = getString(R.string.setting_share),
            action = {
                ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle(getApplicationName(this))
                    .setText("http://play.google.com/store/apps/details?id=" + this.getPackageName())
                    .startChooser()
            }
        ),
        SettingItem(
            icon = R.drawable.ic_privacy,
            title = getString(R.string.setting_privacy),
            action = {
                openUrlBrowser(
                    this@SettingActivity,
                    PRIVACY_POLICY,
                    "Open Privacy Policy"
                )
            }
        )
    )
    /**
     * The store list lives inside the included layoutSettingDs layout on flipper child 1.
     */
    override fun getListView(): RecyclerView {
        return viewbinding.layoutSettingDs.rvDirectStore
    }

    /**
     * A new adapter instance is returned on every call.
     */
    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        return SettingDirectStoreOneAdapter()
    }

    /**
     * For example, on child 1 as a non-premium user, back shows child 0 and makes the crown
     * visible. On child 0, the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        viewbinding.viewFlipperSetting.apply {
            if (isStoreScreen()) {
                showPrevious()
                viewbinding.premiumBtn.visibility =
                    if (appManager.isPremiumAccount) View.GONE else View.VISIBLE
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The store's testing mode follows the BuildOption.TESTING_PURCHASE build flag.
     */
    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    /**
     * Purchase updates are ignored here. The premium UI follows isAppPurchasedLiveData instead.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {}

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        // For example, showing SKUs [subs A, inapp B, inapp C] give subList [A] and oneSku B. find
        // returns the first match, or null when no in-app SKU is showing.
        val subList =
            showingSkuDetail.filter { it.sku.skuDetails.productType == "subs" }
        val oneSku = showingSkuDetail.find { it.sku.skuDetails.productType == "inapp" }

        viewbinding.run {
            // The term text under the store is rebuilt from these lists on every SKU update.
            layoutSettingDs.layoutTermPolicy.termTextView.text = RemoteConfigValues.getTermText(
                layoutSettingDs.layoutTermPolicy.termTextView.context, subList, oneSku
            )
        }
    }

    /**
     * Collection is bound to lifecycleScope and stops when the activity is destroyed. Each Lost
     * emission opens another NoNetworkActivity.
     */
    fun handleNetworkChanges() {
        val networkConnectivityObserver = NetworkConnectivityObserver(this)
        lifecycleScope.launch {
            networkConnectivityObserver.observe().collect { status ->
                when (status) {
                    ConnectivityObserver.Status.Lost -> {
                        try {
                            startActivity(
                                Intent(this@SettingActivity, NoNetworkActivity::class.java)
                            )
                        } catch (e: Exception) {
                            e.handleExecption()
                        }
                    }
                    else -> {
                        // This only ends the current lambda call. Collection keeps running and
                        // waits for the next status.
                        return@collect
                    }
                }
            }
        }
    }

    /**
     * dsCondition is the label the caller passes ("ds_setting_open" or "ds_crown_open"), forwarded
     * to openDirectStore. When the lucky time is valid, the popup is shown instead and the label
     * is not used.
     */
    private fun internalOpenDS(fragmentManager: FragmentManager, dsCondition: String) {
        if (miraSharePreference.isValidDsLuckyTime) {
            luckyDSHelper.showPopupDSLucky(this, fragmentManager) {}
        } else {
            openDirectStore(miraSharePreference, dsCondition = dsCondition)
        }
    }
}

/**
 * The indices match the flipper's children: 1 is the store page and 0 is the settings list.
 */
private fun ViewFlipper.isStoreScreen() = displayedChild == 1

private fun ViewFlipper.isSettingScreen() = displayedChild == 0
