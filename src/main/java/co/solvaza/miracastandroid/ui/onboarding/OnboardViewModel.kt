/*
 * Holds onboarding state shared between the activity and its fragments. It exposes two one-shot
 * events, going to main and continuing with purchase, and the current page. The activity uses the
 * current page to allow or block navigation.
 */
package co.solvaza.miracastandroid.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solvaza.library.objects.SingleLiveEvent
import co.solvaza.miracastandroid.database.MiraSharePreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardViewModel
    @Inject
    constructor(
        private val appPreference: MiraSharePreference,
    ) : ViewModel() {
        enum class OnBoard {
            ONE,
            TWO,
            THREE,
            FOUR,
            HELP_US_GROW,
            ONBOARD_DS,
        }

        private val _goToMainEvent = SingleLiveEvent<Unit>()
        val goToMainLiveData: LiveData<Unit> = _goToMainEvent

        private val _continueWithPurchase = SingleLiveEvent<Unit>()
        val continueWithPurchase: LiveData<Unit> = _continueWithPurchase

        private val _currentPage = MutableLiveData<OnBoard>()
        val currentPage: LiveData<OnBoard> = _currentPage

        // Persists the flag that stops onboarding from showing before emitting the event. The
        // preference is therefore already set when the activity switches to MainActivity.
        fun doneOnboardFlow() {
            appPreference.stopShowOnboard = true
            _goToMainEvent.value = Unit
        }

        fun continueWithPurchase() {
            _continueWithPurchase.value = Unit
        }

        // Pages must report themselves here; otherwise currentPage stays null.
        fun setCurrentPage(page: OnBoard) {
            _currentPage.value = page
        }

        // Only ONBOARD_DS blocks forward movement; a null page allows it.
        fun isCanForward(): Boolean = currentPage.value != OnBoard.ONBOARD_DS

        // Only page ONE blocks back navigation. A page that was never set counts as allowed, so
        // back pops the stack.
        fun isCanBack(): Boolean = currentPage.value != OnBoard.ONE
    }
