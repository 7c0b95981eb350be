// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves here. The config template is the file that ships with the app,
// assets/remote_config_defaults.xml (Remote Config's defaults-map format): it gives the in-app
// defaults, and fetch() reads it again as the server's values, over which come the values that
// whoever runs the program sets as the back end's operator does: the system property
// remote.config, "key=value" pairs separated by ';' (none set: the template alone). Keys that
// neither gives read as false, 0 or "", as with the real client.
package com.google.firebase.remoteconfig

import android.content.Context
import android.util.Xml
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaults: Map<String, String> = readTemplate()

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    private var fetched: Map<String, String>? = null
    private val updateListeners = CopyOnWriteArrayList<ConfigUpdateListener>()

    private fun value(key: String): String? = active[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = when (value(key)?.lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    /** Reads the server's values; listeners hear of the keys whose values differ from the active ones. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = try {
        val template = readTemplate() + System.getProperty(SERVER_VALUES).orEmpty().split(';').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=') }
        fetched = template
        val changed = (template.keys + active.keys).filterTo(HashSet()) { template[it] != active[it] }
        if (changed.isNotEmpty()) updateListeners.forEach { it.onUpdate(ConfigUpdate(changed)) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("Fetch failed: ${e.message}", FirebaseRemoteConfigException.Code.UNKNOWN))
    }

    /** Makes the fetched values active; true when that changed them. */
    fun activate(): Task<Boolean> {
        val next = fetched ?: return Tasks.forResult(false)
        val changed = next != active
        active = next
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> =
        fetch(0).let { if (it.isSuccessful) activate() else Tasks.forException(it.exception!!) }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        updateListeners += listener
        return ConfigUpdateListenerRegistration { updateListeners.remove(listener) }
    }

    private fun readTemplate(): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        context.assets.open(TEMPLATE).use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, "UTF-8")
            var key: String? = null
            var tag: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.END_TAG -> tag = null
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> key?.let { values[it] = parser.text }
                    }
                }
            }
        }
        return values
    }

    companion object {
        private const val TEMPLATE = "remote_config_defaults.xml"
        private const val SERVER_VALUES = "remote.config"
        private val default by lazy { FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext) }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}

/** One stored value; the app reads values through the typed getters. */
interface FirebaseRemoteConfigValue

class ConfigUpdate internal constructor(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { UNKNOWN }
}
