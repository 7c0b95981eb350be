package com.elnera.uk

import android.app.Activity
import androidx.viewbinding.ViewBinding
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** A screen's view binding (the program's base screens hold it as `binding`). */
@Suppress("UNCHECKED_CAST")
fun <B : ViewBinding> bindingOf(screen: Activity): B = screen.javaClass.getMethod("getBinding").invoke(screen) as B

/** The latest screen [from] started for a result whose intent [matches]. */
fun startedForResult(from: Activity, matches: (android.content.Intent) -> Boolean): ShadowActivity.IntentForResult {
    while (true) {
        val next = shadowOf(from).nextStartedActivityForResult ?: error("no screen started for a result")
        if (matches(next.intent)) return next
    }
}

/** Lets the program run until [done] holds (a minute at most). */
fun com.elnera.start.Officer.until(done: () -> Boolean) {
    val t0 = System.currentTimeMillis()
    repeat(60) { if (done()) { if (it > 3) println("UNTIL ${it} ${System.currentTimeMillis() - t0}ms " + Throwable().stackTrace[1]); return }; settle() }
    throw AssertionError("the program did not get there")
}
