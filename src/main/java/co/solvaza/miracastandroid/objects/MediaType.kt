/*
 * Distinguishes video from image media; MediaInfo defaults to VIDEO.
 */
package co.solvaza.miracastandroid.objects

enum class MediaType {
    VIDEO,
    IMAGE,
}
