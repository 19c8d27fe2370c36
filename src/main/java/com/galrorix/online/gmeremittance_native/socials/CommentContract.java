/*
 * Callback contracts that link the comment presenter, the view's text source, and long-press
 * handling by list position.
 */
package com.galrorix.online.gmeremittance_native.socials;

public class CommentContract {

    public interface CommentPresenter{
        void requestNewCommentApi();
    }

    public interface CommentView {
        String getNewComments();
    }

    public interface OnCommentLongClick{
        void onLongClick(int position);
    }
}
