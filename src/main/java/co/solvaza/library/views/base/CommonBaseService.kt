package co.solvaza.library.views.base

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * A started (not bound) service.
 */
open class CommonBaseService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
