package co.solvaza.miracastandroid.objects

import androidx.annotation.DrawableRes

/**
 * One row of the settings list: its icon, its title and what a tap on it does.
 */
data class SettingItem(
    @DrawableRes val icon: Int,
    val title: String,
    val action: () -> Unit
)
