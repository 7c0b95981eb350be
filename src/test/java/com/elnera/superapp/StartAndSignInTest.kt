package com.elnera.superapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.stub.server.RestStandIn
import com.elnera.superapp.release.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 1 and 2 (../shared/JOBS.md): the program started from its manifest's application and
 * launcher, and an officer seeded in the REST stand-in signing in and out through the screens.
 * Screens are named by class name, as the manifest names them.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    private lateinit var server: RestStandIn
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = RestStandIn().apply { start() }
        app = RuntimeEnvironment.getApplication()
        // The officer has allowed the prompts the splash asks for.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun freshInstallStartsOnTheLoginScreen() {
        assertEquals("com.elnera.superapp.SuperApp", app.javaClass.name)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val splash = open(launch.setClassName(app, launcher))

        assertEquals("com.elnera.superapp.ui.splash_v2.SplashV2Activity", splash.javaClass.name)
        assertEquals(LOGIN, next(splash).component?.className)
    }

    @Test
    fun officerSignsInToHomeAndSignsOut() {
        val login = open(Intent().setClassName(app, LOGIN))
        login.findViewById<EditText>(R.id.tie_employee_id).setText("AG1002")
        login.findViewById<TextView>(R.id.btn_continue).performClick()
        val passwordScreen = open(next(login))

        passwordScreen.findViewById<EditText>(R.id.tie_password).setText("Rahasia456")
        passwordScreen.findViewById<TextView>(R.id.btn_login).performClick()
        val home = open(next(passwordScreen))
        assertEquals("com.elnera.superapp.ui.navigation.NavigationActivity", home.javaClass.name)
        assertTrue(server.received("api/internal/v1/auth/token").isNotEmpty())

        home.findViewById<BottomNavigationView>(R.id.nav_view)
            .selectedItemId = R.id.navigation_profile
        settle()
        home.findViewById<TextView>(R.id.btn_logout).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_logout_prompt).performClick()
        assertEquals(LOGIN, next(home).component?.className)
        assertEquals("", GlobalContext.get().get<UserManagerPreferences>().getAccessToken())
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** The next screen the program starts, waiting for the stand-in's answers on the way. */
    private fun next(from: Activity): Intent {
        repeat(100) {
            (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { return it }
            settle()
        }
        throw AssertionError("${from.javaClass.simpleName} opened no screen")
    }

    private fun settle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    private companion object {
        const val LOGIN = "com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity"
    }
}
