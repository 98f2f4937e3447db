/*
 * Holds one day's title, a progress/max pair and its lessons, and parcels itself in a fixed order:
 * id flag, max, progress, title, then lessons. Block embeds this format, so changing it here
 * shifts every later read in a Block parcel.
 */
package com.zalbefen.android.models

import android.os.Parcel
import android.os.Parcelable

data class Day(
    val id: Int? = null,
    var max: Int = 1,
    var progress: Int = 0,
    val title: String? = null,
    val lessons: List<Lesson>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null id is written as a single 0, and a present id as 1 followed by the value, so
            // null and 0 stay distinct.
            if (id != null) {
                writeInt(1)
                writeInt(id)
            } else {
                writeInt(0)
            }

            writeInt(max)
            writeInt(progress)
            writeString(title)

            // Lessons follow as a flag, a count and each Lesson's own fields. An empty list writes
            // 1, 0 and reads back as an empty list, not as null.
            if (lessons != null) {
                writeInt(1)
                writeInt(lessons.size)
                lessons.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Day> = object : Parcelable.Creator<Day> {
            override fun createFromParcel(parcel: Parcel): Day {
                return parcel.run {
                    // Arguments are read left to right in exactly the write order. The default of
                    // 1 for max applies only in the constructor, because the parcel always carries
                    // the value.
                    Day(
                        if (readInt() != 0) readInt() else null,
                        readInt(),
                        readInt(),
                        readString(),
                        (if (readInt() != 0) {
                            val count = readInt()
                            ArrayList<Lesson>(count).apply {
                                repeat(count) {
                                    add(Lesson.CREATOR.createFromParcel(parcel))
                                }
                            }
                        } else null)
                    )
                }
            }

            override fun newArray(size: Int): Array<Day?> {
                return arrayOfNulls(size)
            }
        }
    }
}
