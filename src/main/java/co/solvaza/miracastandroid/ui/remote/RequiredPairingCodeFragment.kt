/*
 * Shows a dialog that asks the user for the pairing code of one device. The device name is shown
 * at the top, and OK sends whatever text is typed to the device as its pairing key. Cancel first
 * clears the name and code fields, then cancels pairing and closes the dialog. On Samsung TVs the
 * cancel goes through SamsungControlManager; on other devices it goes through the device itself.
 * The dialog size is applied again on every resume.
 */
package co.solvaza.miracastandroid.ui.remote

import android.os.Bundle
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.LayoutPairingCodeBinding
import co.solvaza.miracastandroid.utils.applyWidthHeight
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The device defaults to null only so that the system can rebuild the dialog (rotation, process
 * restore); a rebuilt dialog has no device to pair and closes.
 */
@AndroidEntryPoint
class RequiredPairingCodeFragment(private val device: ConnectableDevice? = null) : Hilt_RequiredPairingCodeFragment<LayoutPairingCodeBinding>(
        false,
        LayoutPairingCodeBinding::class.java,
        false
    ) {

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    override fun setupView(savedInstanceState: Bundle?) {
        if (device == null) {
            dismiss()
            return
        }
        viewbinding?.let { viewbinding ->
            viewbinding.txtDeviceName.text = device.friendlyName
            viewbinding.btnPairCancel.setOnClickListener {
                viewbinding.txtDeviceName.text = ""
                viewbinding.edPairingCode.setText("")
                // Samsung TVs are cancelled through the injected SamsungControlManager instead of
                // the ConnectableDevice, which is used for every other device.
                if (device.isSamsungTV()) {
                    samsungControlManager.cancelPairing()
                } else {
                    device.cancelPairing()
                }
                dismiss()
            }
            // OK sends the raw field text, even if it is empty, and does not close the dialog
            // itself.
            viewbinding.btnPairOK.setOnClickListener {
                device.sendPairingKey(viewbinding.edPairingCode.text.toString())
            }
        }
    }

    /**
     * The size is set in onResume because the dialog window exists by then; running it on each
     * resume restores the size after the dialog comes back.
     */
    override fun onResume() {
        super.onResume()
        context?.let { context ->
            dialog?.applyWidthHeight(context)
        }
    }

    companion object {
        /**
         * All three pairing dialogs use this same tag value.
         */
        const val TAG = "RequiredPairingCode"
    }
}
