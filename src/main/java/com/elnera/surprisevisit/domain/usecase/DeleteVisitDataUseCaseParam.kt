package com.elnera.surprisevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Parámetros para la eliminación de una visita.
 *
 * @param visitId Identificador de la visita a eliminar.
 */
@Deprecated("")
@Instrumented
data class DeleteVisitDataUseCaseParam(
    val visitId: String
)
