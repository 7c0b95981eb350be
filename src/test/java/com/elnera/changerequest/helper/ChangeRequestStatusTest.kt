package com.elnera.changerequest.helper

import com.elnera.changerequest.helper.ChangeRequestStatus.Companion.formatName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangeRequestStatusTest {

    @Test
    fun failedCountsAsApprovedOnlyInTheFirstCheck() {
        assertTrue(ChangeRequestStatus.FAILED.isApproved())
        assertFalse(ChangeRequestStatus.FAILED.isApprovedV2())
        assertTrue(ChangeRequestStatus.IN_PROGRESS.isApprovedV2())
        assertFalse(ChangeRequestStatus.PENDING.isApproved())
    }

    @Test
    fun filtersLeaveOutCancelledAndNamesAreTitleCase() {
        assertFalse(ChangeRequestStatus.CANCELLED in ChangeRequestStatus.getAllStatusWithoutCancelled())
        assertEquals(ChangeRequestStatus.entries.size - 1, ChangeRequestStatus.getAllStatusWithoutCancelled().size)
        assertEquals("Pending", ChangeRequestStatus.PENDING.formatName())
        assertEquals("In_progress", ChangeRequestStatus.IN_PROGRESS.formatName())
    }
}
