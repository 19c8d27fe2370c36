/*
 * Drives the wallet statement screen under Robolectric against the shared stub server. Each test
 * signs in its own test user, seeds wallet entries on the server, builds the activity with
 * setup(), and then polls with await, because the statement reaches the screen asynchronously. The
 * three tests cover the closing balance, row order and type filter; a date range with no entries;
 * and a screen closed before the statement arrives.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.walletstatementV2.view.WalletStatementV2Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import static com.galrorix.online.gmeremittance_native.history.Screen.await;
import static com.galrorix.online.gmeremittance_native.history.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet statement shows the closing balance and the wallet's credits and debits, filtered by type. */
@RunWith(RobolectricTestRunner.class)
public class WalletStatementTest {

    @Test
    public void showsClosingBalanceAndRowsAndFiltersByType() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject u = TestUsers.signIn("wallet-stmt");
        // A 50,000 credit and a 12,000 debit, so the closing balance checked below is 50,000 −
        // 12,000 = 38,000.
        server.history.walletEntry(u, "Deposit", new BigDecimal("50000"), BigDecimal.ZERO);
        server.history.walletEntry(u, "Overseas transfer", BigDecimal.ZERO, new BigDecimal("12000"));

        WalletStatementV2Activity activity = Robolectric.buildActivity(WalletStatementV2Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.transactionHistoryRv);
        TextView closing = activity.findViewById(R.id.closingBalanceAmount);
        // Both seeded entries must be in the adapter before the balance and the rows are read.
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("38,000KRW", closing.getText().toString());
        List<String> rows = rows(list);
        // The entry seeded last comes first in the list, and a debit is shown with a minus sign
        // while a credit gets a plus.
        assertTrue(rows.get(0), rows.get(0).contains("Overseas transfer") && rows.get(0).contains("- 12,000"));
        assertTrue(rows.get(1), rows.get(1).contains("Deposit") && rows.get(1).contains("+ 50,000"));

        Spinner filter = activity.findViewById(R.id.filterView);
        // In this filter, position 1 keeps only the credit and position 2 keeps only the debit.
        filter.setSelection(1);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(rows(list).get(0).contains("Deposit"));
        filter.setSelection(2);
        // Waits on the row text, not the count: both filtered lists hold one row, so a count check
        // would pass before the list had switched.
        assertNotNull(await(() -> rows(list).get(0).contains("Overseas transfer")));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRangeWithNoTransactionsEmptiesTheList() throws Exception {
        StubServer server = StubServer.shared();
        JsonObject u = TestUsers.signIn("wallet-stmt-range");
        server.history.walletEntry(u, "Deposit", new BigDecimal("50000"), BigDecimal.ZERO);

        WalletStatementV2Activity activity = Robolectric.buildActivity(WalletStatementV2Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.transactionHistoryRv);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        // The picker opens on its first day, half a year ago, before the wallet had any transaction.
        activity.findViewById(R.id.filter_icon_layoutID).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the picker with its default range leaves no rows, and the empty-list message
        // is shown.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noTransactionFoundTextView).getVisibility());
        // The closing balance stays at 50,000 even though the chosen range shows no rows.
        assertEquals("50,000KRW", ((TextView) activity.findViewById(R.id.closingBalanceAmount)).getText().toString());
    }

    @Test
    public void leavingBeforeTheStatementArrivesLeavesTheClosedScreenAlone() throws Exception {
        JsonObject u = TestUsers.signIn("pe54-wallet-leave");
        StubServer.shared().history.walletEntry(u, "Deposit", new BigDecimal("50000"), BigDecimal.ZERO);
        ActivityController<WalletStatementV2Activity> screen = Robolectric.buildActivity(WalletStatementV2Activity.class).setup();
        TextView closing = screen.get().findViewById(R.id.closingBalanceAmount);
        // Closes the screen straight after setup, so the statement can only arrive after the
        // screen is destroyed.
        screen.pause().stop().destroy();
        // The closing-balance text must stay empty, because a statement arriving after destroy
        // must not be written into the closed screen's views.
        assertNull(await(() -> closing.getText().length() > 0 ? closing.getText() : null));
    }
}
