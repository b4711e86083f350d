package co.solvaza.library.views.base

import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation host for nested graphs; the graph comes from the fragment's arguments.
 */
open class CommonBaseNavHostFragment : NavHostFragment()
