/*
 * Drives the trial graph for choosing a plan. The trial choice opens MainActivity with an empty id
 * and token. The login choice opens the sign-in form, whose back control returns to the choice.
 */
package com.zalbefen.android.ui.auth.choose_plan

import android.os.Looper
import androidx.navigation.Navigation
import com.zalbefen.android.R
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.ui.auth.opensMain
import com.zalbefen.android.ui.auth.page
import com.zalbefen.android.ui.auth.signInShown
import com.zalbefen.android.ui.auth.startAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChoosePlanTest {
    @Test
    fun trialOpensMainAndLoginOpensFormThatGoesBack() {
        val a = startAuth()
        signInShown(a)
        // What AuthActivity does in the trial build.
        val nav = Navigation.findNavController(a, R.id.auth)
        // After swapping the graph, the main looper must idle before the new page's views exist.
        nav.setGraph(R.navigation.auth_trial)
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        // Child 1 of the plan page is the trial choice and child 2 is the login choice; child 4 of
        // the form goes back.
        a.page().getChildAt(1).performClick()
        opensMain(a)
        assertEquals(listOf("", ""), listOf(a.readString("id"), a.readString("token")))
        a.page().getChildAt(2).performClick()
        idle()
        assertEquals(R.id.authFragment, nav.currentDestination!!.id)
        a.page().getChildAt(4).performClick()
        idle()
        assertEquals(R.id.choosePlanFragment, nav.currentDestination!!.id)
    }
}
