/*
 * Reports the full screen size in pixels. The object picks one implementation the first time it is
 * used: on API 30 and up it reads the bounds of the current window metrics, and below that it
 * reads the default display's real metrics. Callers only use getScreenSize, and both paths return
 * width and height as a Size.
 */
package co.solvaza.miracastandroid.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi

object ScreenMetricsCompat {
    private val api = if (30 <= Build.VERSION.SDK_INT) ApiLevel30() else Api()
    fun getScreenSize(context: Context) = api.getScreenSize(context)

    @Suppress("DEPRECATION")
    private open class Api {
        open fun getScreenSize(context: Context): Size {
            val display = context.getSystemService(WindowManager::class.java)!!.defaultDisplay
            val dm = if (display != null) {
                DisplayMetrics().apply { display.getRealMetrics(this) }
            } else {
                // Used when no default display is found, so a size is still returned.
                Resources.getSystem().displayMetrics
            }
            return Size(dm.widthPixels, dm.heightPixels)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private class ApiLevel30 : Api() {
        override fun getScreenSize(context: Context): Size {
            val wm = context.getSystemService(WindowManager::class.java)!!
            val bounds = wm.currentWindowMetrics.bounds
            return Size(bounds.width(), bounds.height())
        }
    }
}
