/*
 * Callbacks for lesson play and download actions, implemented by PlayerContentPageFragment.
 */
package com.zalbefen.android.ui.main.block_content.player_content_page

import com.zalbefen.android.models.Lesson

interface PlayerContentPageNavigator {

    fun onPlayContent(lesson: Lesson)

    fun onClickDownload(lesson: Lesson)
}
