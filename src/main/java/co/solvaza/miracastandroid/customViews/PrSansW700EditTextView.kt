package co.solvaza.miracastandroid.customViews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import co.solvaza.miracastandroid.R

/**
 * AppCompatEditText drawn in Product Sans bold (weight 700).
 */
class PrSansW700EditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
    }
}
