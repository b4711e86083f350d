/*
 * Runs the onboarding step that asks the user for help, showing a message with one sentence in a
 * bold style and offering continue and close actions. setupView marks this page as current in
 * OnboardViewModel, logs a screen view, builds the text, and wires both buttons to AppNavigation,
 * which receives NextAction or CloseAction. Both view models are scoped to the activity, so other
 * fragments of that activity see the same instances. The close button is revealed by a coroutine
 * in lifecycleScope after three seconds.
 */
package co.solvaza.miracastandroid.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.views.base.CommonBaseFragment
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.AppNavigation
import co.solvaza.miracastandroid.base.NavigationAction
import co.solvaza.miracastandroid.databinding.FragmentHelpUsGrowBinding
import co.solvaza.miracastandroid.management.ScreenViewEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HelpUsGrowFragment :
    CommonBaseFragment<FragmentHelpUsGrowBinding>(FragmentHelpUsGrowBinding::class.java) {
    /**
     * Singleton markers passed to AppNavigation so the receiver can tell which button was tapped.
     */
    object NextAction : NavigationAction()
    object CloseAction : NavigationAction()
    private val onboardViewModel: OnboardViewModel by activityViewModels()
    private val appNavigation: AppNavigation by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.setCurrentPage(OnboardViewModel.OnBoard.HELP_US_GROW)
        logEventTracking(ScreenViewEvent("ver1_ob_help"))
        getViewbinding()?.apply {
            val appreciatedText = "Your help is greatly appreciated."
            val msgReviewContent = resources.getString(R.string.msg_review_content)
            // The bold span covers this exact 33-character sentence; if it starts at index 10, the
            // span covers 10 to 43. A text without it is shown plain.
            val startIndex = msgReviewContent.indexOf(appreciatedText)
            val endIndex = startIndex + appreciatedText.length
            txtContent.text = if (startIndex < 0) msgReviewContent else setCustomFontTypeSpan(
                txtContent.context,
                msgReviewContent,
                startIndex,
                endIndex,
                R.font.product_sans_bold
            )

            imgClose.setOnClickListener {
                appNavigation.navigation(CloseAction)
            }

            txtContinue.setOnClickListener {
                appNavigation.navigation(NextAction)
            }
        }
        // The close button only shows up after a short delay
        lifecycleScope.launch {
            delay(3000)
            // The safe call skips the change when getViewbinding returns null after the delay.
            getViewbinding()?.apply {
                imgClose?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wraps source so that the characters from startIndex up to endIndex take the style flag of
     * the loaded font (bold, italic or normal); only that flag is applied, not the typeface
     * itself.
     */
    fun setCustomFontTypeSpan(
        context: Context,
        source: String,
        startIndex: Int,
        endIndex: Int,
        fontId: Int
    ): SpannableString {
        val spannableString = SpannableString(source)
        val typeface: StyleSpan? =
            ResourcesCompat.getFont(context, fontId)?.let { typeface ->
                StyleSpan(typeface.style)
            }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
        // span.
        spannableString.setSpan(
            typeface,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
