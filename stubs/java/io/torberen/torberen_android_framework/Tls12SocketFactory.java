package io.torberen.torberen_android_framework;

/*
 * Stands in for io.torberen.torberen_android_framework.Tls12SocketFactory (the call framework's
 * HTTP client factory, not in the tree): an OkHttp client that speaks TLS 1.2 (and plain HTTP/WS
 * for a local signalling stand-in).
 */

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class Tls12SocketFactory {

    public static OkHttpClient getNewHttpClient() {
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();
        return new OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(tls12, ConnectionSpec.CLEARTEXT))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
