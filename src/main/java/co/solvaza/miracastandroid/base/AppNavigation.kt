/*
 * Holds the latest NavigationAction in LiveData; navigation() must run on the main thread because
 * it sets value directly.
 */
package co.solvaza.miracastandroid.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppNavigation : ViewModel() {
    val mainNavigationLiveData = MutableLiveData<NavigationAction>()

    fun navigation(navigationAction: NavigationAction) {
        mainNavigationLiveData.value = navigationAction
    }
}
