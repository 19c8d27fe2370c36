/*
 * Shared call-state string constants, UI label strings that are empty until loadStrings fills them
 * from resources, a signalling message type enum, and Base64 helpers that return null instead of
 * throwing. loadStrings must run before any code reads the label fields, which otherwise stay
 * empty.
 */
package io.torberen.torberen_android_framework;

import android.content.res.Resources;
import android.util.Base64;

public abstract class DEFINE {
    public static final String STATE_NO_CALL = "STATE_NO_CALL";
    public static final String STATE_NONE = "STATE_NONE";
    public static final String STATE_CREATED = "STATE_CREATED";
    public static final String STATE_RINGING = "STATE_RINGING";
    /**
     * The value is the unhook state string, so a comparison with STATE_ANSWER matches
     * "STATE_UNHOOK".
     */
    public static final String STATE_ANSWER = "STATE_UNHOOK";
    public static final String STATE_CONNECTED = "STATE_CONNECTED";
    public static final String STATE_ONHOLD = "STATE_ONHOLD";
    public static final String STATE_TERMINATED = "STATE_TERMINATED";
    public static final String STATE_RECONNECTED = "STATE_RECONNECTED";
    public static final String STATE_RECONNECT = "STATE_RECONNECT";
    public static final String STATE_UPDATE = "STATE_UPDATE";

    /**
     * Mutable statics shared by the whole process; every one stays empty until loadStrings is
     * called with app resources.
     */
    public static String UIname = "";
    public static String UIBrand = "";
    public static String INComing = "";
    public static String INC_brand = "";
    public static String INC_name = "";
    public static String Appel = "";
    public static String connectStateText = "";
    public static String Reconnexion = "";

    // Event
    enum MessageType {
        none, invite, answer, display, bye, attach, media, respond, event, info
    }

    /**
     * Reads eight resource strings; a missing resource throws Resources.NotFoundException and
     * stops at that field.
     */
    static void loadStrings(Resources resources) {
        DEFINE.Reconnexion = resources.getString(R.string.Reconnexion);
        DEFINE.Appel = resources.getString(R.string.Appel);
        DEFINE.connectStateText = resources.getString(R.string.Connexion);
        DEFINE.UIBrand = resources.getString(R.string.UIBrand);
        DEFINE.UIname = resources.getString(R.string.UIName);
        DEFINE.INComing = resources.getString(R.string.Incoming);
        DEFINE.INC_brand = resources.getString(R.string.INC_brand);
        DEFINE.INC_name = resources.getString(R.string.INC_From);
    }

    static String decodeBase64(String base64) {
        if (base64 == null)
            return null;

        try {
            // Malformed Base64 throws inside decode and yields null; the bytes become text in the
            // platform default charset.
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            return new String(data);
        } catch (Exception ex) {
            return null;
        }
    }

    static String encodeBase64(String data) {
        if (data == null)
            return null;

        try {
            byte[] dataByte = data.getBytes();
            // DEFAULT flags wrap output lines and end it with a newline, so the result is not a
            // single clean line.
            return Base64.encodeToString(dataByte, Base64.DEFAULT);
        } catch (Exception ex) {
            return null;
        }
    }
}
