package co.solvaza.miracastandroid.expandedcontrols

import dagger.hilt.android.AndroidEntryPoint

/**
 * The Cast framework's full-screen controller, opened from the cast notification and the mini
 * controller (CastOptionsProvider names it).
 */
@AndroidEntryPoint
class ExpandedControlsActivity : Hilt_ExpandedControlsActivity()
