package com.elnera.ukval

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.elnera.common.base.BaseActivity
import com.elnera.common.base.BaseLocationV2Activity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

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

/** The survey form (one section) in the Firebase Storage stand-in's bucket, as the program downloads it. */
fun publishSurveyForm(app: android.app.Application) = java.io.File(app.cacheDir, "firebase-storage/uk/form-5.5.10.json")
    .apply { parentFile!!.mkdirs() }
    .writeText("""{"version":"5.5.10","model":"uk","sections":[{"key":"section_data_pribadi","title":"Data Pribadi","type":"form","icon":"","fields":[{"key":"client_fullname","label":"Nama lengkap","typeField":"text","validation":{"required":true,"conditions":[]}}]}]}""")

/** The list's row at [position] as its adapter binds it (the list is not laid out under Robolectric). */
@Suppress("UNCHECKED_CAST")
fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
    val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
    return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}

/** A working (validated) connection told to its callbacks, so WorkManager runs the network-bound chain that downloads the form. */
fun com.elnera.start.Officer.networkUp() {
    val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
    val network = connectivity.activeNetwork!!
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    settle()
}
