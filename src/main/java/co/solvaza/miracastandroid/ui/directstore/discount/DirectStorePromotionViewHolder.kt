/*
 * Holds the views of one store product row and applies its state. The adapter calls
 * applyViewDsState to toggle between the trial layout and the plain title-and-price layout, and to
 * set the purchase label, background and offer badge. It then calls the two colour helpers, which
 * pick a highlight or default colour by the same rule. All view references are nullable and every
 * access uses a safe call.
 */
package co.solvaza.miracastandroid.ui.directstore.discount

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import co.solvaza.library.extension.getColorRessource
import co.solvaza.library.extension.getDrawableResource
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.utils.capitalizeTheFirstLetter

class DirectStorePromotionViewHolder(view: View) : BaseRecycleViewHolder(view) {
    /**
     * Each lookup may return null if the layout lacks the id; the methods below then skip that
     * view.
     */
    val rpItemView: View? = itemView.findViewById(R.id.rpItemView)
    val title: AppCompatTextView? = itemView.findViewById(R.id.skuTitle)
    val content: AppCompatTextView? = itemView.findViewById(R.id.skuDescription)
    val priceTextView: AppCompatTextView? = itemView.findViewById(R.id.priceTextView)
    val purchasedTextView: AppCompatTextView? = itemView.findViewById(R.id.purchasedTextView)
    val mainContainer: ConstraintLayout? = itemView.findViewById(R.id.mainContainer)
    val bestOfferView: AppCompatImageView? = itemView.findViewById(R.id.imgBestOffer)
    val trialButton: AppCompatTextView? = itemView.findViewById(R.id.trial_btn)

    //promoted view
    val groupTrialView: Group? = itemView.findViewById(R.id.groupTrialView)
    val trialDiamondStart: AppCompatImageView? = itemView.findViewById(R.id.trialDiamondStart)
    val trialDiamondEnd: AppCompatImageView? = itemView.findViewById(R.id.trialDiamondEnd)


    /**
     * Resolves one colour for highlight or default and applies it as the text colour of every
     * non-null view passed.
     */
    fun applyTextThemeColor(
        isHighlight: Boolean,
        vararg views: AppCompatTextView?
    ) {
        val color =
            getColorRessource(
                itemView.context,
                if (isHighlight) R.color.item_ds else R.color.item_ds_default
            )
        views.forEach {
            it?.setTextColor(color)
        }
    }

    /**
     * Same colour choice as applyTextThemeColor, applied as an image colour filter instead of text
     * colour.
     */
    fun applyTintThemeColor(
        isPromoted: Boolean, vararg views: AppCompatImageView?
    ) {
        val color = getColorRessource(
            itemView.context,
            if (isPromoted) R.color.item_ds else R.color.item_ds_default
        )
        views.forEach {
            it?.setColorFilter(color)
        }
    }

    fun applyViewDsState(
        isTrial: Boolean,
        isPurchased: Boolean,
        purchaseName: String,
        displayName: String,
        price: String,
        isBackgroundEnabled: Boolean,
        isDayOne: Boolean
    ) {
        // Trial and plain states are exclusive: a trial row shows groupTrialView and hides the
        // title and price, otherwise the reverse.
        groupTrialView?.visibility = if (isTrial) View.VISIBLE else View.GONE
        title?.visibility = if (!isTrial) View.VISIBLE else View.GONE
        priceTextView?.visibility = if (!isTrial) View.VISIBLE else View.GONE

        // Only the non-trial title is capitalized; the trial name is shown as given.
        title?.text =
            if (isTrial) displayName else capitalizeTheFirstLetter(displayName)

        priceTextView?.text = price

        purchasedTextView?.visibility = if (isPurchased) View.VISIBLE else View.GONE
        purchasedTextView?.text = purchaseName

        // The background depends only on isBackgroundEnabled, which the adapter computes
        // separately from isTrial.
        mainContainer?.background = getDrawableResource(
            itemView.context,
            if (isBackgroundEnabled) R.drawable.bg_item_promoted else R.drawable.bg_item_normal
        )

        // The badge image varies by isDayOne, and the badge is shown on every row.
        bestOfferView?.setImageResource(
            if (isDayOne) R.drawable.ic_best_offer_ds1
            else R.drawable.ic_best_offer_ds2
        )

        bestOfferView?.visibility = View.VISIBLE
    }
}
