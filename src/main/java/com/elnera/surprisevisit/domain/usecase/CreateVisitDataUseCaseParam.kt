package com.elnera.surprisevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Parámetros para la creación inicial de registros de visita en el repositorio local.
 *
 * @param visitId Identificador único de la visita.
 * @param taskId Identificador del grupo o tarea relacionada.
 */
@Deprecated("")
@Instrumented
data class CreateVisitDataUseCaseParam(
    val visitId: String,
    val taskId: Long
)
