/*
 * Sits between the social screens and the model: each request method forwards to the model with
 * this presenter as listener, and each callback passes the result to a view. Each constructor sets
 * the model and exactly one view field, leaving the others null. Callbacks write to fixed view
 * fields, so a request must be made through an instance built for the screen that takes its
 * result; onSuccessAllLikes, for example, needs the SocialLikesView constructor. Delete and
 * access-type results pick the private or public view by which field is set. Failures become
 * general dialogs tagged ERROR.
 */
package com.galrorix.online.gmeremittance_native.socials.presenter;

import android.net.Uri;

import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentResponse;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentUpdateRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.Comments;
import com.galrorix.online.gmeremittance_native.socials.model.data.FeedData;
import com.galrorix.online.gmeremittance_native.socials.model.data.Feeds;
import com.galrorix.online.gmeremittance_native.socials.model.data.LikeData;
import com.galrorix.online.gmeremittance_native.socials.model.data.NewFeedRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.ReportRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.UploadImageResponse;

import java.util.List;

public class SocialPresenter implements SocialContract.SocialPresenter, SocialContract.SocialListener {

    /**
     * Set by every constructor and used by every request method.
     */
    SocialContract.SocialModel socialModel;
    /**
     * Only one of these view fields is set per instance; the rest stay null.
     */
    SocialContract.PrivateView privateView;
    SocialContract.PublicView publicView;
    SocialContract.NewPostView newPostView;
    SocialContract.CommentsView commentsView;
    SocialContract.CommentsEditView commentsEditView;
    SocialContract.SocialLikesView likesView;


    public SocialPresenter(SocialContract.PrivateView view, SocialContract.SocialModel socialModel) {
        this.privateView = view;
        this.socialModel = socialModel;
    }

    public SocialPresenter(SocialContract.NewPostView mview, SocialContract.SocialModel model) {
        this.newPostView = mview;
        this.socialModel = model;
    }

    public SocialPresenter(SocialContract.SocialLikesView mview, SocialContract.SocialModel model) {
        this.likesView = mview;
        this.socialModel = model;
    }

    public SocialPresenter(SocialContract.CommentsView mview, SocialContract.SocialModel model) {
        this.commentsView = mview;
        this.socialModel = model;
    }

    public SocialPresenter(SocialContract.CommentsEditView mview, SocialContract.SocialModel model) {
        this.commentsEditView = mview;
        this.socialModel = model;
    }


    public SocialPresenter(SocialContract.PublicView publicView, SocialContract.SocialModel socialModel) {

        this.publicView = publicView;
        this.socialModel = socialModel;
    }

    @Override
    public void getPrivateFeeds(String userId, String page) {
        // A null or empty page means the first page: pagination is false and the model sends no
        // cursor. Page "abc" gives pagination true and "abc" as the cursor.
        socialModel.getPrivateFeeds(this, userId, page != null && !page.isEmpty(), page);
    }

    @Override
    public void getPublicFeeds(String authToken, String email) {
    }


    @Override
    public void getSingleFeed(String feedID, String userId) {
        // The result reaches commentsView, so call this on an instance built with a CommentsView.
        socialModel.getSingleFeed(this, feedID, userId);
    }

    @Override
    public void uploadImage(String userId, Uri f) {
        // The uploaded image record or the failure goes to newPostView.
        socialModel.uploadImage(this, userId, f);
    }

    @Override
    public void createNewFeed(NewFeedRequest feedRequest) {
        socialModel.createNewFeed(this, feedRequest);
    }

    @Override
    public void updateFeed(NewFeedRequest feedRequest, String id) {
        socialModel.updateFeed(this, feedRequest, id);
    }

    @Override
    public void deleteFeed(String feedid, String userId) {
        // The result goes to privateView when it is set, else to publicView.
        socialModel.deleteFeed(this, feedid, userId);
    }

    @Override
    public void updateAccessType(NewFeedRequest feedRequest, String feedId, String userId) {
        socialModel.updateAccessType(this, feedRequest, feedId, userId);
    }

    @Override
    public void getAllLikes(String feedID) {
        // Needs an instance built with a SocialLikesView.
        socialModel.getAllLikes(this, feedID);
    }

    @Override
    public void likeFeed(String feedId, String userId) {
        // No callback on this presenter follows a like or dislike.
        socialModel.likeFeed(feedId, userId);
    }

    @Override
    public void dislikeFeed(String feedId, String userId) {
        socialModel.dislikeFeed(feedId, userId);
    }

    @Override
    public void getAllComments(String feedid, String page) {
        // Both outcomes go to commentsView.
        socialModel.getAllComments(this, feedid, page);
    }


    @Override
    public void addComment(CommentUpdateRequest request, String feedid) {
        socialModel.addComment(this, request, feedid);
    }

    @Override
    public void deleteComment(String feedid, String commentid, String userId) {
        // The model takes commentId, then userId, then feedId, so the arguments are reordered
        // here.
        socialModel.deleteComment(this, commentid, userId, feedid);
    }

    @Override
    public void updateComment(CommentUpdateRequest request, String feedid, final String commentid) {
        // The edit screen passes the comment's feed id in the contract's userUUID place.
        socialModel.updateComment(this, request, feedid, commentid);
    }

    @Override
    public void reportFeed(String feedid, ReportRequest request) {
        // Both outcomes go to publicView only.
        socialModel.reportFeed(this, feedid, request);
    }

    @Override
    public void onSuccessPrivateFeed(Feeds privateFeeds) {
        privateView.onSuccessPrivateFeed(privateFeeds);
    }

    @Override
    public void onFailurePrivateFeed(String message) {
        // The message can be null when the server sent no Msg or the throwable had none.
        privateView.showGeneralDialog("ERROR", message, "ERROR");
    }

    @Override
    public void onSuccessPublicFeed(Feeds publicFeeds) {
        publicView.onSuccessPublicFeed(publicFeeds);
    }

    @Override
    public void onFailurePublicFeed(String message) {
        publicView.showGeneralDialog("ERROR", message, "ERROR");
    }

    @Override
    public void onSuccessSingleFeed(FeedData feedData) {
        // Only the CommentsView constructor sets commentsView, so single-feed loads belong on that
        // instance.
        commentsView.onSuccessSingleFeed(feedData);
    }

    @Override
    public void onFailureSingleFeed(String message) {
        commentsView.showSingleDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessImageUpload(UploadImageResponse response) {
        // Hands the uploaded image record to the new-post screen.
        newPostView.onSuccessuploadImage(response);
    }

    @Override
    public void onFailureImageUpload(String message) {
        newPostView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessCreateFeed(FeedData feedData) {
        newPostView.onSuccessFeedCreated(feedData);

    }

    @Override
    public void onFailureCreateFeed(String message) {
        newPostView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessAccessTyped(FeedData response) {
        // The screen is chosen by which view field was set at construction: the private view
        // first, otherwise the public one.
        if (privateView != null) {
            privateView.onSuccessAccessTypeChanged(response);

        } else {
            publicView.onSuccessAccessTypeChanged(response);
        }
    }

    @Override
    public void onFailuerAccessTyped(String message) {

        if (privateView != null) {
            privateView.showGeneralDialog("Error", message, "ERROR");
        } else {
            publicView.showGeneralDialog("Error", message, "ERROR");
        }
    }


    @Override
    public void onSuccessAllLikes(List<LikeData> likes) {
        likesView.onSuccessAllLikes(likes);
    }

    @Override
    public void onFailureAllLikes(String message) {
        likesView.showGeneralDialog("error", message, "ERROR");
    }

    @Override
    public void onSuccessDeleteFeed() {

        if (privateView != null) {
            privateView.onSuccessDeleteFeed();
        } else {
            publicView.onSuccessDeleteFeed();
        }
    }

    @Override
    public void onFailureDeleteFeed(String message) {
        if (privateView != null) {
            privateView.showGeneralDialog("Error", message, "ERROR");
        } else {
            publicView.showGeneralDialog("Error", message, "ERROR");
        }

    }

    @Override
    public void onSuccessAllComments(CommentResponse comments) {
        commentsView.onSuccessAllComments(comments);
    }

    @Override
    public void onFailureAllComments(String message) {

        commentsView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessAddComment(Comments comments) {
        commentsView.onSuccessAddComment(comments);
    }

    @Override
    public void onFailureAddComment(String message) {
        commentsView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessDeleteComment() {
        // Carries no data because the model drops the server's Data for deletes.
        commentsView.onSuccessDeleteComment();
    }

    @Override
    public void onFailureDeleteComment(String message) {
        commentsView.showGeneralDialog("Error", message, "ERROR");
    }

    @Override
    public void onSuccessUpdateComment(Comments comments) {
        // Updated comments go to the edit screen rather than commentsView, so use an instance
        // built with a CommentsEditView.
        commentsEditView.onSuccessUpdateComment(comments);

    }

    @Override
    public void onFailureUpdateComment(String message) {
        commentsEditView.showGeneralDialog("Error", message, "ERROR");

    }

    @Override
    public void onSuccessReportFeed() {
        // Reports are handled only for the public feed screen.
        publicView.onSuccessReportFeed();
    }

    @Override
    public void onFailureReportFeed(String message) {
        publicView.showGeneralDialog("ERROR", message, "ERROR");
    }


    @Override
    public void onNoInternetConnection(String message) {
    }
}
