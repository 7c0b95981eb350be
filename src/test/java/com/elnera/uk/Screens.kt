package com.elnera.uk

import android.app.Activity
import androidx.work.WorkManager
import com.elnera.start.Officer
import com.elnera.superapp.domain.usecase.SaveMiscUseCase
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

/** Opens the next screen that [from] starts of the type named [screen], passing over others started before. */
fun Officer.openNext(from: Activity, screen: String): Activity {
    while (true) next(from).let { if (it.component?.className?.endsWith(".$screen") == true) return open(it) }
}

/** Waits for the chain that home starts to download the forms and quizzes (SaveMiscUseCase's work). */
fun Officer.awaitForms() = until {
    WorkManager.getInstance(app).getWorkInfosForUniqueWork(SaveMiscUseCase.WORK_NAME).get()
        .let { work -> work.isNotEmpty() && work.all { it.state.isFinished } }
}
