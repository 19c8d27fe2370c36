/*
 * Holds static hooks for advertising events: app launch, pre-registration, KYC completion, and
 * outbound remittance with its order number. Every body is empty, so calling a hook has no effect.
 * The private constructor stops instantiation.
 */
package com.galrorix.online.gmeremittance_native.service.ad;

import android.content.Context;

/**
 * Hooks for posting advertising events; currently they do nothing.
 */

public class KakaoAdService  {


    private KakaoAdService() {
    }


    private static void initService(final Context context) {}


    /**
     * Always returns false.
     */
    private static boolean isAppInReleaseMode() {
        return false;
    }


    public static void postKYCCompleteEvent(final Context context) {

    }

    public static void postAppLaunchEvent(final Context context) {
    }

    public static void postPreRegistrationCompleteEvent(final Context context) {
    }

    public static void postOutBoundRemittanceCompletion(final Context context, final String orderNumber) {

    }
}
