/*
 * Holds the views of one store row and restyles them from the flags the adapter passes in. The
 * trial flag sets the text colors and whether the title passes through capitalizeTheFirstLetter.
 * isBackgroundEnabled picks the promoted or normal background drawable, and isPromoted alone
 * controls the best-offer badge. Every step is reapplied on each bind, so a recycled row carries
 * no state over from its previous item.
 */
package co.solvaza.miracastandroid.ui.directstore

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.solvaza.library.extension.getDrawableResource
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.utils.capitalizeTheFirstLetter

class DirectStoreTwoViewHolder(view: View) : BaseRecycleViewHolder(view) {
    /**
     * findViewById gives null for an id the layout lacks, and every use below goes through ?., so
     * that step is simply skipped.
     */
    val rpItemView: View? = view.findViewById(R.id.rpItemView)
    val title: AppCompatTextView? = view.findViewById(R.id.txtTitle)
    val content: AppCompatTextView? = view.findViewById(R.id.txtDes)
    val priceTextView: AppCompatTextView? = view.findViewById(R.id.txtPrice)
    val mainContainer: ConstraintLayout? = view.findViewById(R.id.mainContainer)
    val bestOfferView: View? = view.findViewById(R.id.imgBestOffer)

    fun applyViewDsState(isTrial: Boolean, isPromoted: Boolean, description: String, displayName: String, price: String, isBackgroundEnabled: Boolean) {
        // Trial titles are shown exactly as given; other titles get their first letter
        // capitalized.
        title?.text = if (isTrial) {
            displayName
        } else {
            capitalizeTheFirstLetter(displayName)
        }

        priceTextView?.text = price

        // The background follows isBackgroundEnabled, not isPromoted, so a promoted row can show
        // the badge on the normal background.
        mainContainer?.background =
            if (isBackgroundEnabled) {
                itemView.context.getDrawableResource(R.drawable.bg_item_promoted_v2)
            } else {
                itemView.context.getDrawableResource(R.drawable.bg_item_normal_v2)
            }

        bestOfferView?.visibility = if (isPromoted) View.VISIBLE else View.GONE
        // These colors are resolved from the row's context on every bind.
        val colorMainWhite = ContextCompat.getColor(itemView.context, R.color.main_color_white)
        val colorTvPromotion = ContextCompat.getColor(itemView.context, R.color.c_F8FA)
        val colorBlack = ContextCompat.getColor(itemView.context, R.color.c_1D1C)
        // Trial rows use white title and price with a c_F8FA description; other rows use black for
        // all three texts.
        title?.setTextColor(if (isTrial) {
            colorMainWhite
        } else {
             colorBlack
        })
        priceTextView?.setTextColor(if (isTrial) {
            colorMainWhite
        } else {
            colorBlack
        })
        content?.setTextColor(if (isTrial) {
            colorTvPromotion
        } else {
            colorBlack
        })

        content?.text = description
    }
}
