/*
 * Lifecycle signals a view sends its presenter: ready, not ready and destroyed.
 */
package com.galrorix.online.gmeremittance_native.base;

public interface BasePresenterInterface {

    void onViewReady();
    void onViewNotReady();
    void onViewDestroyed();
}
