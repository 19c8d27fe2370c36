package com.galrorix.online.gmeremittance_native.phonebook.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The list is serialized under the key "PhoneBookInfo", not phoneBookList.
 */
data class PhoneBookReqData(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("PhoneBookInfo")
    val phoneBookList: ArrayList<PhoneBook>
)
