package com.elnera.uk

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.viewbinding.ViewBinding
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.BaseLocationV2Activity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A screen's view binding. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding> bindingOf(screen: Activity): B = when (screen) {
    is BaseActivity<*> -> screen.binding
    is BaseLocationV2Activity<*> -> screen.binding
    else -> error("${screen.javaClass.simpleName} has no binding")
} as B

/** The latest screen [from] started for a result whose intent [matches]. */
fun startedForResult(from: Activity, matches: (android.content.Intent) -> Boolean): ShadowActivity.IntentForResult {
    while (true) {
        val next = shadowOf(from).nextStartedActivityForResult ?: error("no screen started for a result")
        if (matches(next.intent)) return next
    }
}

/** Lets the program run until [done] holds (a few seconds at most). */
fun com.elnera.start.Officer.until(done: () -> Boolean) {
    repeat(60) { if (done()) return; settle() }
}

/**
 * The device's connection as Android reports a working one (internet, validated), told to the
 * callbacks that wait for it: WorkManager runs its network-constrained work (the config fetch that
 * heads the chain downloading the survey form) only then.
 */
fun com.elnera.start.Officer.networkUp() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val network = connectivity.activeNetwork!!
    val capabilities = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    settle()
}

/**
 * Android names the app's main process after its package, and WorkManager runs work only there;
 * Robolectric's ApplicationInfo names no process, so WorkManager took this for a secondary
 * process and ran nothing. Named as on a device, the next work the program enqueues runs.
 */
fun com.elnera.start.Officer.workInMainProcess() {
    app.applicationInfo.processName = app.packageName
    WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<GreedyScheduler>().forEach {
        GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, null)
    }
}
