/*
 * Shows a dialog that reports a failed pairing or a failed connection. The isPairingMode flag
 * picks the message string. In connect mode the dialog also shows the error text in brackets. The
 * close icon only dismisses the dialog. Both constructor values have defaults, so the fragment can
 * also be created with no arguments.
 */
package co.solvaza.miracastandroid.ui.remote

import android.os.Bundle
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.LayoutPairingFailedBinding
import co.solvaza.miracastandroid.utils.applyWidthHeight
import com.connectsdk.discovery.DiscoveryManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RequiredPairingFailedFragment(private val isPairingMode: Boolean = true, private val err: String = "") : Hilt_RequiredPairingFailedFragment<LayoutPairingFailedBinding>(
        false,
        LayoutPairingFailedBinding::class.java,
        false
    ) {

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { viewbinding ->
            viewbinding.icClosePairing.setOnClickListener {
                dismiss()
            }

            // When isPairingMode is true this shows pairing_failed; when it is false it shows
            // connect_failed.
            viewbinding.txtPairingMsg.text =
                getString(if (isPairingMode) R.string.pairing_failed else R.string.connect_failed)

            // Pairing mode leaves txtErrorInfo as the layout defines it. In connect mode, an err
            // of "timeout" shows "(timeout)", and an empty err shows "()".
            if (!isPairingMode) {
                viewbinding.txtErrorInfo.text = "($err)"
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
        /**
         * The tag value matches the other pairing dialogs' tags.
         */
        const val TAG = "RequiredPairingCode"
    }
}
