/*
 * Gson deserializer for DeepLinkData whose deepLink field arrives as a JSON string rather than a
 * nested object.
 */
package co.solvaza.miracastandroid.base

import co.solvaza.miracastandroid.utils.defaultEmpty

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import java.lang.reflect.Type

class DeepLinkDataDeserializer : JsonDeserializer<DeepLinkData> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DeepLinkData {
        val jsonObject = json.asJsonObject
        // The value is read as a string and parsed again, so the detail is JSON text embedded
        // inside the outer document.
        val deepLinkObjectString = jsonObject?.get("deepLink")?.asString
        // The re-parsed tree goes back through the context, so any adapters registered for
        // DeepLinkDetail still apply.
        val deepLinkObject = context.deserialize<DeepLinkDetail>(JsonParser.parseString(deepLinkObjectString.defaultEmpty()), DeepLinkDetail::class.java)
        val status = jsonObject.get("status").asString.defaultEmpty()
        return DeepLinkData(deepLinkObject!!, status)
    }
}
