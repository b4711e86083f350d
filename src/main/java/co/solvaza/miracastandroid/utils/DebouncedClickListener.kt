package co.solvaza.miracastandroid.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * A click listener that ignores rapid consecutive clicks on the same view.
 * The last click time of each view is kept in a WeakHashMap.
 *
 * @param minimumIntervalMillis Minimum time between allowed clicks in milliseconds
 */
abstract class DebouncedClickListener(private val minimumIntervalMillis: Long) : View.OnClickListener {
    /**
     * Weak keys let destroyed views be collected. Each view is debounced separately.
     */
    private val lastClickMap: MutableMap<View, Long> = WeakHashMap()

    override fun onClick(clickedView: View) {
        val lastClickTime: Long? = lastClickMap[clickedView]
        // Uptime is not moved by wall-clock changes.
        val currentTime: Long = SystemClock.uptimeMillis()
        // The check is strict: with a 500 ms interval, a click at exactly 500 ms is dropped.
        // Dropped clicks do not restart the timer.
        if (lastClickTime == null || abs(currentTime - lastClickTime) > minimumIntervalMillis) {
            lastClickMap[clickedView] = currentTime
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
