package com.elnera.gradloan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.PerformanceTracer
import com.elnera.disbursementpublic.databinding.ActivityDocumentPickerBinding
import com.elnera.gradloan.databinding.ActivityGraduationLoanDisbursementMainBinding
import com.elnera.gradloan.databinding.ActivityGraduationLoanDocumentGuidanceBinding
import com.elnera.start.Officer
import com.elnera.superapp.data.repository.SyncRepositoryImpl
import com.elnera.superapp.domain.repository.SyncRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Job 8 (../shared/JOBS.md): a graduation-loan disbursement task of the seeded officer opened with
 * the intent the task sheet builds for loan targets, its loan shown, and its agreement documents'
 * guidance and picker reached.
 */
@RunWith(RobolectricTestRunner::class)
class GraduationLoanDisbursementJobTest {
    private lateinit var officer: Officer
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        officer = Officer()
    }

    @After
    fun tearDown() = officer.stop()

    private fun Activity.root() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @Test
    fun officerOpensAGraduationLoanDisbursement() {
        officer.signIn()
        // The home's sync stops before the graduation loans in this tree; their own sync step runs.
        val sync = koin.get<SyncRepository>() as SyncRepositoryImpl
        // Off the main thread: the requests' headers wait for answers delivered on it.
        var synced = false
        Thread { runBlocking { sync.syncGraduationLoan(PerformanceTracer().startTrace("sync")).collect { } }; synced = true }.start()
        repeat(100) { if (!synced) officer.settle() }
        assertTrue(officer.server.received("disb/v2/individual-loans/agreements").isNotEmpty())

        val main = officer.open(koin.get<SuperAppNavigationContract>().createTabIntent(officer.app, 1171))
        repeat(3) { officer.settle() }
        val mainViews = ActivityGraduationLoanDisbursementMainBinding.bind(main.root())
        assertEquals("Lina Marlina", mainViews.thirdLabel.text.toString())
        assertEquals("0/1", mainViews.secondLabel.text.toString())
        assertTrue(mainViews.sixthLabel.text.endsWith("Loan ID: 706"))

        mainViews.leftImage.performClick()
        val guidance = officer.open(officer.next(main))
        ActivityGraduationLoanDocumentGuidanceBinding.bind(guidance.root()).continueButton.performClick()
        val picker = officer.open(officer.next(guidance))
        val pickerViews = ActivityDocumentPickerBinding.bind(picker.root())
        // No agreement photo yet: the convert button stays hidden.
        assertEquals(View.GONE, pickerViews.button.visibility)
        assertEquals(View.VISIBLE, pickerViews.button2.visibility)
    }
}
