/*
 * Immutable value describing a failed authentication attempt: a reason string plus whether the
 * caller may retry or recover.
 */
package com.galrorix.online.gmeremittance_native.security.model;

public class GMEAuthFailedResult {
    private String failedReason;
    private boolean isRecoverable;
    /**
     * Marks the failure as not recoverable, so callers that pass only a reason get a terminal
     * failure.
     */
    public GMEAuthFailedResult(String failedReason){
        this.failedReason = failedReason;
        this.isRecoverable = false;
    }
    public GMEAuthFailedResult(String failedReason, boolean isRecoverable){
        this.failedReason = failedReason;
        this.isRecoverable = isRecoverable;
    }

    public String getFailedReason() {
        return failedReason;
    }
    public boolean isRecoverable() {
        return isRecoverable;
    }
}
