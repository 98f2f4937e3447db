package com.zalbefen.android.ui.main.block_content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalbefen.android.App
import com.zalbefen.android.BuildConfig
import com.zalbefen.android.extentions.readBoolean
import com.zalbefen.android.extentions.writeBoolean
import com.zalbefen.android.models.Block
import com.zalbefen.android.models.Day
import com.zalbefen.android.models.Lesson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * The block screen's lessons, downloads and player queue. A lesson counts as downloaded when its
 * progress is 100.
 */
class BlockContentViewModel : ViewModel() {
    /**
     * navigator must be set before load() or any action; setBlock() must come before load(), which
     * fails on a null block title.
     */
    lateinit var navigator: BlockContentNavigator
    lateinit var block: Block
        private set

    val lessons = MutableLiveData<List<Lesson>>(listOf())
    val countDownloaded = MutableLiveData(0)
    val repeat = MutableLiveData(App.instance.readBoolean("repeat"))
    val chromeCastAvailable = MutableLiveData(false)

    var currentLesson: Lesson? = null

    /**
     * The player's queue: window index = position in this list.
     */
    var playerLessons: List<Lesson> = listOf()

    private var page = "all"
    private var source: LiveData<List<Lesson>>? = null
    /**
     * Runs on every database emission: the list, the downloaded count and the queue are refreshed
     * before the player is told.
     */
    private val observer = Observer<List<Lesson>> { data ->
        lessons.value = data
        // Counts every downloaded lesson, articles included, not only the playable ones.
        countDownloaded.value = data.count { it.progress == 100 }
        updatePlayerLessons()
        // The player is prepared again only when the queue size changed, e.g. after a download.
        navigator.resetPlayer(false)
    }

    init {
        // BlockContentFragment reads the setting when a lesson ends.
        repeat.observeForever { writeBoolean(App.instance, "repeat", it) }
    }

    fun setBlock(block: Block) {
        this.block = block
    }

    fun load() {
        navigator.initMediaPlayer()
        // The old source is dropped first, so calling load() again does not leave two lists
        // feeding the screen; onCleared() drops the last one.
        source?.removeObserver(observer)
        source = App.dataBase.lessonsDao.getLessons(block.title!!).also { it.observeForever(observer) }
    }

    /**
     * page is "all", "audio" or "video": the queue becomes the downloaded lessons of that page.
     */
    fun setPageData(page: String) {
        // The page is stored before the queue is rebuilt, since the queue is filtered by it.
        this.page = page
        updatePlayerLessons()
        navigator.resetPlayer(true)
    }

    fun onClickItem(lesson: Lesson) {
        when {
            // Checked first, so a lesson not downloaded is never opened or played, article or not.
            lesson.progress != 100 -> navigator.showToast("Файл ещё не загружен")
            lesson.isArticle() -> navigator.openArticle(lesson)
            else -> play(lesson)
        }
    }

    fun onNext() {
        // With no current lesson the index is -1, so next starts at the first item and prev does
        // nothing; at either end nothing happens.
        playerLessons.getOrNull(currentIndex() + 1)?.let { play(it) }
    }

    fun onPrev() {
        playerLessons.getOrNull(currentIndex() - 1)?.let { play(it) }
    }

    fun updateLessonStatus() {
        // Does nothing when no lesson is current; otherwise status 1 is stored for it.
        val lesson = currentLesson ?: return
        viewModelScope.launch {
            App.dataBase.lessonsDao.updateStatus(1, lesson.primaryId)
        }
    }

    /**
     * onDone runs when this download ends, whether it worked or not. It runs outside the screen's
     * scope, so a download goes on when the screen closes.
     */
    fun download(lesson: Lesson, onDone: (() -> Unit)?) {
        // Runs on Main so the toast and onDone run on the UI thread; only the transfer moves to
        // IO.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) { fetch(lesson) }
            } catch (e: Exception) {
                // A failed transfer leaves no partial file and no progress, so the lesson reads as
                // not downloaded again.
                lesson.realFile.delete()
                App.dataBase.lessonsDao.updateProgress(0, lesson.file)
                navigator.showToast("Не удалось загрузить «${lesson.title}»")
            }
            // Called after success and failure alike, so a queue chained on it goes on past a
            // failed file.
            onDone?.invoke()
        }
    }

    fun downloadAll() {
        downloadQueue(lessons.value.orEmpty())
    }

    fun onDownloadDay(day: Day) {
        downloadQueue(lessons.value.orEmpty().filter { it.day == day.title })
    }

    fun removeAll() {
        remove(lessons.value.orEmpty())
    }

    fun removeDayLessons(day: Day) {
        remove(lessons.value.orEmpty().filter { it.day == day.title })
    }

    fun onClickEditFiles() {
        navigator.showFileEditDialog()
    }

    override fun onCleared() {
        source?.removeObserver(observer)
        super.onCleared()
    }

    private fun play(lesson: Lesson) {
        // Only lessons in the queue are played; the position is the player's window index.
        val position = playerLessons.indexOfFirst { it.primaryId == lesson.primaryId }
        if (position < 0) return
        currentLesson = lesson
        viewModelScope.launch {
            // All flags are cleared before one is set, in one coroutine, so at most one lesson
            // stays active.
            App.dataBase.lessonsDao.setAllActive(false)
            App.dataBase.lessonsDao.updateIsActive(true, lesson.primaryId)
        }
        navigator.playTrack(position, true, lesson)
        navigator.scrollTo(page, pageLessons().indexOfFirst { it.primaryId == lesson.primaryId })
    }

    /**
     * -1 when nothing is current or the current lesson has left the queue.
     */
    private fun currentIndex() = playerLessons.indexOfFirst { it.primaryId == currentLesson?.primaryId }

    /**
     * The current page's list in its own order: every lesson, or the audio or video ones, one per
     * file, as the pages show them.
     */
    private fun pageLessons(): List<Lesson> {
        val all = lessons.value.orEmpty()
        // distinctBy keeps the first lesson with a given file, in list order.
        return when (page) {
            "audio" -> all.filter { it.isAudio }.distinctBy { it.file }
            "video" -> all.filter { it.isVideo }.distinctBy { it.file }
            else -> all
        }
    }

    private fun updatePlayerLessons() {
        // Only downloaded audio and video enter the queue; articles and pending files are left
        // out.
        playerLessons = pageLessons().filter { (it.isAudio || it.isVideo) && it.progress == 100 }
    }

    /**
     * Fetches the lessons not downloaded yet, one file after another.
     */
    private fun downloadQueue(items: List<Lesson>) {
        // The list is taken once: lessons sharing a file are fetched once, and an empty list ends
        // the chain.
        val missing = items.filter { it.progress != 100 }.distinctBy { it.file }
        // Each file starts only after the previous one has ended, through onDone.
        missing.firstOrNull()?.let { download(it) { downloadQueue(missing.drop(1)) } }
    }

    private suspend fun fetch(lesson: Lesson) {
        val connection = URL(BuildConfig.BASE_URL + "files/" + lesson.file).openConnection()
        // -1 when the server sends no length; then no percentage is stored until the final 100.
        val length = connection.contentLengthLong
        var done = 0L
        var percent = 0
        connection.getInputStream().use { input ->
            lesson.realFile.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    output.write(buffer, 0, count)
                    done += count
                    // Stored as the percentage grows; 100 only once the whole file is written.
                    val now = if (length > 0) (done * 100 / length).toInt() else 0
                    // Example: 250 of 1000 bytes stores 25; the same 25 is not written again, so a
                    // file gets at most 99 such updates.
                    if (now > percent && now < 100) {
                        percent = now
                        App.dataBase.lessonsDao.updateProgress(percent, lesson.file)
                    }
                }
            }
        }
        App.dataBase.lessonsDao.updateProgress(100, lesson.file)
    }

    private fun remove(items: List<Lesson>) {
        // The player is stopped before its files are deleted.
        navigator.stopPlayer()
        items.forEach {
            it.realFile.delete()
            // Set in memory too, so the queue rebuilt below drops these lessons without waiting
            // for the database.
            it.progress = 0
        }
        updatePlayerLessons()
        navigator.resetPlayer(true)
        viewModelScope.launch {
            // The stored progress follows; its emission runs the observer again.
            items.forEach { App.dataBase.lessonsDao.updateProgress(0, it.file) }
        }
    }
}
