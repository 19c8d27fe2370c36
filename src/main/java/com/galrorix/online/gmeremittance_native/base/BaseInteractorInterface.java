/*
 * Marker interface with no methods that interactor classes share.
 */
package com.galrorix.online.gmeremittance_native.base;

public interface BaseInteractorInterface {

}
