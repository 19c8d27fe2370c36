/*
 * Wraps a blocking location-to-address look-up in an Observable. On subscription it takes the
 * newest last-known fix from the GPS and network providers and reverse-geocodes it to one English
 * address line. Any exception thrown along the way is delivered to the subscriber as an error.
 */
package com.galrorix.online.gmeremittance_native.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * Device look-ups wrapped as Observables.
 */
public class RxUtils {

    /**
     * The street address of the phone's last known position (GPS or network). Fails when the
     * location permission is missing, no position is known or it has no address.
     */
    @SuppressLint("MissingPermission")
    public static Observable<String> getAddressFromGPS(Activity activity) {
        // Only the application context is captured by the callable, so a subscription holds no
        // reference to the activity.
        final Context context = activity.getApplicationContext();
        // fromCallable runs on the subscribing thread, and the Geocoder call blocks, so
        // subscribers choose a background scheduler.
        return Observable.fromCallable(() -> {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            if (locationManager != null) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    // Keeps the more recent fix by timestamp; a provider with no fix is skipped.
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            }
            if (location == null) {
                throw new IllegalStateException("Failed to obtain current location");
            }
            // Asks for at most one result. An IOException from the geocoder surfaces as the
            // Observable's error.
            List<Address> addresses = new Geocoder(context, Locale.ENGLISH)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getAddressLine(0) == null) {
                throw new IllegalStateException("Failed to obtain current address");
            }
            return addresses.get(0).getAddressLine(0);
        });
    }
}
