/*
 * Application subclass that builds process-wide state in onCreate and keeps it in companion fields
 * that other code reads statically: the Room database, the Api, a default md5 preference and a TLS
 * setup. It also starts a Timer whose task pings the server every 30 seconds with the stored
 * device id and the current session id, and it cancels that Timer in onTerminate.
 */
package com.zalbefen.android

import androidx.multidex.MultiDexApplication
import androidx.room.Room

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.sytalin.dansk_erhverv.data.ApiModule
import com.zalbefen.android.data.Api
import com.zalbefen.android.data.DataBase
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.extentions.writeString
import com.zalbefen.android.models.Lesson

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.TimerTask

import javax.net.ssl.SSLContext

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * App class for storing current state and some other info we need here
 */
class App : MultiDexApplication() {
    /**
     * Assigned in onCreate; reading a lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: App
        lateinit var dataBase: DataBase
        lateinit var api: Api
        var sessionId: String? = null
        var items: List<Lesson> = mutableListOf()
    }

    private lateinit var timer: Timer

    override fun onCreate() {
        super.onCreate()

        instance = this
        FirebaseApp.initializeApp(this)
        dataBase = Room.databaseBuilder(this, DataBase::class.java, "database").build()
        timer = Timer()
        // A delay of 0 runs the first ping at once, then one every 30,000 ms on the Timer thread.
        timer.schedule(PingSessionTask(), 0, 30000)

        val md5 = readString(instance, "md5")

        // Stores the default only when no md5 is saved or the saved one is empty, so an existing
        // value is kept.
        if (md5 == null || md5.isEmpty()) writeString(
            instance,
            "md5",
            "aa8f90f53be823378cbd6d34b28f37c5"
        )

        // Updates the security provider through Google Play services and initialises a TLSv1.2
        // context with default keys and trust; each caught failure is only printed and startup
        // goes on.
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
            val sslContext: SSLContext = SSLContext
                .getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        api = ApiModule.provideApi()
    }

    override fun onTerminate() {
        timer.cancel()
        timer.purge()

        super.onTerminate()
    }

    //Pings the server with the device id and current session every 30 seconds
    inner class PingSessionTask : TimerTask() {
        override fun run() {
            // The ping runs in a coroutine and any Throwable it raises is printed, so nothing
            // escapes into the Timer thread.
            GlobalScope.launch {
                try {
                    api.ping(
                        readString(instance, "DeviceId", "")
                        , sessionId?: ""
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
