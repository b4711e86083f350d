/*
 * Shows a dialog with a heading and a message chosen by the caller, both kept in the fragment
 * arguments so they survive recreation. newInstance packs the two strings into a Bundle, and
 * setupView reads them back and binds them to the layout. The close icon runs the optional
 * closeAction and then dismisses. onResume resizes the window each time the dialog becomes visible
 * and turns off dismissal by an outside touch.
 */
package co.solvaza.miracastandroid.ui.remote

import android.os.Bundle

import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.LayoutCastFailedBinding
import co.solvaza.miracastandroid.utils.applyWidthHeight

import com.connectsdk.discovery.DiscoveryManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CastWarningFragment : Hilt_CastWarningFragment<LayoutCastFailedBinding>(false, LayoutCastFailedBinding::class.java) {
  /**
   * This is not saved in the arguments, so it is null after the system recreates the dialog, and
   * closing then only dismisses.
   */
  var closeAction: (() -> Unit)? = null

  private var content = ""
  private var message = ""

  @Inject lateinit var universalSharePref: MiraSharePreference

  @Inject lateinit var discoveryManager: DiscoveryManager

  companion object {
    const val TAG = "CastWarningFragment"

    private const val CONTENT = "CONTENT"
    private const val MESSAGE = "MESSAGE"

    fun newInstance(content: String = "", message: String = ""): CastWarningFragment {
      return CastWarningFragment().apply {
        arguments =
          Bundle().apply {
            putString(CONTENT, content)
            putString(MESSAGE, message)
          }
      }
    }
  }

  override fun setupView(savedInstanceState: Bundle?) {
    arguments?.let {
      // The default of an empty string covers keys missing from the Bundle, and also arguments
      // stored as null.
      content = it.getString(CONTENT, "")
      message = it.getString(MESSAGE, "")
    }
    viewbinding?.apply {
      icClosePairing.setOnClickListener {
        closeAction?.invoke()
        dismiss()
      }
      this.txtGuildDevicePair.text = content
      this.txtPairingMsg.text = message
    }
  }

  override fun onResume() {
    super.onResume()
    context?.let { context ->
      dialog?.applyWidthHeight(context)
      dialog?.setCanceledOnTouchOutside(false)
    }
  }
}
