package com.elnera.uk

import android.app.Activity
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import com.elnera.start.Officer
import com.elnera.superapp.databinding.ActivitySendTaskBinding
import com.elnera.superapp.databinding.FragmentTaskBinding
import com.elnera.superapp.domain.usecase.SaveMiscUseCase
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.elnera.superapp.ui.sendtask.SendTaskAdapter
import org.junit.Assert.assertEquals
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

/** The list's row at [position] as its adapter binds it (the list is not laid out under Robolectric). */
@Suppress("UNCHECKED_CAST")
fun row(list: RecyclerView, position: Int): android.view.View {
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
}

/** A picture as a camera takes it: sharp (random pixels), so the program's blur check passes it. */
fun sharpPicture(): Bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply {
    val rnd = kotlin.random.Random(7)
    setPixels(IntArray(48 * 48) { rnd.nextInt() or (0xff shl 24) }, 0, 48, 0, 0, 48, 48)
}

/** A photo file [name] in the app's cache, as the gallery or the camera screen leaves it. */
fun Officer.photo(name: String) = java.io.File(app.cacheDir, name).apply {
    outputStream().use { sharpPicture().compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
