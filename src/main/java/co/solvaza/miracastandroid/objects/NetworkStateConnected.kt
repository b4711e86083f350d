/*
 * Declares an empty class with no fields or methods.
 */
package co.solvaza.miracastandroid.objects

class NetworkStateConnected {
}
