package co.solvaza.miracastandroid.ui

import android.widget.ViewFlipper

/**
 * This relies on the flipper's child order, with store at index 1 and settings at 0.
 */
private fun ViewFlipper.isStoreScreen() = displayedChild == 1

private fun ViewFlipper.isSettingScreen() = displayedChild == 0
