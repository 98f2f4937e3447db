/*
 * Holds the lessons of one block for an audio or video tab. load subscribes the view model to the
 * DAO's lesson query for the block title. Each emission is filtered by block and by page kind,
 * repeats by file are dropped, and the result goes back into the same mutable list. Click handlers
 * pass through to the navigator, which must be set before any click. remove resets progress,
 * deletes the local file, then stores the progress in a coroutine.
 */
package com.zalbefen.android.ui.main.block_content.player_content_page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalbefen.android.App
import com.zalbefen.android.models.Block
import com.zalbefen.android.models.Lesson
import kotlinx.coroutines.launch

class PlayerContentPageViewModel : ViewModel() {
    var lessons = MutableLiveData(mutableListOf<Lesson>())

    lateinit var navigator: PlayerContentPageNavigator

    /**
     * Read inside the observer on each emission, so a change shows only at the next emission; any
     * value other than "audio" or "video" empties the list.
     */
    var page = "audio"
    private var source: LiveData<List<Lesson>>? = null
    private var observer: Observer<List<Lesson>>? = null

    /**
     * Throws if the block has no title. The observer reruns on every database emission and
     * rebuilds the same list instance; it replaces the one of an earlier load and goes when the
     * view model is cleared.
     */
    fun load(block: Block) {
        observer?.let { source?.removeObserver(it) }
        source = App.dataBase.lessonsDao.getLessons(block.title!!)
        source!!.observeForever(Observer<List<Lesson>> { lessonsFromDB ->
                lessons.value!!.also { lessonsList ->
                    lessonsList.clear()
                    // Example: audio lessons with files a, a, b on the audio page give a list of
                    // two, keeping the first a.
                    lessonsFromDB.filter { it.block == block.title }
                        .filter { (page == "audio" && it.isAudio) || (page == "video" && it.isVideo) }
                        .distinctBy { it.file }
                        .also { filteredDistinctedLessonsFromDB ->
                            lessonsList.addAll(filteredDistinctedLessonsFromDB)
                            lessons.postValue(lessons.value)
                        }
                }
            }.also { observer = it })
    }

    override fun onCleared() {
        observer?.let { source?.removeObserver(it) }
    }

    fun onClickItem(lesson: Lesson) {
        navigator.onPlayContent(lesson)
    }

    fun onClickItemDownload(lesson: Lesson) {
        navigator.onClickDownload(lesson)
    }

    fun remove(lesson: Lesson) {
        lesson.progress = 0
        lesson.realFile.delete()
        viewModelScope.launch {
            // Any failure of updateProgress is discarded, so the file may already be deleted while
            // the stored progress stays unchanged.
            runCatching {
                App.dataBase.lessonsDao.updateProgress(lesson.progress, lesson.file)
            }
        }
    }
}
