/*
 * Negative values are app-side codes passed to onFailed for failures with no HTTP status; positive
 * ones match HTTP statuses.
 */
package com.galrorix.online.gmeremittance_native.https

const val HTTP_TIME_OUT = -1
const val HTTP_RESPONSE_401 = 401
const val HTTP_RESPONSE_403 = 403
const val HTTP_RESPONSE_404 = 404
const val HTTP_RESPONSE_405 = 405
const val HTTP_RESPONSE_500 = 500
const val HTTP_RESPONSE_ECT = -2
const val HTTP_SESSION_EXPIRED = -3
const val HTTP_UN_KNOWN_HOST = -4
const val NETWORK_NOT_ABLE = -5
const val PW_NOT_MATCHED = -6
/**
 * Milliseconds: 30 seconds each for connect, read and write in HttpClient.
 */
const val TIME_OUT: Long = 30000
