package co.solvaza.miracastandroid.ui.setting.subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri

import co.solvaza.library.extension.handleExecption

private const val PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"

/**
 * Opens the Play Store's subscription page: the page of [productId] when given, otherwise the list
 * of all the account's subscriptions.
 */
fun Activity.openPlaystoreAccount(productId: String?) {
    val url = if (productId.isNullOrEmpty()) {
        PLAY_SUBSCRIPTIONS_URL
    } else {
        "$PLAY_SUBSCRIPTIONS_URL?sku=$productId&package=$packageName"
    }
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        e.handleExecption()
    }
}
