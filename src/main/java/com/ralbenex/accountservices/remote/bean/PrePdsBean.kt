/*
 * A product entry with an id and a sort string, both nullable. It is written to and read from a
 * Parcel by hand rather than through Parcelize.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcel
import android.os.Parcelable

@Deprecated("用HWPdsBean",ReplaceWith("HWPdsBean"))
class PrePdsBean(
    val product_id: String?,
    val sort: String?
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them; either may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the Parcel constructor, or product_id and sort swap when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_id)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrePdsBean> {
        override fun createFromParcel(parcel: Parcel): PrePdsBean {
            return PrePdsBean(parcel)
        }

        override fun newArray(size: Int): Array<PrePdsBean?> {
            return arrayOfNulls(size)
        }
    }
}
