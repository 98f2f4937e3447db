/*
 * Keeps a server session in App.sessionId open while the window has focus, and refreshes the
 * stored lessons when the server checksum changes; session errors are dropped, load errors only
 * logged.
 */
package com.zalbefen.android.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalbefen.android.App
import com.zalbefen.android.data.ApiModuleJsonFile
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.extentions.writeStringSync
import com.zalbefen.android.models.Lesson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    lateinit var navigator: MainNavigator

    fun startSession() {
        viewModelScope.launch {
            try {
                // With no stored id no session starts, and an existing App.sessionId is reused
                // rather than started twice.
                val id = App.instance.readString("id") ?: return@launch
                if (App.sessionId == null) {
                    App.sessionId =
                        App.api.start(App.instance.readString("DeviceId", ""), id)
                }
            } catch (e: Throwable) {
                // session errors are ignored
            }
        }
    }

    fun finishSession() {
        viewModelScope.launch {
            try {
                val sessionId = App.sessionId ?: return@launch
                App.api.finish(App.instance.readString("DeviceId", ""), sessionId)
                // Cleared only after finish succeeds, so a failed finish keeps the id for the next
                // attempt.
                App.sessionId = null
            } catch (e: Throwable) {
                // session errors are ignored
            }
        }
    }

    fun load() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val md5obj = App.api.getMd5Sum()
                val currentMd5 = App.instance.readString("md5")
                // lessons are refreshed only when the remote checksum has changed
                if (md5obj.md5sum == null || md5obj.md5sum == currentMd5)
                    return@launch

                // A null file ends the refresh and keeps the old md5.
                val data = ApiModuleJsonFile.provideApi().getFile() ?: return@launch
                val oldLessons = App.dataBase.lessonsDao.getLessonsSync()

                val list = mutableListOf<Lesson>()
                for (block in data) {
                    for (day in block.days ?: listOf()) {
                        for (lesson in day.lessons ?: listOf()) {
                            lesson.day = day.title
                            lesson.block = block.title
                            // primaryId counts up from 0 across all blocks and days.
                            lesson.primaryId = list.size
                            list.add(lesson)
                        }
                    }
                }

                for (lesson in list){
                    // Progress and status carry over from the old row with the same id, and new
                    // lessons start at 0.
                    lesson.progress = oldLessons.find { it.id == lesson.id }?.progress ?: 0
                    lesson.status = oldLessons.find { it.id == lesson.id }?.status ?: 0
                }

                App.dataBase.lessonsDao.clearLessons()
                App.dataBase.lessonsDao.insertAllReplace(list)

                // Saved only after the insert, so any earlier failure leaves the old md5 and the
                // next load tries again.
                App.instance.writeStringSync("md5", md5obj.md5sum)
                navigator.reloadApp()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
