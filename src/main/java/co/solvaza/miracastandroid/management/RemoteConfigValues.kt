/*
 * Holds configuration entries as key/default pairs and turns their stored values into typed
 * settings for ads, stores, quotas, ratings and purchase checks. Each MyPair holds a key string in
 * first and a value in second, which is either a plain boolean or number or a JSON text. The
 * getters read second, convert it or parse it with Gson and the library's JSON helpers, and return
 * a fallback when anything throws, so callers get a value instead of an exception. getTermText
 * builds the subscription terms text by filtering and filling placeholders, calling
 * getSubscriptionContentTerm once per subscription.
 */
package co.solvaza.miracastandroid.management

import android.content.Context
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.jsonToMap
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.toJsonArray
import co.solvaza.library.extension.toList
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.utils.getPriceCurrencyCode
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.objects.DSTimerConfigItem
import co.solvaza.miracastandroid.objects.LoadAdConfig
import co.solvaza.miracastandroid.objects.LoadBannerAdConfig
import co.solvaza.miracastandroid.objects.OnboardNativeAdFlowConfig
import co.solvaza.miracastandroid.objects.RatingConfig
import co.solvaza.miracastandroid.objects.VerifyPurchaseConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * A singleton, so every caller shares the same pairs and reads whatever their second values hold
 * at the moment of the call.
 */
object RemoteConfigValues {
    /**
     * In each pair, first is the key name and second the value the getters read. The runtime type
     * of second must match what its getter expects: Boolean, Number, or a String holding JSON.
     */
    val USER_SEGMENT_NAME = MyPair<String, Any>("user_segment_name", "")
    val ADS_BANNER_ID = MyPair<String, Any>("ads_banner_id", "")
    val ADS_INTERSTITIAL_ID = MyPair<String, Any>("ads_interstitial_id", "")
    val ADS_NATIVE_ID = MyPair<String, Any>("ads_native_id", "")
    val ADS_NATIVE_FULL_SCREEN_ID = MyPair<String, Any>("ads_native_full_screen_id", "")
    val ADS_REWARD_ID = MyPair<String, Any>("ads_reward_id", "")
    val APP_OPEN_ADS_ID = MyPair<String, Any>("app_open_ads_id", "")
    /**
     * JSON array of store definitions. Each entry has a name, a tracking name, an ordered list of
     * item keys, a type and an enabled flag.
     */
    val STORE_CONFIG = MyPair<String, Any>(
        "store_configs",
        "[\n  {\n    \"name\": \"DirectStoreV2\",\n    \"trackingName\": \"DirectStoreVC\",\n    \"items\": [\n      \"yearly\",\n      \"monthly\",\n      \"lifetime2\"\n    ],\n    \"type\": \"direct\",\n    \"enabled\": true\n  },\n  {\n    \"name\": \"Store\",\n    \"trackingName\": \"StoreVC\",\n    \"items\": [\n      \"yearly\",\n      \"monthly\",\n      \"lifetime2\"\n    ],\n    \"type\": \"store\",\n    \"enabled\": true\n  }\n]"
    )
    /**
     * JSON array of purchasable items. Each entry has an item key, a title, a description in
     * format, a type and an isPromoted flag.
     */
    val IAP_ITEM_CONFIG = MyPair<String, Any>(
        "iap_item_configs",
        "[{\"item\": \"weekly\",\"title\": \"Weekly\",\"format\": \"Access all premium feature for one week\",\"type\": \"trial\",\"isPromoted\": false},{\"item\": \"monthly\",\"title\": \"Monthly\",\"format\":\"Access all premium feature for one month\",\"type\": \"trial\",\"isPromoted\":false},{\"item\": \"lifetime\",\"title\": \"Lifetime\",\"format\": \"Unlimited Premium Access to Fire Remote, Forever. One-time payment only\",\"type\": \"normal\",\"isPromoted\":true}]"
    )
    val IS_SHOW_DS_AFTER_CONNECT_DEVICE = MyPair<String, Any>("is_show_ds_after_connect_device", true)
    val ENABLE_DS_FIRST = MyPair<String, Any>("enable_ds_first", true)
    val ENABLE_DS_MIRROR = MyPair<String, Any>("enable_show_ds_after_mirror", true)
    /**
     * JSON object keyed by trigger name, each with first and after counts, parsed by
     * getInterstitialAdsThresholdWithFirstInitUsage.
     */
    val INTERSTITIAL_THRESHOLD = MyPair<String, Any>(
        "interstitial_threshold",
        "{\n  \"screen_switch\": {\n    \"first\": 4,\n    \"after\": 8\n  },\n  \"miracast\": {\n    \"first\": 1,\n    \"after\": 1\n  },\n  \"remote_control\": {\n    \"first\": 1,\n    \"after\": 15\n  }\n}"
    )

    /**
     * Maps each trigger name to the pair (first, after). With the default JSON, screen_switch maps
     * to (4, 8), miracast to (1, 1) and remote_control to (1, 15).
     */
    fun getInterstitialAdsThresholdWithFirstInitUsage(): Map<String, Pair<Int, Int>> {
        return try {
            // Any failure lands in the catch and yields an empty map, never a partial one. This
            // includes a second value that is not a String and an entry whose value is not a JSON
            // object.
            jsonToMap(INTERSTITIAL_THRESHOLD.second.convert<String>()).map {
                val triggerName = it.key
                val data = it.value.asJsonObject
                // A missing first or after field becomes 0 rather than making the whole parse
                // fail.
                val first = data["first"]?.asInt ?: 0
                val after = data["after"]?.asInt ?: 0

                triggerName to Pair(first, after)
            }.toMap()
        } catch (e: Exception) {
            e.handleExecption()
            mutableMapOf()
        }
    }


    /**
     * Same shape as STORE_CONFIG, with onboarding store names and a different item order.
     */
    val ONBOARD_STORE_CONFIG = MyPair<String, Any>(
        "onboard_storeConfigs",
        "[\n  {\n    \"name\": \"DirectStoreOnboard1\",\n    \"trackingName\": \"DirectStoreVC\",\n    \"items\": [\n      \"lifetime\",\n      \"monthly\",\n      \"weekly\"\n    ],\n    \"type\": \"direct\",\n    \"enabled\": true\n  },\n  {\n    \"name\": \"Store\",\n    \"trackingName\": \"StoreVC\",\n    \"items\": [\n      \"weekly\",\n      \"monthly\",\n      \"lifetime\"\n    ],\n    \"type\": \"store\",\n    \"enabled\": true\n  }\n]"
    )
    /**
     * JSON array of term lines. getTermText fills the %{subCount}, %{subList}, %{lifetimeName} and
     * %{lifetimePrice} placeholders.
     */
    val SUBSCRIPTION_TERMS = MyPair<String, Any>(
        "subscription_terms",
        "[\"-  Subscribed users have unlimited use of the Remote and access to all of its Premium features, without any ads.\",\"-  Non-subscribed users can continuously use the app with advertisements, and have a limited daily quota for use of Premium features.\",\"-  Users can subscribe to %{subCount} different plans: %{subList} auto-renewing subscriptions.\",\"-  Alternatively, users can purchase the full app (%{lifetimeName}) for a one-time payment of (%{lifetimePrice}). All updates and new features are received.\",\"-  Payment will be charged to your Google Account at confirmation of purchase.\",\"-  Subscriptions automatically renew unless auto-renew is disabled at least 24 hours before the end of the current period.\",\"-  Account will be charged for renewal within 24-hour prior to the end of the current period, and identify the cost of renewal.\",\"-  Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.\",\"-  Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user’s Account Settings after purchase. Note that uninstalling the app will not cancel your subscription.\",\"    1. On your Android phone or tablet, open the Google Play Store .\",\"    2. Check if you’re signed in to the correct Google Account.\",\"    3. Tap Menu Subscriptions.\",\"    4. Select the subscription you want to cancel.\",\"    5. Tap Cancel subscription.\",\"    6. Follow the instructions.\"]"
    )
    /**
     * JSON array of plain strings, read by getDSBenefitList.
     */
    val DIRECT_STORE_BENEFIT_LIST = MyPair<String, Any>(
        "direct_store_benefit_list",
        "[\n  \"Unlimited Premium Access\",\n  \"Completely Ad-Free\",\n  \"All Updates & New Features\",\n  \"Quick access to your apps\"\n]"
    )
    val IS_SHOW_ONBOARD = MyPair<String, Any>("is_show_onboard", true)
    /**
     * The default is an Int, while DELAY_SHOW_CLOSE_DS_OB below holds a Long.
     */
    val DELAY_TIME_TO_SHOW_DS = MyPair<String, Any>("delay_time_to_show_ds", 3000)
    val IS_SHOW_CLOSE_BTN_ONBOARD = MyPair<String, Any>("is_show_close_btn_onboard", false)
    val DELAY_SHOW_CLOSE_DS_OB = MyPair<String, Any>("delay_time_show_close_btn_ds", 3000L)
    /**
     * JSON object mapping quota names to per-day counts.
     */
    val DAILY_QUOTA_LIMIT = MyPair<String, Any>(
        "daily_quota_limit",
        "{\n  \"quota_mira_cast\": 3,\n  \"quota_remote_control_tap\": 200,\n  \"quota_remote_control_touch\": 2000\n}"
    )
    val COUNT_CONTROL_UNTIL_REVIEW = MyPair<String, Any>("count_control_until_popup_review", 30)
    /**
     * Parsed into RatingConfig by getRatingConfig.
     */
    val RATING_CONFIG = MyPair<String, Any>(
        "rating_config",
        """{"enable_show_at_onboarding":true,"enable_show_at_home":true}"""
    )
    /**
     * Holds a time value and a comma-separated trigger list, which parseInterAdsTriggerTimeData
     * splits into names.
     */
    val INTERSTITIAL_TRIGGER_WITH_TIME = MyPair<String, Any>(
        "interstitial_trigger_time",
        """{"time": 15000,"triggers": "screen_switch,remote_control,miracast"}"""
    )
    /**
     * Parsed into LoadAdConfig by getLoadAdConfig.
     */
    val LOAD_AD_CONFIGS = MyPair<String, Any>("load_ad_configs", """{"enable_native_ads":true,"enable_aoa_ads":true}""")
    /**
     * Parsed into LoadBannerAdConfig by parseLoadBannerAdConfig.
     */
    val LOAD_BANNER_AD_CONFIG =
        MyPair<String, Any>("load_banner_ad_config", """{"time":30000,"enable":true,"enable_toast":true}""")
    val OPEN_AD_COLD_START = MyPair<String, Any>("start_open_ad_cold_start", true)
    val OPEN_AD_RESUME = MyPair<String, Any>("start_open_ad_resume", true)
    val CASTING_LIMIT_ENABLE = MyPair<String, Any>("casting_limit_enable", false)
    val ENABLE_INLINE_BANNER = MyPair<String, Any>("enableInlineBanner", false)
    val LUCKY_DS_PACKAGE = MyPair<String, Any>("luckyDSPackage", "")
    val MAX_HEIGHT_BANNER = MyPair<String, Any>("max_height_banner", 100)
    val INIT_OPEN_AD_ENABLE = MyPair<String, Any>("init_open_ad_enable", true)
    val FIRST_INTER_ADS_ENABLED = MyPair<String, Any>("first_inter_ads_enabled", true)
    /**
     * JSON array parsed into DSTimerConfigItem objects by getDsTimerConfigs.
     */
    val DS_TIMER_CONFIG = MyPair<String, Any>(
        "dsTimerConfig",
        """[{"dsName":"DirectStoreVA","dsType":"dsday1","delayByDay":1,"maxDSTime":15},{"dsName":"DirectStoreVA","dsType":"dsday2","delayByDay":2,"maxDSTime":5}]"""

    )

    /**
     * Parsed into VerifyPurchaseConfig by getVerifyPurchaseConfig.
     */
    val VERIFY_PURCHASE = MyPair<String, Any>(
        "verify_purchase",
        """{"url":"https://api.appvendor.example/","enable":true}"""
    )

    /**
     * Parsed into OnboardNativeAdFlowConfig by getOnboardNativeAdFlowConfig.
     */
    val ONBOARD_NATIVE_AD_FLOW =
        MyPair<String, Any>(
            "onboardNativeAdFlow",
            """{"enable":true,"native_ad_full_screen":true}""",
        )

    /**
     * The return type makes convert produce a Boolean. Any conversion failure gives false, which
     * matches the default.
     */
    fun isInlineBanner(): Boolean {
        return try {
            ENABLE_INLINE_BANNER.second.convert()
        } catch (e: Exception) {
            false
        }
    }

    fun luckyDSPackage(): String {
        return try {
            LUCKY_DS_PACKAGE.second.convert()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reads second as a Number and truncates it with toInt, so 100.9 becomes 100. On failure it
     * returns 100, the same as the default.
     */
    fun maxHeightLineBanner(): Int {
        return try {
            MAX_HEIGHT_BANNER.second.convert<Number>().toInt()
        } catch (e: Exception) {
            100
        }
    }

    /**
     * On failure this returns true, even though the default value of CASTING_LIMIT_ENABLE is
     * false.
     */
    fun isCastingLimitEnable(): Boolean {
        return try {
            CASTING_LIMIT_ENABLE.second.convert()
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }
    /**
     * This getter and the three after it print the stack trace and return true on failure, which
     * matches their defaults.
     */
    fun isOpenAdColdStart(): Boolean {
        return try {
            OPEN_AD_COLD_START.second.convert()
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }
    fun isOpenAdResume(): Boolean {
        return try {
            OPEN_AD_RESUME.second.convert()
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun isInterAdsFirstEnabled(): Boolean {
        return try {
            FIRST_INTER_ADS_ENABLED.second.convert()
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun initOpenAdEnable(): Boolean {
        return try {
            INIT_OPEN_AD_ENABLE.second.convert()
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Any failure returns an empty list, whether the value is not a String or the JSON is
     * malformed.
     */
    fun getDsTimerConfigs(): List<DSTimerConfigItem> {
        return try {
            val json = DS_TIMER_CONFIG.second.convert<String>()
            val ob: List<DSTimerConfigItem> = Gson().fromJson(
                json,
                object : TypeToken<List<DSTimerConfigItem>>() {}.type
            )
            ob
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * A failed conversion or parse falls back to a config built from false and an empty string.
     */
    fun getVerifyPurchaseConfig(): VerifyPurchaseConfig {
        return try {
            val json = VERIFY_PURCHASE.second.convert<String>()
            val ob: VerifyPurchaseConfig = Gson().fromJson(
                json,
                object : TypeToken<VerifyPurchaseConfig>() {}.type
            )
            ob
        } catch (e: Exception) {
            VerifyPurchaseConfig(false, "")
        }
    }


    /**
     * On failure this falls back to a config built with both flags false.
     */
    fun getOnboardNativeAdFlowConfig(): OnboardNativeAdFlowConfig {
        return try {
            val json = ONBOARD_NATIVE_AD_FLOW.second.convert<String>()
            val ob: OnboardNativeAdFlowConfig = Gson().fromJson(
                json,
                object : TypeToken<OnboardNativeAdFlowConfig>() {}.type
            )
            ob
        } catch (e: Exception) {
            OnboardNativeAdFlowConfig(false, false)
        }
    }

    /**
     * Uses toString instead of convert, so a non-String second is parsed as its string form
     * instead of throwing at conversion. The parsed config is logged under the BannerAdsHelper
     * tag, and a failure returns the no-argument LoadBannerAdConfig.
     */
    fun parseLoadBannerAdConfig(): LoadBannerAdConfig {
        return try {
            val json = LOAD_BANNER_AD_CONFIG.second.toString()

            val map: LoadBannerAdConfig = getGsonInstance().fromJson(json, LoadBannerAdConfig::class.java)
            showLog(map.toString(), "BannerAdsHelper")
            map

        } catch (e: Exception) {
            e.handleExecption()
            LoadBannerAdConfig()
        }
    }

    /**
     * Follows the same toString, parse, log and no-argument-fallback steps as
     * parseLoadBannerAdConfig, for LoadAdConfig.
     */
    fun getLoadAdConfig(): LoadAdConfig {
        return try {
            val json = LOAD_AD_CONFIGS.second.toString()
            val type = object : TypeToken<LoadAdConfig>() {}.type
            val map: LoadAdConfig = getGsonInstance().fromJson(json, type)
            showLog(map.toString(), "LoadAdConfig")
            map
        } catch (e: Exception) {
            e.handleExecption()
            LoadAdConfig()
        }
    }

    /**
     * Returns (time, trigger names). With the default JSON this traces to (15000, [screen_switch,
     * remote_control, miracast]). A missing time gives 0 and a missing triggers field gives an
     * empty list.
     */
    fun parseInterAdsTriggerTimeData(): Pair<Long, List<String>> {
        return try {
            val json = Gson().fromJson(
                INTERSTITIAL_TRIGGER_WITH_TIME.second.convert<String>(),
                JsonObject::class.java
            )
            val time = json["time"]?.asLong ?: 0L
            val trigger = json["triggers"]?.asString
            val triggerList =
                trigger?.split(",")?.map { t -> t.trim() } ?: listOf()

            Pair(time, triggerList)
        } catch (e: Exception) {
            e.handleExecption()
            Pair(0L, listOf())
        }
    }

    /**
     * Converts the JSON text to an array and reads each element with asString. A non-string
     * element or malformed JSON gives an empty list.
     */
    fun getDSBenefitList(): List<String> {
        return try {
            toList(DIRECT_STORE_BENEFIT_LIST.second.convert<String>().toJsonArray()) { it.asString }
        } catch (e: Exception) {
            e.handleExecption()
            listOf()
        }
    }

    /**
     * The JSON is read before the try, and only parsing failures fall back to the no-argument
     * RatingConfig.
     */
    fun getRatingConfig(): RatingConfig {
        val json = RATING_CONFIG.second.toString()
        return try {
            val type = object : TypeToken<RatingConfig>() {}.type
            val map: RatingConfig = getGsonInstance().fromJson(json, type)
            map
        } catch (e: Exception) {
            e.handleExecption()
            RatingConfig()
        }
    }

    /**
     * Drops lines that cannot be filled, joins the rest with newlines, then replaces each
     * placeholder everywhere in the joined text. For example, two subscriptions and a null
     * lifetime keep the %{subCount} line and turn it into "2". They also drop the %{lifetimePrice}
     * line, and any other %{lifetimeName} becomes empty. The filters compare uppercased text,
     * while the replacements match only the exact spelling.
     */
    fun getTermText(context: Context, subList: List<SkuInfo>, lifetime: SkuInfo?): String {
        return try {
            // Term lines whose placeholders have nothing to fill them are dropped
            val termList = toList(SUBSCRIPTION_TERMS.second.convert<String>().toJsonArray())
            { it.asString }
                .filter {
                    // The line holding %{subCount} is removed when there are no subscriptions. In
                    // the default terms, that line also carries %{subList}.
                    !(it.uppercase().contains("%{subCount}".uppercase()) && subList.isEmpty())
                }
                .filter {
                    // The line holding %{lifetimePrice} is removed when lifetime is null. In the
                    // default terms, that line also carries %{lifetimeName}.
                    !(it.uppercase().contains("%{lifetimePrice}".uppercase()) && lifetime == null)
                }
                .joinToString("\n")
                .replace("%{subCount}", subList.size.toString())
                .replace(
                    "%{subList}",
                    subList.joinToString(". ") { sub ->
                        getSubscriptionContentTerm(sub, context)
                    }
                )
                .replace("%{lifetimeName}", lifetime?.displayName ?: "")
                .replace(
                    "%{lifetimePrice}",
                    "${lifetime?.sku?.skuDetails?.getPriceCurrencyCode() ?: ""} ${lifetime?.sku?.skuDetails?.getFormattedPrice() ?: ""}"
                )
            termList
        } catch (e: Exception) {
            e.handleExecption()
            ""
        }
    }

    /**
     * Builds one sentence per subscription: the display name followed by a string resource. The
     * trial form receives the trial length and price, and the package form receives the price and
     * period.
     */
    private fun getSubscriptionContentTerm(skuInfo: SkuInfo, context: Context): String {
        val isTrial = skuInfo.isTrial
        // The trial period is reduced by convertPeriodToDuration even for non-trial items, where
        // only the trial branch below uses it. For example, "P3D" becomes "3".
        val period = skuInfo.trialPeriod.convertPeriodToDuration().lowercase()
        val subscriptionPeriod = skuInfo.subscriptionPeriod.lowercase()

        // Joins the currency code, the formatted price, "per" and the lowercased subscription
        // period.
        val price =
            "${skuInfo.sku.skuDetails.getPriceCurrencyCode()} ${skuInfo.sku.skuDetails.getFormattedPrice()} per $subscriptionPeriod"

        return if (isTrial) {
            "${skuInfo.displayName} ${context.getString(R.string.term_text_trial, period, price)}"
        } else {
            "${skuInfo.displayName} ${
                context.getString(
                    R.string.term_text_package,
                    price,
                    subscriptionPeriod
                )
            }"
        }
    }

    // Keeps only the digits of a three-character period such as "P3D"
    fun String.convertPeriodToDuration(): String {
        // Only three-character strings are reduced. "P3D" gives "3", but "P14D" is returned whole
        // and the caller lowercases it to "p14d".
        return if (length == 3) {
            val number = StringBuilder()
            for (i in indices) {
                // Every digit character is kept in order and all others are dropped. A
                // three-character string with no digits gives an empty result.
                if (this[i].isDigit()) {
                    number.append(this[i])

                }
            }
            number.toString()
        } else {
            this
        }
    }
}
