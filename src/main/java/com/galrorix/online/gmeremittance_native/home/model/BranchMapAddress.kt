/*
 * Mutable holder for one branch's three link strings, one per service.
 */
package com.galrorix.online.gmeremittance_native.home.model

data class BranchMapAddress(
    var google: String,
    var naver: String,
    var kakao: String
)
