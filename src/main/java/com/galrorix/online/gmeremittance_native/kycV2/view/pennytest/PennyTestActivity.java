/*
 * Runs the penny test flow as a full-screen, two-page pager: a prompt page that starts the test,
 * and an operation page where the user types a four-character code. One submit button drives both
 * pages. On click it shrinks into a circular progress state, and only when that animation ends is
 * the presenter asked to request, re-request or verify. The contract methods let the presenter
 * restore the button, update the operation page title or finish with a result. While the button is
 * morphed, touches and Back are swallowed, and pop-ups raised while paused are queued until
 * onResume.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.pennytest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.UIStateHandler;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.kycV2.adapter.PennyTestViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.kycV2.gateway.PennyTestGateway;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.pennytest.PennyTestPresenter;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.pennytest.PennyTestPresenterInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * @implNote Activity which contains the Penny test UI and contains the Penny test flow
 */

public class PennyTestActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, PennyTestPresenterInterface.PennyTestContractInterface {

  /**
   * Holds the most recent morph animation; each morph replaces it with a new set.
   */
  private AnimatorSet mMorphingAnimatorSet = null;
  /**
   * Button width captured before shrinking, so the reverse morph can grow back to it; it stays
   * zero until the first forward morph.
   */
  private int originalButtonWidth;
  private Interpolator interpolator = new AccelerateDecelerateInterpolator();
  /**
   * True from the start of the forward morph until the end of the reverse morph; while set,
   * dispatchTouchEvent consumes every touch and onBackPressed does nothing.
   */
  private boolean isLoadingInProgress = false;
  /**
   * Corner radius of the button at rest, 35dp in pixels, set in initialize; at density 3 it is 105
   * px.
   */
  private static float DEFAULT_CORNER_RADIUS;

  /**
   * Pager pages by position: index 0 is the prompt fragment and index 1 is the operation fragment.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private PennyTestPromptFragment pennyTestPromptFragment;
  private PennyTestOperationFragment pennyTestOperationFragment;
  private PennyTestViewPagerAdapter viewPagerAdapter;
  private boolean hasRequestedPennyTest = false;
  private boolean isViewNotClickable = false;
  /**
   * Fragment for the page last passed to onPageSelected; onClick uses its type to choose which
   * presenter call to make.
   */
  private Fragment currentFragment = null;
  /**
   * True between onResume and onPause; showPopUpMessage shows dialogs directly only while it is
   * set.
   */
  private boolean isUIValid = false;

  private PennyTestPresenterInterface presenter;
  UIStateHandler uiStateHandler;

  //Butter Knife
  @BindView(R.id.penny_test_view_pager)
  ViewPager penntTestViewPager;

  /**
   * Button label saved at the start of the forward morph and restored when the reverse morph ends.
   */
  public String buttonText;

  @BindView(R.id.progressbar_login)
  ProgressBar progressbar_login;
  @BindView(R.id.btn_submit)
  Button submitBtn;
  @BindView(R.id.not_now_view)
  View notNowView;
  /**
   * Set only while a morph animation is running.
   */
  private boolean mIsMorphingInProgress;

  public static final String PENNY_TEST_COMPLETED_PERFORMED_STATUS_BUNDLE_KEY =
          "pennyCompletedBundleKey";

  public static final String PENNY_TEST_REQUEST_PERFORMED_STATUS_BUNDLE_KEY =
          "pennyRequestedBundleKey";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_penny_test);
    ButterKnife.bind(this);

    // API 26 and 27 leave the orientation unspecified; every other version locks to portrait.
    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    // Stretches the window to full screen with a slide-in animation and a rounded grey background.
    Window window = getWindow();
    if (window != null) {
      window.getAttributes().windowAnimations = R.style.SlideInAnimation;
      window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
              WindowManager.LayoutParams.MATCH_PARENT);
    }
    // initialize must run first because it creates the presenter that setupViewPager queries.
    initialize();

    setupViewPager();
  }

  /**
   * Builds both pages, then picks the starting page from presenter state. With a prior request and
   * a stored message, the operation page opens with that message as its title. With a prior
   * request but no message, the operation page opens and a repeat request fires after layout.
   * Otherwise the prompt page opens. onPageSelected is called directly so that currentFragment and
   * the button label are set without waiting on a pager callback.
   */
  private void setupViewPager() {
    pennyTestPromptFragment = new PennyTestPromptFragment();

    fragments.add(pennyTestPromptFragment);
    pennyTestOperationFragment = new PennyTestOperationFragment();
    fragments.add(pennyTestOperationFragment);

    viewPagerAdapter = new PennyTestViewPagerAdapter(getSupportFragmentManager());
    viewPagerAdapter.addFragments(fragments);

    penntTestViewPager.addOnPageChangeListener(this);

    penntTestViewPager.setAdapter(viewPagerAdapter);
    String prevouslyRequestedMessage =
            presenter.getPreviouslyRequestedPennyTestMessage();

    hasRequestedPennyTest = presenter.checkIfUserHasAlreadyIniitatedPennyTest();

    if ((hasRequestedPennyTest) && prevouslyRequestedMessage != null) {
      pennyTestOperationFragment.setTitle(prevouslyRequestedMessage);
      onPageSelected(1);
      penntTestViewPager.setCurrentItem(1);
    } else if(hasRequestedPennyTest) {
      //User has already penny test requested but does not store the previous status message so request
      // again
      onPageSelected(1);
      penntTestViewPager.setCurrentItem(1);
      // Morphing reads the button's width and height, which are zero before layout, so the repeat
      // request waits for the first global layout and removes the listener so it fires only once.
      submitBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          submitBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          requestPennyTestAgainInternally();
        }
      });

    } else {
      onPageSelected(0);
      penntTestViewPager.setCurrentItem(0);
    }
  }


  private void initialize() {
    uiStateHandler = new UIStateHandler();

    notNowView.setVisibility(View.INVISIBLE);

    DEFAULT_CORNER_RADIUS = 35 * getResources().getDisplayMetrics().density;

    // Tints the spinner white and raises its elevation so it draws above the shrunken button.
    progressbar_login.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this
            , android.R.color.white), PorterDuff.Mode.SRC_IN);
    ViewCompat.setTranslationZ(progressbar_login, 100);
    // The spinner stays hidden until a forward morph ends.
    progressbar_login.setVisibility(View.GONE);
    presenter = new PennyTestPresenter(this, new PennyTestGateway());

  }

  @Override
  protected void onStart() {
    super.onStart();
    // Clicks are handled only while the activity is started; onStop detaches the listener.
    submitBtn.setOnClickListener(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    submitBtn.setOnClickListener(null);
  }

  /**
   * Shrinks the submit button into a circle over 330 ms. The width animates from its current value
   * down to its height, while the background corner radius grows from DEFAULT_CORNER_RADIUS to
   * that height; a 900x150 px button ends as 150x150 with radius 150. The label is cleared and
   * loading is flagged at the start. The spinner appears and the callback runs only at the end, so
   * any presenter call starts after the button is a circle. The background must be a
   * GradientDrawable, or the cast throws.
   */
  private void morphButtonIntoProgressBar(Runnable callback) {
    GradientDrawable backgroundGradient = (GradientDrawable) submitBtn.getBackground();

    buttonText = submitBtn.getText().toString();
    ObjectAnimator cornerAnimation =
            ObjectAnimator.ofFloat(backgroundGradient, "cornerRadius", DEFAULT_CORNER_RADIUS,
                    submitBtn.getHeight());

    originalButtonWidth = submitBtn.getWidth();
    ValueAnimator widthAnimation = ValueAnimator.ofInt(submitBtn.getWidth(),
            submitBtn.getHeight());

    // Each frame writes the animated width into the layout params and reapplies them so the button
    // is laid out again.
    widthAnimation.addUpdateListener(animation -> {
      Integer value = (Integer) animation.getAnimatedValue();
      ViewGroup.LayoutParams layoutParams = submitBtn.getLayoutParams();
      layoutParams.width = value;
      submitBtn.setLayoutParams(layoutParams);
    });

    mMorphingAnimatorSet = new AnimatorSet();
    mMorphingAnimatorSet.setDuration(330);
    mMorphingAnimatorSet.setInterpolator(interpolator);
    mMorphingAnimatorSet.playTogether(cornerAnimation, widthAnimation);

    mMorphingAnimatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        mIsMorphingInProgress = true;
        isLoadingInProgress = true;
        submitBtn.setText("");

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        mIsMorphingInProgress = false;
        progressbar_login.setVisibility(View.VISIBLE);

        if (callback != null)
          callback.run();

      }
    });
    mMorphingAnimatorSet.start();
  }


  /**
   * Reverses the forward morph: the width goes from the button height back to originalButtonWidth,
   * and the radius returns to DEFAULT_CORNER_RADIUS. The spinner hides at the start, while the
   * saved label returns and loading clears only at the end, so touches stay blocked until the
   * button is whole again. It relies on a prior forward morph having set originalButtonWidth and
   * buttonText.
   */
  @Override
  public void morphProgressBarIntoButton(Runnable callback) {

    GradientDrawable backgroundGradient = (GradientDrawable) submitBtn.getBackground();

    ObjectAnimator cornerAnimation =
            ObjectAnimator.ofFloat(backgroundGradient, "cornerRadius", submitBtn.getHeight(),
                    DEFAULT_CORNER_RADIUS);

    ValueAnimator widthAnimation =
            ValueAnimator.ofInt(submitBtn.getHeight(), originalButtonWidth);
    widthAnimation.addUpdateListener(animation -> {
      Integer value = (Integer) animation.getAnimatedValue();
      ViewGroup.LayoutParams layoutParams = submitBtn.getLayoutParams();
      layoutParams.width = value;
      submitBtn.setLayoutParams(layoutParams);
    });


    mMorphingAnimatorSet = new AnimatorSet();
    mMorphingAnimatorSet.setDuration(330);
    mMorphingAnimatorSet.setInterpolator(interpolator);
    mMorphingAnimatorSet.playTogether(cornerAnimation, widthAnimation);

    mMorphingAnimatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        mIsMorphingInProgress = true;
        progressbar_login.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        mIsMorphingInProgress = false;
        submitBtn.setText(buttonText);
        isLoadingInProgress = false;

        if (callback != null)
          callback.run();

      }
    });
    mMorphingAnimatorSet.start();
  }


  @Override
  public void updateDepositedMessage(String message) {
    pennyTestOperationFragment.setTitle(message);
  }

  @Override
  protected void onResume() {
    super.onResume();
    isUIValid = true;
    // Runs dialogs that showPopUpMessage queued while the activity was not resumed.
    if (uiStateHandler != null) {
      uiStateHandler.performPendingUITask();
    }

  }

  @Override
  protected void onPause() {
    super.onPause();
    isUIValid = false;
  }

  /**
   * Shows the dialog now if the activity is resumed; otherwise it queues the dialog so it appears
   * on the next onResume.
   */
  @Override
  public void showPopUpMessage(String message, CustomAlertDialog.AlertType messageType,
                               CustomAlertDialog.CustomDialogActionListener customDialogActionListener) {
    if (isUIValid) {
      super.showPopUpMessage(message, messageType, customDialogActionListener);
    } else {
      uiStateHandler.enqueueUITask(() -> super.showPopUpMessage(message, messageType, customDialogActionListener));
    }
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.btn_submit:

        // On the prompt page the button starts a new request; on the operation page it first
        // validates the entered code.
        if (currentFragment instanceof PennyTestPromptFragment) {
          morphButtonIntoProgressBar(() -> presenter.requestForPennyTest());
        } else if (currentFragment instanceof PennyTestOperationFragment) {
          PennyTestOperationFragment pennyTestOperationFragment =
                  (PennyTestOperationFragment) currentFragment;
          String pennyTestCode = pennyTestOperationFragment.getCertNumber();
          // A null code means the field failed validation and already shows an error, so no morph
          // or request happens.
          if (pennyTestCode != null)
            morphButtonIntoProgressBar(() -> presenter.performPennyTest(pennyTestCode));
        }

        break;
      case R.id.not_now_view:
        finish();
        break;
      case 2131297429:
        onBackPressed();
        break;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Any page that isn't the prompt fragment is treated as the operation page, whose handler only
    // sets the button label.
    currentFragment = fragments.get(position);
    if (currentFragment instanceof PennyTestPromptFragment) {
      onPennyTestPromptPageSelected();
    } else {
      onPennyTestOperationPageSelected();
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onBackPressed() {
    // Back is ignored while the button is morphed into a spinner.
    if (!isLoadingInProgress) {
      super.onBackPressed();
    }
  }

  private void onPennyTestPromptPageSelected() {
    Log.d("PennyTestViewPager", "Page: Prompt Page Displayed");

    submitBtn.setText(getString(R.string.proceed_text));
  }

  private void onPennyTestOperationPageSelected() {
    Log.d("PennyTestViewPager", "Page: Operation Page Displayed");

    submitBtn.setText(getString(R.string.submit_text));
  }

  @Override
  protected void onDestroy() {
    // Tells the presenter before teardown, then drops any queued dialogs that can no longer be
    // shown.
    presenter.onViewDestroyed();
    super.onDestroy();
    if (uiStateHandler != null) {
      uiStateHandler.clearPendingTask();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {

    // Returning true consumes the event, so nothing in the window receives touches while loading.
    if (!isLoadingInProgress) {
      return super.dispatchTouchEvent(ev);
    }
    return true;

  }

  @Override
  public void navigateToPennyTestConfirmView(String message) {
    // Sets the title before switching to page 1; setTitle stores the message if that page's view
    // is not bound yet.
    if (pennyTestOperationFragment != null) {
      pennyTestOperationFragment.setTitle(message);
      penntTestViewPager.setCurrentItem(1);
    }
  }

  /**
   * Called from the operation fragment's resend link; it uses the same morph-then-request pattern
   * as onClick.
   */
  public void requestPennyTestAgain() {
    if (presenter != null) {
      morphButtonIntoProgressBar(() -> {
        presenter.requestPennyTestAgain();
      });
    }
  }

  /**
   * Used by setupViewPager when a request exists but no message was saved; it calls the
   * presenter's internal re-request once the morph ends.
   */
  public void requestPennyTestAgainInternally() {
    if (presenter != null) {
      morphButtonIntoProgressBar(() -> presenter.requestPennyTestAgainInternally());
    }

  }

  @Override
  public void onPennyTestSuccess() {
    // Reports completion to the caller with RESULT_OK and a true flag under the completed key.
    Intent data = new Intent();
    data.putExtra(PENNY_TEST_COMPLETED_PERFORMED_STATUS_BUNDLE_KEY, true);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

}
