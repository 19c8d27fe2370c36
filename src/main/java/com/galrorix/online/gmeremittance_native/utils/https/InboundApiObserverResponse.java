package com.galrorix.online.gmeremittance_native.utils.https;

/**
 * Observer for the inbound remittance requests, which answer in the same form as the others.
 */
public abstract class InboundApiObserverResponse<T> extends GenericApiObserverResponseV2<T> {
}
