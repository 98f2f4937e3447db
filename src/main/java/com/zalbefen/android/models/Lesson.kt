/*
 * Describes a lesson's media file, title and progress, and serves both as a Room row in the
 * lessons table and as a Parcelable. The file name drives the type checks and also the on-disk
 * location under the app's files directory, which the player reads through uriForPlayer. Parcel
 * fields are written and read in one fixed order. equals and hashCode cover the ten constructor
 * properties but not playWhenReady.
 */
package com.zalbefen.android.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.zalbefen.android.App
import com.zalbefen.android.R
import java.io.File

/**
 * Room stores file in column md5Sum, block in block_id and primaryId in _id; the other properties
 * use their own names.
 */
@Entity(tableName = "lessons")
data class Lesson(
    @PrimaryKey @ColumnInfo(name = "_id")
    var primaryId: Int? = null,
    var duration: String? = null,
    @ColumnInfo(name = "md5Sum")
    var file: String? = null,
    var id: Int? = null,
    var title: String? = null,
    @ColumnInfo(name = "block_id")
    var block: String? = null,
    var day: String? = null,
    var progress: Int,
    var status: Int,
    var isActive: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nullable ints use a 0/1 flag before the value, while nullable strings rely on
            // writeString to handle null.
            if (primaryId != null) {
                writeInt(1)
                writeInt(primaryId!!)
            } else {
                writeInt(0)
            }

            writeString(duration)
            writeString(file)

            if (id != null) {
                writeInt(1)
                writeInt(id!!)
            } else {
                writeInt(0)
            }

            writeString(title)
            writeString(block)
            writeString(day)
            writeInt(progress)
            writeInt(status)
            // The Boolean travels as an int and is decoded as readInt() != 0.
            writeInt(if (isActive) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = object : Parcelable.Creator<Lesson> {
            override fun createFromParcel(parcel: Parcel): Lesson {
                return parcel.run {
                    Lesson(
                        if (readInt() != 0) readInt() else null,
                        readString(),
                        readString(),
                        if (readInt() != 0) readInt() else null,
                        readString(),
                        readString(),
                        readString(),
                        readInt(),
                        readInt(),
                        readInt() != 0,
                    )
                }
            }

            override fun newArray(size: Int): Array<Lesson?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This field is kept out of Room, the parcel, equals and hashCode, so a copy read back from a
     * parcel always starts at true.
     */
    @Ignore
    var playWhenReady = true

    /**
     * Only the suffix is checked: a file ending in mp3 with duration 5:00 gives Audio - 5:00. Any
     * other suffix, or a null file, gives Article.
     */
    val subtitle: String
        get() = if (file?.endsWith("mp3") == true) {
            "Audio - $duration"
        } else if (file?.endsWith("mp4") == true) {
            "Video - $duration"
        } else {
            "Article"
        }

    fun isArticle(): Boolean {
        return file?.endsWith("pdf") == true
    }

    val isAudio: Boolean get() {
        return file?.endsWith("mp3") == true
    }

    val isVideo: Boolean get() {
        return file?.endsWith("mp4") == true
    }

    /**
     * Joins the path of filesDir and the file name with a slash; a null file becomes the literal
     * path segment null.
     */
    val realFile: File get() {
        App.instance.filesDir.also {
            return File("${it.path}/$file")
        }
    }

    val isFileExists get() = realFile.exists()

    /**
     * Parses a bare filesystem path, so the resulting Uri has no scheme.
     */
    val uriForPlayer: Uri get() = Uri.parse(realFile.path)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Lesson

        if (primaryId != other.primaryId) return false
        if (duration != other.duration) return false
        if (file != other.file) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (block != other.block) return false
        if (day != other.day) return false
        if (progress != other.progress) return false
        if (status != other.status) return false
        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a standard 31-multiplier hash in which null fields contribute 0, so lessons that
        // are equal under equals hash alike.
        var result = primaryId ?: 0
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (file?.hashCode() ?: 0)
        result = 31 * result + (id ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (block?.hashCode() ?: 0)
        result = 31 * result + (day?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + status
        result = 31 * result + isActive.hashCode()
        return result
    }

    /**
     * Resolves the color through the app context on every call.
     */
    fun getColorNotActive(): Int {
        return ContextCompat.getColor(App.instance, R.color.notActive)
    }

    fun getColorTransparent(): Int {
        return ContextCompat.getColor(App.instance, R.color.transparent)
    }
}
