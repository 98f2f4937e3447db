/*
 * Hosts the main screen and passes its lifecycle to MainViewModel: onStart triggers a lesson
 * refresh, window focus opens or closes a session, and the view model calls back through
 * MainNavigator to relaunch the app.
 */
package com.zalbefen.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.cast.framework.CastContext
import com.zalbefen.android.R
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity(), MainNavigator {

    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // Set before onStart runs load, because a successful refresh calls reloadApp on this
        // navigator.
        viewModel.navigator = this
        try {
            CastContext.getSharedInstance(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.load()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            viewModel.startSession()
        } else {
            viewModel.finishSession()
        }
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun reloadApp() {
        val intent = Intent(this, MainActivity::class.java)
        // A new task flag lets the application context start the activity just before exitProcess
        // ends this process.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(intent)
        exitProcess(0)
    }

}
