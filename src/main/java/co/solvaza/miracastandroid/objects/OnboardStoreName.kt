/*
 * Groups three string constants for onboarding store names, labeled V1 to V3.
 */
package co.solvaza.miracastandroid.objects

object OnboardStoreName {
    const val V1 = "DirectStoreOnboard1"
    const val V2 = "DirectStoreV2"
    const val V3 = "DirectStoreV3"
}
