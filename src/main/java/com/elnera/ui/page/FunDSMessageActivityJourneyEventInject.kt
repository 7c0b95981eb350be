/*
 * Resolves a UiCommonFunDSMessageJourneyEvent as a function object. Each invoke looks up the Koin
 * scope tied to the given component callbacks and fetches an instance with the stored qualifier
 * and parameter supplier.
 */
package com.elnera.ui.page

import android.content.ComponentCallbacks

import com.elnera.ui.eventtracker.UiCommonFunDSMessageJourneyEvent

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * FUNDS MESSAGE ACTIVITY LAMBDA ( INJECT [UiCommonFunDSMessageJourneyEvent] )
 */
internal class FunDSMessageActivityJourneyEventInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UiCommonFunDSMessageJourneyEvent {

    /**
     * getKoinScope is Koin internal API, hence the opt-in. The lookup repeats on every call rather
     * than being cached here.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UiCommonFunDSMessageJourneyEvent = callbacks.getKoinScope().get(qualifier, parameters)
}
