/*
 * Plan choice screen. It gets a ChoosePlanViewModel, sets itself as its navigator and binds the
 * model to the layout. It then carries out the model's two exits: moving to the auth screen
 * through the navigation graph, or starting MainActivity.
 */
package com.zalbefen.android.ui.auth.choose_plan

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
import com.zalbefen.android.databinding.FragmentChoosePlanBinding
import com.zalbefen.android.ui.main.MainActivity

class ChoosePlanFragment : Fragment(), ChoosePlanNavigator {

    lateinit var viewModel: ChoosePlanViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(ChoosePlanViewModel::class.java)
        // Set before the binding, so layout handlers find the lateinit navigator ready.
        viewModel.navigator = this
        val binding: FragmentChoosePlanBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_plan, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun openAuth() {
        // Uses the generated Directions action, so the navigation graph must define this route
        // from this fragment.
        findNavController().navigate(ChoosePlanFragmentDirections.actionChoosePlanFragmentToAuthFragment())
    }

    override fun openMainActivity() {
        activity?.let {
            startActivity(Intent(it, MainActivity::class.java))
        }
    }
}
