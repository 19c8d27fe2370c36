/*
 * Groups the interfaces of a presenter, model and view split for social feeds, comments, likes,
 * reports and image uploads. A presenter receives user actions as string ids and page values. A
 * model performs each request and reports the outcome through a SocialListener passed into it. The
 * listener's success or failure callbacks are then relayed to the screen-specific view interface
 * that is showing. The click interfaces pass adapter positions, so implementers must map them back
 * to their backing lists.
 */
package com.galrorix.online.gmeremittance_native.socials;

import android.content.Intent;
import android.net.Uri;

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

public class SocialContract {

    //overall presenter for all the types of share(public, private, both)
    public interface SocialPresenter {
        /**
         * Identifiers and page numbers travel as strings in these contracts, so any numeric paging
         * is done by the caller before the call.
         */
        void getPublicFeeds(String userId, String page);

        void getPrivateFeeds(String userId, String page);

        void getAllComments(String feedId, String currentPage);

        void getAllLikes(String feedId);

        void getSingleFeed(String feedId, String userId);

        /**
         * Liking and disliking have no listener parameter on the model side, so SocialListener
         * carries no callback for their result.
         */
        void likeFeed(String feedId, String userId);

        void dislikeFeed(String feedId, String userId);

        void deleteFeed(String feedId, String userId);

        /**
         * The model variant of this call takes a type string in place of the feed id.
         */
        void reportFeed(String feedId, ReportRequest reportRequest);

        /**
         * The model's deleteComment orders its ids as comment, user, then feed, unlike this
         * method's feed, comment, user order, so arguments must be mapped by name rather than
         * copied in order.
         */
        void deleteComment(String feedUUID, String commentUUID, String userUUID);

        void updateComment(CommentUpdateRequest commentUpdateRequest, String userUUID, String commentUUID);

        void addComment(CommentUpdateRequest commentUpdateRequest, String feedUUID);

        void createNewFeed(NewFeedRequest newFeedRequest);

        /**
         * SocialListener declares no update-specific callback, only the create success and failure
         * pair.
         */
        void updateFeed(NewFeedRequest newFeedRequest, String feedUUID);

        /**
         * The upload result arrives as UploadImageResponse via onSuccessImageUpload, and
         * NewPostView has a matching onSuccessuploadImage.
         */
        void uploadImage(String userUUID, Uri imageUri);

        /**
         * Changing a feed's visibility reuses NewFeedRequest as its payload, and the returned
         * FeedData lets a view replace the changed item.
         */
        void updateAccessType(NewFeedRequest newFeedRequest, String feedUUID, String userUUID);

        /**
         * The listener declares the same method, so a connectivity message can come from either
         * the presenter or the model side.
         */
        void onNoInternetConnection(String message);
    }

    //overall interface for all the network callback(public, private, both)
    public interface SocialListener {

        /**
         * Public and private feeds have separate success and failure pairs, so one listener can
         * serve both lists and still tell which request finished.
         */
        void onSuccessPublicFeed(Feeds feeds);

        void onSuccessPrivateFeed(Feeds feeds);

        void onFailurePublicFeed(String message);

        void onFailurePrivateFeed(String message);

        /**
         * A single feed returns FeedData rather than Feeds, the wrapper used by the paged list
         * calls.
         */
        void onSuccessSingleFeed(FeedData feeds);

        void onFailureSingleFeed(String message);

        void onNoInternetConnection(String message);

        /**
         * CommentResponse wraps a page of comments, while the add and update callbacks return only
         * the single Comments item that changed.
         */
        void onSuccessAllComments(CommentResponse commentResponse);

        void onFailureAllComments(String message);

        void onSuccessAddComment(Comments comments);

        void onFailureAddComment(String message);

        void onSuccessUpdateComment(Comments comments);

        void onFailureUpdateComment(String message);

        //Success and failure callback for network response of delete comment
        void onSuccessDeleteComment();

        void onFailureDeleteComment(String message);

        //Success and failure callback for network response of delete feed
        void onSuccessDeleteFeed();

        void onFailureDeleteFeed(String message);

        //Success and failure callback for network response report feed
        void onSuccessReportFeed();

        void onFailureReportFeed(String message);

        void onSuccessImageUpload(UploadImageResponse uploadImageResponse);

        void onFailureImageUpload(String message);

        void onSuccessCreateFeed(FeedData feedData);

        void onFailureCreateFeed(String message);

        /**
         * The updated FeedData surfaces in PrivateView and PublicView as
         * onSuccessAccessTypeChanged.
         */
        void onSuccessAccessTyped(FeedData feedData);

        void onFailuerAccessTyped(String message);

        /**
         * Likes arrive as a plain list rather than a paged wrapper, matching
         * SocialLikesView.onSuccessAllLikes.
         */
        void onSuccessAllLikes(List<LikeData> resultArrayList);

        void onFailureAllLikes(String message);

    }

    public interface SocialModel {
        /**
         * Every model method except likeFeed and dislikeFeed takes the SocialListener it calls
         * back when the request finishes.
         */
        void getAllComments(SocialListener listener, String feedUUID, String userUUID);

        /**
         * Unlike the presenter method, this takes both a pagination flag and the page string, so
         * the caller must supply the flag.
         */
        void getPrivateFeeds(SocialListener listener, String userUUID, boolean pagination, String currentPage);

        void likeFeed(String feedUUID, String userUUID);

        void dislikeFeed(String feedUUID, String userUUID);

        void deleteFeed(SocialListener listener, String feedUUID, String userUUID);

        void reportFeed(SocialListener listener, String type, ReportRequest reportRequest);

        void updateComment(SocialListener listener, CommentUpdateRequest commentUpdateRequest, String userUUID, String commentUUID);

        void addComment(SocialListener listener, CommentUpdateRequest commentUpdateRequest, String feedUUID);

        void createNewFeed(SocialListener listener, NewFeedRequest newFeedRequest);

        void updateFeed(SocialListener listener, NewFeedRequest newFeedRequest, String feedUUID);

        void uploadImage(SocialListener listener, String userUUID, Uri imageUri);

        void updateAccessType(SocialListener listener, NewFeedRequest newFeedRequest, String feedUUID, String userUUID);

        void getSingleFeed(SocialListener listener, String feedUUID, String userUUID);

        //api call to get all the likes
        void getAllLikes(SocialListener listener, String feedId);

        /**
         * The ids are in comment, user, feed order here.
         */
        void deleteComment(SocialListener listener, String CommnetUUID, String userUUID, String feedId);

    }

    /**
     * Click hooks for the status composer: one to pick an image and one to share.
     */
    public interface OnStatusPostShare {
        void onStatusImageClick();

        void onStatusShareClick();
    }


    /**
     * The private and public row interfaces both declare onPostLikeViewClick(int) with the same
     * signature, so a class implementing both has a single method serving both.
     */
    public interface OnPrivatePostClick {
        void onPrivateCommentClick(int position);

        void onPrivatePostMenuClick(int position);

        void onPrivateLikeIconClick(int position);

        void onPostLikeViewClick(int position);
    }

    public interface OnSocialPostClick {
        void onCommentClick(int position);

        void onPostMenuClick(int position);

        void onPostLikeIconClick(int position);

        void onPostLikeViewClick(int position);
    }

    /**
     * Each view interface exposes only the success callbacks its screen needs, plus
     * showGeneralDialog taking header, status and button text.
     */
    public interface SocialLikesView {

        void showGeneralDialog(String header, String status, String btnText);

        void onSuccessAllLikes(List<LikeData> likeDataList);

    }

    public interface CommentsView {
        void showGeneralDialog(String header, String status, String btnText);

        /**
         * A second dialog method with the same three strings, kept separate from
         * showGeneralDialog.
         */
        void showSingleDialog(String header, String status, String btnText);

        void onSuccessAllComments(CommentResponse commentResponse);

        //delete network success callback
        void onSuccessDeleteComment();

        void onSuccessAddComment(Comments comments);

        void onSuccessSingleFeed(FeedData feedData);
    }

    public interface CommentsEditView {
        void showGeneralDialog(String header, String status, String btnText);

        void onSuccessUpdateComment(Comments comments);
    }

    public interface PrivateView {

        void onSuccessPrivateFeed(Feeds feeds);

        void showGeneralDialog(String header, String status, String btnText);

        void onSuccessDeleteFeed();

        void onSuccessAccessTypeChanged(FeedData feedData);
    }

    /**
     * PublicView adds onSuccessReportFeed, which PrivateView lacks.
     */
    public interface PublicView {
        void onSuccessPublicFeed(Feeds feeds);

        void showGeneralDialog(String header, String status, String btnText);

        void onSuccessDeleteFeed();

        void onSuccessReportFeed();


        void onSuccessAccessTypeChanged(FeedData feedData);
    }

    public interface NewPostView {

        void showGeneralDialog(String header, String status, String btnText);

        void onSuccessuploadImage(UploadImageResponse uploadImageResponse);

        void onSuccessFeedCreated(FeedData feedData);
    }

    public interface NewPostPresenter {
        /**
         * Takes the raw activity-result triple so the presenter can read the chosen image from the
         * Intent.
         */
        void setImage(int requestCode, int resultCode, Intent data);
    }

}
