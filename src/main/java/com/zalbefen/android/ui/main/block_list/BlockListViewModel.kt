/*
 * Groups the stored lessons into blocks for the block list screen and passes screen actions to a
 * navigator. The lesson query is observed from construction until onCleared. Each emission
 * rebuilds items and then reopens the block position saved under "block".
 */
package com.zalbefen.android.ui.main.block_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.zalbefen.android.App
import com.zalbefen.android.extentions.readInteger
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.extentions.remove
import com.zalbefen.android.extentions.writeInteger
import com.zalbefen.android.models.Block
import com.zalbefen.android.models.Lesson

class BlockListViewModel : ViewModel() {
    var items: MutableLiveData<MutableList<Block>> = MutableLiveData(mutableListOf())
    lateinit var navigator: BlockListNavigator
    private val source: LiveData<List<Lesson>>
    private val observer = Observer<List<Lesson>> { lessons ->
        updateBlocks(lessons)
    }

    init {
        val lessonDao = App.dataBase.lessonsDao
        // observeForever has no lifecycle owner, so only the removal in onCleared stops these
        // updates reaching this view model.
        source = lessonDao.getLessons().also { it.observeForever(observer) }
    }

    override fun onCleared() {
        source.removeObserver(observer)
    }


    private fun updateBlocks(lessons: List<Lesson>) {
        val uniqueTitles = mutableSetOf<Any?>()
        // Set.add returns true only the first time a block value is seen, so one lesson per block
        // is kept, in order of first appearance.
        val uniqueLessons: List<Lesson> = lessons.filter { uniqueTitles.add(it.block) }
        val blocks = uniqueLessons.map { Block(title = it.block) }
        for (block in blocks) {
            val blockLessons = lessons.filter {
                block.title == it.block
            }
            block.status = 2
            for (lesson in blockLessons) {
                if (lesson.status == 0) {
                    block.status = 0
                }
            }
            if (block.status == 2)
                // A block gets 0 if any of its lessons is 0, and otherwise the highest lesson
                // status: statuses 1 and 2 give 2, while statuses 1 and 0 give 0.
                block.status = blockLessons.maxByOrNull { it.status }!!.status
        }
        items.value!!.clear()
        if (blocks.isNotEmpty()) {
            // Without a token only the first block is available
            if (readString(App.instance, "token").isNullOrEmpty()) {
                items.value!!.add(blocks[0])
            } else {
                items.value!!.addAll(blocks)
            }
        }
        // The list is changed in place and then posted again so that observers are notified.
        items.postValue(items.value)
        checkIsSaveOpened()
    }

    fun checkIsSaveOpened() {
        try {
            val position = readInteger(App.instance, "block", -1)
            if (position != -1) {
                navigator.openDetails(items.value!![position])
            }
        } catch (t: Exception) {
            return
        }
    }

    fun onClickBlock(position: Int) {
        // Saved so that checkIsSaveOpened reopens this block after the next lesson update.
        writeInteger(App.instance, "block", position)
        navigator.openDetails(items.value!![position])
    }

    fun onClickExit() {
        navigator.showExitDialog()
    }

    fun exit() {
        remove(App.instance, "id")
        remove(App.instance, "token")
        navigator.openAuth()
    }
}
