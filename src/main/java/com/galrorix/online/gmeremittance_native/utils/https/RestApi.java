/*
 * Builds Retrofit clients and helpers that run a Retrofit Call and unwrap its body. Each
 * constructor assembles an OkHttp client with an interceptor that adds a Basic Authorization
 * header, 5000 ms read and connect timeouts, and Gson conversion. It then writes the generated
 * ApiEndpoints into the shared static field, so whichever instance was constructed last serves
 * every caller. observe wraps body so that the request runs on the RxJava io scheduler and results
 * reach the Android main thread, where UserSessionObserverResponse can sort failures. The
 * constructors differ in where the header value comes from and in the base URL.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import android.content.Context;
import android.util.Log;

import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApi {

    /**
     * Reassigned by every constructor and null until the first RestApi is built, so a caller
     * reaching it earlier gets a NullPointerException.
     */
    public static ApiEndpoints apiEndpoints;

    /** Makes and runs the call on the io thread and answers on the main thread; a reply without a body is an HttpException. */
    public static <T> Observable<T> observe(Callable<Call<T>> call) {
        // The Callable is invoked inside fromCallable, so the Call is created as well as executed
        // on the io thread at subscription time, not when observe is called. Any exception,
        // including the HttpException from body, arrives at onError.
        return Observable.fromCallable(() -> body(call.call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs the call on this thread; a reply without a body is an HttpException. */
    public static <T> T body(Call<T> call) throws IOException {
        retrofit2.Response<T> response = call.execute();
        // Retrofit gives a null body for any non-2xx status, so a 401 becomes an HttpException
        // whose code() is 401. A 2xx reply with no body, such as 204, is handled the same way.
        if (response.body() == null) throw new HttpException(response);
        return response.body();
    }

    public RestApi(String auth) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", "Basic " + auth)
                        .build();
                return chain.proceed(newRequest);
            }
        };

        OkHttpClient okHttpClient;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(interceptor);

        HttpLoggingInterceptor httpLoggingInterceptor = getLoggingInterceptor();
        if (httpLoggingInterceptor != null) {
            builder.interceptors().add(httpLoggingInterceptor);
        }

        builder.readTimeout(5000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);

        okHttpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gme.api.base", "https://mobileapi.service.example:8002/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        apiEndpoints = retrofit.create(ApiEndpoints.class);
    }

    /**
     * Builds the same client as the String constructor but with a fixed base URL that ignores the
     * gme.api.base property; the boolean only selects this overload.
     */
    public RestApi(String auth, boolean string) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", "Basic " + auth)
                        .build();
                return chain.proceed(newRequest);
            }
        };

        OkHttpClient okHttpClient;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(interceptor);

        HttpLoggingInterceptor httpLoggingInterceptor = getLoggingInterceptor();
        if (httpLoggingInterceptor != null) {
            builder.interceptors().add(httpLoggingInterceptor);
        }

        builder.readTimeout(5000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);

        okHttpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://10.1.1.171:8080/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        apiEndpoints = retrofit.create(ApiEndpoints.class);
    }

    public RestApi(final Context context) {
        final PersistenceStorageManager persistenceStorageManager = new PersistenceStorageManager(context);

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", "Basic " + persistenceStorageManager.getAccessCode())
                        .addHeader("Connection", "close")
                        .build();

                // Logs every request's method and URL at error level before it is sent.
                Log.e("NEW REQUEST", newRequest.method() + " " + newRequest.url());

                return chain.proceed(newRequest);
            }
        };

        OkHttpClient okHttpClient;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(interceptor);

        HttpLoggingInterceptor httpLoggingInterceptor = getLoggingInterceptor();
        if (httpLoggingInterceptor != null) {
            builder.interceptors().add(httpLoggingInterceptor);
        }

        builder.readTimeout(5000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);

        okHttpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gme.api.base", "https://mobileapi.service.example:8002/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        apiEndpoints = retrofit.create(ApiEndpoints.class);
    }

    public RestApi() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", "Basic ")
                        .build();
                return chain.proceed(newRequest);
            }
        };

        OkHttpClient okHttpClient;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(interceptor);

        HttpLoggingInterceptor httpLoggingInterceptor = getLoggingInterceptor();
        if (httpLoggingInterceptor != null) {
            builder.interceptors().add(httpLoggingInterceptor);
        }

        builder.readTimeout(5000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);

        okHttpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gme.api.base", "https://mobileapi.service.example:8002/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        apiEndpoints = retrofit.create(ApiEndpoints.class);
    }

    /**
     * Returns null, so each constructor's null check leaves logging out of the client.
     */
    private HttpLoggingInterceptor getLoggingInterceptor() {
        return null;
    }
}
