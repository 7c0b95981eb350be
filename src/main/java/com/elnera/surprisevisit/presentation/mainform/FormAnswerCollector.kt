package com.elnera.surprisevisit.presentation.mainform

import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import kotlinx.coroutines.flow.FlowCollector

/** Writes each non-null form answer into the view model's visit state. */
internal class FormAnswerCollector(
    private val viewModel: SurpriseVisitMainFormViewModel,
) : FlowCollector<SurpriseVisitDomain?> {
    override suspend fun emit(value: SurpriseVisitDomain?) {
        collectDomain(value)
    }
    suspend fun collectDomain(domain: SurpriseVisitDomain?) {
        // A null value leaves the current visit state unchanged, so an empty emission never clears
        // it.
        domain?.let { viewModel.mutableVisitState.value = it }
    }
}
