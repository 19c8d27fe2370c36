/*
 * Drives the linked-account screens under Robolectric against the stub server, signing in a fresh
 * user for each test through TestUsers. Robolectric starts no activity on its own, so each test
 * takes the intent a screen started, builds that activity from it, and hands its result back with
 * receiveResult. waitFor idles the main looper until the app's asynchronous calls have answered.
 * Consent web pages are played by hand: the test decodes the loaded data URL, sends the form's
 * request itself, and calls the page's JavaScript bridge by reflection, then checks the records in
 * server.linked against what the lists show.
 */
package com.galrorix.online.gmeremittance_native.accountmanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation.BankAccountValidationV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.view.AutoDebitWebBrowserActivityV2;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.AccountListingV2Activity;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AutoDebitAccountListingFragment;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.inboundlisting.InboundAccountListingFragment;
import com.galrorix.online.gmeremittance_native.accountmanage.view.bankaccountvalidation.BankAccountValidationV2Activity;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAccountAddActivity;
import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2ViewModel;
import com.galrorix.online.gmeremittance_native.addautodebitV2.view.AddPrimaryAccounAsAutoDebitActivity;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTextDTO;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserV2Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.galrorix.online.gmeremittance_native.PopUps.waitFor;
import static com.galrorix.online.gmeremittance_native.PopUps.popup;
import static com.galrorix.online.gmeremittance_native.PopUps.tapPopupOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto-debit accounts (list, add through the consent page, delete) and inbound receiving accounts. */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsTest {

    /**
     * The tests compare what the screens show with the records this server keeps under linked.
     */
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.shared();
    }

    /**
     * setup takes the activity through create, start and resume; the tests open it with 1 before
     * reading the auto-debit page and with 2 before reading the inbound page.
     */
    private static AccountListingV2Activity listing(int screenId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AccountListingV2Activity.class)
                .putExtra(AccountListingV2Activity.SCREEN_ID_BUNDLE_KEY, screenId);
        return Robolectric.buildActivity(AccountListingV2Activity.class, intent).setup().get();
    }

    /** The account list of page 0 (auto-debit) or 1 (inbound), once its fragment has a view. */
    private static RecyclerView list(AccountListingV2Activity a, int page) {
        // Page 0 is the auto-debit fragment and any other page is the inbound one.
        Class<?> type = page == 0 ? AutoDebitAccountListingFragment.class : InboundAccountListingFragment.class;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.accountListRv);
        // Null until the fragment exists and has a view, so the waitFor conditions test for null
        // before reading the adapter.
        return null;
    }

    @Test
    public void autoDebitAccountAddedThroughConsentPageThenDeleted() throws Exception {
        JsonObject user = TestUsers.signIn("linked-acc1");
        AccountListingV2Activity listing = listing(1);
        // With no account linked the list has a single row, the one holding the add icon pressed
        // next.
        waitFor("the account list", () -> list(listing, 0) != null && list(listing, 0).getAdapter().getItemCount() == 1);

        list(listing, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accAddImageView).performClick();
        // Taking the started intent consumes it, so the next call further on sees the consent page
        // the listing starts after verification.
        Intent verify = shadowOf(listing).getNextStartedActivityForResult().intent;
        assertEquals(BankAccountValidationV2Activity.class.getName(), verify.getComponent().getClassName());

        // Built from the captured intent so it gets the same extras the listing sent.
        BankAccountValidationV2Activity validation = Robolectric.buildActivity(BankAccountValidationV2Activity.class, verify).setup().get();
        // Same owner and class, so this is the presenter the activity already uses.
        BankAccountValidationV2Presenter presenter = new ViewModelProvider(validation).get(BankAccountValidationV2Presenter.class);
        waitFor("the bank list", () -> !presenter.getAvailableBanks().isEmpty());
        validation.findViewById(R.id.verifyButton).performClick();
        // Verifying before a bank is chosen sets the empty-bank error on the bank field.
        assertEquals(validation.getString(R.string.bank_empty_error), String.valueOf(((com.google.android.material.textfield.TextInputLayout) validation.findViewById(R.id.bankSelectWrapper)).getError()));

        // Index 1 needs at least two banks from the server; the wait above only ensures one.
        presenter.setSelectedBank(presenter.getAvailableBanks().get(1));
        KeyValueData english = presenter.getAvailableLanguage().get(0);
        presenter.setSelectedLanguage(english);
        ((EditText) validation.findViewById(R.id.ed_primaryAccountNumber)).setText("12345");
        validation.findViewById(R.id.verifyButton).performClick();
        waitFor("the refusal", () -> popup() != null);
        assertEquals("The account number must have 9 to 14 digits", popup());
        tapPopupOk();

        ((EditText) validation.findViewById(R.id.ed_primaryAccountNumber)).setText("333444555666");
        validation.findViewById(R.id.verifyButton).performClick();
        waitFor("the verification", validation::isFinishing);
        // Robolectric does not route results, so the validation screen's result intent is handed
        // to the listing by hand.
        shadowOf(listing).receiveResult(verify, Activity.RESULT_OK, shadowOf(validation).getResultIntent());

        Intent web = shadowOf(listing).getNextStartedActivityForResult().intent;
        assertEquals(AutoDebitWebBrowserActivityV2.class.getName(), web.getComponent().getClassName());
        AutoDebitWebBrowserActivityV2 browser = Robolectric.buildActivity(AutoDebitWebBrowserActivityV2.class, web).setup().get();
        WebView webView = browser.findViewById(R.id.webView);
        // The page is loaded as a data URL; waiting for it means the consent request has answered.
        waitFor("the consent page", () -> shadowOf(webView).getLastLoadedUrl() != null);

        // what the page's form and script do: ask the server with the form's fields, then call the app's bridge
        String page = shadowOf(webView).getLastLoadedUrl();
        // Everything after the first comma of the data URL is Base64 HTML.
        String html = new String(Base64.getDecoder().decode(page.substring(page.indexOf(",") + 1)), StandardCharsets.UTF_8);
        // Sends the form's ticket with agreement to the form's action, as submitting the page
        // would; the server answers with ErrorCode and Msg.
        JsonObject answer = get(match(html, "action=\"([^\"]+)\"") + "?ticket=" + match(html, "name=\"ticket\" value=\"([^\"]+)\"") + "&agree=Y");
        assertEquals("0", answer.get("ErrorCode").getAsString());
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        // The bridge method is looked up by reflection because its class is only known at run
        // time; setAccessible covers a class that is not public.
        java.lang.reflect.Method result = bridge.getClass().getMethod("onAutoDebitAccountResult", String.class);
        result.setAccessible(true);
        result.invoke(bridge, answer.get("Msg").getAsString());
        assertTrue(browser.isFinishing());
        // The browser's result code goes back to the listing, which then reloads its accounts.
        shadowOf(listing).receiveResult(web, shadowOf(browser).getResultCode(), null);

        // The new account makes the list grow to two rows, the add row included.
        waitFor("the new account", () -> list(listing, 0).getAdapter().getItemCount() == 2);
        assertEquals(1, server.linked.accountsOf(user).size());
        TextView bank = list(listing, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bankNameTxtView);
        // Row 0 now shows the server's bank name for the code of the one linked account.
        assertEquals(server.linked.banks.get(server.linked.accountsOf(user).get(0).get("BankCode").getAsString()), bank.getText().toString());

        // home fetches the profile, which carries the bank token the consent gave; the list shows its expiry
        Ui.open(HomeActivityV2.class);
        // Home stores the token's expiry in preferences; a newly built listing reads it and
        // formats it with token_expiry_date.
        waitFor("the profile", () -> !GmeApplication.getStorage().getString(PrefKeys.TOKEN_EXPIRED_DATE, "").isEmpty());
        Ui.closeAll();
        assertEquals(listing.getString(R.string.token_expiry_date, user.get("accessTokenExpTime").getAsString()),
                ((TextView) listing(1).findViewById(R.id.expiry_date)).getText().toString());

        // the agreement of the linked accounts is renewed on a consent page too
        assertEquals(View.VISIBLE, listing.findViewById(R.id.tokenRefreshViewContainer).getVisibility());
        // Renewal is started directly on the presenter, with the language picked during
        // verification.
        new ViewModelProvider(listing).get(AutoDebitAccountListingV2Presenter.class).proceedToRenewToken(english);
        waitFor("the renewal page", () -> shadowOf(listing).peekNextStartedActivityForResult() != null);
        WebRequestModel renewal = shadowOf(listing).getNextStartedActivityForResult().intent.getParcelableExtra(WebBrowserV2Activity.WEB_BROWSWER_URL_BUNDLE_KEY);
        assertEquals("Renew Account", renewal.getWebTitle());
        // English adds lang=en to the URL, and the ticket travels in a ConsentTicket header.
        assertTrue(renewal.getUrl().endsWith("&lang=en") && renewal.getHeaderAsMapData().containsKey("ConsentTicket"));

        list(listing, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove_acc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", () -> list(listing, 0).getAdapter().getItemCount() == 1);
        // The row count drops back to one and the server holds no account for the user.
        assertTrue(server.linked.accountsOf(user).isEmpty());
    }

    @Test
    public void consentScreenShowsItsLoaderOnTheMainThreadAsItsCallStarts() {
        TestUsers.signIn("linked-acc5");
        // the io scheduler holds the call back, so only what runs on the main thread has run
        RxJavaPlugins.setIoSchedulerHandler(io -> new TestScheduler());
        try {
            Intent web = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AutoDebitWebBrowserActivityV2.class)
                    .putExtra(WebBrowserV2Activity.WEB_BROWSWER_URL_BUNDLE_KEY, new WebRequestModel("Add Account", "http://127.0.0.1/", new ArrayList<>()));
            AutoDebitWebBrowserActivityV2 browser = Robolectric.buildActivity(AutoDebitWebBrowserActivityV2.class, web).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The loader must already be showing even though the call has not run.
            assertNotNull(browser.getSupportFragmentManager().findFragmentByTag("GMELoaderDialog"));
        } finally {
            // Reset so later tests get the real io scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void primaryAccountFromKycLinkedForAutoDebit() throws Exception {
        JsonObject user = TestUsers.signIn("linked-acc3");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddPrimaryAccounAsAutoDebitActivity.class)
                .putExtra(AddPrimaryAccounAsAutoDebitActivity.ADD_AUTO_DEBIT_PARAM_BUNDLE_KEY,
                        new AddPrimaryAccounAsAutoDebitActivity.Param(new IDTextDTO("020", "Woori Bank"), "444555666777"));
        AddPrimaryAccounAsAutoDebitActivity add = Robolectric.buildActivity(AddPrimaryAccounAsAutoDebitActivity.class, intent).setup().get();
        AddAutoDebitV2ViewModel model = new ViewModelProvider(add).get(AddAutoDebitV2ViewModel.class);
        waitFor("the languages", () -> !model.getLanguageList().isEmpty());
        assertEquals("444555666777", ((EditText) add.findViewById(R.id.ed_primaryAccountNumber)).getText().toString());
        add.findViewById(R.id.ed_language).performClick();
        // The language list is a dialog; its first row must be laid out before it can be clicked.
        waitFor("the language list", () -> ShadowDialog.getLatestDialog().findViewById(R.id.textListRv) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.textListRv)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.textListRv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        add.findViewById(R.id.verifyButton).performClick();

        WebView webView = add.findViewById(R.id.webView);
        // From here the consent page is handled as in the first test, but inside this activity's
        // own web view.
        waitFor("the consent page", () -> shadowOf(webView).getLastLoadedUrl() != null);
        String page = shadowOf(webView).getLastLoadedUrl();
        String html = new String(Base64.getDecoder().decode(page.substring(page.indexOf(",") + 1)), StandardCharsets.UTF_8);
        JsonObject answer = get(match(html, "action=\"([^\"]+)\"") + "?ticket=" + match(html, "name=\"ticket\" value=\"([^\"]+)\"") + "&agree=Y");
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        java.lang.reflect.Method result = bridge.getClass().getMethod("onAutoDebitAccountResult", String.class);
        result.setAccessible(true);
        result.invoke(bridge, answer.get("Msg").getAsString());
        // The bridge call sets RESULT_OK, and the server links the given account number.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("444555666777", server.linked.accountsOf(user).get(0).get("AccountNum").getAsString());
    }

    @Test
    public void inboundAccountVerifiedByPennyTestAndPendingOneDeleted() throws Exception {
        JsonObject user = TestUsers.signIn("linked-acc2");
        // Set on the user's server record so the check further on can show that verification
        // leaves it alone.
        user.addProperty("primaryBankName", "Shinhan Bank");
        InboundAccountAddActivity add = Robolectric.buildActivity(InboundAccountAddActivity.class).setup().get();
        InboundAccountAddV2Presenter presenter = new ViewModelProvider(add).get(InboundAccountAddV2Presenter.class);
        waitFor("the bank list", () -> !presenter.getKoreanBankList().isEmpty());
        presenter.updateBank(presenter.getKoreanBankList().get(0));
        ((GMEFormInputField) add.findViewById(R.id.bankAccountNumberFormInputField)).getEditTextView().setText("555666777888");
        add.findViewById(R.id.startPennyTestButton).performClick();
        waitFor("the penny test page", () -> ((TextView) add.findViewById(R.id.txt_pennytest_msg)).getText().length() > 0);
        // The penny test code is read from the server's inbound record the test just created.
        String code = server.linked.inboundOf(user).get(0).get("code").getAsString();

        EditText codeField = add.findViewById(R.id.ed_creditNumber);
        // Picks a code that is sure to differ: if the real code is 0000 the test sends 1111,
        // otherwise 0000.
        codeField.setText(code.equals("0000") ? "1111" : "0000");
        add.findViewById(R.id.agreeButton).performClick();
        waitFor("the refusal", () -> popup() != null);
        assertEquals("The code does not match. Please check the deposit again", popup());
        tapPopupOk();

        codeField.setText(code);
        add.findViewById(R.id.agreeButton).performClick();
        waitFor("the confirmation", () -> "Your account has been verified".equals(popup()));
        tapPopupOk();
        // Confirming the verified pop-up leads to the home screen.
        assertEquals(HomeActivityV2.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals("the KYC primary bank stays", "Shinhan Bank", user.get("primaryBankName").getAsString());

        // a second account whose penny test was started but not finished is listed under the verified (primary) one
        server.linked.bankAccount("004", "111222333444", "Test linked-acc2", "linked-acc2", "0");
        JsonObject pending = new JsonObject();
        pending.addProperty("Id", "P-linked-acc2");
        pending.addProperty("BankCode", "004");
        pending.addProperty("Bank", server.linked.banks.get("004"));
        pending.addProperty("AccountNo", "111222333444");
        pending.addProperty("IsPennyTestSuccess", false);
        pending.addProperty("IsPrimary", false);
        server.linked.inboundOf(user).add(pending);

        AccountListingV2Activity listing = listing(2);
        waitFor("the inbound accounts", () -> list(listing, 1) != null && list(listing, 1).getAdapter().getItemCount() == 2);
        // The verified account is shown apart from the list as the primary one.
        assertEquals("555666777888", ((TextView) listing.findViewById(R.id.primaryBankAccountNo)).getText().toString());
        list(listing, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_inbound).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The deletion is confirmed by a pop-up that must be closed before the list reloads.
        waitFor("the deletion", () -> "The account has been deleted".equals(popup()));
        tapPopupOk();
        waitFor("the list without it", () -> list(listing, 1).getAdapter().getItemCount() == 1);
        // One inbound record is left on the server after the deletion.
        assertEquals(1, server.linked.inboundOf(user).size());
    }

    @Test
    public void inboundAccountFormAnswersAfterRecreation() {
        TestUsers.signIn("linked-acc4");
        // recreate tears the activity down and builds it again, checking that the form's listeners
        // are bound to the new instance.
        InboundAccountAddActivity add = Robolectric.buildActivity(InboundAccountAddActivity.class).setup().recreate().get();
        GMEFormInputField accNo = add.findViewById(R.id.bankAccountNumberFormInputField);
        accNo.getEditTextView().setText("555666777888");
        // Entering and then clearing the number must still show the empty-number error after
        // recreation.
        accNo.getEditTextView().setText("");
        assertEquals(add.getString(R.string.account_number_empty_error), String.valueOf(accNo.getError()));
    }

    @Test
    public void bankValidationAnswersAfterRecreation() {
        TestUsers.signIn("linked-acc5");
        BankAccountValidationV2Activity validation = Robolectric.buildActivity(BankAccountValidationV2Activity.class).setup().recreate().get();
        // Verifying with no bank selected must still set the empty-bank error after recreation.
        validation.findViewById(R.id.verifyButton).performClick();
        assertEquals(validation.getString(R.string.bank_empty_error), String.valueOf(((com.google.android.material.textfield.TextInputLayout) validation.findViewById(R.id.bankSelectWrapper)).getError()));
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Fails with the pattern as its message when nothing matches; otherwise returns the first
        // group of the first match.
        assertTrue(regex, m.find());
        return m.group(1);
    }

    private static JsonObject get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Bodies with status 400 or above come from the error stream; either way the body must be
        // a JSON object.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
