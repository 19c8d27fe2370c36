/*
 * Passes each link click straight back, unchanged, to the view the presenter was constructed with,
 * which decides what to open.
 */
package com.galrorix.online.gmeremittance_native.static_pages.presenter;

import com.galrorix.online.gmeremittance_native.static_pages.StaticPagesContract;

public class StaticPagesPresenter implements StaticPagesContract.IPresenter {

    private StaticPagesContract.IAGView iagView;

    public StaticPagesPresenter(StaticPagesContract.IAGView iagView){
        this.iagView = iagView;
    }

    @Override
    public void onLinkClicked(String mediaType) {
        iagView.handleMediaTypeClicked(mediaType);
    }

}
