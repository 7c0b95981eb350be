package com.elnera.analytics

import android.database.sqlite.SQLiteDatabase
import com.elnera.start.OfficerRule
import com.elnera.start.awaitSync
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sign-in and home's sync logged to Firebase Analytics, in names it
 * takes. The measurement library that it logs through keeps one instance per process, bound to the
 * first run's app and files, so this test runs first in a JVM of its own (app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun signInAndSyncReachFirebasesStore() {
        officer.signIn()
        officer.awaitSync()
        // With no Play services on the device, the library keeps each event (a marshalled parcel
        // holding its name) in its local store until it can hand it on.
        val store = officer.app.getDatabasePath("google_app_measurement_local.db")
        val events = {
            if (!store.exists()) emptyList() else SQLiteDatabase.openDatabase(store.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("select entry from messages where type = 0", null).use { c ->
                    generateSequence { if (c.moveToNext()) String(c.getBlob(0), Charsets.ISO_8859_1) else null }.toList()
                }
            }
        }
        // The sync's status is logged once, when it has finished, behind the sync's own events; the
        // library stores one at a time (about 2 s each here), so it is given three minutes.
        val end = System.currentTimeMillis() + 180_000
        while (!listOf("Login_Status", "Sync_Status").all { name -> events().any { name in it } }) {
            if (System.currentTimeMillis() > end) throw AssertionError("not stored in 3 minutes")
            officer.settle()
        }
    }
}
