/*
 * Holds the login form fields as LiveData fed by the layout. On login(), it turns them into a
 * token and asks the API for the user's status. It then either shows an error through the
 * navigator, or saves id and token and opens the main activity.
 */
package com.zalbefen.android.ui.auth.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalbefen.android.App
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.extentions.writeString
import com.zalbefen.android.helper.AuthTokenGenerator
import com.zalbefen.android.models.Status
import kotlinx.coroutines.launch

class AuthViewModel : ViewModel() {

    lateinit var navigator: AuthNavigator

    /**
     * Both start as empty strings, so the !! reads in login() do not fail before any typing.
     */
    var login = MutableLiveData<String>("")
    var password = MutableLiveData<String>("")

    fun onLoginChanged(text: CharSequence) {
        login.value = text.toString()
        login.postValue(login.value)
    }

    fun onPasswordChanged(text: CharSequence) {
        password.value = text.toString()
        password.postValue(password.value)
    }

    fun login() {
        viewModelScope.launch {
            try {
                val token = AuthTokenGenerator.generateToken(login.value!!, password.value!!)
                val deviceId = App.instance.readString("DeviceId", "")
                val user = App.api.getUserStatus(deviceId, token)
                when (user.status) {
                    Status.NOT_FOUND -> {
                        navigator.showErrorMessageBalloon("Пользователя с таким именем / паролем не найдено")
                    }
                    Status.BLOCKED -> {
                        navigator.showErrorMessageBalloon("Учётная запись была заблокирована. Обратитесь к администратору.")
                    }
                    // Warned users get in just like active ones. Any other status falls to the
                    // empty branch, and nothing happens.
                    Status.WARNED,
                    Status.ACTIVE -> {
                        App.instance.writeString("id", user.id)
                        App.instance.writeString("token", token)
                        navigator.openMainActivity()
                    }
                    else -> {
                    }
                }
            } catch (e: Throwable) {
                // Any failure in token generation, the stored device id read or the API call ends
                // here with one generic message.
                navigator.showErrorMessageBalloon("Невозможно получить данные о пользователе.")
            }
        }
    }
}
