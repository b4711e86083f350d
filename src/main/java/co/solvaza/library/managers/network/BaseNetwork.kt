package co.solvaza.library.managers.network

import android.app.Application
import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The settings of one Retrofit service: base [url], timeouts in seconds, retry on connection
 * failure, an HTTP cache of [cacheSize] bytes in the app's cache dir when [useCache], and the
 * interceptors, authenticators and factories to add. Calls return RxJava 3 types; plain-text
 * bodies are read as String.
 */
class BaseNetwork(
    val app: Application,
    val url: String,
    val timeout: Int = DEFAULT_TIMEOUT,
    val retry: Boolean = true,
    val interceptors: List<(Interceptor.Chain) -> Response> = emptyList(),
    val useCache: Boolean = false,
    val cacheSize: Long = DEFAULT_CACHE_SIZE,
    val dispatcher: Dispatcher? = null,
    val listAuthenticator: List<Authenticator> = emptyList(),
    val listInterceptors: List<Interceptor> = emptyList(),
    val listAdapterFactory: List<CallAdapter.Factory> = listOf(RxJava3CallAdapterFactory.create()),
    val listConvertFactory: List<Converter.Factory> = listOf(ScalarsConverterFactory.create()),
) {
    companion object {
        const val DEFAULT_TIMEOUT = 30
        const val DEFAULT_CACHE_SIZE = 10L * 1024 * 1024
    }
}
