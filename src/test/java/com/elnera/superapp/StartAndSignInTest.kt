package com.elnera.superapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.start.Officer
import com.elnera.start.OfficerRule
import com.elnera.start.awaitSync
import com.elnera.start.row
import com.elnera.superapp.databinding.ItemValidationPasswordBinding
import androidx.recyclerview.widget.RecyclerView
import com.elnera.superapp.release.R
import com.elnera.ui.component.otp.FunDSOtp
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program started from its manifest's application and
 * launcher, and an officer seeded in the REST stand-in signing in and out through the screens.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    @get:Rule
    val job = OfficerRule()
    /**
     * A getter, so each read returns the officer the rule holds for the running test.
     */
    private val officer get() = job.officer

    @Test
    fun freshInstallStartsOnTheLoginScreen() {
        val app = officer.app
        // The application must be the manifest's own class, not a test application.
        assertEquals("com.elnera.superapp.SuperApp", app.javaClass.name)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless the manifest declares exactly one launcher activity.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val splash = officer.open(launch.setClassName(app, launcher))

        assertEquals("com.elnera.superapp.ui.splash_v2.SplashV2Activity", splash.javaClass.name)
        // On a fresh install there is no stored session, so the splash screen goes straight to the
        // login screen.
        assertEquals(Officer.LOGIN, officer.next(splash).component?.className)
    }

    @Test
    fun officerSignsInToHomeAndSignsOut() {
        val login = officer.open(Intent().setClassName(officer.app, Officer.LOGIN))
        login.findViewById<EditText>(R.id.tie_employee_id).setText("AG1002")
        login.findViewById<TextView>(R.id.btn_continue).performClick()
        val passwordScreen = officer.open(officer.next(login))
        // The screen is named in the failure message, so an unexpected screen shows which one it
        // was.
        checkNotNull(passwordScreen.findViewById<EditText>(R.id.tie_password)) { "$passwordScreen" }.setText("Salah123")
        passwordScreen.findViewById<TextView>(R.id.btn_login).performClick()
        officer.settle()
        val failed = passwordScreen.getString(R.string.sorry_login_failed)
        // Polls until the latest dialog's window holds the failure text, because the failed
        // request ends off the main thread.
        val sheet = officer.await { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { failed in officer.texts(it) } }
        assertTrue(officer.texts(sheet).contains(passwordScreen.getString(R.string.sorry_login_failed)))

        // The sign-in's intermediate screens are passed by officer.signIn with its default
        // credentials.
        val home = officer.signIn()
        assertEquals("com.elnera.superapp.ui.navigation.NavigationActivity", home.javaClass.name)
        assertTrue(officer.server.received("protocol/openid-connect/token").isNotEmpty())
        // Home's sync ends first: its calls cut off by the sign-out would end in the auto-logout screen.
        officer.awaitSync()

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        officer.settle()
        val shown = { id: Int -> home.findViewById<TextView>(id)?.text.toString() }
        // The profile's data arrives asynchronously, so the join date is waited for before the
        // version is checked.
        officer.until { shown(R.id.tv_join_date) == "Tanggal Bergabung 04 Mar 2024" }
        assertEquals("Versi Aplikasi 3.19.0", shown(R.id.tv_app_version))

        // Signing out ends the Keycloak session of the stored refresh token; the password stays.
        val refreshToken = GlobalContext.get().get<UserManagerPreferences>().getRefreshToken()
        officer.await { home.findViewById<TextView>(R.id.btn_logout) }.performClick()
        officer.settle()
        officer.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btn_logout_prompt) }.performClick()
        assertEquals(Officer.LOGIN, officer.next(home).component?.className)
        // The form must hold exactly these two fields, so any extra field fails the check.
        officer.until { GlobalContext.get().get<UserManagerPreferences>().getAccessToken() == "" }
        assertEquals(mapOf("client_id" to "bp-app", "refresh_token" to refreshToken),
            officer.server.received("protocol/openid-connect/logout").single().form())
        // No change-password request was sent.
        assertTrue(officer.server.received("internal-user/api/v2/change-password").isEmpty())
        // Signing in again with the same credentials still reaches home.
        assertEquals("com.elnera.superapp.ui.navigation.NavigationActivity", officer.signIn().javaClass.name)
    }

    @Test
    fun newOfficerReadsTheTermsAndSetsAPassword() {
        val login = officer.open(Intent().setClassName(officer.app, Officer.LOGIN))
        login.findViewById<View>(R.id.tv_tnc).performClick()
        val web = officer.open(officer.next(login)).findViewById<WebView>(R.id.webview)
        officer.until { shadowOf(web).lastLoadedUrl != null }
        // The terms page is a local file, so its path is read from the loaded URL and its text
        // checked directly.
        assertTrue(File(Uri.parse(shadowOf(web).lastLoadedUrl).path!!).readText().contains("Syarat dan Ketentuan"))

        login.findViewById<EditText>(R.id.tie_employee_id).setText("AG1003")
        login.findViewById<TextView>(R.id.btn_continue).performClick()
        // This intent is kept because it is the request that the OTP screen's result must answer
        // below.
        val asked = officer.next(login)
        val otp = officer.open(asked)
        // The code is typed once it has been sent (the countdown runs): its arrival clears the input.
        officer.until { otp.findViewById<View>(R.id.group_resend).isShown }
        otp.findViewById<FunDSOtp>(R.id.group_input_otp).setOtp("112233")
        // The OTP screen finishes once the code is accepted.
        officer.until { otp.isFinishing }
        // Robolectric does not pass results between activities, so the OTP screen's result is
        // delivered to login here. Login then starts the create-password screen.
        shadowOf(login).receiveResult(asked, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        val create = officer.open(officer.next(login))
        val newPassword = create.findViewById<TextInputLayout>(R.id.tf_new_password).editText!!
        val confirm = create.findViewById<TextInputLayout>(R.id.tf_confirm_password)
        // Each rule ticks as typed: "abcDEF12" has all but a symbol.
        newPassword.setText("abcDEF12")
        val rules = create.findViewById<RecyclerView>(R.id.rv_validation_password)
        // Maps each rule's text to whether its tick is visible. Rows are bound through row because
        // the list may not be laid out.
        val ticked = {
            (0 until rules.adapter!!.itemCount).map { ItemValidationPasswordBinding.bind(row(rules, it)) }
                .associate { it.tvText.text.toString() to (it.checkedIcon.visibility == View.VISIBLE) }
        }
        val expected = mapOf("Mengandung huruf kecil" to true, "Mengandung huruf besar" to true, "Mengandung angka" to true,
            "Mengandung karakter khusus" to false, "Minimal 8 karakter" to true)
        // The rules are re-evaluated as the text changes, so the ticks are polled until they
        // match.
        officer.until { ticked() == expected }
        assertEquals(expected, ticked())
        newPassword.setText("Baru#2024")
        confirm.editText!!.setText("Baru#2025")
        // A confirmation that differs from the new password shows the screen's mismatch error.
        assertEquals(create.getString(R.string.error_confirm_password), confirm.error)
        confirm.editText!!.setText("Baru#2024")
        create.findViewById<View>(R.id.btn_save).performClick()
        // Saving must start a next screen; the result is not checked, only that one is started.
        officer.next(create)
        assertEquals("com.elnera.superapp.ui.navigation.NavigationActivity", officer.signIn("AG1003", "Baru#2024").javaClass.name)
    }

    @Test
    fun twoFactorOfficerSignsInWithTheSmsCode() {
        // The otp argument lets signIn type the SMS code on the code screen.
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        assertEquals("com.elnera.superapp.ui.navigation.NavigationActivity", home.javaClass.name)
        assertTrue(officer.server.received("api/internal/v1/otp/verification").isNotEmpty())
        // Home's header names her role and its place.
        val role = home.findViewById<TextView>(R.id.tv_agent_type)
        // The header is filled asynchronously, so the test waits for any text before checking it.
        officer.until { role.text.isNotEmpty() }
        assertEquals("Business Partner - Cabang Bogor", role.text.toString())
    }

    @Test
    fun lockedSmsCodeReturnsToThePasswordScreenToSignInAgain() {
        // Without a code, the sign-in stops at the SMS code screen, opened from the password screen.
        val otp = officer.signIn("AG1001", "Rahasia123")
        // The password screen is the one opened just before the code screen.
        val passwordScreen = officer.opened[officer.opened.size - 2]
        // Three wrong codes lock the SMS code; the locked screen's OK signs in again from the password screen.
        repeat(3) { n ->
            otp.findViewById<FunDSOtp>(R.id.group_input_otp).setOtp("111111")
            // Each code waits for its own verification request (n + 1 in all) before the next is
            // typed, so no code is typed while the previous answer is pending.
            officer.until { officer.server.received("api/internal/v1/otp/verification").size > n }
            officer.settle()
        }
        officer.until { otp.isFinishing }
        // The code screen's own intent serves as the request its result answers.
        shadowOf(passwordScreen).receiveResult(otp.intent, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        val locked = officer.next(passwordScreen)
        assertEquals("com.elnera.superapp.ui.auth.otp.OtpLockedActivity", locked.component?.className)
        // The password screen stays open, so the locked screen's result can return to it.
        assertFalse(passwordScreen.isFinishing)
        shadowOf(passwordScreen).receiveResult(locked, Activity.RESULT_OK, Intent())
        // Two token requests: the first sign-in and the one that OK repeats.
        officer.until { officer.server.received("api/internal/v1/auth/token").size == 2 }
    }
}
