/*
 * Provides a mini playback controller that shows a media item's thumbnail and name, and reports
 * play, next and previous taps through optional callbacks. Callers set the callbacks first. They
 * then push state in through loadData, updateSeekbar, updatePositionTextView and updatePlayButton.
 * Slow work is wrapped in showLoadingView and hideLoading. Every constructor calls init, so
 * binding is set before any other method can run.
 */
package co.solvaza.miracastandroid.customViews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.databinding.ViewMiniControllerBinding
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.utils.onDebounceClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.io.File

class ControllerView : ConstraintLayout {
    lateinit var binding: ViewMiniControllerBinding

    /**
     * Stays null until it is set, and a tap then does nothing because of the safe call.
     */
    private var onPlayEvent: (() -> Unit)? = null

    fun getOnPlayEvent(): (() -> Unit)? {
        return onPlayEvent
    }

    fun setOnPlayEvent(onPlayEvent: (() -> Unit)?) {
        this.onPlayEvent = onPlayEvent
    }

    private var onPreviousEvent: (() -> Unit)? = null

    fun getOnPreviousEvent(): (() -> Unit)? {
        return onPreviousEvent
    }

    fun setOnPreviousEvent(onPreviousEvent: (() -> Unit)?) {
        this.onPreviousEvent = onPreviousEvent
    }

    private var onNextEvent: (() -> Unit)? = null

    fun getOnNextEvent(): (() -> Unit)? {
        return onNextEvent
    }

    fun setOnNextEvent(onNextEvent: (() -> Unit)?) {
        this.onNextEvent = onNextEvent
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Attaches the inflated layout to this view and routes each button through the debounced click
     * helper. The callback is read at tap time, so setters called later still take effect.
     */
    private fun init() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_mini_controller,
            this,
            true
        )
        binding.btnPlay.onDebounceClickListener {
            onPlayEvent?.invoke()
        }

        binding.btnNext.onDebounceClickListener {
            onNextEvent?.invoke()
        }

        binding.btnPrevious.onDebounceClickListener {
            onPreviousEvent?.invoke()
        }
    }

    /**
     * The signature is the current time, so Glide sees a new cache key on each call and reloads
     * the file. The position text is hidden for photos or when isLGTV is true.
     */
    fun loadData(mediaItem: MediaItem, isPhoto: Boolean, isLGTV: Boolean = false) {
        Glide.with(binding.imgThumnailMedia)
            .load(Uri.fromFile(File(mediaItem.path)))
            .apply(RequestOptions().signature(ObjectKey(System.currentTimeMillis().toString())))
            .placeholder(R.color.indicator_default)
            .into(binding.imgThumnailMedia)

        binding.txtPosition.visibility =
            if (isPhoto || isLGTV) View.GONE else View.VISIBLE

        binding.txtName.text = mediaItem.name

    }

    fun showLoadingView() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            // Posted so the pivot uses the laid-out width and height, which can be zero before
            // layout. The rotation is four full turns in 2500 ms, about 576 degrees per second.
            loadingView.post {
                val rotate = RotateAnimation(
                    0f,
                    1440f,
                    (loadingView.width / 2).toFloat(),
                    (loadingView.height / 2).toFloat()
                )
                rotate.duration = 2500
                loadingView.startAnimation(rotate)
                rotate.repeatCount = Animation.INFINITE
            }
        }
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        // Stops the endless rotation that showLoadingView started.
        binding.loadingView.clearAnimation()
    }

    /**
     * Max is set before progress so the position is not clamped to the old max. For example, with
     * an old max of 100, duration 300 and position 250 still shows 250.
     */
    fun updateSeekbar(duration: Int, position: Int) {
        binding.seekBar.max = duration
        binding.seekBar.progress = position
    }

    fun updatePositionTextView(position: String) {
        binding.txtPosition.text = position
    }

    fun updatePlayButton(isPlay: Boolean) {
        binding.apply {
            if (isPlay) btnPlay.setImageResource(R.drawable.ic_mini_pause)
            else btnPlay.setImageResource(R.drawable.ic_mini_play)
        }
    }

}
