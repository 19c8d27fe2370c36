/*
 * Checks the profile screens under Robolectric against the shared stub server. Most tests sign a
 * user in, store a KYC form for that user in the stub server's kyc.forms, open a screen through Ui
 * and compare what its views show with the form's values. One test also checks what the server
 * recorded. Robolectric only records a started activity, so the test opens each next screen itself
 * with the intent the previous one recorded. Other tests call screen callbacks, the presenter or
 * DateUtils directly, or read a UserProfile from JSON with Gson.
 */
package com.galrorix.online.gmeremittance_native.user_profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.TestUsers;
import com.galrorix.online.gmeremittance_native.homeV2.Ui;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter;
import com.galrorix.online.gmeremittance_native.user_profile.view.EditProfileDetailActivity;
import com.galrorix.online.gmeremittance_native.user_profile.view.ProfileFragment;
import com.galrorix.online.gmeremittance_native.user_profile.view.UserBankDetailActivity;
import com.galrorix.online.gmeremittance_native.user_profile.view.UserGeneralDetailActivity;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.galrorix.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older edit-profile screen loads the user's KYC profile, and a nickname changed there is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Runs after every test, so screens opened through Ui in one test go to Ui.closeAll before the
     * next test starts.
     */
    @After
    public void closeScreens() {
        Ui.closeAll();
    }

    @Test
    public void profileLoadsAndNicknameIsSaved() throws Exception {
        // The returned user object is kept because the last assertion reads the saved nickname
        // back from it.
        JsonObject user = TestUsers.signIn("edit-prof-1");
        JsonObject personal = new JsonObject(), primary = new JsonObject(), form = new JsonObject();
        personal.addProperty("fullName", "RAM THAPA");
        personal.addProperty("dob", "1990-01-31");
        primary.addProperty("passportNumber", "PA1112223");
        primary.addProperty("passportExpiryDate", "2030-05-01");
        form.add("PersonalInformation", personal);
        form.add("PrimaryInformation", primary);
        // The form is stored under the same id that signed in, so the screen opened below loads
        // these two sections.
        StubServer.shared().kyc.forms.put("edit-prof-1", form);

        EditProfileDetailActivity screen = Ui.open(EditProfileDetailActivity.class);
        // Taken right after opening, so the newest dialog is the loading dialog of the profile
        // request. The wait below holds until it is no longer showing, and any result other than
        // TRUE fails with "still loading".
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("still loading", Boolean.TRUE, Ui.await(() -> !loading.isShowing()));
        Ui.tap(screen.findViewById(R.id.ll_general_details));
        // The tap only records the intent. The test checks that it targets
        // UserGeneralDetailActivity and then opens that screen itself with the same intent, so the
        // extras it reads are the ones the edit screen put in.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserGeneralDetailActivity.class.getName(), next.getComponent().getClassName());

        UserGeneralDetailActivity details = Ui.open(UserGeneralDetailActivity.class, next);
        // The name and birth date come from PersonalInformation: 1990-01-31 in the form is
        // expected as 31/01/1990, day first, in the view with id tv_verification_id_type.
        assertEquals("RAM THAPA", ((TextView) details.findViewById(R.id.tv_first_name)).getText().toString());
        assertEquals("31/01/1990", ((TextView) details.findViewById(R.id.tv_verification_id_type)).getText().toString());
        Ui.tap(details.findViewById(R.id.rl_nick_name));
        // The newest dialog is the nickname editor that the tap on rl_nick_name opened.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ed_edittext)).setText("Ram");
        Ui.tap(edit.findViewById(R.id.btn_ok));
        TextView nickName = details.findViewById(R.id.tv_nick_name);
        // The supplier gives null while the field is empty, so the comparison waits for the name
        // to come back after the save instead of reading the field at once.
        assertEquals("Ram", Ui.await(() -> nickName.getText().length() > 0 ? nickName.getText().toString() : null));
        // Read from the signed-in user object under kycChanges, so this passes only if the save
        // request reached the stub server and it wrote the nickname there.
        assertEquals("Ram", user.getAsJsonObject("kycChanges").get("nickName").getAsString());
    }

    /** A National ID has no expiry date: the bank account screen shows the ID, with its expiry date empty. */
    @Test
    public void nationalIdShowsWithoutExpiryDate() throws Exception {
        TestUsers.signIn("edit-prof-2");
        JsonObject primary = new JsonObject(), form = new JsonObject();
        primary.addProperty("passportNumber", "PA1112224");
        primary.addProperty("passportExpiryDate", "2030-05-01");
        // Beside the passport, which has an expiry date, the form carries a second ID. The
        // assertions below check that the screen shows this second ID and leaves the expiry empty
        // instead of taking the passport's date.
        primary.addProperty("anotherIDType", "8008");
        primary.addProperty("anotherIDNumber", "123456-7890123");
        form.add("PersonalInformation", new JsonObject());
        form.add("PrimaryInformation", primary);
        StubServer.shared().kyc.forms.put("edit-prof-2", form);

        EditProfileDetailActivity screen = Ui.open(EditProfileDetailActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("still loading", Boolean.TRUE, Ui.await(() -> !loading.isShowing()));
        Ui.touch(screen, screen.findViewById(R.id.tv_bank_details));
        // The intent recorded by the tap on tv_bank_details is opened at once as the next screen.
        UserBankDetailActivity details = Ui.open(UserBankDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        // Type and number are joined with one space, so both views are checked in one comparison.
        assertEquals("National ID 123456-7890123", ((TextView) details.findViewById(R.id.tv_verification_id_type)).getText()
                + " " + ((TextView) details.findViewById(R.id.tv_verification_id_number)).getText());
        assertEquals("", ((TextView) details.findViewById(R.id.tv_expirydate)).getText().toString());
    }

    /** A date given in seconds since the epoch is written in the format asked for. */
    @Test
    public void dateIsWrittenInTheGivenFormat() {
        // 1899979200 s is 21990 days plus 43200 s after the epoch. That is noon UTC on day 75 of
        // 2030 counted from 0; 31 + 28 days come before March, which gives 2030-03-17. Noon keeps
        // the same date in any zone within twelve hours of UTC.
        assertEquals("2030-03-17", DateUtils.getFormattedDate("1899979200", DateUtils.FORMAT_DAYS_IN_YEARS));
    }

    /** The camera answers with no intent when it saved the picture where it was asked: the profile screen takes that answer. */
    @Test
    public void cameraAnswerWithoutIntentIsTaken() {
        TestUsers.signIn("edit-prof-3");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileFragment profile = new ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        // Hands the fragment a RESULT_OK answer with a null intent, the way the camera answers.
        // The assertion then checks that the fragment still shows the signed-in user's name, so
        // the answer was taken without failing.
        profile.onActivityResult(11, Activity.RESULT_OK, null);
        assertEquals("Test edit-prof-3", ((TextView) profile.getView().findViewById(R.id.tv_username)).getText().toString());
    }

    /** A profile's balance and limits land in the fields that bear their names. */
    @Test
    public void balanceAndLimitsKeepTheirKeys() {
        // Each key holds a different digit, so the joined "1 2 3" shows at once if two fields
        // swapped keys or one stayed null.
        UserProfile p = new Gson().fromJson("{\"availableBalance\":\"1\",\"yearlyLimit\":\"2\",\"inboundYearlyLimit\":\"3\"}", UserProfile.class);
        assertEquals("1 2 3", p.availableBalance + " " + p.yearlyLimit + " " + p.inboundYearlyLimit);
    }

    /**
     * Opens the bank detail screen for one signed-in user with a KYCUserProfile passed as the
     * KYCGeneralObject extra. The profile carries the given source of fund and an expiry date in
     * epoch seconds, like the date in the test above.
     */
    private static UserBankDetailActivity bankDetail(String sourceOfFund) {
        TestUsers.signIn("pa54-fund");
        KYCUserProfile profile = new KYCUserProfile();
        profile.sourceOfFund = sourceOfFund;
        profile.expiryDate = "1900000000";
        return Ui.open(UserBankDetailActivity.class, new Intent().putExtra("KYCGeneralObject", profile));
    }

    /** Offline, the bank detail screen's request for the source-of-fund list ends in the no-internet dialog. */
    @Test
    public void sourceOfFundListOfflineShowsTheDialog() {
        UserBankDetailActivity screen = bankDetail("Salary");
        // Calls the presenter's no-internet callback directly with the source-of-fund request's
        // tag, without cutting any connection, and the dialog it opens is then the newest one.
        new UserProfilePresenter(screen, new UserProfileModel(screen)).onNoInternetConnection("GET_ALL_SOURCE_OF_FUND");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The source-of-fund dialog lists the loaded sources, and OK keeps the one chosen. */
    @Test
    public void sourceOfFundIsChosenFromTheList() throws Exception {
        UserBankDetailActivity screen = bankDetail("Salary");
        // Feeds the screen a loaded list of one source, id 2 with text Business, so the spinner
        // below has exactly one entry.
        screen.onSuccessSourceofFundList(java.util.Arrays.asList(new Gson().fromJson("[{\"id\":\"2\",\"text\":\"Business\"}]", SourceOfFund[].class)));
        Ui.tap(screen.findViewById(R.id.iv_edit_source_fund));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner sources = dialog.findViewById(R.id.spinner_occupation);
        assertEquals(1, sources.getCount());
        // Waits until the spinner selects that single entry. The wait's result is not checked,
        // because the final assertion covers it.
        Ui.await(() -> sources.getSelectedItemPosition() == 0);
        Ui.tap(dialog.findViewById(R.id.btn_ok));
        // The screen was opened with Salary, so Business here shows that OK wrote the chosen
        // source back to the screen.
        assertEquals("Business", ((TextView) screen.findViewById(R.id.tv_source_fund)).getText().toString());
    }
}
