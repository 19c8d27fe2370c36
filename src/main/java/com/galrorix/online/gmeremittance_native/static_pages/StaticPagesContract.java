/*
 * Declares the presenter and view roles for static pages, which pass a media type string between
 * them.
 */
package com.galrorix.online.gmeremittance_native.static_pages;

public class StaticPagesContract {

    public interface IPresenter {
        void onLinkClicked(String mediaType);
    }

    public interface IAGView {
        void handleMediaTypeClicked(String mediaType);
    }

}
