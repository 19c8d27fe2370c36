package com.galrorix.online.gmeremittance_native.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customer_support.view.CustomerSupportFragment;
import com.galrorix.stubserver.StubServer;

import io.torberen.torberen_android_framework.CallActivity;
import io.torberen.torberen_android_framework.VertoSignalingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallProbeTest {
    @Test
    public void probe() throws Exception {
        StubServer server = StubServer.shared();
        System.setProperty("torberen.api.base", server.callService.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestUsers.signIn("probeUser");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomerSupportFragment f = CustomerSupportFragment.newInstance("", false);
        f.show(activity.getSupportFragmentManager(), "s");
        for (int i = 0; i < 100; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(30); }
        View live = f.getView().findViewById(com.galrorix.online.gmeremittance_native.R.id.liveCall);
        System.out.println("PROBE live visible " + (live.getVisibility() == View.VISIBLE));
        live.performClick();
        Intent service = null;
        for (int i = 0; i < 100 && (service == null || service.getComponent() == null || !service.getComponent().getClassName().endsWith("VertoSignalingHandler")); i++) { ShadowLooper.idleMainLooper(); service = shadowOf(app).getNextStartedService(); Thread.sleep(30); }
        System.out.println("PROBE service " + service);
        VertoSignalingHandler handler = Robolectric.buildService(VertoSignalingHandler.class, service).create().get();
        handler.onStartCommand(service, 0, 1);
        Intent callUi = null;
        for (int i = 0; i < 200 && callUi == null; i++) { ShadowLooper.idleMainLooper(); callUi = shadowOf(app).getNextStartedActivity(); Thread.sleep(30); }
        System.out.println("PROBE activity " + callUi);
        if (callUi == null) return;
        ActivityController<CallActivity> call = Robolectric.buildActivity(CallActivity.class, callUi).setup();
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(); Thread.sleep(30);
            if (call.get().isFinishing()) break;
        }
        System.out.println("PROBE finishing " + call.get().isFinishing());
        dump(call.get().getWindow().getDecorView(), "");
        System.out.println("PROBE calls " + server.callService.calls);
    }

    static void dump(View v, String ind) {
        String t = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println("PROBE " + ind + v.getClass().getSimpleName() + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)") + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
