/*
 * Moves a millisecond timestamp forward by a three-character period code, using the default
 * calendar and time zone.
 */
package co.solvaza.miracastandroid.ui.setting.subscription

import java.util.Calendar

fun Long.getNextPayment(period: String): Long {
  // Example: "P3M" adds 3 months. Any other length, such as "P12M" or "", returns 0. An unknown
  // unit letter or non-digit count returns the time unchanged.
  if (period.length != 3) {
    return 0L
  }
  val dayCalendar = Calendar.getInstance()
  dayCalendar.timeInMillis = this
  val timeChar = period.takeLast(1)
  val number = period[1].toString().toIntOrNull() ?: 0
  if(timeChar == "Y"){
    dayCalendar.add(Calendar.YEAR, number)
  }
  if(timeChar == "M"){
    dayCalendar.add(Calendar.MONTH, number)
  }
  if(timeChar == "W"){
    dayCalendar.add(Calendar.WEEK_OF_YEAR, number)
  }
  if(timeChar == "D"){
    dayCalendar.add(Calendar.DAY_OF_MONTH, number)
  }
  return dayCalendar.timeInMillis
}
