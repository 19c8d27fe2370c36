/*
 * Opens the customer support hub as a dialog over a bare AppCompatActivity for a signed-in user
 * and follows its two contact paths. For chat, the test confirms the pop-up, opens the recorded
 * ChatActivity intent and sends a message. For the call, it acts as the system: it creates the
 * call service the app starts, registers that service's binder for the call screen's bind, starts
 * it, then opens the call screen and waits for it to finish. The stub server's call log then shows
 * which user called and which group key was used.
 */
package com.galrorix.online.gmeremittance_native.util;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.galrorix.online.gmeremittance_native.PopUps;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customer_support.view.CustomerSupportFragment;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import io.torberen.torberen_android_framework.CallActivity;
import io.torberen.torberen_android_framework.VertoSignalingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Live chat and the call with a counsellor, started from the support hub of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LiveSupportTest {

    /**
     * show commits the fragment later, so the wait for its view is needed before callers look up
     * rows in it.
     */
    private static CustomerSupportFragment openHub(AppCompatActivity host) throws InterruptedException {
        CustomerSupportFragment hub = CustomerSupportFragment.newInstance("", false);
        hub.show(host.getSupportFragmentManager(), "support");
        PopUps.waitFor("the support hub", () -> hub.getView() != null);
        return hub;
    }

    @Test
    public void aSentMessageShowsInTheChat() throws Exception {
        TestUsers.signIn("chatHubUser");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        openHub(host).getView().findViewById(R.id.chatView).performClick();
        // The tap brings up a pop-up first, and it is confirmed before the chat screen starts.
        PopUps.confirm(PopUps.await());
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        PopUps.waitFor("the chat", () -> shadowOf(host).peekNextStartedActivity() != null);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.ch_editChat)).setText("Where is my transfer?");
        chat.findViewById(R.id.buttonChatSend).performClick();
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, including the
        // input field if it still holds it. A count of one means the text stands in a single view.
        chat.getWindow().getDecorView().findViewsWithText(shown, "Where is my transfer?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the message in the conversation", 1, shown.size());
    }

    @Test
    public void aCallToTheCountrysCounsellorsEndsWhenItCannotConnect() throws Exception {
        StubServer server = StubServer.shared();
        // Set before the call starts, pointing the property torberen.api.base at the stub call
        // service, where the call is looked up below.
        System.setProperty("torberen.api.base", server.callService.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the call path finds the microphone permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestUsers.signIn("liveCallUser");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View liveCall = openHub(host).getView().findViewById(R.id.liveCall);
        PopUps.waitFor("the live-call row", liveCall::isShown);
        liveCall.performClick();

        // the phone runs the call service that the app starts, and binds the call screen to it
        Intent[] started = new Intent[1];
        // Each poll takes one started service from the queue, so other services are passed over
        // until the one for VertoSignalingHandler. The one-slot array lets the lambda keep that
        // intent.
        PopUps.waitFor("the call service", () -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && new ComponentName(app, VertoSignalingHandler.class).equals(started[0].getComponent()));
        // Robolectric does not run started services, so the test creates this one itself.
        ServiceController<VertoSignalingHandler> service = Robolectric.buildService(VertoSignalingHandler.class, started[0]).create();
        // Maps the binding intent, with that action and the app's package, to the service and its
        // binder. This must happen before the call screen is set up, so that its bind finds the
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("io.torberen.torberen_android_framework.remote_ui_binding")
                .setPackage(app.getPackageName()), started[0].getComponent(), service.get().onBind(started[0]));
        // Delivers the start intent as the system would, with no flags and start id 1.
        service.get().onStartCommand(started[0], 0, 1);
        CallActivity call = Robolectric.buildActivity(CallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // no signalling server answers here: the call ends through the SDK's failure path and its screen closes
        PopUps.waitFor("the call screen to close", call::isFinishing);
        // The log whose context contains liveCallUser is the call made in this test.
        JsonObject log = server.callService.calls.values().stream()
                .filter(c -> c.has("context") && c.get("context").getAsString().contains("liveCallUser")).findFirst().orElse(null);
        assertNotNull("the call service was told who calls", log);
        // The call must have used the key of the Nepal group among the support call groups.
        assertEquals(server.support.callGroups.get("Nepal").get("TorberenKey").getAsString(), log.get("bid_id").getAsString());
        // Destroys the service created here so it does not outlive the test.
        service.destroy();
    }
}
