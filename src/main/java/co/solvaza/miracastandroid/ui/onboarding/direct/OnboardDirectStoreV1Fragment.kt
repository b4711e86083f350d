/*
 * Runs the direct-store page of onboarding, showing a store item list, a benefit grid, policy and
 * terms links, and a close button that can appear after a remote-config delay. setupView binds a
 * second layout binding onto the fragment's root, then starts a DirectStoreManager. The manager's
 * purchase and item-list callbacks are routed back into this fragment. Closing, continuing, a
 * non-empty purchase, or a continue request with nothing selected all lead to doneOnboardFlow on
 * the shared OnboardViewModel. The enter transition is held back until the root view first draws.
 */
package co.solvaza.miracastandroid.ui.onboarding.direct

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.DirectStoreManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.databinding.ContentDsStoreBinding
import co.solvaza.miracastandroid.databinding.FragmentOnboardV1DirectStoreBinding
import co.solvaza.miracastandroid.management.ClickCloseDSOBEvent
import co.solvaza.miracastandroid.management.ContinueWLimited
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ShowDSOBEvent
import co.solvaza.miracastandroid.ui.StringListAdapter
import co.solvaza.miracastandroid.ui.onboarding.OnboardViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BuildOption

@AndroidEntryPoint
class OnboardDirectStoreV1Fragment :
    Hilt_OnboardDirectStoreV1Fragment<FragmentOnboardV1DirectStoreBinding>(
        FragmentOnboardV1DirectStoreBinding::class.java
    ) {
    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * Assigned in setupView and handed to DirectStoreManager; the continueWithPurchase observer
     * later reads its selected item.
     */
    private lateinit var adapter: OnboardStoreAdapter

    /**
     * Bound over the same root as viewbinding, and null when that binding is absent, so every
     * later access goes through safe calls.
     */
    private var contentDSBinding: ContentDsStoreBinding? = null

    /**
     * Scoped to the activity, so page state and the onboarding-done signal are shared with the
     * host and other onboarding pages.
     */
    private val viewModel: OnboardViewModel by activityViewModels()

    @Inject
    lateinit var adsManager: AdsManager

    override fun setupView(savedInstanceState: Bundle?) {
        viewModel.setCurrentPage(OnboardViewModel.OnBoard.ONBOARD_DS)
        // Paired with the OneShotPreDrawListener below, which starts the transition just before
        // the first frame is drawn.
        postponeEnterTransition()
        logEventTracking(ShowDSOBEvent())

        contentDSBinding = viewbinding?.let {
            ContentDsStoreBinding.bind(it.root)
        }

        contentDSBinding?.apply {
            // Remote-config values are read from the pair's second element as strings. For
            // example, "true" and "3000" make the close button appear after 3000 ms, since delay
            // takes milliseconds.
            if (RemoteConfigValues.IS_SHOW_CLOSE_BTN_ONBOARD.second.toString().toBoolean()) {
                val delayTime = RemoteConfigValues.DELAY_SHOW_CLOSE_DS_OB.second.toString().toLong()
                lifecycleScope.launch {
                    delay(delayTime)
                    closeButton.visibility = View.VISIBLE
                }
            } else {
                closeButton.visibility = View.GONE
            }

            val skuHashMapEntity = billingClientManager
            adapter = OnboardStoreAdapter()
            val isShowBonusText = BuildOption.TESTING_PURCHASE
            rvDirectStore.isNestedScrollingEnabled = false
            val layoutName = javaClass.simpleName
            // The anonymous subclass only forwards the manager's two callbacks to this fragment's
            // handlers. The full item list is ignored in favour of the list actually shown.
            val directStoreManager =
                object : DirectStoreManager(
                    this@OnboardDirectStoreV1Fragment,
                    skuHashMapEntity,
                    adapter,
                    isShowBonusText,
                    true,
                    rvDirectStore,
                    layoutName,
                    layoutName ?: "",
                    false,
                    "Onboard",
                ) {
                    override fun onPurchaseUpdated(purchaseList: List<Purchase>) {
                        handleOnPurchaseUpdated(purchaseList)
                    }

                    override fun onSkuListUpdate(
                        fullSkuDetails: List<SkuInfo>,
                        showingSkuDetails: List<SkuInfo>,
                    ) {
                        handleOnSkuListUpdate(showingSkuDetails)
                    }
                }
            // Starts the manager with the store layout and IAP item configuration, both taken from
            // remote config as strings.
            directStoreManager.start(
                convert(RemoteConfigValues.STORE_CONFIG.second) as String,
                convert(RemoteConfigValues.IAP_ITEM_CONFIG.second) as String
            )

            context?.let {
                val benefitListAdapter = StringListAdapter(
                    it,
                    R.layout.item_benefit_view_one,
                    true
                )
                // Benefits from remote config are laid out in two columns.
                rvDirectStoreBenefit.layoutManager = GridLayoutManager(it, 2)
                rvDirectStoreBenefit.adapter = benefitListAdapter
                benefitListAdapter.updateList(RemoteConfigValues.getDSBenefitList())
            }

            view?.let { v ->
                OneShotPreDrawListener.add(v) {
                    startPostponedEnterTransition()
                }
            }
        }

        contentDSBinding?.layoutTermPolicy?.privacyPolicyTextView?.setOnClickListener {
            openPolicyURL()
        }
        contentDSBinding?.layoutTermPolicy?.termAndConditionsTextView?.setOnClickListener {
            openTermAndConditionsURL()
        }
        contentDSBinding?.continueVersionTxt?.setOnClickListener {
            logEventTracking(ContinueWLimited())
            doneFlow()
        }
        contentDSBinding?.closeButton?.setOnClickListener {
            logEventTracking(ClickCloseDSOBEvent())
            val activity = activity
            // Finish right away only when no interstitial ad was shown
            if (activity != null && !adsManager.showInterstitialAd(
                    activity,
                    "CLOSE_OB",
                    true,
                    object : InterstitialAdCallback {
                        override fun onClosed() {
                            super.onClosed()
                            doneFlow()
                        }
                    },
                    mapOf("position" to "CLOSE_OB")
                )
            ) {
                doneFlow()
            }
        }

        // Waits until the fragment is resumed before registering the observer, which is then tied
        // to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.continueWithPurchase.observe(viewLifecycleOwner) {
                // With a selected item, this replays its click through onItemClick using the
                // pair's two values. It then returns early so onboarding is not finished here;
                // with no selection, onboarding is done at once.
                adapter.getSelectedItem()?.run {
                    adapter.onItemClick?.invoke(first, second)
                    return@observe
                }
                viewModel.doneOnboardFlow()
            }
        }
    }

    private fun doneFlow() {
        viewModel.doneOnboardFlow()
    }

    /**
     * Any non-empty purchase list ends onboarding; an empty list leaves the page open.
     */
    private fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        if (purchaseList.isNotEmpty()) {
            doneFlow()
        }
    }

    /**
     * For a shown list of [monthly SUBS with trial, weekly SUBS, lifetime INAPP], subList holds
     * both SUBS items, singleEntity is the lifetime item, and trialEntity is the monthly one. In
     * that case the trial views are shown with the monthly item's formatted price. Without a trial
     * item they are hidden and their text is left unchanged.
     */
    private fun handleOnSkuListUpdate(showingSkuDetail: List<SkuInfo>) {
        val subList = showingSkuDetail.filter {
            it.sku.skuDetails.productType == BillingClient.ProductType.SUBS
        }
        val singleEntity = showingSkuDetail.firstOrNull {
            it.sku.skuDetails.productType == BillingClient.ProductType.INAPP
        }

        val trialEntity = showingSkuDetail.firstOrNull() {
            it.isTrial
        }
        contentDSBinding?.txtTrialOfferValue?.visibility =
            if (trialEntity != null) View.VISIBLE else View.GONE
        contentDSBinding?.txtTrialOfferTitle?.visibility =
            if (trialEntity != null) View.VISIBLE else View.GONE
        // Term text is rebuilt on every item-list update from the subscription items and the first
        // one-time item, which may be null.
        contentDSBinding?.layoutTermPolicy?.termTextView?.text = RemoteConfigValues.getTermText(
            contentDSBinding?.layoutTermPolicy?.termTextView!!.context,
            subList,
            singleEntity
        )
        trialEntity?.run {
            contentDSBinding?.txtTrialOfferValue?.text =
                getString(R.string.trial_value, sku.skuDetails.getFormattedPrice())
        }
    }

    /**
     * The browser only opens when the fragment is attached to an activity, but vibrator feedback
     * runs in both cases.
     */
    private fun openPolicyURL() {
        activity?.openUrlBrowser(PRIVACY_POLICY, "Open Privacy Policy")
        vibrator()
    }

    private fun openTermAndConditionsURL() {
        activity?.openUrlBrowser(TERM_AND_CONDITIONS, "Open Term And Conditions")
        vibrator()
    }
}
