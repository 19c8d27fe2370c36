/*
 * Keeps a chat profile's name, mobile number and free-form properties; each setter returns this
 * for chaining.
 */
package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.Profile (support-chat SDK, not served by any
 * registry): the user details a chat boots with.
 */

import java.util.HashMap;
import java.util.Map;

public class Profile {

    private String name;
    private String mobileNumber;
    private final Map<String, Object> properties = new HashMap<>();

    public static Profile create() {
        return new Profile();
    }

    public Profile setName(String name) {
        this.name = name;
        return this;
    }

    public Profile setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public Profile setProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
