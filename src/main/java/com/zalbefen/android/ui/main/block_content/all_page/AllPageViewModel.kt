/*
 * Keeps the lessons of one block in sync with a database query and passes user actions to its
 * navigator. On creation it clears the lessons' active flag in the background. load observes the
 * query with observeForever, so the observer is removed again on reload and in onCleared.
 * navigator must be set before load.
 */
package com.zalbefen.android.ui.main.block_content.all_page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalbefen.android.App
import com.zalbefen.android.models.Block
import com.zalbefen.android.models.Day
import com.zalbefen.android.models.Lesson

import kotlinx.coroutines.launch

class AllPageViewModel : ViewModel() {

    /**
     * The same list object is cleared, refilled and posted again on each update, so observers
     * always get that one instance.
     */
    var lessons: MutableLiveData<MutableList<Lesson>> = MutableLiveData(arrayListOf())
    /**
     * This makes sure the navigator's setPlayerList runs only once per view model, on the first
     * data.
     */
    var playerListSet = false
    lateinit var block: Block
    lateinit var navigator: AllPageNavigator
    private var source: LiveData<List<Lesson>>? = null
    private var observer: Observer<List<Lesson>>? = null

    init {
        viewModelScope.launch {
            try {
                App.dataBase.lessonsDao.setAllActive(false)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun load(block: Block) {
        // The observer of an earlier load goes first, and the last one when the view model is
        // cleared; block.title must be non-null.
        observer?.let { source?.removeObserver(it) }
        source = App.dataBase.lessonsDao.getLessons(block.title!!)
        source!!.observeForever(Observer<List<Lesson>> { data ->
            lessons.value!!.clear()
            lessons.value!!.addAll(data)
            lessons.postValue(lessons.value)
            if (!playerListSet) {
                navigator.setPlayerList()
                playerListSet = true
            }
        }.also { observer = it })
    }

    override fun onCleared() {
        observer?.let { source?.removeObserver(it) }
    }

    fun onClickDownloadDay(day: Day) {
        navigator.openDayDialog(day)
    }

    fun onClickItem(lesson: Lesson) {
        navigator.onClickTrack(lesson)
    }

    fun onClickItemDownload(lesson: Lesson) {
        navigator.onClickDownload(lesson)
    }

    /**
     * Progress is reset and the local file deleted at once; the database write keyed by
     * lesson.file runs later, and its errors are dropped.
     */
    fun remove(lesson: Lesson) {
        lesson.progress = 0
        lesson.realFile.delete()
        viewModelScope.launch {
            try {
                App.dataBase.lessonsDao.updateProgress(lesson.progress, lesson.file)
            } catch (e: Throwable) {
            }
        }
    }

    fun removeDayLessons(day: Day) {
        navigator.removeDayLesson(day)
    }

    fun onDownloadDay(day: Day) {
        navigator.onDownloadDay(day)
    }

}
