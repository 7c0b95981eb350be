package com.elnera.surprisevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Parámetros necesarios para ejecutar la creación inicial de una visita en Firestore.
 *
 * @param documentId El identificador del documento en Firestore.
 * @param visitId El identificador de la visita sorpresa que se desea crear.
 */
@Instrumented
data class CreateInitialVisitDataFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String
)
