/*
 * Base for discount-store screens that run a countdown. On start it records, once per day, when
 * the day-one or day-two offer was first reached. On create it sets the subclass's timerView from
 * the stored remaining time and closes the screen when the timer finishes. Subclasses supply
 * timerView, and it is read right after super.onCreate returns.
 */
package co.solvaza.miracastandroid.ui.directstore.discount

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import co.solvaza.miracastandroid.base.BaseDirectStore
import co.solvaza.miracastandroid.customViews.timerview.TimerView
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.utils.isDayOne
import co.solvaza.miracastandroid.utils.isDayTwo
import javax.inject.Inject

abstract class BaseDSTimerActivity<T: ViewBinding>(clazz: Class<T>) : BaseDirectStore<T>(clazz) {
    @Inject
    lateinit var appPref: MiraSharePreference

    abstract val timerView: TimerView

    /**
     * Checks only the timer type, unlike onStart, which also accepts the matching deep link value.
     */
    protected fun isDayOne(): Boolean {
        return appPref.dsTimerType.isDayOne()
    }

    override fun onStart() {
        super.onStart()
        // Remember when each discount day was first shown
        if (
            (appPref.dsTimerType.isDayOne() || appPref.dsDeepLink == "dsd1")
            && appPref.ds1StartTime == 0L)
            // The zero check keeps the first stamp, so later starts never move it. A day counts as
            // reached either by its timer type or by its deep link value.
            appPref.ds1StartTime = System.currentTimeMillis()

        if (
            (appPref.dsTimerType.isDayTwo() || appPref.dsDeepLink == "dsd2")
            && appPref.ds2StartTime == 0L)
            appPref.ds2StartTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remainingTime = appPref.remainingDsTimer
        // A stored value of zero or less leaves the timer untouched.
        if (remainingTime > 0) timerView.setTime(remainingTime)
        // Close the store once the countdown runs out
        timerView.setTimerListener(object : TimerView.TimerListener {
            override fun onFinish() {
                super.onFinish()
                finish()
            }
        })
    }
}
