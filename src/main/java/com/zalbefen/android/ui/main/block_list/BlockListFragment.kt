/*
 * Hosts the block list screen and carries out the navigation requests of its view model.
 * onCreateView gets the view model and sets this fragment as its navigator before binding the
 * layout. onViewCreated then calls checkIsSaveOpened. The fragment opens a block's details, opens
 * the auth screen in place of this activity, or asks before exiting.
 */
package com.zalbefen.android.ui.main.block_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalbefen.android.R
import com.zalbefen.android.databinding.FragmentBlockListBinding
import com.zalbefen.android.models.Block
import com.zalbefen.android.ui.auth.AuthActivity
import com.zalbefen.android.ui.main.dialogs.ConfirmExitDialog

class BlockListFragment : Fragment(), BlockListNavigator {
    lateinit var viewModel: BlockListViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
        // Set again on every view creation, so a retained view model calls the current fragment.
        viewModel.navigator = this

        val fragmentBlockListBinding: FragmentBlockListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_block_list, container, false)
        fragmentBlockListBinding.also {
            it.viewModel = this.viewModel
            // Lets LiveData used in the layout update the bound views.
            it.lifecycleOwner = this
        }

        return fragmentBlockListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.checkIsSaveOpened()
    }

    override fun openDetails(block: Block) {
        // Navigates only from this destination; a repeated request after navigation has begun is
        // ignored instead of failing on an action unknown there.
        findNavController().currentDestination?.let { currentDestination ->
            if (currentDestination.id == R.id.blockListFragment) {
                findNavController().navigate(
                    BlockListFragmentDirections.actionBlockListFragmentToBlockContentFragment(
                        block
                    )
                )
            }
        }
    }

    override fun openAuth() {
        // When the fragment is detached, activity is null and nothing happens.
        activity?.let {
            startActivity(Intent(it, AuthActivity::class.java))
            it.finish()
        }
    }

    override fun showExitDialog() {
        val dialog = ConfirmExitDialog()
        // exit runs only if the dialog invokes onExit.
        dialog.onExit = {
            viewModel.exit()
        }
        activity?.let {
            dialog.show(it.supportFragmentManager, "ConfirmExitDialog")
        }
    }
}
