/*
 * Carries push-notification call data between a map payload and Intent extras. The map constructor
 * reads unprefixed keys, while the Intent constructor and toIntent use the same keys with a
 * "push_" prefix, so toIntent followed by PushData(Intent) returns all thirteen fields.
 */
package io.torberen.torberen_android_framework;

import android.content.Intent;

import java.util.Map;

public class PushData {

    String callId;
    String type;
    String ice;
    String callerName;
    String sessionId;
    String login;
    String password;
    String fs;
    String bidId;
    String displayName;
    String displayBrand;
    String video;

    String fsAddress;

    /**
     * Extras that are absent become null; nothing here is checked.
     */
    public PushData(Intent data) {
        this.sessionId = data.getStringExtra("push_sessid");
        this.callId = data.getStringExtra("push_callid");
        this.callerName = data.getStringExtra("push_name");
        this.type = data.getStringExtra("push_type");
        this.ice = data.getStringExtra("push_ice");
        this.login = data.getStringExtra("push_login");
        this.password = data.getStringExtra("push_passwd");
        this.fs = data.getStringExtra("push_fs");
        this.fsAddress = data.getStringExtra("push_fsAddr");
        this.bidId = data.getStringExtra("push_bid_id");
        this.displayName = data.getStringExtra("push_displayName");
        this.displayBrand = data.getStringExtra("push_displayBrand");
        this.video = data.getStringExtra("push_video");
    }

    /**
     * The session id comes as its own argument because it is not read from the map. Missing keys
     * give null, and a non-String value throws ClassCastException.
     */
    public PushData(String sessId, Map data) {
        this.sessionId = sessId;
        this.callId = (String) data.get("callid");
        this.callerName = (String) data.get("name");
        this.type = (String) data.get("type");
        this.ice = (String) data.get("ice");
        this.login = (String) data.get("login");
        this.password = (String) data.get("passwd");
        this.fsAddress = (String) data.get("fsAddr");
        this.fs = (String) data.get("fs");
        this.bidId = (String) data.get("bid_id");
        this.displayName = (String) data.get("displayName");
        this.displayBrand = (String) data.get("displayBrand");
        this.video = (String) data.get("video");
    }

    public Intent toIntent(Intent intent) {
        // A null argument yields a new Intent; otherwise the given intent is changed and returned,
        // overwriting any extras with these keys.
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("push_callid", this.callId);
        intent.putExtra("push_sessid", this.sessionId);
        intent.putExtra("push_name", this.callerName);
        intent.putExtra("push_type", this.type);
        intent.putExtra("push_ice", this.ice);
        intent.putExtra("push_login", this.login);
        intent.putExtra("push_passwd", this.password);
        intent.putExtra("push_fs", this.fs);
        intent.putExtra("push_fsAddr", this.fsAddress);
        intent.putExtra("push_bid_id", this.bidId);
        intent.putExtra("push_displayName", this.displayName);
        intent.putExtra("push_displayBrand", this.displayBrand);
        intent.putExtra("push_video", this.video);
        return intent;
    }
}
