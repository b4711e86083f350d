/*
 * Shows a dialog asking the user to allow this phone on the TV while pairing is pending. The
 * device is set only through newInstance; if no device is set, setupView closes the dialog. The
 * guide text names the device in quotes and colours that name with the highlight colour. A
 * 20-second timer cancels pairing and closes the dialog. The close icon instead disconnects and
 * closes. For both actions, Samsung TVs go through SamsungControlManager and other devices through
 * the ConnectableDevice.
 */
package co.solvaza.miracastandroid.ui.remote

import android.os.Bundle
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.LayoutPairingFirstScreenBinding
import co.solvaza.miracastandroid.utils.applyWidthHeight
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.safeDismiss
import co.solvaza.miracastandroid.utils.setColorForPath
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequiredPairingFirstScreenFragment : Hilt_RequiredPairingFirstScreenFragment<LayoutPairingFirstScreenBinding>(
        false,
        LayoutPairingFirstScreenBinding::class.java,
        false
    ) {
    /**
     * This field is not kept in the fragment arguments. An instance rebuilt by the system
     * therefore has null here and closes as soon as setupView runs.
     */
    private var device: ConnectableDevice? = null

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { viewbinding ->
            val device = this.device ?: return@let safeDismiss()

            // The quotes are part of the highlighted path, so "Living Room" is coloured as 'Living
            // Room'.
            val deviceName = "'${device.friendlyName}'"
            val txt = getString(R.string.guild_allow_device, deviceName)
            val spanText = SpannableString(txt)

            val spannable = spanText.setColorForPath(
                paths = arrayOf(deviceName),
                color = ContextCompat.getColor(
                    viewbinding.txtGuildDevicePair.context,
                    R.color.guild_pairing_highlight
                )
            )
            viewbinding.txtGuildDevicePair.text = spannable

            // Give up on pairing after 20 seconds
            lifecycleScope.launch {
                delay(20_000L)
                if (device.isSamsungTV()) {
                    samsungControlManager.cancelPairing()
                } else {
                    device.cancelPairing()
                }
                safeDismiss()
            }

            // Closing by hand disconnects the device, which differs from the timeout, where only
            // pairing is cancelled.
            viewbinding.icClosePairing.setOnClickListener {
                if (device.isSamsungTV()) {
                    samsungControlManager.disconnect()
                } else {
                    device.disconnect()
                }
                safeDismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let { context ->
            dialog?.applyWidthHeight(context)
        }
    }

    companion object {
        const val TAG = "RequiredPairingCode"
        /**
         * This factory is the only place where device is set.
         */
        fun newInstance(device: ConnectableDevice): RequiredPairingFirstScreenFragment {
            val fragment = RequiredPairingFirstScreenFragment()
            fragment.device = device
            return fragment
        }
    }
}
