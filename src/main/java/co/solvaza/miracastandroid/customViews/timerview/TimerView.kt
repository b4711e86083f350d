package co.solvaza.miracastandroid.customViews.timerview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import co.solvaza.library.extension.handleExecption
import co.solvaza.miracastandroid.R
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val minuteDigit1: TimerDigitView
    private val minuteDigit2: TimerDigitView
    private val secondDigit1: TimerDigitView
    private val secondDigit2: TimerDigitView
    private val iconTextView: TextView
    private val colonMinute: TextView

    // Interface for timer events
    interface TimerListener {
        fun onStart() {}
        fun onTick(hours: Long, minutes: Long, seconds: Long, millisLeft: Long) {}
        fun onFinish() {}
        fun onPause() {}
        fun onResume() {}
        fun onReset() {}
    }

    // Timer listener
    private var timerListener: TimerListener? = null

    // Timer state
    private var running = false
    private var isPaused = false
    private var pausedByLifecycle = false
    /**
     * This default is overwritten in init by setTime() with the XML values.
     */
    private var timeLeftInMillis: Long = 5 * 60 * 1000L // Default: 5 minutes in milliseconds
    private var initialHours = 0
    private var initialMinutes = 5
    private var initialSeconds = 0

    // Animation properties
    private var autoAdjustTextSize = true

    // Animation type
    private var animationType = ANIMATION_SLIDE

    // Color for colons
    private var colonColor = Color.parseColor("#4CAF50")

    // Alpha animator for colons
    private var colonAnimator: ValueAnimator? = null

    // Haptic feedback
    private var useHapticFeedback = false

    // Coroutine scope for timer
    private val timerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var timerJob: Job? = null

    // Timer precision
    private var lastTickTime: Long = 0
    private var endTimeMillis: Long = 0

    private val vibrator: Vibrator? by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    companion object {
        const val ANIMATION_FADE = 0
        const val ANIMATION_SLIDE = 1
        const val ANIMATION_BLINK = 2
        const val ANIMATION_FLIP = 3

        // Default spacing between digits in dp
        private const val DEFAULT_DIGIT_SPACING = 8

        // Time between ticks in milliseconds for updates (30 FPS by default)
        private const val DEFAULT_REFRESH_RATE_MS = 33L // ~30 FPS
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_timer_view, this, true)
        minuteDigit1 = view.findViewById(R.id.minuteDigit1)
        minuteDigit2 = view.findViewById(R.id.minuteDigit2)
        secondDigit1 = view.findViewById(R.id.secondDigit1)
        secondDigit2 = view.findViewById(R.id.secondDigit2)
        iconTextView = view.findViewById(R.id.iconTextView)
        colonMinute = view.findViewById(R.id.colonMinute)
        // Apply XML attributes
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTimerView, 0, 0).apply {
            try {
                // Time settings
                initialHours = getInteger(R.styleable.CustomTimerView_initialHours, 0)
                initialMinutes = getInteger(R.styleable.CustomTimerView_initialMinutes, 5)
                initialSeconds = getInteger(R.styleable.CustomTimerView_initialSeconds, 0)

                // Estilo
                colonColor =
                    getColor(R.styleable.CustomTimerView_colonColor, colonColor)
                // 1 is ANIMATION_SLIDE, which matches the field's default.
                animationType = getInteger(R.styleable.CustomTimerView_animationType, 1)
                useHapticFeedback =
                    getBoolean(R.styleable.CustomTimerView_useHapticFeedback, false)

                // Calcular el espaciado entre dígitos (default o del atributo)
                val digitSpacing = getDimensionPixelSize(
                    R.styleable.CustomTimerView_digitSpacing,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_DIGIT_SPACING.toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )

                // Get autoAdjustTextSize preference
                autoAdjustTextSize =
                    getBoolean(R.styleable.CustomTimerView_autoAdjustTextSize, true)

                // Aplicar el espaciado entre dígitos
                updateDigitSpacing(digitSpacing)

                // Set the total time
                setTime(initialHours, initialMinutes, initialSeconds)

                // color
                colonMinute.setTextColor(colonColor)

                // Auto-start if enabled
                if (getBoolean(R.styleable.CustomTimerView_autoStart, false)) {
                    // Runs on the main dispatcher after 300 ms. If release() has run by then,
                    // start() is never reached.
                    timerScope.launch {
                        delay(300)
                        start()
                    }
                }

                // Icon
                iconTextView.setVisibility(if (getBoolean(R.styleable.CustomTimerView_showIcon, false)) VISIBLE else GONE)
            } finally {
                // The TypedArray must be recycled even if reading an attribute throws.
                recycle()
            }
        }

        // Set up event listeners
        setupEventListeners()
        if (autoAdjustTextSize) {
            // Verificar si la vista ya está laid out
            if (isLaidOut && !isLayoutRequested) {
                // Si ya está laid out, ejecutar directamente
                adjustTextSizeToWidth()
            } else {
                // Si no, registrar el listener
                this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int,
                        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Eliminar el listener para evitar llamadas repetidas
                        this@TimerView.removeOnLayoutChangeListener(this)
                        // The listener removes itself first, so the width fit happens only once;
                        // later size changes do not re-fit the digits.
                        adjustTextSizeToWidth()
                    }
                })
            }

        }

        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    private fun updateDigitSpacing(spacing: Int) {
        // Actualizar márgenes de los dígitos para ajustarse al tamaño de texto actual
        val colonParams = colonMinute.layoutParams as MarginLayoutParams
        // Spacing is applied as margins on both sides of the colon, so the gap between the minute
        // and second pairs is twice this value.
        colonParams.marginStart = spacing
        colonParams.marginEnd = spacing
        colonMinute.layoutParams = colonParams
    }

    /**
     * Ajusta el tamaño del texto de modo que el reloj ocupe todo el ancho disponible
     * de la vista padre.
     */
    private fun adjustTextSizeToWidth() {
        // No hacer ajustes si la vista aún no tiene un ancho válido
        val availableWidth = width - paddingLeft - paddingRight
        // Before layout, width is 0, so sizing is skipped rather than producing zero or negative
        // digit widths.
        if (availableWidth <= 0) return

        // Calcular el ancho disponible para cada dígito incluyendo márgenes
        val digitWidth = (availableWidth - colonMinute.width) / 4

        // Ajustar el tamaño de los TimerDigitViews
        minuteDigit1.layoutParams.width = digitWidth
        minuteDigit2.layoutParams.width = digitWidth
        secondDigit1.layoutParams.width = digitWidth
        secondDigit2.layoutParams.width = digitWidth

        // Calcular el nuevo tamaño del texto basado en el ancho disponible por dígito
        // Texto ocupa aproximadamente 45% del ancho del dígito
        val newTextSize = (digitWidth * 0.45f).coerceAtLeast(24f)

        // Aplicar el nuevo tamaño de texto a todos los dígitos
        minuteDigit1.setTextSize(newTextSize)
        minuteDigit2.setTextSize(newTextSize)
        secondDigit1.setTextSize(newTextSize)
        secondDigit2.setTextSize(newTextSize)

        // Forzar redibujado
        requestLayout()
    }

    private fun setupEventListeners() {
        minuteDigit1.setOnValueTap {
            // Taps give feedback only while the countdown is running, not while it is paused or
            // stopped.
            if (running) performHapticFeedback()
        }

        minuteDigit2.setOnValueTap {
            if (running) performHapticFeedback()
        }

        secondDigit1.setOnValueTap {
            if (running) performHapticFeedback()
        }

        secondDigit2.setOnValueTap {
            if (running) performHapticFeedback()
        }
    }

    private fun performHapticFeedback() {
        if (useHapticFeedback) {
            // This is View's performHapticFeedback(int), not the no-argument private overload in
            // this class.
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            // Additional vibration if supported
            vibrator?.let { vc ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vc.vibrate(
                        VibrationEffect.createOneShot(
                            20,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vc.vibrate(20)
                }
            }
        }
    }

    /**
     * Sets the timer time in hours, minutes, and seconds
     */
    fun setTime(hours: Int, minutes: Int, seconds: Int) {
        // For example, (0, 5, 0) gives 300 s, which is 300,000 ms.
        timeLeftInMillis = ((hours * 3600) + (minutes * 60) + seconds) * 1000L
        updateTimerUI()
    }

    /**
     * Sets the timer time in milliseconds
     */
    fun setTime(milliseconds: Long) {
        // Sub-second parts are truncated: 90,500 ms becomes 0 h, 1 min, 30 s, so the stored time
        // is 90,000 ms.
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = ((milliseconds % (1000 * 60 * 60)) / (1000 * 60)).toInt()
        val seconds = ((milliseconds % (1000 * 60)) / 1000).toInt()
        setTime(hours, minutes, seconds)
    }

    /**
     * Starts the timer
     */
    fun start() {
        // A paused timer has running == false, so start() also continues from the saved remaining
        // time, but it reports onStart rather than onResume.
        if (running) return

        // Remaining time is always derived from this wall-clock deadline rather than counted down
        // per tick, so late or skipped delays never add up to drift.
        endTimeMillis = System.currentTimeMillis() + timeLeftInMillis
        running = true
        isPaused = false
        lastTickTime = System.currentTimeMillis()

        // Notify start
        timerListener?.onStart()

        // Start timer job
        startTimerCoroutine()
    }

    /**
     * Starts the timer coroutine with optimized update frequency
     */
    private fun startTimerCoroutine() {
        // Ensures that only one loop ever writes timeLeftInMillis and the digits.
        timerJob?.cancel()
        timerJob = timerScope.launch {
            try {
                // Initial UI update
                updateTimerUI()

                // Each pass recomputes the remaining time, but repaints and notifies only when at
                // least DEFAULT_REFRESH_RATE_MS has passed since the last repaint.
                while (isActive && running) {
                    val currentTime = System.currentTimeMillis()
                    // Calculate remaining time based on end time for better precision
                    timeLeftInMillis = (endTimeMillis - currentTime).coerceAtLeast(0)

                    // Update UI only if sufficient time has elapsed since last update
                    // This reduces UI updates while keeping time calculation accurate
                    if (currentTime - lastTickTime >= DEFAULT_REFRESH_RATE_MS) {
                        updateTimerUI()

                        lastTickTime = currentTime

                        // Check if timer has finished
                        if (timeLeftInMillis <= 0) {
                            // Cleared before onTimerFinished() so that its updateTimerUI() call
                            // takes the stopped branch and leaves the colon fully opaque instead
                            // of recreating the pulse animator.
                            running = false
                            onTimerFinished()
                            break
                        }

                        // Notify tick
                        val hours = TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % 60
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % 60
                        // Not called for the final zero value; onFinish is delivered instead.
                        timerListener?.onTick(hours, minutes, seconds, timeLeftInMillis)
                    }

                    // Calculate time until next aligned update
                    val timeUntilNextFrame =
                        DEFAULT_REFRESH_RATE_MS - (System.currentTimeMillis() % DEFAULT_REFRESH_RATE_MS)

                    // Wait until next frame aligned with refresh rate for better precision
                    delay(timeUntilNextFrame)
                }
            } catch (ce: CancellationException) {
            } catch (e: Exception) {
                // Only non-cancellation failures reach here, because coroutine cancellation uses
                // the same CancellationException type caught above. The loop is not restarted.
                handleExecption(e)
            }
        }
    }

    /**
     * Updates the UI with the current timer values with optimized animation handling
     */
    private fun updateTimerUI() {
        // Hours are dropped from the display: 1 h 5 min (3,900,000 ms) gives toMinutes = 65, and
        // 65 % 60 = 5, so it shows 05:00.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % 60

        // Extract individual digits
        val minDigit1 = minutes / 10
        val minDigit2 = minutes % 10
        val secDigit1 = seconds / 10
        val secDigit2 = seconds % 10

        // Update each digit with appropriate animation
        updateDigitWithAnimation(minuteDigit1, minDigit1)
        updateDigitWithAnimation(minuteDigit2, minDigit2)
        updateDigitWithAnimation(secondDigit1, secDigit1)
        updateDigitWithAnimation(secondDigit2, secDigit2)

        // Animate colons with smooth pulsing effect
        if (running && !isPaused) {
            animateColons()
        } else {
            // Ensure colons are fully visible when timer is stopped
            colonMinute.alpha = 1f
        }
    }

    /**
     * Creates a smooth pulsing effect for the colons
     */
    private fun animateColons() {
        // The animator is created once and then left running; stopColonAnimation() nulls it, so
        // the next running UI update starts a new one.
        if (colonAnimator == null) {
            colonAnimator = ValueAnimator.ofFloat(1f, 0.5f, 1f).apply {
                // Alpha goes 1 → 0.5 → 1 over one second, which is one pulse per second.
                duration = 1000 // Duration for one full pulse cycle
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { animation ->
                    val alpha = animation.animatedValue as Float
                    colonMinute.alpha = alpha
                }
                start()
            }
        }
    }

    /**
     * Stops the colon animation and ensures they're visible
     */
    private fun stopColonAnimation() {
        colonAnimator?.cancel()
        colonAnimator = null
        colonMinute.alpha = 1f
    }

    /**
     * Updates a single digit with the selected animation if value changed
     */
    private fun updateDigitWithAnimation(digitView: TimerDigitView, value: Long) {
        val newValue = String.format("%d", value)

        // Only digits whose text changed are animated, so most seconds animate a single view.
        if (digitView.getValue() != newValue) {
            when (animationType) {
                // FADE reuses the blink animation with the 500 argument, and FLIP uses the same
                // call as SLIDE.
                ANIMATION_FADE -> digitView.setValueWithBlinkAnimation(
                    newValue,
                    500
                )
                ANIMATION_SLIDE -> digitView.setValueWithAnimation(newValue)
                ANIMATION_BLINK -> digitView.setValueWithBlinkAnimation(newValue)
                ANIMATION_FLIP -> digitView.setValueWithAnimation(newValue)
                else -> digitView.setValue(newValue)
            }
        }
    }

    /**
     * Called when timer finishes
     */
    private fun onTimerFinished() {
        // Stop colon animation
        stopColonAnimation()

        // Update UI to show zeros
        timeLeftInMillis = 0
        updateTimerUI()

        // Provide haptic feedback
        if (useHapticFeedback) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The timings alternate between wait and vibrate, starting with a 0 ms wait. This
                // gives three 100 ms pulses separated by 100 ms gaps; -1 means the pattern does
                // not repeat.
                vibrator?.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(
                            0,
                            100,
                            100,
                            100,
                            100,
                            100
                        ),
                        -1
                    )
                )
            } else {
                // Before API 26 there is no waveform, so a single 300 ms vibration stands in for
                // the pattern.
                @Suppress("DEPRECATION")
                vibrator?.vibrate(300)
            }
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }

        // Notify listener
        timerListener?.onFinish()
    }

    /**
     * Pauses the timer
     */
    fun pause() {
        if (running && !isPaused) {
            running = false
            isPaused = true
            // The job is cancelled before the remaining time is recomputed, so the loop can no
            // longer overwrite the saved value.
            timerJob?.cancel()

            // Stop colon animation
            stopColonAnimation()

            // Calculate and save exact remaining time
            timeLeftInMillis = (endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0)

            // Notify pause
            timerListener?.onPause()
        }
    }

    /**
     * Resumes a paused timer
     */
    fun resume() {
        // Only a pause() can be resumed; reset() clears isPaused, so resume() does nothing after
        // it.
        if (!running && isPaused) {
            // A new deadline is computed from the saved remaining time, so time spent paused is
            // not counted.
            endTimeMillis = System.currentTimeMillis() + timeLeftInMillis
            running = true
            isPaused = false
            startTimerCoroutine()

            // Notify resume
            timerListener?.onResume()
        }
    }

    /**
     * Resets the timer to its initial state
     */
    fun reset(hours: Int = initialHours, minutes: Int = initialMinutes, seconds: Int = initialSeconds) {
        // Stop the timer
        timerJob?.cancel()

        // Stop colon animation
        stopColonAnimation()

        // Reset state
        running = false
        isPaused = false

        // Reset time
        setTime(hours, minutes, seconds)

        // Store initial values
        initialHours = hours
        // These are stored after setTime(), so a later reset() with no arguments restarts from
        // these values.
        initialMinutes = minutes
        initialSeconds = seconds

        // Notify reset
        timerListener?.onReset()
    }

    /**
     * Sets the timer listener
     */
    fun setTimerListener(listener: TimerListener) {
        this.timerListener = listener
    }

    /**
     * Checks if timer is running
     */
    fun isRunning(): Boolean {
        return running
    }

    /**
     * Checks if timer is paused
     */
    fun isPaused(): Boolean {
        return isPaused
    }

    /**
     * Gets the remaining time in milliseconds
     */
    fun getRemainingTimeMillis(): Long {
        // While running, this value is refreshed once per loop pass, so it can be up to about 33
        // ms stale.
        return timeLeftInMillis
    }

    /**
     * Gets the remaining hours
     */
    fun getRemainingHours(): Long {
        return TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)
    }

    /**
     * Gets the remaining minutes (0-59)
     */
    fun getRemainingMinutes(): Long {
        return TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % 60
    }

    /**
     * Gets the remaining seconds (0-59)
     */
    fun getRemainingSeconds(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % 60
    }

    /**
     * Sets the animation type
     * @param type One of ANIMATION_FADE, ANIMATION_SLIDE, ANIMATION_BLINK, or ANIMATION_FLIP
     */
    fun setAnimationType(type: Int) {
        this.animationType = type
    }

    fun setHapticFeedback(enabled: Boolean) {
        this.useHapticFeedback = enabled
    }

    // Control methods for backgrounds and digits colors
    fun setTopBGColor(colorRes: Int) {
        minuteDigit1.setTopBGDigitColor(colorRes)
        minuteDigit2.setTopBGDigitColor(colorRes)
        secondDigit1.setTopBGDigitColor(colorRes)
        secondDigit2.setTopBGDigitColor(colorRes)
    }

    fun setBotBGColor(colorRes: Int) {
        minuteDigit1.setBotBGDigitColor(colorRes)
        minuteDigit2.setBotBGDigitColor(colorRes)
        secondDigit1.setBotBGDigitColor(colorRes)
        secondDigit2.setBotBGDigitColor(colorRes)
    }

    /**
     * This also recolors the colon, replacing the colonColor applied from XML.
     */
    fun setDigitColor(colorRes: Int) {
        minuteDigit1.setTextColor(colorRes)
        minuteDigit2.setTextColor(colorRes)
        colonMinute.setTextColor(colorRes)
        secondDigit1.setTextColor(colorRes)
        secondDigit2.setTextColor(colorRes)
    }

    fun setDigitTextSize(textSize: Float) {
        minuteDigit1.setTextSize(textSize)
        minuteDigit2.setTextSize(textSize)
        secondDigit1.setTextSize(textSize)
        secondDigit2.setTextSize(textSize)
    }

    // Activity lifecycle integration
    override fun onPause(owner: LifecycleOwner) {
        // Lifecycle pause pauses the countdown; onResume continues it when the owner
        // resumes.
        if (running && !isPaused) {
            pause()
            pausedByLifecycle = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (pausedByLifecycle) {
            pausedByLifecycle = false
            resume()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /**
     * Releases resources used by the timer
     */
    fun release() {
        // Only the scope's coroutines are cancelled; the scope stays usable for later
        // start(), resume() or reattachment.
        timerScope.coroutineContext.cancelChildren()
        stopColonAnimation()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
        if (running && timerJob?.isActive != true) startTimerCoroutine()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // release() can run both here and from onDestroy; repeating it is harmless because the
        // animator reference is nulled and cancelling twice has no further effect.
        release()
    }
}
