/*
 * The two exits of the plan screen, carried out by the fragment.
 */
package com.zalbefen.android.ui.auth.choose_plan

interface ChoosePlanNavigator {
    fun openAuth()
    fun openMainActivity()
}
