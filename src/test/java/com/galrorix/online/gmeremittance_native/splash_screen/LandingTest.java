/*
 * Opens the landing page against the stub server and waits for the rate preview to fill the
 * receive amount. It then checks that the sign-in and register buttons each start their own
 * screen.
 */
package com.galrorix.online.gmeremittance_native.splash_screen;

import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.loginV2.view.LoginV2Activity;
import com.galrorix.online.gmeremittance_native.registerV2.view.RegisterV2Activity;
import com.galrorix.online.gmeremittance_native.splash_screen.view.ActivityMain;
import com.galrorix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The landing page previews a quote from the server's rates and leads to sign-in and registration. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Test
    public void previewsQuoteAndOpensLoginAndRegister() throws Exception {
        StubServer.shared();
        ActivityMain landing = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The receive field starts empty and is filled once the rates arrive: 1,000,000 minus
        // 5,000 is 995,000, and 995,000 × 0.0990 = 98,505, shown with a grouping comma.
        EditText receive = landing.findViewById(R.id.receiveAmountEdTxt);
        // Up to 200 rounds, each advancing the main looper 100 ms and sleeping 25 ms of real time,
        // give the server's answer about 5 seconds to arrive. The loop stops as soon as the field
        // has text.
        for (int i = 0; i < 200 && receive.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // 1,000,000 KRW less the 5,000 fee at 0.0990 NPR per KRW
        assertEquals("98,505", receive.getText().toString());

        landing.findViewById(R.id.btn_lgn).performClick();
        // getNextStartedActivity consumes each recorded launch, so the register check sees only
        // the second button's launch.
        assertEquals(LoginV2Activity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        landing.findViewById(R.id.btn_rgstr).performClick();
        assertEquals(RegisterV2Activity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }
}
