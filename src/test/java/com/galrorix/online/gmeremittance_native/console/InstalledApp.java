package com.galrorix.online.gmeremittance_native.console;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The app as the phone installed it, for the console and every test (robolectric.properties): a phone grants at install
 * the normal permissions that the app's manifest asks for (INTERNET, ACCESS_NETWORK_STATE...), so they are granted before
 * the app starts (Application.onCreate); the others wait until the app asks for them. Which permissions are normal the
 * platform's own manifest says. As on a phone, a bind to a service that the manifest declares (Analytics' measurement
 * service, which Remote Config asks for the user properties) starts that service and hands its onBind the intent that the
 * app bound with, from the app's start on, unless the console or a test answers the bind itself.
 */
@Implements(Application.class)
public class InstalledApp extends ShadowApplication {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @RealObject
    private Application app;

    @Implementation
    protected void onCreate() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        Set<String> asked = new HashSet<>(Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions));
        try (XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            for (int e = platform.next(); e != XmlPullParser.END_DOCUMENT; e = platform.next()) {
                if (e == XmlPullParser.START_TAG && "permission".equals(platform.getName())
                        && asked.contains(platform.getAttributeValue(ANDROID, "name"))
                        && (platform.getAttributeIntValue(ANDROID, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                    grantPermissions(platform.getAttributeValue(ANDROID, "name"));
                }
            }
        }
    }
}
