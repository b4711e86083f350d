/*
 * Runs a one-shot countdown as a coroutine and publishes each remaining second as mm:ss text in
 * LiveData. The text becomes null when the countdown ends or is cancelled; startTimer replaces any
 * running countdown, and cancelTimer and onCleared stop it.
 */
package co.solvaza.miracastandroid.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CountdownViewModel : ViewModel() {

    private val _countdownText = MutableLiveData<String?>()
    val countdownText: LiveData<String?> = _countdownText

    /**
     * Only one countdown runs at a time, because startTimer cancels the previous job before
     * storing the new one.
     */
    private var timerJob: Job? = null

    fun startTimer(totalTimeMillis: Long) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            flow {
                var timeLeft = totalTimeMillis
                // Counts down in 1000 ms steps, so 2500 emits 2500, 1500, 500 and then 0; a
                // non-positive total emits only 0, which clears the text.
                while (timeLeft > 0) {
                    emit(timeLeft)
                    delay(1000)
                    timeLeft -= 1000
                }
                emit(0L)
            }.collect { millis ->
                if (millis > 0) {
                    _countdownText.value = formatTime(millis)
                } else {
                    _countdownText.value = null
                }
            }
        }
    }

    fun cancelTimer() {
        timerJob?.cancel()
        _countdownText.value = null
    }

    private fun formatTime(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        // Minutes are not wrapped at 60, so 3,725,000 ms shows as 62:05.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }
}
