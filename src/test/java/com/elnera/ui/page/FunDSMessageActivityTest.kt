/*
 * Checks that the message screen built by createIntent shows the given title, description and
 * button label, and that tapping the button starts the screen named by backActionClassName in a
 * cleared task and finishes this one.
 */
package com.elnera.ui.page

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.elnera.ui.databinding.ActivityFundsMessageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FunDSMessageActivityTest {

    @Test
    fun showsTheMessageAndItsButtonOpensTheNamedScreenInANewTask() {
        val intent = FunDSMessageActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            imageDrawable = 0,
            title = "Kata sandi berhasil dibuat",
            description = "Silakan masuk kembali",
            buttonLabel = "Masuk",
            backActionClassName = "com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity",
        )
        val activity = Robolectric.buildActivity(FunDSMessageActivity::class.java, intent).setup().get()
        // The layout is bound from the first child of the content view, where setContentView
        // places the inflated root.
        val binding = ActivityFundsMessageBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        assertEquals("Kata sandi berhasil dibuat", binding.titleText.text.toString())
        assertEquals("Silakan masuk kembali", binding.messageText.text.toString())
        assertEquals("Masuk", binding.primaryButton.text.toString())

        binding.primaryButton.performClick()

        // Robolectric records the started intent instead of launching it, so the test reads it
        // back here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity", started.component?.className)
        // Masking with the flag leaves a nonzero value whenever it is set, whatever other flags
        // the intent carries.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
