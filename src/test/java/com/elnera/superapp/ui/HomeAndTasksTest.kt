@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.elnera.superapp.ui

import com.elnera.start.Officer
import com.elnera.superapp.data.local.SuperDatabase
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class HomeAndTasksTest {
    private lateinit var officer: Officer

    @Before
    fun setUp() {
        officer = Officer()
    }

    @After
    fun tearDown() = officer.stop()

    private fun texts(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    @Test
    fun koin() {
        val k = GlobalContext.get()
        val missing = java.util.TreeMap<String, MutableSet<String>>()
        k.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().forEach { d ->
            try { k.get<Any>(d.primaryType, d.qualifier) } catch (e: Throwable) {
                var c: Throwable? = e; var last = e
                while (c != null) { last = c; c = c.cause }
                missing.getOrPut(last.javaClass.simpleName + ": " + (last.message ?: "").take(200)) { java.util.TreeSet() }.add(d.primaryType.simpleName ?: "?")
            }
        }
        missing.forEach { (k2, v) -> println("KOINMISS " + k2 + " <- " + v) }
    }

    @Test
    fun probe() {
        val home = officer.signIn("AG1001", "Rahasia123", otp = "246810")
        println("HOME " + home.javaClass.name)
        repeat(20) { officer.settle() }
        val db = GlobalContext.get().get<SuperDatabase>()
        val c = db.openHelper.readableDatabase.query("SELECT id, type, status, startDateTime FROM task")
        println("ROWS " + c.count)
        while (c.moveToNext()) println("ROW " + (0 until c.columnCount).joinToString { c.getString(it) ?: "null" })
        val out = ArrayList<String>(); texts(home.window.decorView, out)
        println("TEXTS " + out)
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.elnera.superapp.release.R.id.nav_view).selectedItemId = com.elnera.superapp.release.R.id.navigation_task
        repeat(5) { officer.settle() }
        val out2 = ArrayList<String>(); texts(home.window.decorView, out2)
        println("TASKTEXTS " + out2)
        println("RECEIVED " + officer.server.received().map { it.path })
    }
}
