/*
 * Tracking event "popup_rating" that sends the user's rating action under "rating_action".
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class RatingEvent(
    ratingAction: String,
) : EventInfo(
    "popup_rating",
    mapOf("rating_action" to ratingAction),
)
