/*
 * Shows an exit confirmation dialog with exit and cancel buttons. When the app has not been
 * purchased, it also shows a native ad inside the dialog. onViewCreated starts the ad request. If
 * the callback succeeds, it puts the ad view into frameNativeAds and keeps the ad in
 * loadedNativeAd until onDestroyView destroys it. The buttons either run onClickAction and then
 * dismiss, or only dismiss.
 */
package co.solvaza.miracastandroid.ui.dialog

import android.os.Bundle
import android.view.View
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.FragmentExitDialogBinding
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.ui.main.setUpWith
import co.solvaza.miracastandroid.utils.applyWidthAndWrapContentHeight
import co.solvaza.miracastandroid.utils.onDebounceClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExitDialogFragment : Hilt_ExitDialogFragment<FragmentExitDialogBinding>(
        false,
        FragmentExitDialogBinding::class.java
    ) {
    companion object {
        @JvmStatic
        fun newInstance(): ExitDialogFragment {
            return ExitDialogFragment()
        }
    }

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    /**
     * The exit button runs this before the dialog is dismissed. If it is null, tapping exit just
     * closes the dialog.
     */
    var onClickAction: (() -> Unit)? = null

    /**
     * The single ad held for display. It is replaced on each successful load and cleared when the
     * view is destroyed.
     */
    private var loadedNativeAd: NativeAd? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { binding ->
            binding.txtExit.onDebounceClickListener {
                onClickAction?.invoke()
                dismissAllowingStateLoss()
            }
            binding.txtCancel.onDebounceClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        context?.let {
            dialog?.applyWidthAndWrapContentHeight(it)
            // The dialog can't be closed by tapping outside it, only by its buttons. If there is
            // no context, the window setup is skipped, but super.onStart is still called.
            dialog?.setCanceledOnTouchOutside(false)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new request is made for every view that is created.
        loadNativeAds()
    }

    override fun onDestroyView() {
        // Destroys the ad along with the view. The null assignment ensures the old ad is not
        // destroyed again when another one is stored.
        loadedNativeAd?.destroy()
        loadedNativeAd = null
        super.onDestroyView()
    }

    private fun loadNativeAds() {
        // Only users who have not purchased, and only while an activity is attached, send an ad
        // request.
        if (!billingClientManager.isAppPurchased()) {
            activity?.let { weakActivity ->
                val adsInfo = AdsManager.NativeExtraTrackingInfo(
                    extraParams = mapOf("position" to "exit")
                )
                // The request is tracked with the "exit" position and uses the String value of
                // ADS_NATIVE_ID's second element as the ad id.
                adsManager.loadNativeAd(
                    activity = weakActivity,
                    tag = "ExitDialogFragment",
                    adId = RemoteConfigValues.ADS_NATIVE_ID.second.convert<String>(),
                    extraTrackingInfo = adsInfo,
                    callback = object : AdsManager.NativeAdLoadedCallback {
                        override fun onSuccess(nativeAd: NativeAd) {
                            // A load that completes after the activity is going away or rotating,
                            // or when the binding is gone, has its ad destroyed immediately and is
                            // not shown.
                            if (weakActivity.isDestroyed ||
                                weakActivity.isFinishing ||
                                weakActivity.isChangingConfigurations ||
                                viewbinding == null
                            ) {
                                nativeAd.destroy()
                                return
                            }

                            val adView = layoutInflater
                                .inflate(
                                    R.layout.item_native_ads_exit,
                                    null
                                ) as NativeAdView
                            // The previous ad is released before the new one is stored, so only
                            // the latest loaded ad is held.
                            loadedNativeAd?.destroy()
                            loadedNativeAd = nativeAd
                            adView.setUpWith(nativeAd)
                            // Removing the old views first keeps a single ad view in the frame
                            // when several loads succeed.
                            viewbinding?.frameNativeAds?.let { frame ->
                                frame.removeAllViews()
                                frame.addView(adView)
                            }
                        }

                        override fun onError(exception: Exception) {
                            exception.handleExecption()
                        }

                    }
                )
            }
        }
    }

}
