package co.solvaza.miracastandroid.ui.directstore.discount

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import co.solvaza.miracastandroid.base.BaseDirectStore
import co.solvaza.miracastandroid.customViews.timerview.TimerView
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.utils.isDayOne
import co.solvaza.miracastandroid.utils.isDayTwo
import javax.inject.Inject

/**
 * Subclasses supply the countdown view; its finish closes the screen, and the first time each
 * discount day is shown is stored once.
 */
abstract class BaseDSTimerActivity<T: ViewBinding>(clazz: Class<T>) : BaseDirectStore<T>(clazz) {
    @Inject
    lateinit var appPref: MiraSharePreference

    abstract val timerView: TimerView

    protected fun isDayOne(): Boolean {
        return isDayOne(appPref.getDsTimerType())
    }

    override fun onStart() {
        super.onStart()
        // Remember when each discount day was first shown
        if (
            (isDayOne(appPref.getDsTimerType()) || appPref.getDsDeepLink() == "dsd1")
            && appPref.getDs1StartTime() == 0L)
            // Written only while the stored value is 0, so later visits keep the first time day
            // one was shown.
            appPref.setDs1StartTime(System.currentTimeMillis())

        if (
            (isDayTwo(appPref.getDsTimerType()) || appPref.getDsDeepLink() == "dsd2")
            && appPref.getDs2StartTime() == 0L)
            appPref.setDs2StartTime(System.currentTimeMillis())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remainingTime = appPref.getRemainingDsTimer()
        // A remaining time of zero or less leaves the view's own starting time in place.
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
