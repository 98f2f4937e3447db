/*
 * Screen actions the block list view model can request through its navigator.
 */
package com.zalbefen.android.ui.main.block_list

import com.zalbefen.android.models.Block

interface BlockListNavigator {
    fun openDetails(block: Block)
    fun showExitDialog()
    fun openAuth()
}
