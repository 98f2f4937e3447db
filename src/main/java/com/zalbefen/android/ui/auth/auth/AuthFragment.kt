/*
 * Hosts the login screen. It gets an AuthViewModel, registers itself as that model's navigator and
 * binds the model to the inflated layout. The layout then feeds input and triggers login, and the
 * model calls back here to show toasts, start MainActivity or go back.
 */
package com.zalbefen.android.ui.auth.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalbefen.android.R
import com.zalbefen.android.databinding.FragmentAuthBinding
import com.zalbefen.android.ui.main.MainActivity

class AuthFragment : Fragment(), AuthNavigator {

    lateinit var viewModel: AuthViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        // Must be set before the model's login() runs, because the navigator is lateinit and would
        // throw if unset.
        viewModel.navigator = this
        val binding: FragmentAuthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun showErrorMessageBalloon(message: String) {
        // Does nothing when the fragment is detached and has no context.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun openMainActivity() {
        // Skipped when the fragment has no activity.
        activity?.let {
            val intent = Intent(it, MainActivity::class.java)
            startActivity(intent)
        }
    }

    override fun back() {
        activity?.onBackPressed()
    }
}
