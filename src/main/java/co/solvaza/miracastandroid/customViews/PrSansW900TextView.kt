package co.solvaza.miracastandroid.customViews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import co.solvaza.miracastandroid.R

/**
 * AppCompatTextView drawn in Product Sans bold (weight 900).
 */
class PrSansW900TextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
    }
}
