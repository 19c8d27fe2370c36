/*
 * Lazily builds and caches one Retrofit service for ApiEndpoints and one plain Gson. The service
 * uses HttpClient's base URL and the shared timeout constant, adds fixed headers to every request,
 * and returns RxJava 2 types. Both getters are synchronized, so concurrent first calls create a
 * single instance.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.https.HttpConstantsKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared ApiEndpoints, sent to the same server as HttpClient, and one shared Gson for
 * reading raw bodies.
 */
public class HttpClientV2 {

    private static ApiEndpoints apiEndpoints;
    private static Gson deserializer;

    public static synchronized ApiEndpoints getInstance() {
        if (apiEndpoints == null) {
            // TIME_OUT is applied in milliseconds to connect, read and write alike.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(HttpConstantsKt.TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(HttpConstantsKt.TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(HttpConstantsKt.TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(chain -> {
                        // The interceptor runs per request, so the lang header follows the current
                        // preferred country code, lower-cased. The token header has a fixed value.
                        Request request = chain.request().newBuilder()
                                .addHeader("GME-TOKEN", "API_TOKEN_PLACEHOLDER")
                                .addHeader("lang", GmeApplication.getPreferredCountryCode().toLowerCase())
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            // The base URL is read only when the service is first built, so later changes are not
            // picked up. serializeNulls makes request bodies send null fields as JSON null instead
            // of omitting them.
            apiEndpoints = new Retrofit.Builder()
                    .baseUrl(HttpClient.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(ApiEndpoints.class);
        }
        return apiEndpoints;
    }

    public static synchronized Gson getDeserializer() {
        if (deserializer == null) {
            // A default Gson, separate from the Retrofit converter's, so it omits null fields when
            // writing.
            deserializer = new GsonBuilder().create();
        }
        return deserializer;
    }
}
