/*
 * Holds three compile-time string constants, read as DirectStoreName.V1 through V3.
 */
package co.solvaza.miracastandroid.objects

object DirectStoreName {
    const val V1 = "DirectStore1"
    const val V2 = "DirectStoreV2"
    const val V3 = "DirectStoreV3"
}
