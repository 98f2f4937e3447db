/*
 * Room database with only the Lesson table at schema version 2, exposing its DAO.
 */
package com.zalbefen.android.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.zalbefen.android.models.Lesson

@Database(entities = [Lesson::class], version = 2, exportSchema = false)
abstract class DataBase : RoomDatabase() {
    abstract val lessonsDao: LessonDao
}
