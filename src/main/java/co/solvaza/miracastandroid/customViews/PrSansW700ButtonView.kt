package co.solvaza.miracastandroid.customViews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import co.solvaza.miracastandroid.R

/**
 * AppCompatButton drawn in Product Sans bold (weight 700).
 */
class PrSansW700ButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
    }
}
