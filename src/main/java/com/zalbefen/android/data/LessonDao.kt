/*
 * Room access to the lessons table: field updates, lists sorted by progress, and bulk inserts.
 * insertAll and insertAllReplace call insert inside one transaction, so a replace clears and
 * refills the table atomically.
 */
package com.zalbefen.android.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.zalbefen.android.models.Lesson

@Dao
interface LessonDao {

    /**
     * Matches by md5Sum, so every row with that sum is changed; the returned value is the number
     * of updated rows.
     */
    @Query("UPDATE lessons SET progress=:progress WHERE md5Sum = :file")
    suspend fun updateProgress(progress: Int, file: String?): Int?

    @Query("UPDATE lessons SET status=:status WHERE _id = :primaryId")
    suspend fun updateStatus(status: Int, primaryId: Int?): Int?

    @Query("UPDATE lessons SET isActive=:isActive WHERE _id = :primaryId")
    suspend fun updateIsActive(isActive: Boolean, primaryId: Int?): Int?

    @Query("UPDATE lessons SET progress=:progress WHERE isActive")
    suspend fun updateProgressAll(progress: Int)

    /**
     * Touches every row, unlike updateIsActive, which targets one _id.
     */
    @Query("UPDATE lessons SET isActive = :isActive")
    suspend fun setAllActive(isActive: Boolean)

    @Query("SELECT * FROM lessons ORDER BY progress DESC")
    fun getLessons(): LiveData<List<Lesson>>

    @Query("SELECT * FROM lessons WHERE block_id=:block ORDER BY progress DESC")
    fun getLessons(block: String): LiveData<List<Lesson>>

    /**
     * Returns the highest-progress row with the given flag; when several rows match, the first one
     * is used.
     */
    @Query("SELECT * FROM lessons WHERE isActive=:isActive ORDER BY progress DESC")
    suspend fun getActiveLesson(isActive: Boolean): Lesson

    @Query("SELECT * FROM lessons WHERE isActive = 1")
    suspend fun getLessonsSync(): List<Lesson>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: Lesson)

    @Query("DELETE FROM lessons")
    suspend fun clearLessons()

    @Transaction
    suspend fun insertAll(items: List<Lesson>) {
        for (item in items) {
            insert(item)
        }
    }

    @Transaction
    suspend fun insertAllReplace(items: List<Lesson>) {
        clearLessons()
        for (item in items) {
            insert(item)
        }
    }

    /**
     * IGNORE skips rows whose key already exists, so insertAll keeps existing rows;
     * insertAllReplace clears the table first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(item: Lesson)
}
