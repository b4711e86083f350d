package co.solvaza.miracastandroid.ui.gallery.album

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] px between the cells of a grid of [span] columns; with [includeEdge] the
 * outer edges get the same gap. An item spanning the whole row (a native ad) gets no side gaps.
 */
class SpacingItemDecorator(
    private val spacing: Int,
    private val span: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val lookup = layoutManager?.spanSizeLookup
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val column = lookup?.getSpanIndex(position, span) ?: position % span
        val row = lookup?.getSpanGroupIndex(position, span) ?: position / span

        if (spanSize >= span) {
            outRect.left = if (includeEdge) spacing else 0
            outRect.right = if (includeEdge) spacing else 0
        } else if (includeEdge) {
            outRect.left = spacing - column * spacing / span
            outRect.right = (column + 1) * spacing / span
        } else {
            outRect.left = column * spacing / span
            outRect.right = spacing - (column + 1) * spacing / span
        }
        if (includeEdge) {
            if (row == 0) outRect.top = spacing
            outRect.bottom = spacing
        } else if (row > 0) {
            outRect.top = spacing
        }
    }
}
