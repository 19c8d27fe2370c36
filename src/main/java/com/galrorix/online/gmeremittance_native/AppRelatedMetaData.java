package com.galrorix.online.gmeremittance_native;

/**
 * The app and device data that requests carry: app version, phone brand, OS name and version,
 * and the device id.
 */
public class AppRelatedMetaData {

    private final String appVersion;
    private final String phoneBrand;
    private final String osName;
    private final String osVersion;
    private final String deviceId;

    public AppRelatedMetaData(String appVersion, String phoneBrand, String osName, String osVersion, String deviceId) {
        this.appVersion = appVersion;
        this.phoneBrand = phoneBrand;
        this.osName = osName;
        this.osVersion = osVersion;
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
