/*
 * Holds a premium-account flag in one instance shared through injection.
 */
package co.solvaza.miracastandroid.management

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppManager @Inject constructor(
  app: Application
) {
  var isPremiumAccount: Boolean = false
}
