/*
 * Builds and caches the app's single Retrofit ServerApi, plus a plain Gson used to parse raw
 * response bodies. getInstance creates an OkHttp client with 30-second timeouts and an interceptor
 * that adds a token header and a lang header. It creates the Retrofit service only on the first
 * call and returns the cached one afterwards. The server address is read only at that first
 * creation, so changing the property later does not affect the cached service.
 */
package com.galrorix.online.gmeremittance_native.https

import com.galrorix.online.gmeremittance_native.GmeApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {
    /**
     * Created lazily by deserializer; unlike the Retrofit Gson, it has no date pattern and omits
     * nulls when serialising.
     */
    private var deserializerGson: Gson? = null
    private var apiInterface: ServerApi? = null

    /**
     * The server address. The system property "gme.api.base" replaces the default (tests and
     * local runs point it at another server).
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("gme.api.base", "https://mobileapi.remit.example:8002/api/")!!

    /**
     * The address that the server's image paths are relative to. The system property
     * "gme.image.base" replaces the given default.
     */
    @JvmStatic
    fun imageBaseUrl(defaultUrl: String): String = System.getProperty("gme.image.base", defaultUrl)!!

    @JvmStatic
    fun getInstance(): ServerApi {
            // A client is built on every call, but only the one from the first call reaches
            // Retrofit, since the cached service is returned afterwards.
            val okHttpClient = OkHttpClient.Builder().apply {
                // TIME_OUT is 30000 ms, so connect, read and write each expire after 30 seconds;
                // an expiry reaches the observers as SocketTimeoutException and becomes code -1.
                connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                addInterceptor { chain ->
                    chain.withConnectTimeout(chain.connectTimeoutMillis(), TimeUnit.MILLISECONDS)
                    chain.withReadTimeout(chain.readTimeoutMillis(), TimeUnit.MILLISECONDS)
                    chain.withWriteTimeout(chain.writeTimeoutMillis(), TimeUnit.MILLISECONDS)
                    // Headers are added per request, so lang reflects the preferred country code
                    // at send time, lowercased, e.g. "KR" is sent as "kr".
                    val origin = chain.request()
                    val request = origin.newBuilder()
                            .addHeader("GME-TOKEN", "API_TOKEN_PLACEHOLDER")
                            .addHeader("lang", GmeApplication.getPreferredCountryCode().toLowerCase())
                            .build()
                    chain.proceed(request)
                }
            }.build()

            // Only the first call configures Retrofit and reads baseUrl, so gme.api.base must be
            // set before that call.
            if (null == apiInterface) {
                // This Gson writes nulls into request bodies and formats dates with a literal T
                // between date and time and no zone.
                val gson = GsonBuilder()
                        .serializeNulls()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        .create()
                apiInterface = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(okHttpClient)
                        .build()
                        .create(ServerApi::class.java)
            }
            return apiInterface!!

        }

    val deserializer: Gson
        get() {
            // Same lazy pattern as getInstance: created on first access, then reused.
            if (deserializerGson == null) {
                deserializerGson = GsonBuilder().create()
            }
            return deserializerGson!!
        }

}
