package com.elnera.borrowerGroup.utils

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.elnera.borrowerGroup.R
import com.elnera.ui.component.label.FunDsLabel.Companion.FunDsLabelColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModalStatusUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun undisbursedLoansGetNoStatus() {
        assertNull(ModalStatusUtils.resolveStatusText(context, "RESURVEY", "APPROVED", false))
        assertNull(ModalStatusUtils.resolveLabelColor("RESURVEY", "APPROVED", false))
    }

    @Test
    fun resurveyStageWinsOverTheStatus() {
        assertEquals(context.getString(R.string.u), ModalStatusUtils.resolveStatusText(context, "resurvey", "REJECTED", true))
        assertEquals(FunDsLabelColor.ORANGE, ModalStatusUtils.resolveLabelColor("resurvey", "REJECTED", true))
    }

    @Test
    fun statusTextAndColourAgree() {
        val cases = mapOf(
            "approved" to (R.string.e to FunDsLabelColor.GREEN),
            "PROCESSING" to (R.string.U to FunDsLabelColor.ORANGE),
            "NEED_COMPLETION" to (R.string.k to FunDsLabelColor.BLUE),
            "REJECTED" to (R.string.W to FunDsLabelColor.RED),
        )
        cases.forEach { (status, expected) ->
            assertEquals(context.getString(expected.first), ModalStatusUtils.resolveStatusText(context, "", status, true))
            assertEquals(expected.second, ModalStatusUtils.resolveLabelColor("", status, true))
        }
        assertNull(ModalStatusUtils.resolveStatusText(context, "", "DRAFT", true))
        assertNull(ModalStatusUtils.resolveLabelColor("", "DRAFT", true))
    }
}
