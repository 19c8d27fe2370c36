/*
 * Walks the KYC flow under Robolectric against the shared StubServer. Users are signed in with kyc
 * and verified cleared, and KYCV3Activity is started through its own startActivity helper. Helpers
 * type into fields, pick from chooser dialogs, accept date pickers, and feed pictures through the
 * gallery and the image cropper. The V3 tests check that each form's submit button becomes
 * enabled, what the server stored after each submit, the start of the penny test, a refused
 * passport number, and an expiry date cleared after switching ID type. The legacy
 * KYCFormV2Activity tests cover recreation, the data its second page holds, closing before its
 * data arrives, and sending the passport picture. Every test uses its own user id because the
 * server is shared.
 */
package com.galrorix.online.gmeremittance_native.kycV3;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.kycV2.view.KYCFormV2Activity;
import com.galrorix.online.gmeremittance_native.kycV2.view.view2.KYCView2VModel;
import com.galrorix.online.gmeremittance_native.kycV3.view.KYCV3Activity;
import com.galrorix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user without KYC fills the three KYC forms on KYCV3Activity and submits them; the penny test follows. */
@RunWith(RobolectricTestRunner.class)
public class KycSubmitTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.shared();
    }

    /** A signed-in user whose KYC is not submitted. */
    private static void signInWithoutKyc(String userId) {
        // TestUsers.signIn returns the user record, and the kyc and verified flags set on it are
        // the state the later assertions read back from server.users.
        JsonObject user = TestUsers.signIn(userId);
        user.addProperty("kyc", false);
        user.addProperty("verified", false);
    }

    /** Opens the KYC screen as the home card does (the KYC form, or the penny test). */
    static KYCV3Activity open(boolean pennyTest) throws InterruptedException {
        // A blank activity plays the caller: the intent that KYCV3Activity.startActivity starts is
        // taken from its shadow and used to build the KYC activity, so the extras are exactly
        // those the helper sets.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        KYCV3Activity.startActivity(home, pennyTest, "", "");
        Intent intent = shadowOf(home).getNextStartedActivity();
        KYCV3Activity kyc = Robolectric.buildActivity(KYCV3Activity.class, intent).setup().get();
        // Polls for the first-name field as the sign that the form has been inflated and is ready
        // for input.
        assertTrue("the form did not load", Ui.await(() -> kyc.findViewById(R.id.ed_firstname) != null));
        return kyc;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Runs the queued main-thread work after each edit, so listeners and button enabling have
        // applied before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static void choose(KYCV3Activity a, int field, String tag, String text) {
        // The tap opens the chooser; Ui.pick is then given the chooser's tag and the text of the
        // entry to select.
        a.findViewById(field).performClick();
        Ui.pick(a, tag, text);
    }

    /** Taps a date field and takes the date the picker offers. */
    private static void date(Activity a, int field) {
        // Opens the picker, lets it show, and presses its positive button, accepting whatever date
        // it preselects.
        a.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void fillPersonal(KYCV3Activity a) {
        type(a, R.id.ed_firstname, "RAM THAPA");
        type(a, R.id.ed_email, "ram@example.com");
        type(a, R.id.ed_address, "WONGOK DONG");
        choose(a, R.id.ed_gender, "GENDERCHOOSER", a.getString(R.string.male_text));
        choose(a, R.id.ed_city, "CITYCHOOSER", "Ansan");
        choose(a, R.id.ed_occupation, "OCCUPATIONCHOOSER", "Factory worker");
        date(a, R.id.ed_dob);
    }

    private static void fillPrimary(KYCV3Activity a, String passport) {
        choose(a, R.id.ed_primaryBank, "BANKSELECTION", "KB Kookmin Bank");
        type(a, R.id.ed_primaryAccountNumber, "12345678901");
        type(a, R.id.ed_passportId, passport);
        date(a, R.id.ed_passportIdIssueDate);
        date(a, R.id.ed_passportIdExpiryDate);
    }

    /** The passport picture: taken from the gallery, then through the cropper, as the user would. */
    private static void addPassportPicture(KYCV3Activity a) throws Exception {
        addPicture(a, a.findViewById(R.id.passportImageViewContainer), "passport");
    }

    /** A picture for the slot that the view opens: taken from the gallery, then through the cropper. */
    private static void addPicture(Activity a, View slot, String name) throws Exception {
        // Grants camera and storage permissions before the tap, so the picture flow goes on
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        slot.performClick();
        ShadowLooper.idleMainLooper();
        // Chooses the gallery in the picture source dialog, which makes the activity start a
        // gallery request for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        ShadowActivity shadow = shadowOf(a);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        // Answers the gallery request with a file URI from Ui.picture; the activity then starts
        // the cropper for result, which is read next.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Ui.picture(a, name))));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The cropper is built from the activity's own crop intent, and its done button is tapped
        // once laid out. Its result code and result intent are then handed back to the KYC
        // activity as the crop result.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Ui.await(() -> findButton(cropper) != null);
        findButton(cropper).performClick();
        ShadowLooper.idleMainLooper();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * Collects views in the window whose text matches done_text and returns the first Button, or
     * null while none is laid out, so the caller can poll it.
     */
    private static Button findButton(Activity a) {
        View root = a.getWindow().getDecorView();
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, a.getString(R.string.done_text), View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (v instanceof Button) return (Button) v;
        return null;
    }

    @Test
    public void submittedFormsMarkTheUserKycAndStartThePennyTest() throws Exception {
        signInWithoutKyc("kyc-submit-1");
        KYCV3Activity a = open(false);
        Button submit1 = a.findViewById(R.id.btn_submit1);
        assertFalse(submit1.isEnabled());
        fillPersonal(a);
        // The check is that filling form 1 enabled its submit button; it was disabled before
        // filling.
        assertTrue("form 1 stays disabled", submit1.isEnabled());
        submit1.performClick();
        assertTrue("form 2 did not open", Ui.await(() -> a.findViewById(R.id.form2).getVisibility() == View.VISIBLE));
        // After the first submit the server already holds the personal information for this user,
        // so each form is sent on its own submit and not all at the end.
        assertEquals("RAM THAPA", server.kyc.forms.get("kyc-submit-1").getAsJsonObject("PersonalInformation").get("fullName").getAsString());

        fillPrimary(a, "PA1234567");
        Button submit2 = a.findViewById(R.id.btn_submit2);
        assertTrue("form 2 stays disabled", submit2.isEnabled());
        submit2.performClick();
        assertTrue("form 3 did not open", Ui.await(() -> a.findViewById(R.id.form3).getVisibility() == View.VISIBLE));
        Button submit3 = a.findViewById(R.id.btn_submit3);
        // Form 3 stays disabled until a passport picture has been added through
        // addPassportPicture.
        assertFalse("no passport picture yet", submit3.isEnabled());

        addPassportPicture(a);
        assertTrue("the picture did not enable the submission", Ui.await(submit3::isEnabled));
        submit3.performClick();
        JsonObject user = server.users.get("kyc-submit-1");
        // The penny test is seen to start when the server holds a penny code for the user; the kyc
        // flag, the primary account and the account under key 004:12345678901 on the bank side are
        // checked after it.
        assertTrue("the penny test did not start", Ui.await(() -> server.kyc.pennyCodes.containsKey("kyc-submit-1")));
        assertTrue(user.get("kyc").getAsBoolean());
        assertEquals("12345678901", user.get("primaryBankAccount").getAsString());
        assertTrue("the bank does not hold the KYC account", server.linked.bankAccounts.containsKey("004:12345678901"));
        assertTrue(server.kyc.pictures.get("kyc-submit-1").containsKey("passportPicture"));
        TextView message = a.findViewById(R.id.txt_pennytest_msg);
        // The penny test message must name the account number the user entered, once it has been
        // filled in.
        assertTrue(Ui.await(() -> message.getText().toString().contains("12345678901")));
    }

    @Test
    public void passportRegisteredByAnotherUserIsRefusedWithTheServerMessage() throws Exception {
        // The passport number is registered to another user before this user submits it, so the
        // second form must be refused.
        server.kyc.documentOwners.put("PASSPORT:PB7654321", "someone-else");
        signInWithoutKyc("kyc-submit-2");
        KYCV3Activity a = open(false);
        fillPersonal(a);
        a.findViewById(R.id.btn_submit1).performClick();
        assertTrue(Ui.await(() -> a.findViewById(R.id.form2).getVisibility() == View.VISIBLE));
        fillPrimary(a, "PB7654321");
        a.findViewById(R.id.btn_submit2).performClick();
        assertTrue("no error shown", Ui.await(() -> Ui.popup(a) != null));
        CustomAlertDialog popup = Ui.popup(a);
        assertEquals("This Passport number is already registered", popup.getMessage());
        assertEquals(CustomAlertDialog.AlertType.FAILED, popup.getAlertType());
        // Form 3 stays hidden and the user's kyc flag stays false, so the refusal stops the flow
        // at form 2 without marking the user.
        assertEquals(View.GONE, a.findViewById(R.id.form3).getVisibility());
        assertFalse(server.users.get("kyc-submit-2").get("kyc").getAsBoolean());
    }

    @Test
    public void nationalIdGoesWithoutTheExpiryDateOfTheTypeChosenBefore() throws Exception {
        signInWithoutKyc("kyc-submit-3");
        KYCV3Activity a = open(false);
        fillPersonal(a);
        a.findViewById(R.id.btn_submit1).performClick();
        assertTrue(Ui.await(() -> a.findViewById(R.id.form2).getVisibility() == View.VISIBLE));
        fillPrimary(a, "PC1234567");
        // Picks another ID type and sets its expiry date, then switches to National ID. The stored
        // form must carry the code 8008 with an empty expiry rather than the date entered for the
        // earlier type.
        choose(a, R.id.ed_idType, "IDTYPECHOOSER", "Alien Registration Card");
        date(a, R.id.ed_anotherExpiryDate);
        choose(a, R.id.ed_idType, "IDTYPECHOOSER", "National ID");
        type(a, R.id.ed_anotherId, "9001011234567");
        date(a, R.id.ed_anotherIssueDate);
        a.findViewById(R.id.btn_submit2).performClick();
        assertTrue("form 3 did not open", Ui.await(() -> a.findViewById(R.id.form3).getVisibility() == View.VISIBLE));
        JsonObject primary = server.kyc.forms.get("kyc-submit-3").getAsJsonObject("PrimaryInformation");
        assertEquals("8008", primary.get("anotherIDType").getAsString());
        assertEquals("", primary.get("anotherIDExpiryDate").getAsString());
    }

    /** The legacy KYC form, loaded and then recreated (a rotation): its pages come back and take the user's picks. */
    @Test
    public void legacyFormIsSetUpAgainWhenRecreated() throws Exception {
        signInWithoutKyc("pd54-kyc-1");
        ActivityController<KYCFormV2Activity> c = Robolectric.buildActivity(KYCFormV2Activity.class).setup();
        // Waits for the second page's contract, which exists once the form's data has loaded;
        // recreate() then requires it to be set up again on the new instance.
        assertTrue(Ui.await(() -> c.get().getView2Contract() != null));
        KYCFormV2Activity a = c.recreate().get();
        assertTrue("the form stays blank", Ui.await(() -> a.getView2Contract() != null));
        a.findViewById(R.id.ed_primaryBank).performClick();
        // A pick after recreation must reach the field, showing the recreated pages are wired to
        // the new activity and its views.
        Ui.pick(a, "PRIMARYBANKLISTINGDIALOG", "Woori Bank");
        assertEquals("Woori Bank", ((EditText) a.findViewById(R.id.ed_primaryBank)).getText().toString());
    }

    /** On the legacy form's second page, the bank, ID type and source of fund picked are in the page's data. */
    @Test
    public void legacyFormSecondPageDataCarriesThePicks() throws Exception {
        signInWithoutKyc("pd54-kyc-2");
        KYCFormV2Activity a = Robolectric.buildActivity(KYCFormV2Activity.class).setup().get();
        assertTrue(Ui.await(() -> a.getView2Contract() != null));
        a.findViewById(R.id.ed_primaryBank).performClick();
        Ui.pick(a, "PRIMARYBANKLISTINGDIALOG", "Woori Bank");
        a.findViewById(R.id.ed_verificationType).performClick();
        Ui.pick(a, "IDLISTINGDIALOG", "National ID");
        a.findViewById(R.id.ed_sourceOfFund).performClick();
        Ui.pick(a, "SOURCEOFFUNDLISTINGDIALOG", "Salary");
        // The picks are read back from the second page's model and compared with the ids expected
        // for the bank, ID type and source of fund chosen.
        KYCView2VModel data = a.getView2Contract().getView2RelatedData();
        assertNotNull(data.getPrimaryBank());
        assertEquals("020", data.getPrimaryBank().getId());
        assertEquals("8008", data.getVerificationType().getId());
        assertEquals("1", data.getSourceOfFund().getId());
    }

    /** The legacy KYC form, closed before its data arrives: the closed form does not set up its pages. */
    @Test
    public void legacyFormClosedBeforeItsDataArrivesSetsUpNoPages() throws Exception {
        signInWithoutKyc("pe56-kyc-leave");
        ActivityController<KYCFormV2Activity> c = Robolectric.buildActivity(KYCFormV2Activity.class).setup();
        // Paused, stopped and destroyed right after setup, before the asynchronous data can
        // arrive; the wait must then end with the contract still null.
        c.pause().stop().destroy();
        assertFalse("the closed form set up its pages", Ui.await(() -> c.get().getView2Contract() != null));
    }

    /** The legacy KYC form, filled in and sent with a passport picture: the server gets the picture with the form. */
    @Test
    public void legacyFormSendsThePassportPicture() throws Exception {
        signInWithoutKyc("pe56-kyc-passport");
        KYCFormV2Activity a = Robolectric.buildActivity(KYCFormV2Activity.class).setup().get();
        assertTrue(Ui.await(() -> a.getView3Contract() != null));
        type(a, R.id.ed_firstname, "RAM THAPA");
        type(a, R.id.ed_email, "ram@example.com");
        type(a, R.id.ed_address, "WONGOK DONG");
        a.findViewById(R.id.ed_gender).performClick();
        Ui.pick(a, "GENDERCHOOSER", a.getString(R.string.male_text));
        a.findViewById(R.id.ed_province).performClick();
        Ui.pick(a, "PROVINCEDIALOG", "Seoul");
        a.findViewById(R.id.ed_occupation).performClick();
        Ui.pick(a, "OCCUPATIONCOUNTRYDIALOG", "Factory worker");
        date(a, R.id.ed_dob);
        a.findViewById(R.id.ed_primaryBank).performClick();
        Ui.pick(a, "PRIMARYBANKLISTINGDIALOG", "Woori Bank");
        type(a, R.id.ed_primaryAccountNumber, "1002123456789");
        a.findViewById(R.id.ed_verificationType).performClick();
        Ui.pick(a, "IDLISTINGDIALOG", "Driving License");
        type(a, R.id.ed_verificationId, "DL1234567");
        date(a, R.id.ed_issueDate);
        date(a, R.id.ed_expiryDate);
        a.findViewById(R.id.ed_sourceOfFund).performClick();
        Ui.pick(a, "SOURCEOFFUNDLISTINGDIALOG", "Salary");
        // Shows the third page directly instead of reaching it through the second page's submit.
        a.showView3();
        addPicture(a, a.findViewById(R.id.frontImage_layout), "front");
        addPicture(a, a.findViewById(R.id.backImage_layout), "back");
        addPicture(a, a.findViewById(R.id.passportImage_layout), "passport");
        // The submit button belongs to the third page's fragment, so it is looked up in that
        // fragment's view.
        Button submit = ((androidx.fragment.app.Fragment) a.getView3Contract()).requireView().findViewById(R.id.btn_submit);
        assertTrue("the pictures did not enable the submission", Ui.await(submit::isEnabled));
        submit.performClick();
        // Waits until the server marks the user kyc, then checks the passport picture was stored
        // with the submitted form.
        assertTrue("the form was not taken", Ui.await(() -> server.users.get("pe56-kyc-passport").get("kyc").getAsBoolean()));
        assertTrue(server.kyc.pictures.get("pe56-kyc-passport").containsKey("passportPicture"));
    }
}
