/*
 * Reads the Google advertising ID through Play Services, caches it in app storage under one key,
 * and hands out the cached value on request. determineAdvertisingInfo wraps the lookup in an
 * Observable, fetchAndUpdateGoogleId turns its result into the ID string and saves it, and
 * getGoogleAdId reads only the cache.
 */
package com.galrorix.online.gmeremittance_native.service.ad;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Collects Advertising Information from Google Server
 */

public class GoogleAdService {


    private static final String GOOGLE_AD_ID = "GOOGLE_AD_ID";

    /**
     * The Play Services lookup runs each time the Observable is subscribed, on the subscribing
     * thread.
     */
    private static Observable<AdvertisingIdClient.Info> determineAdvertisingInfo(final Context context) {
        return Observable.create(e -> {
            AdvertisingIdClient.Info googleAdInfo = null;
            Exception exception = null;
            try {
                googleAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            } catch (Exception ex) {
                exception = ex;
            }

            if (exception != null) {
                e.onError(exception);
            }

            // Emits the lookup result once, if the subscriber is still attached. No completion
            // signal is sent from this source.
            if (!e.isDisposed()) {
                e.onNext(googleAdInfo);
            }
        });
    }


    /**
     * This can only be done if Google Play Services are available.
     */
    public static Observable<String> fetchAndUpdateGoogleId(Context context) {
        return determineAdvertisingInfo(context).flatMap(new Function<AdvertisingIdClient.Info, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(AdvertisingIdClient.Info info) throws Exception {
                // A null info emits "" and leaves any previously cached ID unchanged.
                if(info != null) {
                    // The ID is saved with commit(), which writes synchronously before the value
                    // is emitted, so getGoogleAdId already returns it when a subscriber receives
                    // it.
                    String adId = info.getId();
                    //save the value
                    GmeApplication.getStorage().edit().putString(GOOGLE_AD_ID, adId).commit();
                    return Observable.just(adId);
                } else
                    return Observable.just("");
            }
        });
    }

    /**
     * Returns "" when no ID has been saved yet.
     */
    public static String getGoogleAdId() {
        return GmeApplication.getStorage().getString(GOOGLE_AD_ID, "");
    }
}
