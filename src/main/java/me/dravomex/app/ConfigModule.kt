/*
 * Builds the networking stack for client config and holds one shared FeatureFlags instance. The
 * repository is assembled bottom-up from a logger, an OkHttp client using that logger as an
 * interceptor, an Android delegate and an API service, and each call to
 * provideClientConfigRepository builds a fresh chain.
 */
package me.dravomex.app

import alert.support.AndroidLogger
import alert.support.PackageChecker
import app.core2.AppContextHolder
import app.core2.AppState
import app.core2.ClientConfigRepository
import app.logging.LogDispatcher
import app.logging.Logger2
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.ClientConfigApiService
import network.LoggingInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

public object ConfigModule {
  /**
   * Created on first access to featureFlags and reused afterwards, so every caller shares the same
   * lazily read flag values.
   */
  private val featureFlagsInstance: FeatureFlags by lazy {
    FeatureFlags(MPFirebaseMultiPlatformModule.remoteConfig, PackageChecker(AppContextHolder.context))
  }

  public fun provideClientConfigRepository(): ClientConfigRepository {
    // On first launch, logs go to the Android logger with a nested Crashlytics dispatcher; on
    // other launches, only Crashlytics receives them.
    val logger: LogDispatcher = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
    val http: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(LoggingInterceptor(logger))
        .readTimeout(20000L, TimeUnit.MILLISECONDS)
        .writeTimeout(20000L, TimeUnit.MILLISECONDS)
        .build()
    val delegate: AndroidNetworkDelegate = AndroidNetworkDelegate(http)
    val apiService: ClientConfigApiService = ClientConfigApiService(delegate)
    return ClientConfigRepository(apiService)
  }

  public val featureFlags: FeatureFlags
    get() {
      return featureFlagsInstance
    }


}
