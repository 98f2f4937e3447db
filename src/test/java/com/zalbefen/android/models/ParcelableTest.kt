/*
 * Round-trips a Block with nested Day and Lesson lists through a Parcel. The result must equal the
 * original, and every written byte must be read back.
 */
package com.zalbefen.android.models

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelableTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Zero bytes left means createFromParcel read exactly what writeToParcel wrote.
        return creator.createFromParcel(parcel).also { assertEquals(0, parcel.dataAvail()) }
    }

    @Test
    fun blockDayAndLessonSurviveParcel() {
        val lesson = Lesson(3, "00:03", "b1_intro.mp3", 1, "Знакомство", "Блок 1", "День 1", 40, 1, true)
        val day = Day(1, 2, 1, "День 1", listOf(lesson, Lesson(progress = 0, status = 0)))
        // Covers a full day, a day with an empty lesson list and a day left at its defaults; the
        // line below adds an all-default block.
        val block = Block(1, listOf(day, Day(lessons = emptyList()), Day()), 1, "Блок 1")
        assertEquals(block, roundTrip(block, Block.CREATOR))
        assertEquals(Block(), roundTrip(Block(), Block.CREATOR))
    }
}
