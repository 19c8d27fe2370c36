/*
 * Wraps org.json parsing and lookups so that failures never throw. A parse error, missing key,
 * wrong type or bad index yields null, printed or logged in different ways. accumulateValue
 * instead returns the same object it was given, whether or not the add succeeded. toJsonString
 * turns an absent or empty object into "{}".
 */
package io.torberen.torberen_android_framework;

import org.json.JSONArray;
import org.json.JSONObject;

class JsonUtils
{
    private static String TAG = "JsonManager";

    static JSONArray parseJsonArray(String data)
    {
        try
        {
            // Failure returns null silently, unlike the other lookups, which print the stack
            // trace.
            return (new JSONArray(data));
        }
        catch (Exception e)
        {
            return (null);
        }
    }

    static String getString(JSONObject data, String key)
    {
        try
        {
            // A missing key or a null data object both land in the catch, so callers cannot tell
            // them apart.
            return (data.getString(key));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return (null);
        }
    }

    static JSONObject parseJsonObjectOrNull(String data)
    {
        try
        {
            return (new JSONObject(data));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return (null);
        }
    }

    static JSONArray getJsonArray(JSONObject data, String key)
    {
        try
        {
            return (data.getJSONArray(key));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return (null);
        }
    }

    static String getStringAt(JSONArray data, int index)
    {
        try
        {
            return (data.getString(index));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return (null);
        }
    }

    static JSONObject accumulateValue(JSONObject obj, String key , Object value)
    {
        try
        {
             // Per org.json, a key that already exists turns into an array holding the old and new
             // values rather than being overwritten.
             obj.accumulate(key, value);
        }
        catch (Exception e)
        {
            // On failure obj is still returned unchanged, so chained calls keep going.
            SCLogger.e(TAG, "failed to accumulate" + key);
        }
        return (obj);
    }

    static JSONObject getJsonObject(JSONObject data, String key)
    {
        try
        {
            return (data.getJSONObject(key));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return (null);
        }
    }

    static JSONObject getJsonObjectAt(JSONArray data, int index)
    {
        try
        {
            return (data.getJSONObject(index));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return (null);
        }
    }

    static JSONObject parseJsonObject(String msg)
    {
        JSONObject obj = null;
        try
        {
            obj = new JSONObject(msg);
        }
        catch (Exception e)
        {
            // Same result as parseJsonObjectOrNull, null on bad input, but the failure goes to the
            // debug logger instead of stderr.
            SCLogger.d("MakeJSonObj", "cant create json", e);
        }
        return (obj);
    }

    static String toJsonString(JSONObject sessionData)
    {
        // A null argument gives "{}" rather than throwing.
        if (sessionData == null || sessionData.length() == 0)
            return ("{}");
        else
            return (sessionData.toString());
    }
}
