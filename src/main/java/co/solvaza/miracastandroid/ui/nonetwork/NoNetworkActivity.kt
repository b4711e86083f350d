/*
 * Shows a screen while the device has no network and closes it once connectivity returns. onCreate
 * inflates the layout, then collects the observer's status flow in lifecycleScope, so collection
 * ends when the activity is destroyed. An Available status finishes the activity; every other
 * status leaves it open.
 */
package co.solvaza.miracastandroid.ui.nonetwork

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.solvaza.miracastandroid.base.ConnectivityObserver
import co.solvaza.miracastandroid.databinding.ActivityNoNetworkBinding
import co.solvaza.miracastandroid.utils.NetworkConnectivityObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NoNetworkActivity : Hilt_NoNetworkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNoNetworkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A new observer is made on each onCreate, so a recreated activity starts its own
        // collection.
        val observer = NetworkConnectivityObserver(this)
        lifecycleScope.launch {
            observer.observe().collect {
                when (it) {
                    ConnectivityObserver.Status.Available -> {
                        finish()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    // Back is ignored until the network comes back
    override fun onBackPressed() {

    }
}
