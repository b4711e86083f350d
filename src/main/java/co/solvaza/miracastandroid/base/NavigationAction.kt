/*
 * Declares an open, empty base type for navigation actions to subclass.
 */
package co.solvaza.miracastandroid.base

open class NavigationAction
