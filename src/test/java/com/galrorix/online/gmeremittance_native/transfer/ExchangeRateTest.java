package com.galrorix.online.gmeremittance_native.transfer;

import android.widget.EditText;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.exrate.view.ExchangeRateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J21: today's rate converts a send amount into the payout amount and back, by the server's rate and fee. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateTest extends TransferTestSupport {

    @Test
    public void convertsBothWaysForChosenCountry() throws Exception {
        signIn("transfer-rate-1", "0");
        // the home menu opens it (HomeActivityV2.showTodaysRateView) only after a Firebase Remote Config fetch, which fails offline
        ExchangeRateActivity a = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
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
