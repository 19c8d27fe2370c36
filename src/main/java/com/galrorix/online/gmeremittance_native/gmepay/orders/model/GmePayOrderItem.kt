/*
 * Models one pay order, read from JSON through the SerializedName keys, and makes it Parcelable so
 * it can travel in a Bundle or Intent. productName and formatOrderDate have no JSON key and are
 * left to be set after parsing. writeToParcel and createFromParcel must handle the same nine
 * strings in the same order.
 */
package com.galrorix.online.gmeremittance_native.gmepay.orders.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GmePayOrderItem(
    @SerializedName("orderNumber") val orderNumber: String = "",
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("brand") val brand: String = "",
    @SerializedName("price") val price: String = "",
    var productName: String = "",
    @SerializedName("place") val place: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("orderDate") var orderDate: String = "",
    var formatOrderDate: String = ""
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; reordering it without changing createFromParcel puts
     * values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(orderNumber)
            writeString(orderId)
            writeString(brand)
            writeString(price)
            writeString(productName)
            writeString(place)
            writeString(status)
            writeString(orderDate)
            writeString(formatOrderDate)
        }
    }

    companion object CREATOR : Parcelable.Creator<GmePayOrderItem> {
        /**
         * Arguments are positional and follow the write order; the !! throws if a parcel holds a
         * null string in any slot.
         */
        override fun createFromParcel(parcel: Parcel): GmePayOrderItem {
            return GmePayOrderItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GmePayOrderItem?> {
            return arrayOfNulls(size)
        }
    }

}
