package co.solvaza.miracastandroid.management

/**
 * Pairs a discovered device of either cast type with a selection flag.
 */
data class CastDevice(
  val deviceType: CastDeviceType,
  val device: Any,
  var isSelected: Boolean = false
)
