/*
 * Creates visit data only when no existing visit id is given, then loads the form answer. At each
 * step, isFirestoreEnabledFor picks the Firestore or the non-Firestore path.
 */
package com.elnera.surprisevisit.presentation.mainform

import com.elnera.common.extensions.valueOrDefault
import timber.log.Timber

internal suspend fun SurpriseVisitMainFormViewModel.createAndGetAnswer(existingVisitId: String?) {
    try {
        if (existingVisitId.isNullOrEmpty()) {
            if (isFirestoreEnabledFor()) {
                createInitialVisitDataStatic(user = state.value, visitId = visitId)
            } else {
                createVisitDataStatic(taskId = taskId)
            }
        }
        if (isFirestoreEnabledFor()) {
            runGetFormAnswerFirestore()
        } else {
            runGetFormAnswer()
        }
    } catch (e: Exception) {
        Timber.d(e)
        viewEffects.trySend(
            ViewEffect.ShowErrorMessage(
                errorMessage = e.message.valueOrDefault("Error"),
            ),
        )
    }
}
