/*
 * Holds the views of an item_ds_v3 row and restyles them on each bind through applyViewDsState.
 * Trial rows get white text and hide the price and the plain description block. Instead they show
 * a trial description in which the price-per-period is coloured. Non-trial rows get dark text and
 * a capitalised title. Each view is looked up by id as nullable, and every update goes through ?.,
 * so a view whose id the layout lacks is skipped.
 */
package co.solvaza.miracastandroid.ui.directstore

import android.text.SpannableString
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.solvaza.library.extension.getDrawableResource
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.utils.capitalizeTheFirstLetter
import co.solvaza.miracastandroid.utils.setColorForPath

class DirectStoreThreeViewHolder(view: View) : BaseRecycleViewHolder(view) {
    /**
     * findViewById returns null when the layout has no view with this id, and later calls on it
     * then do nothing.
     */
    val rpItemView: View? = view.findViewById(R.id.rpItemView)
    val title: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.txtTitle)
    val content: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.txtDes)
    val priceTextView: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.txtPrice)
    val mainContainer: ConstraintLayout? = view.findViewById<ConstraintLayout>(R.id.mainContainer)
    val bestOfferView: View? = view.findViewById<View>(R.id.imgBestOffer)
    val linearContent: View? = view.findViewById<View>(R.id.linearContent)
    val linearContentTrial: View? = view.findViewById<View>(R.id.linearContentTrial)
    val txtDesTrial: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.txtDesTrial)


    fun applyViewDsState(
        isTrial: Boolean,
        isPromoted: Boolean,
        description: String,
        displayName: String,
        price: String,
        isBackgroundEnabled: Boolean,
        subscriptionPeriod: String,
    ) {
        val backgroundResId: Int
        // Only non-trial titles pass through capitalizeTheFirstLetter. Trial names are shown
        // exactly as given.
        title?.text = if (isTrial.not()) capitalizeTheFirstLetter(displayName) else displayName
        priceTextView?.text = price
        // The background follows isBackgroundEnabled, while the best-offer badge follows
        // isPromoted on its own.
        backgroundResId =
            if (isBackgroundEnabled) {
                R.drawable.bg_item_promoted_v2
            } else {
                R.drawable.bg_item_normal_v2
            }

        mainContainer?.background = getDrawableResource(itemView.context, backgroundResId)
        bestOfferView?.visibility = if (isPromoted) View.VISIBLE else View.GONE

        // Colours are resolved from the row's context on each bind.
        val whiteColor = ContextCompat.getColor(itemView.context, R.color.main_color_white)
        val white2Color = ContextCompat.getColor(itemView.context, R.color.c_F8FA)
        val dark1Color = ContextCompat.getColor(itemView.context, R.color.c_1D1C)

        title?.setTextColor(if (isTrial) whiteColor else dark1Color)
        priceTextView?.setTextColor(if (isTrial) whiteColor else dark1Color)
        content?.setTextColor(if (isTrial) white2Color else dark1Color)
        content?.text = description

        // A trial row swaps the plain content block and the price for the trial block. A non-trial
        // row does the reverse.
        linearContent?.visibility = if (isTrial) View.GONE else View.VISIBLE
        priceTextView?.visibility = if (isTrial) View.GONE else View.VISIBLE
        linearContentTrial?.visibility = if (isTrial) View.VISIBLE else View.GONE

        // The text is built for every row, even when the trial block is hidden. With price "$4.99"
        // and period "MONTH" the argument is "$4.99/month". The same literal is passed to
        // setColorForPath, so the two must stay identical.
        val pricePerPeriod = "$price/${subscriptionPeriod.lowercase()}"
        // The price-per-period is inserted into the msg_description_trial string resource.
        val text = itemView.context.resources.getString(R.string.msg_description_trial, pricePerPeriod)
        val spannableString = SpannableString(text)

        // pricePerPeriod is the only text passed to setColorForPath, to be coloured with c_FFD5.
        txtDesTrial?.text =
            spannableString.setColorForPath(
                arrayOf(pricePerPeriod),
                color = ContextCompat.getColor(itemView.context, R.color.c_FFD5),
            )
    }
}
