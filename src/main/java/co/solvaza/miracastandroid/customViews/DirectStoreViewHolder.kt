/*
 * Binds one store item row, whose views are all looked up as nullable so one holder fits layouts
 * that lack some of these ids. Every setter uses safe calls, so a missing view is skipped.
 * applyViewDsState lays out a purchase row with trial, purchased and promoted states, while
 * applyViewDsSettingState fills only the title, price and description. The two color helpers take
 * any number of views and give them the highlighted or default item color.
 */
package co.solvaza.miracastandroid.customViews

import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import co.solvaza.library.extension.getColorRessource
import co.solvaza.library.extension.getDrawableResource
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.utils.capitalizeTheFirstLetter

class DirectStoreViewHolder(view: View) : BaseRecycleViewHolder(view) {
    val rpItemView: View? = view.findViewById(R.id.rpItemView)
    val title: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.skuTitle)
    val content: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.skuDescription)
    val priceTextView: AppCompatTextView? = view.findViewById(R.id.priceTextView)
    val purchasedTextView: AppCompatTextView? = view.findViewById(R.id.purchasedTextView)
    val mainContainer: ConstraintLayout? = view.findViewById(R.id.mainContainer)
    val bestOfferView: View? = view.findViewById(R.id.imgBestOffer)
    val trialButton: AppCompatTextView? = view.findViewById(R.id.trial_btn)
    val groupTrialView: Group? = view.findViewById(R.id.groupTrialView)
    val trialDiamondStart: AppCompatImageView? = view.findViewById(R.id.trialDiamondStart)
    val trialDiamondEnd: AppCompatImageView? = view.findViewById(R.id.trialDiamondEnd)
    val checkBox: AppCompatCheckBox? = view.findViewById(R.id.checkBox)
    val diamondIcon: AppCompatImageView? = view.findViewById(R.id.diamondSettingDS)
    val purchasedCheckedView: AppCompatImageView? = view.findViewById<AppCompatImageView>(R.id.purchasedCheckedView)
    /**
     * Looks up the color once and applies it to every view passed in. Null entries are skipped.
     */
    fun applyTextThemeColor(isHighlight: Boolean, vararg views: AppCompatTextView?) {
        val color =
            itemView.context.getColorRessource(
                if (isHighlight) R.color.item_ds else R.color.item_ds_default
            )
        views.forEach {
            it?.setTextColor(color)
        }
    }

    /**
     * Tints the images through setColorFilter with the same two colors used by
     * applyTextThemeColor, chosen by isPromoted.
     */
    fun applyTintThemeColor(isPromoted: Boolean, vararg views: AppCompatImageView?) {
        val color =
            itemView.context.getColorRessource(
                if (isPromoted) R.color.item_ds else R.color.item_ds_default
            )
        views.forEach {
            it?.setColorFilter(
                color
            )
        }
    }

    /**
     * In trial mode the trial group replaces both the title and the price; outside it the trial
     * group is hidden. The card background follows isBackgroundEnabled, while the best-offer badge
     * follows isPromoted, so the two can differ.
     */
    fun applyViewDsState(
        isTrial: Boolean,
        isPurchased: Boolean,
        isPromoted: Boolean,
        purchaseName: String,
        displayName: String,
        price: String,
        isBackgroundEnabled: Boolean
    ) {
        groupTrialView?.visibility = if (isTrial) View.VISIBLE else View.GONE
        title?.visibility = if (isTrial) View.GONE else View.VISIBLE
        priceTextView?.visibility = if (isTrial) View.GONE else View.VISIBLE

        // The title is capitalized only outside trial mode, and the title view is hidden in that
        // mode.
        title?.text = if (isTrial) displayName else capitalizeTheFirstLetter(displayName)
        priceTextView?.text = price
        // The purchase name text is set even when the view is hidden.
        purchasedTextView?.apply {
            visibility = if (isPurchased) View.VISIBLE else View.GONE
            text = purchaseName
        }
        mainContainer?.background = itemView.context.getDrawableResource(
            if (isBackgroundEnabled) R.drawable.bg_item_promoted else R.drawable.bg_item_normal
        )
        bestOfferView?.visibility = if (isPromoted) View.VISIBLE else View.GONE
    }


    /**
     * description defaults to an empty string, which clears any earlier text in the content view.
     */
    fun applyViewDsSettingState( displayName: String,
                                 price: String,
                                 description: String = "",) {
        title?.text = capitalizeTheFirstLetter(displayName)
        priceTextView?.text = price
        content?.text = description
    }
}
