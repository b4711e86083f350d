package co.solvaza.library.objects

import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.extension.handleExecption

import com.google.gson.reflect.TypeToken

/**
 * One entry of the iap_item_configs remote config: how the product [item] is shown in a store.
 */
data class IAPItem(
    val item: String = "",
    val title: String = "",
    val format: String = "",
    val type: String = "",
    val isPromoted: Boolean = false
) {
    companion object {
        /**
         * Parses the JSON array; a malformed config gives an empty list.
         */
        fun getConfigList(json: String): List<IAPItem> {
            return try {
                getGsonInstance().fromJson<List<IAPItem>>(
                    json,
                    object : TypeToken<List<IAPItem>>() {}.type
                ) ?: listOf()
            } catch (e: Exception) {
                e.handleExecption()
                listOf()
            }
        }
    }
}
