package co.solvaza.library.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Whether this app's process is in the foreground, i.e. one of its activities is shown.
 */
fun isAppInForeground(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.runningAppProcesses.orEmpty().any {
        it.pid == android.os.Process.myPid() &&
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
