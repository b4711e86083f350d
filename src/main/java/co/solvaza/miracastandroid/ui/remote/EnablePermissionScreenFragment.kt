/*
 * Shows a dialog that sends the user to the system settings page for this app to change a
 * permission. setupView colors one phrase in the title and one in the guide message through
 * setColorForPath. It then wires the close icon to dismiss, and the OK button to open the app
 * details settings screen and dismiss. onResume resizes the dialog window each time it is shown.
 */
package co.solvaza.miracastandroid.ui.remote

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString

import androidx.core.content.ContextCompat

import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.EnablePermissionFragmentBinding
import co.solvaza.miracastandroid.utils.applyWidthHeight
import co.solvaza.miracastandroid.utils.onDebounceClickListener
import co.solvaza.miracastandroid.utils.setColorForPath
import co.solvaza.remoteSDK.samsung.SamsungControlManager

import com.connectsdk.discovery.DiscoveryManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EnablePermissionScreenFragment : Hilt_EnablePermissionScreenFragment<EnablePermissionFragmentBinding>(
    false,
    EnablePermissionFragmentBinding::class.java,
  ) {
  companion object {
    const val TAG = "EnablePermissionScreenFragment"

    fun newInstance(): EnablePermissionScreenFragment {
      val fragment = EnablePermissionScreenFragment()
      return fragment
    }
  }

  @Inject lateinit var discoveryManager: DiscoveryManager

  @Inject lateinit var miraSharePreference: MiraSharePreference

  @Inject lateinit var samsungControlManager: SamsungControlManager

  override fun setupView(savedInstanceState: Bundle?) {
    viewbinding?.let {
      val coloredString =
        SpannableString(
            getString(R.string.allow_to_access_photos_media_and_files_on_your_device)
          ).setColorForPath(
          arrayOf("MiraCast"),
          ContextCompat.getColor(it.txtTitle.context, R.color.guild_pairing_highlight),
        )
      it.txtTitle.text = coloredString

      val message =
        SpannableString(getString(R.string.guild_enable_permission)).setColorForPath(
          arrayOf("[Setting] > [Permission]."),
          ContextCompat.getColor(it.txtGuildMessage.context, R.color.black),
        )
      it.txtGuildMessage.text = message

      it.icClosePairing.onDebounceClickListener { this.dismiss() }
      it.btnOK.onDebounceClickListener {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // NEW_TASK launches the settings screen as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The scheme-specific part is the package name, which selects this app's settings page,
        // and the third argument becomes the URI fragment.
        val uri = Uri.fromParts("package", context?.packageName, "EnablePermissionScreenFragment")
        intent.data = uri
        startActivity(intent)
        // The dialog is dismissed right after the launch, so it is not showing when the user
        // returns from settings.
        this.dismiss()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    context?.let { context -> dialog?.applyWidthHeight(context) }
  }
}
