package com.galrorix.online.gmeremittance_native.resetpassV2.model;

/**
 * Answer of the password reset in the older endpoint list; nothing reads its body.
 */
public class ResetApiResponse {
}
