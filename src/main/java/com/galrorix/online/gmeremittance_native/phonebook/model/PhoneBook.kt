package com.galrorix.online.gmeremittance_native.phonebook.model

import com.google.gson.annotations.SerializedName

/**
 * Only mobileNo is required, and Gson by default leaves a null fullName or email out of the JSON.
 */
data class PhoneBook(
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("email")
    var email: String?
)
