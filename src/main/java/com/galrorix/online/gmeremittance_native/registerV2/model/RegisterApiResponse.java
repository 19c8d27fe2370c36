package com.galrorix.online.gmeremittance_native.registerV2.model;

/**
 * Answer of the sign-up in the older endpoint list; nothing reads its body.
 */
public class RegisterApiResponse {
}
