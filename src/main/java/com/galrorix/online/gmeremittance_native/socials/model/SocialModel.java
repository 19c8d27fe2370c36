/*
 * Turns each social-feed operation into a Retrofit call carrying a bearer header read from stored
 * preferences, checks connectivity first, and routes the reply to the matching pair of listener
 * callbacks. Every method that takes a listener goes through isOnline and then the generic request
 * helper. That helper executes the call on an io thread, falls back to parsing the error body when
 * no body came back, and picks success or failure by the envelope's ErrorCode. Likes and dislikes
 * skip that path: they enqueue the call directly and only log the outcome.
 */
package com.galrorix.online.gmeremittance_native.socials.model;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentUpdateRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.NewFeedRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.ReportRequest;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Model side of the social contract. Every call except likeFeed and dislikeFeed takes a listener
 * for its result. Those two have no listener parameter, so callers get no success or failure
 * signal from them through this interface. Requests go through RestApi's Call endpoints, run on
 * an io thread and report on the main thread.
 */
public class SocialModel implements SocialContract.SocialModel {

    String base = "RTYzQkIwQ0MtRENFMi00MkQ0LTkzNTMtRjc4QTVCRTYyMzRDOjdBQUM5NEQzLTk2OTAtNDJBQS04QjQ1LUFBMEQ2Q0QxRTA5QQ==";
    String url = "203.0.113.10:8080/v1/feeds?userId=sampleuser@mail.example";
    /**
     * Read by the connectivity checks and by uploadImage to open and type the image Uri.
     */
    Context context;

    public SocialModel(Context context) {

        RestApi api = new RestApi();
        this.context = context;
    }

    @Override
    public void getPrivateFeeds(SocialContract.SocialListener listener, String userId, boolean pagination, String currentPage) {
        // When this guard fails, the listener has already had onNoInternetConnection and no
        // feature callback fires.
        if (!isOnline(listener)) return;
        // The first page goes without a cursor; later pages send the "after" of the last one.
        request(RestApi.apiEndpoints.getFeeds(getAuth(), userId, pagination ? currentPage : null),
                listener::onSuccessPrivateFeed, listener::onFailurePrivateFeed);
    }

    @Override
    public void getSingleFeed(SocialContract.SocialListener listener, String feedId, String userId) {
        if (!isOnline(listener)) return;
        request(RestApi.apiEndpoints.getSingleFeed(getAuth(), feedId, userId),
                listener::onSuccessSingleFeed, listener::onFailureSingleFeed);
    }

    /**
     * Reads the whole image into memory before building the multipart part, so the request body
     * holds the full file.
     */
    @Override
    public void uploadImage(SocialContract.SocialListener listener, String userId, Uri fileuri) {
        if (!isOnline(listener)) return;
        MultipartBody.Part part;
        // If the resolver gives no stream, the read below throws and lands in the catch like any
        // other read error; try-with-resources skips closing a null resource.
        try (InputStream in = context.getContentResolver().openInputStream(fileuri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            byte[] bytes = out.toByteArray();
            String type = context.getContentResolver().getType(fileuri);
            // The resolver's MIME type wins; a Uri with no known type is sent as image/jpeg.
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), bytes);
            String name = fileuri.getLastPathSegment() != null ? fileuri.getLastPathSegment() : "image.jpg";
            part = MultipartBody.Part.createFormData("file", name, body);
        } catch (Exception e) {
            // Opening, reading or building the part failed, so no request is sent.
            listener.onFailureImageUpload("The image could not be read");
            return;
        }
        request(RestApi.apiEndpoints.uploadFeedImage(getAuth(), userId, part),
                listener::onSuccessImageUpload, listener::onFailureImageUpload);
    }

    @Override
    public void createNewFeed(SocialContract.SocialListener listener, NewFeedRequest request) {
        if (!isOnline(listener)) return;
        request(RestApi.apiEndpoints.createFeed(getAuth(), request),
                listener::onSuccessCreateFeed, listener::onFailureCreateFeed);
    }


    @Override
    public void updateFeed(SocialContract.SocialListener listener, NewFeedRequest request, String feedId) {
        if (!isOnline(listener)) return;
        // The edit screen waits on the same callbacks as a new post.
        request(RestApi.apiEndpoints.updateFeed(getAuth(), feedId, request),
                listener::onSuccessCreateFeed, listener::onFailureCreateFeed);
    }

    @Override
    public void deleteFeed(SocialContract.SocialListener listener, String feedId, String userId) {
        if (!isOnline(listener)) return;
        // The server's Data is dropped; success only means ErrorCode was "0". deleteComment and
        // reportFeed do the same.
        request(RestApi.apiEndpoints.deleteFeed(getAuth(), feedId, userId),
                data -> listener.onSuccessDeleteFeed(), listener::onFailureDeleteFeed);
    }

    @Override
    public void updateAccessType(SocialContract.SocialListener listener, NewFeedRequest request, String feedId, String userId) {
        if (!isOnline(listener)) return;
        // The owner travels in the request; the last argument is not sent.
        request(RestApi.apiEndpoints.updateFeedAccessType(getAuth(), feedId, request),
                listener::onSuccessAccessTyped, listener::onFailuerAccessTyped);
    }

    @Override
    public void getAllLikes(SocialContract.SocialListener listener, String feedId) {
        if (!isOnline(listener)) return;
        request(RestApi.apiEndpoints.getFeedLikes(getAuth(), feedId),
                listener::onSuccessAllLikes, listener::onFailureAllLikes);
    }

    @Override
    public void likeFeed(String feedId, String userId) {
        // Offline calls return silently, since there is no listener to tell.
        if (!Utils.isNetworkConnected(context)) return;
        // Runs on Retrofit's own executor; logOnly logs any HTTP status, error codes included, as
        // an ordinary response.
        RestApi.apiEndpoints.likeFeed(getAuth(), feedId, userId).enqueue(logOnly("LIKE"));
    }

    @Override
    public void dislikeFeed(String feedId, String userId) {
        if (!Utils.isNetworkConnected(context)) return;
        RestApi.apiEndpoints.dislikeFeed(getAuth(), feedId, userId).enqueue(logOnly("DISLIKE"));
    }

    @Override
    public void getAllComments(SocialContract.SocialListener listener, String feedId, String currentPage) {
        if (!isOnline(listener)) return;
        // An empty page asks for the first page, as getPrivateFeeds does.
        request(RestApi.apiEndpoints.getFeedComments(getAuth(), feedId,
                        currentPage == null || currentPage.isEmpty() ? null : currentPage),
                listener::onSuccessAllComments, listener::onFailureAllComments);
    }

    @Override
    public void addComment(SocialContract.SocialListener listener, CommentUpdateRequest request, String feedId) {
        if (!isOnline(listener)) return;
        request(RestApi.apiEndpoints.addFeedComment(getAuth(), feedId, request),
                listener::onSuccessAddComment, listener::onFailureAddComment);
    }

    @Override
    public void deleteComment(SocialContract.SocialListener listener, String commentId, String userId, String feedId) {
        if (!isOnline(listener)) return;
        request(RestApi.apiEndpoints.deleteFeedComment(getAuth(), feedId, commentId, userId),
                data -> listener.onSuccessDeleteComment(), listener::onFailureDeleteComment);
    }


    @Override
    public void updateComment(SocialContract.SocialListener listener, CommentUpdateRequest request, String feedId, String commentId) {
        if (!isOnline(listener)) return;
        // The edit screen passes the comment's feed id here; the author travels in the request.
        request(RestApi.apiEndpoints.updateFeedComment(getAuth(), feedId, commentId, request),
                listener::onSuccessUpdateComment, listener::onFailureUpdateComment);
    }

    @Override
    public void reportFeed(SocialContract.SocialListener listener, String feedId, ReportRequest request) {
        if (!isOnline(listener)) return;
        request(RestApi.apiEndpoints.reportFeed(getAuth(), feedId, request),
                data -> listener.onSuccessReportFeed(), listener::onFailureReportFeed);
    }

    /**
     * Returns true when connected; otherwise it notifies the listener with a fixed message and
     * returns false so the caller stops.
     */
    private boolean isOnline(SocialContract.SocialListener listener) {
        if (Utils.isNetworkConnected(context)) return true;
        listener.onNoInternetConnection("No internet connection");
        return false;
    }

    /**
     * Runs the call on an io thread and hands its Data to onSuccess on the main thread, or the
     * server's Msg (or the failure's message) to onFailure. A reply without Data counts as success
     * when its ErrorCode is "0", so success handlers must not expect a value for deletes and reports.
     */
    private <T> void request(Call<GenericResponseDataModel<T>> call, Consumer<T> onSuccess, Consumer<String> onFailure) {
        // The call is executed synchronously inside the callable, and a Retrofit Call can run only
        // once, so each request needs a fresh Call.
        Observable.fromCallable(() -> {
                    Response<GenericResponseDataModel<T>> response = call.execute();
                    // A reply whose body parsed is passed on as is.
                    if (response.body() != null) return response.body();
                    // For a refused request the error body is parsed as the same envelope so the
                    // server's Msg still reaches onFailure; e.g. a 401 whose body has ErrorCode
                    // "1" and a Msg goes to onFailure with that Msg.
                    GenericResponseDataModel<T> error = errorOf(response);
                    // This also covers a successful status with no body, such as 204: errorBody is
                    // null then, so errorOf returns null and the HttpException's message goes to
                    // onFailure.
                    if (error == null) throw new HttpException(response);
                    return error;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any other code, a null ErrorCode included, counts as failure.
                    if ("0".equals(response.getErrorCode())) {
                        onSuccess.accept(response.getData());
                    } else {
                        // Msg may be null, and so may a throwable's message below, so failure
                        // handlers can receive null.
                        onFailure.accept(response.getMsg());
                    }
                }, t -> onFailure.accept(t.getMessage()));
    }

    /** The envelope a refused request (4xx/5xx) still carries in its body, or null. */
    @SuppressWarnings("unchecked")
    private static <T> GenericResponseDataModel<T> errorOf(Response<GenericResponseDataModel<T>> response) {
        // Reading or parsing errors, a missing error body included, give null; Gson also returns
        // null for empty input. string() consumes the body, so it can be read once only.
        try {
            return new com.google.gson.Gson().fromJson(response.errorBody().string(), GenericResponseDataModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a callback that only logs under the given tag: the HTTP status for any response, or
     * the failure's message.
     */
    private static <T> Callback<T> logOnly(String tag) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                Log.d(tag, "HTTP " + response.code());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Concatenating with "" turns a null message into the text "null".
                Log.e(tag, "" + t.getMessage());
            }
        };
    }

    /**
     * Reads the stored access code on every call, so a code changed in preferences is used by the
     * next request.
     */
    private String getAuth() {
        return "Bearer " + GmeApplication.getStorage().getString(PrefKeys.USER_ACCESS_CODE, "");
    }
}
