/*
 * Connects ProfileActivity to its layout. The constructor fills thirteen view fields of the
 * activity by id. It also attaches debounced click listeners to five views, all forwarding to the
 * one onViewClicked(View) handler, which switches on the view id. Two of those views,
 * iv_edit_profile and tv_sendmoney, are both stored in a field and clickable, so each is looked up
 * once and then cast. unbind reverses the constructor by clearing the activity's fields and
 * removing each listener, and it may be called only once.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    private View editProfileView;
    private View withdrawView;
    private View backView;
    private View uploadImageView;
    private View profileListingView;

    /**
     * Defaults the search root to the window's decor view, so views anywhere in the activity
     * hierarchy are found.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;
        View view;

        // Each required lookup throws if the id is absent or the view has the wrong type, naming
        // the field in the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", GmeTextView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.textProfileImage = Utils.findRequiredViewAsType(source, R.id.text_profile_image, "field 'textProfileImage'", ImageView.class);
        // One lookup serves both the field and the listener. castView then checks the type and
        // throws with the given description if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_edit_profile, "field 'ivEditProfile' and method 'onViewClicked'");
        target.ivEditProfile = Utils.castView(view, R.id.iv_edit_profile, "field 'ivEditProfile'", ImageView.class);
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onViewClicked tell by its id which view was tapped.
                target.onViewClicked(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", GmeTextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", GmeTextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", GmeTextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", GmeTextView.class);
        target.tvWalletNumber = Utils.findRequiredViewAsType(source, R.id.tv_wallet_number, "field 'tvWalletNumber'", GmeTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sendmoney, "field 'tv_withdraw' and method 'onViewClicked'");
        target.tv_withdraw = Utils.castView(view, R.id.tv_sendmoney, "field 'tv_withdraw'", GmeTextView.class);
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_yearly_remaining = Utils.findRequiredViewAsType(source, R.id.tv_yearly_remaining, "field 'tv_yearly_remaining'", GmeTextView.class);
        target.tv_referral = Utils.findRequiredViewAsType(source, R.id.tv_referral, "field 'tv_referral'", GmeTextView.class);

        // The back, upload and listing views get listeners but no activity field. They are held
        // here only so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_uploadImage, "method 'onViewClicked'");
        uploadImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_profile_listing, "method 'onViewClicked'");
        profileListingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.ivCancel = null;
        target.profileImage = null;
        target.textProfileImage = null;
        target.ivEditProfile = null;
        target.tvUserName = null;
        target.tvPhoneNumber = null;
        target.tvEmail = null;
        target.tvBalance = null;
        target.tvWalletNumber = null;
        target.tv_withdraw = null;
        target.tv_yearly_remaining = null;
        target.tv_referral = null;

        // Clearing each listener drops the view's reference to the activity held by the anonymous
        // listener, so the views no longer keep the activity reachable.
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        backView.setOnClickListener(null);
        backView = null;
        uploadImageView.setOnClickListener(null);
        uploadImageView = null;
        profileListingView.setOnClickListener(null);
        profileListingView = null;
    }
}
