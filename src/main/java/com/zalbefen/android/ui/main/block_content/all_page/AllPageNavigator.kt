/*
 * Lists what the all-lessons view model asks of its fragment: track clicks, downloads, day
 * dialogs, day removal and player-list setup.
 */
package com.zalbefen.android.ui.main.block_content.all_page

import com.zalbefen.android.models.Day
import com.zalbefen.android.models.Lesson

interface AllPageNavigator {
    fun setPlayerList()
    fun onClickTrack(lesson: Lesson)
    fun download(lesson: Lesson)
    fun removeDayLesson(day: Day)
    fun onDownloadDay(day: Day)
    fun openDayDialog(day: Day)
    fun onClickDownload(lesson: Lesson)

}
