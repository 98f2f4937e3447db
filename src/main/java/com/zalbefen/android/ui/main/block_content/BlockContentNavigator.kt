/*
 * Declares the callbacks a block-content screen offers its pages: navigation, scrolling a named
 * page, media player control, track playback, toasts, dialogs and opening articles.
 */
package com.zalbefen.android.ui.main.block_content

import com.zalbefen.android.models.Lesson

interface BlockContentNavigator {
    fun back()
    fun scrollTo(page: String, position: Int)
    fun initMediaPlayer()
    fun resetPlayer(isStop: Boolean)
    fun stopPlayer()
    fun onClickItem(lesson: Lesson)
    fun playTrack(position: Int, play: Boolean, lesson: Lesson)
    fun showToast(message: String)
    fun showFileEditDialog()
    fun openArticle(lesson: Lesson)
}
