/*
 * Extension helpers for views, dialogs, text spans and window insets. The dialog sizing functions
 * get the screen size from ScreenMetricsCompat and set the window to fractions of it. The span
 * helpers copy text into a builder and add a foreground color span over every match. safeShow and
 * safeDismiss guard fragment transactions and pass any exception to handleExecption. edgeToEdge
 * turns the system bar, cutout and keyboard insets into padding.
 */
package co.solvaza.miracastandroid.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import co.solvaza.library.extension.handleExecption
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.customViews.RecyclerDeviceView

/**
 * Interval in milliseconds that onDebounceClickListener passes to DebouncedClickListener.
 */
const val DEFAULT_DEBOUNCING_TIME = 300L

/**
 * Runs block only when the view's current layout params are of type T. Otherwise, including when
 * they are null, nothing happens and no cast can fail.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    val params = layoutParams
    if (params is T) block(params)
}

/**
 * A null argument leaves that margin unchanged, and nothing happens unless the params are
 * MarginLayoutParams. Only the fields are assigned here; no layout request is made.
 */
fun View.marginPx(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.let { leftMargin = it }
        top?.let { topMargin = it }
        right?.let { rightMargin = it }
        bottom?.let { bottomMargin = it }
    }
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * Scales by the display density and truncates. For example, 10dp at density 2.75 gives 27.5, which
 * becomes 27.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()

fun View.hideDown(parent: ViewGroup, duration: Long = 600L) {
    val hideTag = "hideDown"
    // The tag records the last transition started, so repeated calls are ignored until showUp sets
    // its own tag. Any other tag already on the view is overwritten.
    if (this.tag != hideTag) {
        tag = hideTag
        val transition = Fade()
        transition.duration = duration
        transition.addTarget(this)

        // This must run before visibility changes, so the fade can capture the start and end
        // states inside parent.
        TransitionManager.beginDelayedTransition(parent, transition)
        visibility = View.GONE
    }

}

/**
 * A null receiver gets no listener.
 */
fun View?.onDebounceClickListener(
    action: () -> Unit,
) {
    this?.setOnClickListener(object : DebouncedClickListener(DEFAULT_DEBOUNCING_TIME) {
        override fun onDebouncedClick(v: View) {
            action()
        }
    })
}

fun View.showUp(parent: ViewGroup, duration: Long = 600L) {
    val showTag = "showUp"
    if (this.tag != showTag) {
        tag = showTag
        val transition = Fade()
        transition.duration = duration
        transition.addTarget(this)

        TransitionManager.beginDelayedTransition(parent, transition)
        visibility = View.VISIBLE
    }

}

/**
 * For example, a 1080 by 2400 screen gives a 939 by 816 window. The transparent background lets
 * the dialog layout's own shape show.
 */
fun Dialog.applyWidthHeight(context: Context) {
    val size = ScreenMetricsCompat.getScreenSize(context)
    this.window?.setLayout(
        (size.width * 0.87).toInt(),
        (size.height * 0.34).toInt()
    )
    window?.setGravity(Gravity.CENTER)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

fun Dialog.applyWidthAndWrapContentHeight(context: Context) {
    val size = ScreenMetricsCompat.getScreenSize(context)
    this.window?.setLayout(
        (size.width * 0.87).toInt(),
        WindowManager.LayoutParams.WRAP_CONTENT
    )
    window?.setGravity(Gravity.CENTER)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

/**
 * The same as applyWidthHeight, but with 15% of the height, for example 360 pixels on a 2400-pixel
 * screen.
 */
fun Dialog.applyKeyInputWidthHeight(context: Context) {
    val size = ScreenMetricsCompat.getScreenSize(context)
    this.window?.setLayout(
        (size.width * 0.87).toInt(),
        (size.height * 0.15).toInt()
    )
    window?.setGravity(Gravity.CENTER)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

/**
 * Does nothing without a context. Each call adds another divider decoration.
 */
fun RecyclerDeviceView.setUpRecyclerDevice() {
    context?.let {
        layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(it, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(it, R.drawable.divider_device)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        addItemDecoration(dividerItemDecoration)
    }
}

fun Spannable.setColorForPath(paths: Array<String>, color: Int): Spannable {
    val textSpecial = this.toString()
    // The copy is built from toString, so spans already on the receiver are not carried into the
    // result.
    val spannableBuilder = SpannableStringBuilder().append(textSpecial)
    paths.forEach {
        spannableBuilder.setColorMatchTexts(color, it)
    }
    return SpannableString.valueOf(spannableBuilder)
}

fun SpannableStringBuilder.setColorMatchTexts(
    @ColorInt colorInt: Int,
    keyText: String
): SpannableStringBuilder {
    var textLetter = this.toString()
    var indexStart = textLetter.indexOf(keyText)
    while (indexStart >= 0) {
        setColor(colorInt, indexStart, indexStart + keyText.length)
        textLetter = this.toString()
        // Searching again from indexStart + 1 also finds overlapping matches. For example, key
        // "aa" in "aaa" colors both 0..2 and 1..3.
        indexStart = textLetter.indexOf(keyText, indexStart + 1)
    }
    return this
}

fun SpannableStringBuilder.setColor(
    @ColorInt colorInt: Int,
    start: Int,
    end: Int
): SpannableStringBuilder {
    if (start in 0..this.length // e.g. "abc".length == 3, "abc"[3] is wrong
        &&
        end <= this.length
        &&
        start <= end
    ) {
        val what = ForegroundColorSpan(colorInt)
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the span is not colored.
        setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

@UiThread
fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String) {
    try {
        val dialog = fragmentManager.findFragmentByTag(tag)
        // Skips showing if a fragment with this tag already exists (one whose dialog was already
        // dismissed, but not yet removed, does not count), or if the manager is destroyed or has
        // saved its state, where a commit would throw.
        val dismissed = (dialog as? DialogFragment)?.dialog?.isShowing == false
        if ((dialog == null || dismissed) && !fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
            show(fragmentManager, tag)
        }
    } catch (e: Exception) {
        // Exceptions from the lookup or from show are handed to handleExecption and are not
        // rethrown.
        handleExecption(e)
    }
}

@UiThread
fun DialogFragment.safeDismiss() {
    try {
        if (this.dialog != null) {
            // Dismisses only a dialog that is showing and not already being removed.
            // dismissAllowingStateLoss lets this run after the state has been saved.
            if (dialog?.isShowing == true && !isRemoving) {
                dismissAllowingStateLoss()
            }
        }
    } catch (e: Exception) {
        handleExecption(e)
    }
}

/**
 * The flag and the mask are the same value, so only FLAG_LAYOUT_NO_LIMITS is changed, letting the
 * window extend beyond the screen decor limits.
 */
fun Window.setFullScreen() {
    this.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

fun edgeToEdge(view: View, isTop: Boolean = true, canPaddingBottom: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
        val s = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        )
        // Any existing padding is replaced. With isTop (canPaddingBottom) false, the top (bottom)
        // inset is ignored.
        v.setPadding(s.left, if (isTop) s.top else 0, s.right, if (canPaddingBottom) s.bottom else 0)
        // The insets are returned unconsumed, so child views still receive them.
        windowInsets
    }
    // Asks for a new inset dispatch, so padding is applied even if insets were delivered before
    // the listener was set.
    ViewCompat.requestApplyInsets(view)
}
