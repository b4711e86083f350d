package co.solvaza.miracastandroid.ui.gallery.album

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Only adds and removals animate. Moves and changes snap into place: they are reported finished at
 * once and return false.
 */
class SlideUpItemAnimator : SimpleItemAnimator() {
    override fun runPendingAnimations() {}

    /**
     * Slides down by the row's own height while fading out over 300 ms. The end action puts the
     * view back in place and tells RecyclerView it can be recycled.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate()
            .translationY(holder.itemView.height.toFloat())
            .alpha(0f)
            .setDuration(300L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                holder.itemView.alpha = 1f
                holder.itemView.translationY = 0f
                dispatchRemoveFinished(holder)
            }
            .start()
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // The start state must be set before animate(), or the row shows at its final spot first.
        // An unmeasured view has height 0 and only fades.
        holder.itemView.alpha = 0f
        holder.itemView.translationY = holder.itemView.height.toFloat()
        holder.itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                dispatchAddFinished(holder)
            }
            .start()
        return true
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        dispatchMoveFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        dispatchChangeFinished(oldHolder, true)
        if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun endAnimation(holder: RecyclerView.ViewHolder) {}

    override fun endAnimations() {}

    override fun isRunning(): Boolean {
        return false
    }
}
