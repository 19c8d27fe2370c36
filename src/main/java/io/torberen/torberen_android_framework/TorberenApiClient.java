/*
 * Sends the SDK's HTTP requests to the call service with OkHttp. Each request gets a client from
 * Tls12SocketFactory and is enqueued asynchronously, so results reach ApiCallback on OkHttp's
 * callback threads rather than the caller's thread. postCallLog is the main path: it posts the
 * button id, checks the JSON reply field by field and hands a filled CallParams to onSessionReady.
 * checkCallable, rateCall and requestFifoCall report their results through the same callback.
 * sendCallContext and sendNotificationRequest ignore the reply.
 */
package io.torberen.torberen_android_framework;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

class TorberenApiClient {

    interface ApiCallback {
        void onSuccess(String json);
        void onFailure(String method, String msg, Exception e);
        void onSessionReady(CallParams params);
        void onCallable(boolean result);

    }

    // region private
    private static String        callDirection = "OUTGOING";
    // endregion

    TorberenApiClient() {
    }

    /**
     * The call service's address. The system property "torberen.api.base" replaces the default
     * (tests and local runs point it at another server).
     */
    static String apiBase() {
        // Endpoint paths are appended directly, as in apiBase() + "log.php", so any replacement
        // base must end with a slash.
        return System.getProperty("torberen.api.base", "https://api.callservice.example/");
    }

    /**
     * Fetches session parameters for the button identified by bidId. onSessionReady fires only
     * when every required field below is present. The first check that fails reports through
     * onFailure and stops.
     */
    void postCallLog(SCParameter parameter, ApiCallback callback) {
        RequestBody formBody = new FormBody.Builder()
                .add("type", callDirection)
                .add("bid_id", parameter.bidId)
                .build();
        Request request = new Request.Builder()
                .url(apiBase() + "log.php")
                .post(formBody)
                .build();
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onFailure("SCAPIRequest", "Failure In Https request\n", e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                String                jsonString;
                CallParams callParams = new CallParams();

                try {
                    // The body is read before the status is checked. If the read fails, onFailure
                    // is reported and execution continues, so one of the next two checks reports a
                    // second onFailure for the same request.
                    jsonString = response.body().string();
                    // the body carries credentials, so only its size is logged
                    SCLogger.d("response", "received " + jsonString.length() + " chars");
                } catch (Exception e) {
                    callback.onFailure("SCAPIRequest", "Https request body null", e);
                    jsonString = null;
                }
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    callback.onFailure("SCAPIRequest", "Invalid Response", null);
                    return;
                }
                // A length of 2 or less rejects bodies such as "{}" or "[]" as carrying no
                // session.
                if (jsonString == null || jsonString.equals("") || jsonString.length() <= 2) {
                    callback.onFailure("SCAPIRequest", "No session parameter found", null);
                    return;
                }
                response.close();
                SCLogger.i("SCAPIRequest", "Succes in Https Request");
                // A null result, meaning the body did not parse as a JSON object, is reported as a
                // failure.
                JSONObject json = JsonUtils.parseJsonObject(jsonString);
                if (json == null) {
                    callback.onFailure("SCAPIRequest", "Result not a JSON Object", null);
                    return;
                }
                // Fields are checked in a fixed order and the first missing one names itself in
                // the failure message; the callerId comes from the "token" key.
                callParams.callerId = JsonUtils.getString(json, "token");
                if (callParams.callerId == null) {
                    callback.onFailure("SCAPIRequest", "Missing Token", null);
                    return;
                }
                callParams.displayName = JsonUtils.getString(json, "btn_name");
                if (callParams.displayName == null) {
                    callback.onFailure("SCAPIRequest", "Missing btn_name", null);
                    return;
                }
                callParams.displayBrand = JsonUtils.getString(json, "btn_brand");
                if (callParams.displayBrand == null) {
                    callback.onFailure("SCAPIRequest", "Missing btn_brand", null);
                    return;
                }
                callParams.destinationNumber = JsonUtils.getString(json, "destnum");
                if (callParams.destinationNumber == null) {
                    callback.onFailure("SCAPIRequest", "Missing destnum", null);
                    return;
                }
                callParams.logId = JsonUtils.getString(json, "log_id");
                if (callParams.logId == null) {
                    callback.onFailure("SCAPIRequest", "Missing log_id", null);
                    return;
                }
                callParams.routeType = JsonUtils.getString(json, "routing");
                if (callParams.routeType == null) {
                    callback.onFailure("SCAPIRequest", "Missing Routing", null);
                    return;
                }
                // Login and password sit in the nested "credentials" object, and the socket URL in
                // the nested "websocket" object.
                JSONObject jsonCredential = JsonUtils.getJsonObject(json, "credentials");
                if (jsonCredential == null) {
                    callback.onFailure("SCAPIRequest", "Missing credentials", null);
                    return;
                }
                callParams.login = JsonUtils.getString(jsonCredential, "login");
                if (callParams.login == null) {
                    callback.onFailure("SCAPIRequest", "Missing login", null);
                    return;
                }
                callParams.password = JsonUtils.getString(jsonCredential, "passwd");
                if (callParams.password == null) {
                    callback.onFailure("SCAPIRequest", "Missing password", null);
                    return;
                }
                JSONObject jsonWebsocket = JsonUtils.getJsonObject(json, "websocket");
                if (jsonWebsocket == null) {
                    callback.onFailure("SCAPIRequest", "Missing websocket parameter", null);
                    return;
                }
                callParams.fsAddress = JsonUtils.getString(jsonWebsocket, "socketUrl");
                if (callParams.fsAddress == null) {
                    callback.onFailure("SCAPIRequest", "Missing socketUrl", null);
                    return;
                }
                JSONArray ices = JsonUtils.getJsonArray(json, "iceServers");
                if (ices == null) {
                    callback.onFailure("SCAPIRequest", "Missing Ices Serveur", null);
                    return;
                }
                // JSONArray.isNull is true past the end, so a three-entry array is read at indexes
                // 0, 1 and 2 and the loop stops at 3. A JSON null element in the middle also ends
                // the loop there.
                for (int counter = 0; !ices.isNull(counter) ; counter++) {
                    json = JsonUtils.getJsonObjectAt(ices, counter);
                    if (json == null) {
                        callback.onFailure("SCAPIRequest", "Missing socketUrl", null);
                        return;
                    }
                    // Adding at the same index keeps the three lists aligned, so entry i of
                    // iceUrls, iceUsernames and iceCredentials all describe the same server.
                    callParams.iceUrls.add(counter, JsonUtils.getString(json, "urls"));
                    callParams.iceUsernames.add(counter, JsonUtils.getString(json, "username"));
                    callParams.iceCredentials.add(counter, JsonUtils.getString(json, "credential"));
                    if (callParams.iceUrls.get(counter) == null || callParams.iceCredentials.get(counter) == null || callParams.iceUsernames.get(counter) == null) {
                        callback.onFailure("SCAPIRequest", "Missing Ices Serveur Member", null);
                        return;
                    }
                }
                // An empty array, or one whose first element is null, leaves iceUrls empty and
                // fails here.
                if(callParams.iceUrls.size() <= 0) {
                    callback.onFailure("SCAPIRequest", "Missing Turn", null);
                    return;
                }
                SCLogger.i("SCAPIRequest", "get Session Parameter Success");
                SCLogger.i("SCAPIRequest", "token received");
                callback.onSessionReady(callParams);

            }
        });
    }

    /**
     * Builds the call-context JSON and posts it with the token id. The reply is discarded and
     * failures are only logged.
     */
    void sendCallContext(String tokenId, Torberen_External_Parameter externalParameter, JSONObject userAgentObject) {
        JSONObject test;
        JSONObject toDo;
        JSONObject external;
        JSONArray extra;
        JSONArray json;
        JSONObject cms;

        JSONObject callerContext = externalParameter.contact;
        String stringJsonExt = "";
        toDo  = new JSONObject();
        test = new JSONObject();
        external = new JSONObject();
        extra = new JSONArray();
        json = new JSONArray();
        cms = new JSONObject();
        try {
            // A key added once with accumulate simply holds its value. The result looks like
            // {"default":{"userAgent":…},"info":{displayName, displayBrand, senderName,
            // senderBrand},"outbound":contact,"cmscart":[cms],"extra":[externalContext],"cms":[cms]},
            // where cms has six empty-string keys.
            test.accumulate("userAgent", userAgentObject);
            external.accumulate("displayName", externalParameter.displayName);
            external.accumulate("displayBrand", externalParameter.displayBrand);
            external.accumulate("senderName", externalParameter.senderName);
            external.accumulate("senderBrand", externalParameter.senderBrand);
            toDo.accumulate("default", test);
            toDo.accumulate("info", external);
            cms.accumulate("t", "");
            cms.accumulate("ln", "");
            cms.accumulate("fn", "");
            cms.accumulate("e", "");
            cms.accumulate("c", "");
            cms.accumulate("cms", "");
            extra.put(externalParameter.externalContext);
            json.put(cms);
            toDo.accumulate("outbound", callerContext);
            // The same one-element array is placed under both "cmscart" and "cms".
            toDo.accumulate("cmscart", json);
            toDo.accumulate("extra", extra);
            toDo.accumulate("cms", json);
            stringJsonExt = toDo.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        RequestBody formBody = new FormBody.Builder()
                .add("id", tokenId)
                .add("context", stringJsonExt)
                .build();

        Request request = new Request.Builder()
                .url(apiBase() + "call/context")
                .post(formBody)
                .build();
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SCLogger.d("error", "context", e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /**
     * onCallable receives true when the widget is NOT callable. Example: open=true with active="1"
     * gives false; open=false or active="0" gives true. A missing "active" or "open" throws and
     * reports through onFailure instead.
     */
    void checkCallable(final String bid_id, final ApiCallback callback) {
        RequestBody formBody = new FormBody.Builder()
                .add("bid_id", bid_id)
                .build();

        Request request = new Request.Builder()
                .url(apiBase() + "widget/is_callable")
                .post(formBody)
                .build();
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure("RequestFailure", "RequestFailure", e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                String returned;
                try {
                    returned = response.body().string();
                    SCLogger.i("create entries call", returned);
                    JSONObject jsonObject = JsonUtils.parseJsonObject(returned);
                    if (jsonObject == null) {
                        callback.onFailure("SCAPIRequest", "Result not a JSON Object", null);
                        return;
                    }
                    String active = jsonObject.getString("active");
                    boolean open = jsonObject.getBoolean("open");
                    // open must be true and active must be exactly the string "1" for the result
                    // to be false; an active value of "true" or "01" counts as not callable.
                    boolean notCallable = !(open && active.equals("1"));
                    callback.onCallable(notCallable);
                } catch (Exception e) {
                    // Any exception reports this same message, whether the body failed to read or
                    // a key was missing.
                    callback.onFailure("SCAPIRequest", "Https request body null", e);
                }
            }
        });
    }

    /**
     * Parameters are joined into the query string as given, with no encoding, so callers must pass
     * values that are already URL-safe.
     */
    void requestFifoCall(String webUuid, String appSessionId,  String caller, String callee, String token,final ApiCallback callback) {
        String apiUrl = "https://p2.callservice.example/scripts/webtoapp/php/fifoappcall.php" +
                "?webuuid=" + webUuid +
                "&appssid=" + appSessionId +
                "&caller=" + caller +
                "&callee=" + callee +
                "&token=" + token;

        Request request = new Request.Builder()
                .url(apiUrl)
                .build();
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onFailure("SCAPIRequest", "Failure In Https request\n", e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                String                jsonString = null;
                try {
                    jsonString = response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // onSuccess fires for any HTTP status, and receives null if the body could not be
                // read.
                callback.onSuccess(jsonString);
            }
        });
    }

    /**
     * Builds a GET query and ignores the reply. Sender name, sender brand, app, custom, data,
     * context, title and body go through DEFINE.encodeBase64; bid_id, sessid and external are
     * inserted as given.
     */
    void sendNotificationRequest(String phone_sss, String bid_id, String sender_name, String sender_brand, String session, String sim_dual_mode, String nb_call, String context, String external, String cms, String app, String data, String title, String body) {

        String base64SenderName = DEFINE.encodeBase64(sender_name);
        String base64SenderBrand = DEFINE.encodeBase64(sender_brand);
        String base64App = DEFINE.encodeBase64(app);
        String base64Cms = DEFINE.encodeBase64(cms);

        String base64Data = "";
        String external_ = "";
        String app_ = "";
        String cms_ = "";
        // data is checked for null before encoding, while app and cms are checked after it, so
        // their parameters are left out only when DEFINE.encodeBase64 returns null.
        if (data != null) {
            base64Data = "&data=" + DEFINE.encodeBase64(data);
        }
        if (external != null) {
            external_ = "&external=" + external;
        }
        if (base64App != null) {
            app_ = "&app=" + base64App;
        }
        if (base64Cms != null) {
            cms_ = "&custom=" + base64Cms;
        }

        // The context argument is overwritten with its encoded form before the URL is built.
        context = DEFINE.encodeBase64(context);

        String url = "https://c.callservice.example:8367/?context=" + context + "&name=" + base64SenderName + "&brand=" + base64SenderBrand + "&bid_id=" + bid_id + "&sessid=" + session + external_ + app_ + cms_ + base64Data+ "&notificationTitle=" + DEFINE.encodeBase64(title) + "&notificationBody=" + DEFINE.encodeBase64(body);

        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    /**
     * Returns true only when the request was enqueued. A null rate or callId reports onFailure on
     * the caller's thread and returns false.
     */
    boolean rateCall(final String rate, final String callId, final ApiCallback callback) {
        if (rate == null) {
            callback.onFailure("rate", "bad request parameter rate", null);
        } else if (callId == null) {
            callback.onFailure("rate", "bad request parameter", null);
        }   else {
            RequestBody formBody = new FormBody.Builder()
                    .add("rate", rate )
                    .add("id", callId)
                    .build();
            Request request = new Request.Builder()
                    .url(apiBase() + "call/rate")
                    .post(formBody)
                    .build();
            OkHttpClient client = Tls12SocketFactory.getNewHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure("rate", "requestFailure", e);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // isSuccessful accepts any 2xx status, whereas postCallLog requires exactly
                    // 200.
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            callback.onSuccess(body.string());
                        } else {
                            callback.onFailure("rate", "request error", null);
                        }
                    } else {
                        // A failing response is closed without reading its body.
                        response.close();
                        callback.onFailure("rate", "server failure", null);
                    }
                }
            });
            return true;
        }
        return false;
    }
}
