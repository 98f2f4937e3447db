/*
 * Hosts the sign-in screen. It creates the AuthViewModel, makes itself that model's navigator,
 * binds the model to the layout, chooses the navigation graph from the build flag and then starts
 * data loading. Later the model calls back here either to open the main screen or to show a short
 * toast.
 */
package com.zalbefen.android.ui.auth

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.zalbefen.android.BuildConfig
import com.zalbefen.android.R
import com.zalbefen.android.databinding.ActivityAuthBinding
import com.zalbefen.android.ui.main.MainActivity

class AuthActivity : AppCompatActivity(), AuthNavigator {

    private lateinit var navController: NavController
    lateinit var viewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        // Assigned before loadData runs, because checkUser calls the navigator and reading this
        // lateinit field unset would throw.
        viewModel.navigator = this

        val binding = DataBindingUtil.setContentView<ActivityAuthBinding>(this, R.layout.activity_auth)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        navController = Navigation.findNavController(this, R.id.auth)
        // Trial builds get their own graph. Every other build uses the regular one.
        navController.setGraph(if (BuildConfig.TRIAL) R.navigation.auth_trial else R.navigation.auth)

        viewModel.loadData()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like a back press.
        onBackPressed()
        return false
    }

    override fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the auth screen, so back from the main screen does not return here.
        this.finish()
    }

    override fun showErrorMessageBalloon(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
