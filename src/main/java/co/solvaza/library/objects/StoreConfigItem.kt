package co.solvaza.library.objects

import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.extension.handleExecption

import com.google.gson.reflect.TypeToken

/**
 * One entry of the store_configs remote config: a store screen (type "direct" for a paywall,
 * "store" for the in-app store) and the SKUs it lists.
 */
data class StoreConfigItem(
    val name: String = "",
    val trackingName: String = "",
    val items: List<String> = listOf(),
    val type: String = "",
    val enabled: Boolean = false,
) {
    companion object {
        const val TYPE_DIRECT = "direct"
        const val TYPE_STORE = "store"

        /**
         * Parses the JSON array; a malformed config gives an empty list.
         */
        fun getStoreConfigList(json: String): List<StoreConfigItem> {
            return try {
                getGsonInstance().fromJson<List<StoreConfigItem>>(
                    json,
                    object : TypeToken<List<StoreConfigItem>>() {}.type
                ) ?: listOf()
            } catch (e: Exception) {
                e.handleExecption()
                listOf()
            }
        }

        /**
         * The first enabled paywall config, or null when there is none.
         */
        fun getDirectStoreConfig(json: String): StoreConfigItem? {
            return getStoreConfigList(json).firstOrNull {
                it.type == TYPE_DIRECT && it.enabled
            }
        }
    }
}
