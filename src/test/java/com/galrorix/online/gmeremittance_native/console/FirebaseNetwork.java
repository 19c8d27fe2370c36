package com.galrorix.online.gmeremittance_native.console;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Set;

/**
 * The phone's network for Firebase's servers: the requests of Firebase Installations and Remote Config
 * (https://firebaseinstallations.googleapis.com/..., https://firebaseremoteconfig.googleapis.com/...) go to the stand-in
 * server that the app's server address (gme.api.base, read at each request) names, under its path HOST/...; every
 * other address keeps the JDK's own handler. Set once a JVM (the console and the tests call install()).
 */
public final class FirebaseNetwork {

    private static final Set<String> HOSTS = Set.of("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com");

    private FirebaseNetwork() {
    }

    public static void install() {
        // URL's lock and a system property: each Robolectric sandbox loads its own copy of this class
        synchronized (URL.class) {
            if (Boolean.getBoolean("gme.firebase.network")) return;
            // made before the factory is set, so it keeps the JDK's https handler, which a URL made from it inherits
            URL jdkHttps;
            try {
                jdkHttps = new URL("https://localhost/");
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!HOSTS.contains(url.getHost())) return new URL(jdkHttps, url.toExternalForm()).openConnection();
                    return new URL(System.getProperty("gme.api.base") + url.getHost() + url.getFile()).openConnection();
                }
            });
            System.setProperty("gme.firebase.network", "true");
        }
    }
}
