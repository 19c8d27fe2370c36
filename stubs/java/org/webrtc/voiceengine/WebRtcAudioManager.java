package org.webrtc.voiceengine;

/*
 * Stands in for org.webrtc.voiceengine.WebRtcAudioManager (the legacy WebRTC audio device, absent
 * from the served org.webrtc build): keeps the OpenSL ES blacklist flag that the call sets.
 */
public class WebRtcAudioManager {

    private static boolean blacklistDeviceForOpenSLESUsage = false;

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistDeviceForOpenSLESUsage = enable;
    }

    public static synchronized boolean isBlacklistedForOpenSLESUsage() {
        return blacklistDeviceForOpenSLESUsage;
    }
}
