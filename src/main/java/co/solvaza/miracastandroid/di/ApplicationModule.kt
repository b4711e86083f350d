/*
 * Dagger module that builds app-wide singletons from the Application: ad, billing, quota and
 * rating managers, TV discovery, Samsung search and control, and preferences. Several take their
 * settings from RemoteConfigValues pairs, reading the second element as the value, along with
 * BuildOption flags. Each object is built on first injection and reused within the component.
 */
package co.solvaza.miracastandroid.di

import android.app.Application

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.CustomClientRatingManager
import co.solvaza.miracastandroid.management.QuotaLimitReached
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.remoteSDK.TVDeviceConnectableStore
import co.solvaza.remoteSDK.samsung.SamsungControlManager

import com.connectsdk.discovery.DiscoveryManager
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import unnamed.BuildOption

@Module
class ApplicationModule {
    /**
     * Each ad unit ID is the converted config value cast to String; a value that is not a string
     * fails the cast with ClassCastException.
     */
    @Provides
    @Singleton
    fun provideAdsManager(app: Application): AdsManager = AdsManager(
        app,
        mutableMapOf(),
        BuildOption.SHOW_ADS,
        BuildOption.TESTING_ADS,
        (RemoteConfigValues.ADS_INTERSTITIAL_ID.second.convert() as String),
        (RemoteConfigValues.ADS_BANNER_ID.second.convert() as String),
        (RemoteConfigValues.ADS_NATIVE_ID.second.convert() as String),
        (RemoteConfigValues.APP_OPEN_ADS_ID.second.convert() as String)
    )

    @Provides
    @Singleton
    fun provideRatingManager(app: Application): CustomClientRatingManager = CustomClientRatingManager(app)

    /**
     * Items from every store config are flattened into one list and deduplicated, so an item
     * listed in two configs is passed once.
     */
    @Provides
    @Singleton
    fun provideBillingClient(app: Application): BillingClientManager = BillingClientManager(
        app,
        StoreConfigItem.getStoreConfigList(
            RemoteConfigValues.STORE_CONFIG.second
                .toString()
        )
            .flatMap { storeConfig -> storeConfig.items }
            .distinct()
    )

    @Provides
    @Singleton
    fun provideQuotaManager(app: Application): QuotaManager {
        return QuotaManager(
            app,
            BuildOption.QUOTA_LIMIT,
            listOf()
        ) {
            showLog("OnQuotaReach: $it")
            logEventTracking(QuotaLimitReached(it))
        }.apply {
            quotaLimit = BuildOption.QUOTA_LIMIT
        }
    }

    @Provides
    @Singleton
    fun provideDiscoveryManager(app: Application): DiscoveryManager {
        // init runs before getInstance so there is an instance to fetch.
        DiscoveryManager.init(app)
        val discoveryManager: DiscoveryManager = DiscoveryManager.getInstance()
        // Replaces the discovery manager's device store with TVDeviceConnectableStore.
        discoveryManager.connectableDeviceStore = TVDeviceConnectableStore(app)
        return discoveryManager
    }

    @Provides
    @Singleton
    fun provideSamsungSearchManager(app: Application): Search {
        // Only creates the Samsung multiscreen search; nothing here calls start on it.
        return Service.search(app)
    }

    @Provides
    @Singleton
    fun provideSamsungRemoteManager(app: Application): SamsungControlManager {
        return SamsungControlManager(app)
    }

    @Provides
    @Singleton
    fun providePreference(app: Application) = MiraSharePreference(app)

}
