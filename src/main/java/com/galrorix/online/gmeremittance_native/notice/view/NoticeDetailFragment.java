/*
 * Shows the single notice chosen in the list. It observes the detail LiveData of the shared
 * NoticeViewModel and, on each value, fills in the date, title and body and decides whether the
 * image area is shown. When an image URL is present, Glide loads it as a bitmap through a request
 * tied to this fragment.
 */
package com.galrorix.online.gmeremittance_native.notice.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.notice.model.NoticeDetailDTO;
import com.galrorix.online.gmeremittance_native.notice.presenter.NoticeViewModel;

public class NoticeDetailFragment extends BaseFragment {

    @BindView(R.id.tv_notification_date)
    TextView noticeDate;

    @BindView(R.id.tv_notification_title)
    TextView noticeTitle;

    @BindView(R.id.tv_notification_body)
    TextView noticeBody;

    @BindView(R.id.notice_image)
    ImageView noticeImage;

    @BindView(R.id.progressBar)
    ProgressBar imageProgessBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {

        // Scoping to getActivity() returns the view model NoticeActivity created, so this fragment
        // sees the detail that NoticeListingFragment requests.
        NoticeViewModel noticeViewModel = ViewModelProviders.of(getActivity())
                .get(NoticeViewModel.class);

        // The view lifecycle owner removes this observer when the view is destroyed, so no update
        // arrives after the bound views are gone.
        noticeViewModel.getNoticeDetailLiveData().observe(getViewLifecycleOwner(),
                noticeDetail -> updateNoticeDEtail(noticeDetail));
    }

    private void updateNoticeDEtail(NoticeDetailDTO noticeDetail) {
        // Plain concatenation: a create date of X shows as "Date: X", and a null date shows as
        // "Date: null".
        String noticeDateStr = "Date: "+noticeDetail.getCreateDate();
        noticeDate.setText(noticeDateStr);
        noticeTitle.setText(noticeDetail.getTitle());
        noticeBody.setText(noticeDetail.getBody());

        // With a null or empty URL, both the image and its progress bar are hidden and no load
        // starts. A non-empty URL makes both visible again, which matters because an earlier
        // notice may have hidden them in this same view.
        if(noticeDetail.getImageURL()==null
                || noticeDetail.getImageURL().length() ==0){
            imageProgessBar.setVisibility(View.GONE);
            noticeImage.setVisibility(View.GONE);
            return;
        }
        imageProgessBar.setVisibility(View.VISIBLE);
        noticeImage.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
                .asBitmap().load(noticeDetail.getImageURL())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }

    private void init() {

    }
}
