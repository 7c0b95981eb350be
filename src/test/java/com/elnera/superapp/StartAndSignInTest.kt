package com.elnera.superapp

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.start.Officer
import com.elnera.start.OfficerRule
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 1 and 2 (../shared/JOBS.md): the program started from its manifest's application and
 * launcher, and an officer seeded in the REST stand-in signing in and out through the screens.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun freshInstallStartsOnTheLoginScreen() {
        val app = officer.app
        assertEquals("com.elnera.superapp.SuperApp", app.javaClass.name)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val splash = officer.open(launch.setClassName(app, launcher))

        assertEquals("com.elnera.superapp.ui.splash_v2.SplashV2Activity", splash.javaClass.name)
        assertEquals(Officer.LOGIN, officer.next(splash).component?.className)
    }

    @Test
    fun officerSignsInToHomeAndSignsOut() {
        val login = officer.open(Intent().setClassName(officer.app, Officer.LOGIN))
        login.findViewById<EditText>(R.id.tie_employee_id).setText("AG1002")
        login.findViewById<TextView>(R.id.btn_continue).performClick()
        val passwordScreen = officer.open(officer.next(login))
        checkNotNull(passwordScreen.findViewById<EditText>(R.id.tie_password)) { "$passwordScreen" }.setText("Salah123")
        passwordScreen.findViewById<TextView>(R.id.btn_login).performClick()
        officer.settle()
        val failed = passwordScreen.getString(R.string.sorry_login_failed)
        val sheet = officer.await { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { failed in officer.texts(it) } }
        assertTrue(officer.texts(sheet).contains(passwordScreen.getString(R.string.sorry_login_failed)))

        val home = officer.signIn()
        assertEquals("com.elnera.superapp.ui.navigation.NavigationActivity", home.javaClass.name)
        assertTrue(officer.server.received("protocol/openid-connect/token").isNotEmpty())

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        officer.settle()
        officer.await { home.findViewById<TextView>(R.id.btn_logout) }.performClick()
        officer.settle()
        officer.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btn_logout_prompt) }.performClick()
        assertEquals(Officer.LOGIN, officer.next(home).component?.className)
        officer.until { GlobalContext.get().get<UserManagerPreferences>().getAccessToken() == "" }
        assertEquals("", GlobalContext.get().get<UserManagerPreferences>().getAccessToken())
    }

    @Test
    fun twoFactorOfficerSignsInWithTheSmsCode() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        assertEquals("com.elnera.superapp.ui.navigation.NavigationActivity", home.javaClass.name)
        assertTrue(officer.server.received("api/internal/v1/otp/verification").isNotEmpty())
    }
}
