/*
 * Stores a loaded Firestore visit in the visit state, ignoring null so earlier state stays.
 */
package com.elnera.surprisevisit.presentation.mainform

import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain

internal suspend fun SurpriseVisitMainFormViewModel.collectFirestoreDomain(
    domain: SurpriseVisitDomain?,
) {
    domain?.let {
        mutableVisitState.value = it
    }
}
