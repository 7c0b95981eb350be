/*
 * Drives HomeVisitPaymentViewModel through onEvent and reads back its state and its enableButton
 * LiveData. The real use cases are wired in, but every repository, config and user store beneath
 * them is a proxy that throws on any call except trackEvent. The test therefore fails if the
 * partial-payment checks reach storage. send() posts one event and then idles the main looper, so
 * work the event posted there is done before the asserts.
 */
package com.elnera.homevisit.presentation.payment

import android.os.Looper
import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.homevisit.domain.usecase.GetHomeVisitDetailUseCase
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.SavePaymentMethodUseCase
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCase
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetAgentNameUseCase
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetUserBranchNameUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The payment sheet's rules for a partial payment on a normal loan, as its view model keeps them. */
@RunWith(RobolectricTestRunner::class)
class HomeVisitPaymentViewModelTest {

    /** Collaborators these rules never reach; tracking calls are accepted and dropped. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.name == "trackEvent") Unit else throw AssertionError("not reached: ${method.name}") } as T

    private val viewModel = run {
        // Unconfined runs each use case's work on the calling thread, so nothing waits on another
        // dispatcher.
        val io = Dispatchers.Unconfined
        val repository = unused<HomeVisitRepository>()
        val firestore = unused<HomeVisitRepositoryV2>()
        val config = unused<ConfigManager>()
        val users = unused<UserRepositoryPublic>()
        // A single source use case is shared by the save, detail, date and status use cases.
        val source = ShouldReadHomeVisitFirestoreUseCase(repository, firestore, config, io)
        HomeVisitPaymentViewModel(
            SavePaymentMethodUseCase(source, repository, firestore, io),
            GetHomeVisitDetailUseCase(source, repository, firestore, unused<LoanRepository>(), unused<CustomerRepositoryPublic>(), UrlMapperHelper(config), io),
            UpdateHvActualDateTimeUseCase(source, repository, firestore, DateHelperWrapper(), io),
            UpdateStatusTaskHomeVisitUseCase(source, repository, firestore, DateHelperWrapper(), io),
            GetPropertyTrackEventUseCase(repository, GetAgentNameUseCase(users, io), GetUserBranchNameUseCase(users, io), DateHelperWrapper(), io),
            HomeVisitEventTracker(unused<AnalyticsManager>()),
            GetCurrentUserLoginUseCase(users, io),
            unused(),
            config
        )
    }

    /**
     * Holds the last value delivered by enableButton; it stays null until the observer first
     * fires.
     */
    private var saveEnabled: Boolean? = null

    private fun send(event: ViewEvent) {
        viewModel.onEvent(event)
        // Idling runs the tasks the event posted to the main looper, so state and enableButton are
        // current when asserted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPartialPaymentNeedsAnAmountWithinTheArrearsAndTheLastParReason() {
        // observeForever needs no lifecycle owner, so every change from the first event on is
        // captured.
        viewModel.enableButton.observeForever { saveEnabled = it }
        // The sheet's default loan owes one unpaid PAR of 131000.
        send(ViewEvent.OnSelectMethod(PaymentMethod.PARTIAL))
        send(ViewEvent.OnSelectLastParReason("Usaha sepi"))
        // A method and a reason are chosen but there is no amount yet, so saving stays disabled.
        assertEquals(false, saveEnabled)

        // More than the arrears is flagged (the sheet shows "Lebih dari tunggakan") and not saved.
        send(ViewEvent.OnChangePartialAmount("200000"))
        // The amount 200000 is above the 131000 arrears.
        assertEquals(true, viewModel.state.isMoreThanReceived)
        assertEquals(false, saveEnabled)

        send(ViewEvent.OnChangePartialAmount("100000"))
        // 131000 − 100000 leaves 31000 remaining. An amount within the arrears, together with the
        // reason, enables saving.
        assertEquals(31_000, viewModel.state.remaining)
        assertEquals(true, saveEnabled)

        // Clearing the amount disables saving again.
        send(ViewEvent.OnChangePartialAmount(""))
        // An empty string counts as no amount at all.
        assertEquals(false, saveEnabled)
    }
}
