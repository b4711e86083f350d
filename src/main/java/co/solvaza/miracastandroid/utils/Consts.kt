/*
 * App-wide constant keys, limits and contact or store strings.
 */
package co.solvaza.miracastandroid.utils

const val IS_DIRECT_STORE_ONBOARD = "IS_DIRECT_STORE_ONBOARD"
/**
 * 5 * 60 * 1000 = 300000 milliseconds, five minutes.
 */
const val DEFAULT_DS_TIMER_MAX_TIME: Long = 5 * 60 * 1000
val STORE_APP_URL = "\"https://play.google.com/store/apps/details?id=co.solvaza.miracastandroid\""
val SUPPORT_EMAIL = "support@app.example"
val SOLVAZA_PLAY_STORE_URL = "https://play.google.com/store/apps/dev?id=9175334228948628001"
val EMAIL_FEEDBACK_SUBJECT = "Miracast Android: User Feedbacks"
val FAQ = "https://faq.example/mircast-faq/"
