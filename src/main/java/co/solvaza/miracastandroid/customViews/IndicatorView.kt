/*
 * Draws a row of page-indicator dots, using count dots and marking selectedIndex as the current
 * one.
 */
package co.solvaza.miracastandroid.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import co.solvaza.miracastandroid.R

/**
 * Each setter rebuilds every dot from scratch, and the selected dot is stretched wider. The fields
 * are declared above init, so the first build already sees 4 dots with index 0 selected.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var count = 4
    private var selectedIndex = 0
    private var indicatorSelectedRes = R.drawable.indicator_selected
    private var indicatorUnselectedRes = R.drawable.indicator_unselected

    init {
        orientation = HORIZONTAL
        updateIndicators()
    }

    fun setCount(count: Int) {
        this.count = count
        updateIndicators()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        updateIndicators()
    }

    fun setIndicatorColor(selectedColor: Int, unselectedColor: Int) {
        // Intentionally a no-op: indicator colors come from the drawables
    }

    /**
     * A count of 0 leaves the row empty. A selectedIndex outside 0 until count leaves every dot
     * small and unselected.
     */
    private fun updateIndicators() {
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            // The selected dot is 16dp wide and the others are 6dp, and all of them are 6dp tall.
            val params = LayoutParams(
                if (i == selectedIndex) dpToPx(16) else dpToPx(6),
                dpToPx(6)
            )
            params.marginEnd = dpToPx(4)
            dot.layoutParams = params
            dot.background = ContextCompat.getDrawable(
                context,
                if (i == selectedIndex) indicatorSelectedRes else indicatorUnselectedRes
            )
            addView(dot)
        }
    }

    /**
     * Example: at density 1.5, 6dp gives 9px and 16dp gives 24px. Any fractional result is
     * truncated by toInt.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
