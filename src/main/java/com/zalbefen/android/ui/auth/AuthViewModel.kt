/*
 * Fills the lesson database from a bundled JSON file, then uses the stored token to decide whether
 * to leave the auth screen. loadData first tries to store the advertising id. It then calls
 * readFile, which flattens blocks, days and lessons into one list, inserts it and hands off to
 * checkUser. checkUser either keeps the user here, opens the main screen directly, or asks the
 * server for the account status. The navigator must be set before loadData.
 */
package com.zalbefen.android.ui.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zalbefen.android.App
import com.zalbefen.android.R
import com.zalbefen.android.extentions.readBoolean
import com.zalbefen.android.extentions.readFileFromRawFolder
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.extentions.writeBoolean
import com.zalbefen.android.extentions.writeString
import com.zalbefen.android.models.Block
import com.zalbefen.android.models.Lesson
import com.zalbefen.android.models.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthViewModel : ViewModel() {
	lateinit var navigator: AuthNavigator

	/**
	 * Starts true. It is set false only on the paths that keep the user on this screen.
	 */
	val loading: MutableLiveData<Boolean> = MutableLiveData(true)

	fun loadData() {
		GlobalScope.launch {
			try {
				// Fetching the advertising id blocks, so it runs in a background coroutine. A
				// failure goes to the catch and only skips storing the id.
				writeString(App.instance, "DeviceId", AdvertisingIdClient.getAdvertisingIdInfo(App.instance).id)
				readFile()
			} catch (t: Throwable) {
				// Lessons are still loaded when the advertising id is unavailable
				readFile()
			}
		}
	}

	private fun readFile() {
		viewModelScope.launch(Dispatchers.Main) {
			try {
				val json = readFileFromRawFolder(App.instance, R.raw.data)
				val blocks = Gson().fromJson(json, Array<Block>::class.java)

				val lessons = ArrayList<Lesson>()
				blocks.forEach { block ->
					block.days?.forEach { day ->
						day.lessons?.forEach { lesson ->
							lesson.day = day.title
							lesson.block = block.title
							// Ids count up from zero in file order. For example, two days with 3
							// and 2 lessons get ids 0 to 2, then 3 and 4. Null days or lesson
							// lists are skipped.
							lesson.primaryId = lessons.size
							lessons.add(lesson)
						}
					}
				}

				App.dataBase.lessonsDao.insertAll(lessons)

				// Progress is reset once on the first start of a new version
				val firstStart = readBoolean(App.instance, "firstStartNewVersion", true)
				// The flag defaults to true, so the first run with no stored value resets
				// progress, and the false write stops later resets.
				if (firstStart) {
					App.dataBase.lessonsDao.updateProgressAll(0)
					writeBoolean(App.instance, "firstStartNewVersion", false)
				}

				checkUser()
			} catch (t: Throwable) {
				t.printStackTrace()
			}
		}
	}

	private fun checkUser() {
		val token = readString(App.instance, "token")
		// No stored token means the user has not signed in. The spinner is hidden so the form can
		// be used.
		if (token == null) {
			loading.postValue(false)
			return
		}

		// An empty token skips the server check entirely.
		if (token.isEmpty()) {
			navigator.openMainActivity()
			FirebaseCrashlytics.getInstance().recordException(RuntimeException("Trial"))
			return
		}

		viewModelScope.launch {
			try {
				// The device id falls back to an empty string when the advertising id was never
				// stored.
				val user = App.api.getUserStatus(readString(App.instance, "DeviceId", ""), token)
				if (user.status == Status.BLOCKED) {
					navigator.showErrorMessageBalloon("Учётная запись была заблокирована. Обратитесь к администратору.")
					loading.postValue(false)
				} else {
					navigator.openMainActivity()
					FirebaseCrashlytics.getInstance().recordException(RuntimeException("Standard"))
				}
			} catch (t: Throwable) {
				loading.postValue(false)
				navigator.showErrorMessageBalloon("Невозможно получить данные о пользователе.")
			}
		}
	}
}
