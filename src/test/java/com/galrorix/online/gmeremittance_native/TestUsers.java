package com.galrorix.online.gmeremittance_native;

import com.galrorix.online.gmeremittance_native.console.FirebaseNetwork;
import com.galrorix.online.gmeremittance_native.extensions.DialogExtensionKt;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginModelV2;
import com.galrorix.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

/** Test helper: a verified user that the stand-in server knows, signed in on the app as the sign-in screen leaves it. */
public final class TestUsers {

    private TestUsers() {
    }

    public static JsonObject signIn(String userId) {
        StubServer server = StubServer.shared();
        FirebaseNetwork.install();
        // an error that no observer can take (a zipped pair's second failure, a reply to a screen of an earlier test) is
        // printed instead of being thrown into whichever test runs when it arrives
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        // each test is a new start of the app: no loader is left marked showing on an earlier test's screen
        DialogExtensionKt.setProgressDialog(null);
        JsonObject user = server.addUser(userId, "Password1!");
        user.addProperty("kyc", true);
        user.addProperty("verified", true);
        user.addProperty("firstName", "Test");
        user.addProperty("lastName", userId);
        user.addProperty("mobileNumber", "01012345678");
        user.addProperty("email", userId + "@example.com");
        user.addProperty("country", "Nepal");
        user.addProperty("countryCode", "NP");
        user.addProperty("senderId", userId);
        server.openSession(user);
        LoginV2Gateway gateway = new LoginV2Gateway();
        gateway.saveUserInfo(new Gson().fromJson(user, LoginModelV2.class)).blockingSubscribe();
        gateway.setSession("HOME");
        return user;
    }

    /** A transfer the user sends through the app (ReceiptTest.send) from a wallet holding enough: the server's record of it. */
    public static JsonObject transfer(JsonObject user) {
        user.addProperty("availableBalance", "1000000");
        com.galrorix.online.gmeremittance_native.transfer.ReceiptTest.send(user.get("userId").getAsString(), "505000");
        java.util.List<JsonObject> sent = StubServer.shared().transfer.transactionsOf(user);
        return sent.get(sent.size() - 1);
    }
}
