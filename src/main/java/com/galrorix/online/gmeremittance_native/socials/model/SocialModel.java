package com.galrorix.online.gmeremittance_native.socials.model;

import android.content.Context;
import android.net.Uri;

import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentUpdateRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.NewFeedRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.ReportRequest;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;

/**
 * Model side of the social contract. Every call except likeFeed and dislikeFeed takes a listener
 * for its result. Those two have no listener parameter, so callers get no success or failure
 * signal from them through this interface.
 */
public class SocialModel implements SocialContract.SocialModel {

    String base = "RTYzQkIwQ0MtRENFMi00MkQ0LTkzNTMtRjc4QTVCRTYyMzRDOjdBQUM5NEQzLTk2OTAtNDJBQS04QjQ1LUFBMEQ2Q0QxRTA5QQ==";
    String url = "203.0.113.10:8080/v1/feeds?userId=sampleuser@mail.example";
    /**
     * Held for the model's whole lifetime, so passing an Activity keeps that Activity reachable as
     * long as this model is.
     */
    Context context;

    public SocialModel(Context context) {

        RestApi api = new RestApi();
        this.context = context;
    }

    @Override
    public void getPrivateFeeds(SocialContract.SocialListener listener, String userId, boolean isAdmin, String token) {

    }

    @Override
    public void getSingleFeed(SocialContract.SocialListener listener, String token, String feedId) {

    }

    @Override
    public void uploadImage(SocialContract.SocialListener listener, String token, Uri fileuri) {


    }

    /**
     * createNewFeed, updateFeed and updateAccessType all take NewFeedRequest, so a field added for
     * one of them is shared by all three.
     */
    @Override
    public void createNewFeed(SocialContract.SocialListener listener, NewFeedRequest request) {

    }


    @Override
    public void updateFeed(SocialContract.SocialListener listener, NewFeedRequest request, String userId) {

    }

    @Override
    public void deleteFeed(SocialContract.SocialListener listener, String token, String id) {

    }

    @Override
    public void updateAccessType(SocialContract.SocialListener listener, NewFeedRequest request, String token, String feedId) {

    }

    @Override
    public void getAllLikes(SocialContract.SocialListener listener, String token) {

    }

    @Override
    public void likeFeed(String token, String feedId) {

    }

    @Override
    public void dislikeFeed(String token, String feedId) {

    }

    @Override
    public void getAllComments(SocialContract.SocialListener listener, String token, String feedId) {

    }

    @Override
    public void addComment(SocialContract.SocialListener listener, CommentUpdateRequest request, String token) {

    }

    @Override
    public void deleteComment(SocialContract.SocialListener listener, String token, String commentId, String userId) {

    }


    @Override
    public void updateComment(SocialContract.SocialListener listener, CommentUpdateRequest request, String token, String commentId) {

    }

    @Override
    public void reportFeed(SocialContract.SocialListener listener, String token, ReportRequest request) {

    }


}
