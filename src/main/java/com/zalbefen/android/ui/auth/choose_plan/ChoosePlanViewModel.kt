/*
 * Trial choice clears the stored id and token to empty strings, logs a non-fatal report to
 * Crashlytics and opens the main activity through the navigator.
 */
package com.zalbefen.android.ui.auth.choose_plan

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalbefen.android.App
import com.zalbefen.android.extentions.writeString

class ChoosePlanViewModel : ViewModel() {

    lateinit var navigator: ChoosePlanNavigator

    fun onClickTrial() {
        App.instance.writeString("id", "")
        App.instance.writeString("token", "")
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Standard"))
        navigator.openMainActivity()
    }
}
