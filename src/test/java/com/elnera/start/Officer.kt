package com.elnera.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkManager
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.stub.server.RestStandIn
import com.mindorks.nybus.NYBus
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.ui.component.otp.FunDSOtp
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An officer running the program in a job test: the REST stand-in up, every permission the
 * manifest asks for allowed, screens opened the way the program opens them.
 */
class Officer {
    init {
        // The stand-in dates the seed's tasks once, at its start, by today's date: a test that ran
        // across midnight would find them yesterday's. Within three minutes of it, it starts on the new day.
        val now = LocalDateTime.now()
        val untilMidnight = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay())
        if (untilMidnight < Duration.ofMinutes(3)) Thread.sleep(untilMidnight.toMillis() + 1000)
    }

    val server = RestStandIn().apply { start() }
    val app: Application = RuntimeEnvironment.getApplication()

    init {
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())
    }

    /**
     * Signs in through the login screens of a fresh install, with the SMS code when the officer
     * has two-factor sign-in; returns the home screen.
     */
    fun signIn(employeeId: String = "AG1002", password: String = "Rahasia456", otp: String? = null): Activity {
        val login = open(Intent().setClassName(app, LOGIN))
        login.findViewById<EditText>(R.id.tie_employee_id).setText(employeeId)
        login.findViewById<TextView>(R.id.btn_continue).performClick()
        val passwordScreen = open(next(login))
        checkNotNull(passwordScreen.findViewById<EditText>(R.id.tie_password)) { "not the password screen: $passwordScreen" }
            .setText(password)
        passwordScreen.findViewById<TextView>(R.id.btn_login).performClick()
        val after = open(next(passwordScreen))
        if (otp == null) return after
        after.findViewById<FunDSOtp>(R.id.group_input_otp).setOtp(otp)
        return open(next(after))
    }

    /** The screens opened so far, in order. */
    val opened = mutableListOf<Activity>()

    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { opened += it; settle() }
    }

    /**
     * The next screen the program starts, waiting for the stand-ins' answers on the way. The
     * system's permission prompt is not one: the officer has allowed everything already.
     * Robolectric logs each start on two stacks, the plain one and the one for results; the tests
     * take every screen from the latter, so that none taken once is met again while the next is
     * still to come.
     */
    fun next(from: Activity): Intent {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            val started = shadowOf(from).nextStartedActivityForResult?.intent
            if (started == null) settle() else if (started.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return started
        }
        throw AssertionError("${from.javaClass.simpleName} opened no screen")
    }

    /** Lets the program run until [done] holds, for half a minute of the machine's time at most. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) if (System.currentTimeMillis() < end) settle() else throw AssertionError("not reached in 30 s")
    }

    /** Lets background work and the main looper run for a moment. */
    fun settle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    /** Lets the program run until [value] gives one (not null), and returns it; half a minute at most, as [until]. */
    fun <T : Any> await(value: () -> T?): T {
        var found: T? = null
        until { value().also { found = it } != null }
        return found!!
    }

    /** What the program's own use case answers, waited for as the screens wait for it (on the main looper). */
    fun <T> awaitOnMain(read: suspend () -> T): T {
        var answer: Result<T>? = null
        MainScope().launch { answer = runCatching { read() } }
        until { answer != null }
        return answer!!.getOrThrow()
    }

    /** The texts a screen or dialog shows (its visible views' that are not blank), in view order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Ends the run as the process would end: the program's background work is cancelled and
     * its events reach no one, before the stand-in stops answering.
     */
    fun stop() {
        // The home's sync ends first: cut short, its failures would reach the next run's start.
        if (opened.any { it is NavigationActivity }) runCatching { awaitSync() }
        // Work still running must not take the next run's stand-in for its own: without a
        // session its 401s end there, instead of signing the next run's officer out.
        GlobalContext.get().get<UserManagerPreferences>().clearUserSession()
        WorkManager.getInstance(app).cancelAllWork()
        repeat(3) { settle() }
        server.stop()
        // Calls that the stop cut short end here, while this run's program still takes their answers.
        repeat(3) { settle() }
        (NYBus::class.java.getDeclaredField("subscribers").apply { isAccessible = true }.get(NYBus.get()) as MutableList<*>).clear()
    }

    companion object {
        const val LOGIN = "com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity"
    }
}

/** Each test's own officer, stopped after the test: `@get:Rule val job = OfficerRule()`. */
class OfficerRule : ExternalResource() {
    lateinit var officer: Officer

    override fun before() {
        officer = Officer()
    }

    override fun after() = officer.stop()
}
