package com.galrorix.online.gmeremittance_native.transfer;

import android.content.Intent;
import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.exrate.view.ExchangeRateActivity;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Today's rate, from the home menu, converts a send amount into the payout amount and back, by the server's rate and fee. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateTest extends TransferTestSupport {

    @After
    public void defaultRemoteConfig() {
        server.firebase.values = null;
    }

    @Test
    public void convertsBothWaysForChosenCountry() throws Exception {
        signIn("transfer-rate-1", "0");
        HomeActivityV2 home = home();
        // while Remote Config marks today's rate as under maintenance, the menu item says until when
        server.firebase.values = "{\"module_system_check\":{\"today_rate_checking\":true,\"check_time\":\"02:00 ~ 04:00\"}}";
        tap(home, "Today's Rate");
        assertNotNull(waitFor(() -> find(screen(home), home.getString(R.string.module_check_msg, "02:00 ~ 04:00"))));
        tap(home, "OK");
        server.firebase.values = null;
        tap(home, "Today's Rate");
        Intent rate = waitFor(() -> shadowOf(home).getNextStartedActivity());
        ExchangeRateActivity a = Robolectric.buildActivity(ExchangeRateActivity.class, rate).setup().get();
        assertNotNull(waitFor(() -> find(screen(a), "0.0990 (Current exchange rate)")));
        a.findViewById(R.id.countrySelectionSpinner).performClick();
        tap(a, "Philippines (PHP)");
        assertNotNull(waitFor(() -> find(screen(a), "0.0420 (Current exchange rate)")));

        // 105,000 KRW less the 5,000 fee at 0.042 PHP per KRW
        EditText send = a.findViewById(R.id.sendAmountEdTxt);
        EditText receive = a.findViewById(R.id.receiveAmountEdTxt);
        send.setText("105000");
        a.findViewById(R.id.exRateCalculateButton).performClick();
        assertEquals("4,200", waitFor(() -> receive.getText().toString().equals("4,200") ? "4,200" : null));
        // and back: 8,400 PHP needs 200,000 KRW plus the fee
        receive.setText("8400");
        a.findViewById(R.id.exRateCalculateButton).performClick();
        assertEquals("205,000", waitFor(() -> send.getText().toString().equals("205,000") ? "205,000" : null));

        // an amount that does not cover the fee is refused with the server's message
        send.setText("3000");
        a.findViewById(R.id.exRateCalculateButton).performClick();
        assertNotNull(waitFor(() -> find(screen(a), "Amount must be more than the transfer fee")));
    }
}
