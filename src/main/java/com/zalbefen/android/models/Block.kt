/*
 * Carries a titled block of days with a mutable status and passes it between Android components as
 * a Parcelable. writeToParcel and CREATOR must mirror each other exactly. Nullable fields go out
 * as a 0/1 presence flag followed by the value. The day list is written inline through Day's own
 * parcel code, so Block's format contains Day's format.
 */
package com.zalbefen.android.models

import android.os.Parcel
import android.os.Parcelable

data class Block(
    val id: Int? = null,
    val days: List<Day>? = null,
    var status: Int = 0,
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The presence flag lets the reader tell a null id from a real id such as 0.
            if (id != null) {
                writeInt(1)
                writeInt(id)
            } else {
                writeInt(0)
            }

            if (days != null) {
                writeInt(1)
                // The count comes before the items so the reader can size its list and knows where
                // the Day data ends; two days write 1, 2, then both Days.
                writeInt(days.size)
                days.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }

            writeInt(status)
            writeString(title)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Block> = object : Parcelable.Creator<Block> {
            override fun createFromParcel(parcel: Parcel): Block {
                return parcel.run {
                    // The reads depend on Kotlin evaluating positional arguments left to right,
                    // which matches the write order.
                    Block(
                        if (readInt() != 0) readInt() else null,
                        (if (readInt() != 0) {
                            val count = readInt()
                            ArrayList<Day>(count).apply {
                                repeat(count) {
                                    add(Day.CREATOR.createFromParcel(parcel))
                                }
                            }
                        } else null),
                        readInt(),
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<Block?> {
                return arrayOfNulls(size)
            }
        }
    }
}
