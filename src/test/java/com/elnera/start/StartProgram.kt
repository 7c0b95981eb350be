package com.elnera.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the program in its host, Robolectric. The application is the
 * manifest's, the first screen its launcher activity, with the REST stand-in up on 127.0.0.1.
 * Each screen that the program itself opens next is followed; the last one's texts are printed
 * and its picture is written to app/target/start-screen.png. Not a test: surefire runs it only
 * when asked by name (`-Dtest=StartProgram`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        // The officer's run: the REST stand-in up, the permissions the app asks for (the manifest's) allowed.
        val officer = Officer()
        try {
            val app = officer.app
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            var activity = open(launch.setClassName(app, launcher))
            repeat(MAX_SCREENS) {
                val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return@repeat
                activity = open(next)
            }
            println("== Screen: ${activity.javaClass.name}")
            officer.texts(activity.window.decorView).forEach { println("  $it") }
            screenshot(activity.window.decorView)
        } finally {
            officer.server.stop()
        }
    }

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(WAIT)
        return activity
    }

    private fun screenshot(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, WIDTH, HEIGHT)
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: $file")
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val WIDTH = 1080
        const val HEIGHT = 2280
        val WAIT: Duration = Duration.ofSeconds(5)
    }
}
