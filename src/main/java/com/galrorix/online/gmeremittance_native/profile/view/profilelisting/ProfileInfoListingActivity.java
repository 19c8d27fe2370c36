/*
 * Shows the user's name, phone, nationality, birthday and email, and opens separate screens to
 * change the phone, email or password. ButterKnife fills the view fields and wires the click
 * handlers, so binding must run after setContentView and before any field is used. The view model
 * is obtained once in onCreate and asked for profile data on every onResume. The factory receives
 * this activity as the view contract, whose showProfileInfo writes the five text fields.
 */
package com.galrorix.online.gmeremittance_native.profile.view.profilelisting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.profile.ProfileInfoListingViewModelFactory;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting.ProfileListingPresenterInterface;
import com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting.ProfileListingViewModel;
import com.galrorix.online.gmeremittance_native.profile.view.profilechange.UserEmailChangeActivity;
import com.galrorix.online.gmeremittance_native.profile.view.profilechange.UserMobileChangeActivity;
import com.galrorix.online.gmeremittance_native.profile.view.profilechange.UserPasswordChangeV2Activity;

public class ProfileInfoListingActivity extends BaseActivity implements
    ProfileListingPresenterInterface.ProfileListingViewContract {

  @BindView(R.id.txt_name)
  TextView txtName;
  @BindView(R.id.txt_phone)
  TextView txtPhone;
  @BindView(R.id.txt_nationality)
  TextView txtNationality;
  @BindView(R.id.txt_birthday)
  TextView txtBirthday;
  @BindView(R.id.txt_email)
  TextView txtEmail;
  @BindView(R.id.toolbar_title)
  TextView toolbar_title;

  private ProfileListingPresenterInterface viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_info_listing);
    ButterKnife.bind(this);
    // The title joins two string resources with one space, so resources "A" and "B" give "A B".
    toolbar_title.setText(String.format("%s %s", getString(R.string.edit_text), getString(R.string.profile_text)));
    init();
  }

  /**
   * ViewModelProviders keeps one ProfileListingViewModel per activity scope, and the factory is
   * used only when no instance exists yet.
   */
  private void init() {
    viewModel = ViewModelProviders.of(this, new ProfileInfoListingViewModelFactory(this))
        .get(ProfileListingViewModel.class);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Called on each resume, not only at creation, so changes made on the edit screens show up
    // when the user returns.
    viewModel.getProfileInfo();
  }

  @OnClick(R.id.img_back)
  public void onBack() {
    onBackPressed();
  }

  @OnClick(R.id.phoneContainer)
  public void onPhoneClicked() {
    startActivity(new Intent(this, UserMobileChangeActivity.class));
  }

  @OnClick(R.id.emailContainer)
  public void onEmailClicked() {
    startActivity(new Intent(this, UserEmailChangeActivity.class));
  }

  @OnClick(R.id.passwordContainer)
  public void onPasswordClicked() {
    startActivity(new Intent(this, UserPasswordChangeV2Activity.class));
  }

  /**
   * Parameters come in the order name, nationality, birthday, phone, email. All are Strings, so
   * two swapped arguments still compile and only show up as values in the wrong rows.
   */
  @Override
  public void showProfileInfo(String name, String nationality, String birthday, String phone,
      String email) {
    txtName.setText(name);
    txtPhone.setText(phone);
    txtNationality.setText(nationality);
    txtBirthday.setText(birthday);
    txtEmail.setText(email);
  }
}
