/*
 * Runs the Play in-app review flow in two asynchronous steps, requesting review info and then
 * launching the flow with it, and tells the optional onComplete callback whether the request step
 * succeeded. A private helper builds a RatingRequestEvent, logs its text and sends it to event
 * tracking.
 */
package co.solvaza.miracastandroid.management

import android.app.Activity
import android.content.Context
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.logEventTracking
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class CustomClientRatingManager(context: Context) {
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)

    fun startReview(activity: Activity, onComplete: ((Boolean) -> Unit)? = null) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // This runs whatever the launch task's outcome, so true reports only that the
                // request step succeeded.
                flow.addOnCompleteListener {
                    showLog("Review done")
                    onComplete?.invoke(true)
                }
            } else {
                // A failed request never launches the flow, and onComplete gets false.
                task.exception?.printStackTrace()
                showLog("Initial request failed")
                onComplete?.invoke(false)
            }
        }
    }

    private fun logRatingRequest(
        pageName: String,
        flow: String,
        connectionStatus: String,
        extraInfo: Map<String, String>
    ) {
        val eventInfo = RatingRequestEvent(pageName, flow, connectionStatus, extraInfo)
        showLog(eventInfo.toString())
        logEventTracking(eventInfo)
    }
}
