/*
 * Event "choose_pricing_option", whose single parameter repeats the event name.
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class ChoosePriceOption : EventInfo(
    "choose_pricing_option", mapOf(
        "choose_pricing_option" to "choose_pricing_option"
    )
)
