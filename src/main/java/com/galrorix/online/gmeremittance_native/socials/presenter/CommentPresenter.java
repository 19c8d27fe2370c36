/*
 * Presenter for the comment contract that keeps the comment view given at construction.
 */
package com.galrorix.online.gmeremittance_native.socials.presenter;

import com.galrorix.online.gmeremittance_native.socials.CommentContract;

public class CommentPresenter implements CommentContract.CommentPresenter {

    CommentContract.CommentView commentView;

    public CommentPresenter(CommentContract.CommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public void requestNewCommentApi() {

    }
}
