package com.zalbefen.android.ui.main.block_content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalbefen.android.ui.main.block_content.all_page.AllPageFragment
import com.zalbefen.android.ui.main.block_content.player_content_page.PlayerContentPageFragment

/**
 * Holds three pages in fixed order: index 0 is the all-lessons list, 1 the audio player page, 2
 * the video player page.
 */
class PagerAdapter(fm: FragmentManager, lifeCycle: Lifecycle) : FragmentStateAdapter(fm, lifeCycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the same instance built in init rather than a new one; the list must keep at
        // least as many entries as the pager asks for.
        return fragments[position]
    }

    var fragments: MutableList<Fragment> = arrayListOf()

    init {
        // Where the system made the screen again, the pager shows the pages it restored under its
        // tags "f0" to "f2", so those are taken in place of new ones.
        fragments.add(fm.findFragmentByTag("f0") ?: AllPageFragment())
        val page1 = fm.findFragmentByTag("f1") as PlayerContentPageFragment? ?: PlayerContentPageFragment()
        // Each player page is told its page key before it is attached, so both instances share one
        // class yet show different content.
        page1.page = "audio"
        val page2 = fm.findFragmentByTag("f2") as PlayerContentPageFragment? ?: PlayerContentPageFragment()
        page2.page = "video"
        fragments.add(page1)
        fragments.add(page2)
    }
}
