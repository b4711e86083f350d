/*
 * Shows a NativeAd as a row in a gallery list. onCreateViewHolder inflates
 * ItemPhotoNativeAdsBinding, and onBindViewHolder builds an ad view from item_native_ads_large,
 * places it alone in nativeAdsContainer and passes it with the item's ad to setUpWith.
 */
package co.solvaza.miracastandroid.ui.gallery.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseViewHolderBinding
import co.solvaza.miracastandroid.databinding.ItemPhotoNativeAdsBinding
import co.solvaza.miracastandroid.ui.main.setUpWith
import com.drakeet.multitype.ItemViewBinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ItemPhotoNativeAdsViewBinder :
    ItemViewBinder<ItemPhotoNativeAdsViewBinder.Model, BaseViewHolderBinding<ItemPhotoNativeAdsViewBinder.Model>>() {

    data class Model(val nativeAd: NativeAd)

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): BaseViewHolderBinding<Model> {
        return ItemPhotoNativeAdsBinding.inflate(inflater, parent, false).let {
            BaseViewHolderBinding(it)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<Model>,
        item: Model
    ) {
        with(holder.itemBinding){
            // A holder with any other binding type is ignored.
            if(this is ItemPhotoNativeAdsBinding){
                // A new NativeAdView is inflated on every bind, with no parent; addView below
                // attaches it to the container.
                val nativeAdsView = LayoutInflater.from(this.root.context)
                    .inflate(R.layout.item_native_ads_large, null) as NativeAdView
                // Clearing first stops a recycled holder from keeping the previous ad view
                // alongside the new one.
                nativeAdsContainer.removeAllViews()
                nativeAdsContainer.addView(nativeAdsView)
                nativeAdsView.setUpWith(item.nativeAd)
            }
        }
    }
}
