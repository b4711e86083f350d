package co.solvaza.miracastandroid.management

/**
 * Distinguishes Chromecast receivers from DLNA renderers among the listed cast devices.
 */
enum class CastDeviceType {
  CHROMECAST,
  DLNA
}
