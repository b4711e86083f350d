/*
 * Shows a NativeAd as a row among gallery videos. The holder wraps ItemVideoNativeAdsBinding, and
 * each bind inflates a new item_native_ads_medium NativeAdView, makes it the only child of
 * nativeAdsContainer and fills it through setUpWith.
 */
package co.solvaza.miracastandroid.ui.gallery.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseViewHolderBinding
import co.solvaza.miracastandroid.databinding.ItemVideoNativeAdsBinding
import co.solvaza.miracastandroid.ui.main.setUpWith
import com.drakeet.multitype.ItemViewBinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ItemVideoNativeAdsViewBinder : ItemViewBinder<ItemVideoNativeAdsViewBinder.Model, BaseViewHolderBinding<ItemVideoNativeAdsViewBinder.Model>>() {


    data class Model(val nativeAd: NativeAd)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<Model> {
        return ItemVideoNativeAdsBinding.inflate(inflater, parent, false).let {
            BaseViewHolderBinding(it)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<Model>, item: Model) {
        with(holder.itemBinding) {
            // Nothing is bound unless the holder carries an ItemVideoNativeAdsBinding.
            if (this is ItemVideoNativeAdsBinding) {
                // Inflated without a parent; the container's addView below attaches it.
                val nativeAdView = LayoutInflater.from(root.context).inflate(R.layout.item_native_ads_medium, null) as NativeAdView
                // Removing old children first means a reused holder shows one ad, not one per
                // earlier bind.
                nativeAdsContainer.removeAllViews()
                nativeAdsContainer.addView(nativeAdView)
                nativeAdView.setUpWith(item.nativeAd)
            }
        }
    }
}
