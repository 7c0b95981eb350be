package com.elnera.start

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import com.elnera.common.security.EncryptorEngine
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.RoomDatabase
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.elnera.superapp.data.local.SuperDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.mindorks.nybus.NYBus
import java.io.File
import java.security.Security
import java.util.concurrent.Executor
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of starting the application that Robolectric leaves out: a fresh process holds
 * no Koin container yet, and Android creates the manifest's content providers (androidx.startup's
 * InitializationProvider, which sets up WorkManager and the process lifecycle) before
 * Application.onCreate; the device's AndroidKeyStore (HostKeyStore) is there too. Named in robolectric.properties, so every Robolectric test starts the
 * application this way.
 */
@Implements(Instrumentation::class)
class ShadowHostInstrumentation : ShadowInstrumentation() {

    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        stopKoin()
        freshProcessLifecycle()
        freshInstall(app)
        // A new process has read no preference file yet; the sandbox keeps the last test's caches.
        Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache")
            .apply { isAccessible = true }.set(null, null)
        (EncryptorEngine::class.java.getDeclaredField("cache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        if (Security.getProvider(HostKeyStore.provider.name) == null) Security.addProvider(HostKeyStore.provider)
        // Android names the main process after the package (WorkManager runs work only there) and
        // reports a working connection as validated (network-constrained work waits for that).
        app.applicationInfo.processName = app.packageName
        validatedNetwork(app)
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
        // Every device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5eed0000a11d0001")
        app.onCreate()
        refusedInstallations()
    }

    /** This host has no Google Play services: nothing binds to them. */
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean =
        intent.`package` != GMS && super.bindService(intent, connection, flags)

    override fun bindService(intent: Intent, flags: Int, executor: Executor, connection: ServiceConnection): Boolean =
        intent.`package` != GMS && super.bindService(intent, flags, executor, connection)

    private fun validatedNetwork(app: Application) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * A fresh install has no database, and a new process none of the last run's instances: the
     * sandbox keeps them, open on the last test's files and bound to its Application. They are
     * closed, and the next look-up makes them anew (androidx.startup's providers below make
     * WorkManager again).
     */
    private fun freshInstall(app: Application) {
        (take(SuperDatabase::class.java, "instance") as RoomDatabase?)?.close()
        (take(WorkManagerImpl::class.java, "sDefaultInstance") as WorkManagerImpl?)?.run {
            cancelAllWork().result.get()
            workDatabase.close()
        }
        take(WorkManagerImpl::class.java, "sDelegatedInstance")
        take(AppInitializer::class.java, "sInstance")
        (NYBus::class.java.getDeclaredField("subscribers").apply { isAccessible = true }.get(NYBus.get()) as MutableList<*>).clear()
        // The Firebase stand-ins keep one instance each: it starts again with no document,
        // listener, fetched value or file of the last run's.
        made(FirebaseFirestore::class.java)?.let {
            set(it, "store", Class.forName("com.google.firebase.firestore.DocumentStore").getDeclaredConstructor().newInstance())
            it.firestoreSettings = FirebaseFirestoreSettings.Builder().build()
        }
        made(FirebaseRemoteConfig::class.java)?.let {
            set(it, "context", app)
            set(it, "active", emptyMap<String, String>())
            set(it, "fetched", null)
            (FirebaseRemoteConfig::class.java.getDeclaredField("updateListeners").apply { isAccessible = true }.get(it) as MutableList<*>).clear()
        }
        made(FirebaseStorage::class.java)?.let { set(it, "root", File(app.cacheDir, "firebase-storage")) }
        // Nor does a new process hold the last one's sockets and pipes: those its clients left
        // open are closed as they are collected, before the next run adds its own.
        System.gc()
    }

    /**
     * The installations' server refuses this app's placeholder key (a configuration error), after
     * which the client sends it nothing for a day. This host can't reach it, and each try leaves an
     * SSL socket with its pipes open until collected: Analytics asks for the installation's ID with
     * every event it logs, and an unregistered installation tries to register at each asking.
     */
    private fun refusedInstallations() {
        val limiter = get(get(FirebaseInstallations.getInstance(), "serviceClient"), "requestLimiter")
        limiter.javaClass.getDeclaredMethod("setNextRequestTime", Int::class.java).apply { isAccessible = true }.invoke(limiter, 400)
    }

    /** Empties the static [field] of [type], giving what it held. */
    private fun take(type: Class<*>, field: String): Any? =
        type.getDeclaredField(field).apply { isAccessible = true }.run { get(null).also { set(null, null) } }

    /** The stand-in's one instance (its lazy `default`), once a run has made it. */
    private fun <T> made(type: Class<T>): T? =
        (type.getDeclaredField("default\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>)
            .takeIf { it.isInitialized() }?.let { type.cast(it.value) }

    private fun get(target: Any, field: String): Any =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(target)

    private fun set(target: Any, field: String, value: Any?) =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(target, value)

    /** A new process is neither started nor resumed; the sandbox keeps the last test's owner. */
    private fun freshProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("registry", LifecycleRegistry(owner).apply { handleLifecycleEvent(Lifecycle.Event.ON_CREATE) })
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
    }
}

private const val GMS = "com.google.android.gms"
