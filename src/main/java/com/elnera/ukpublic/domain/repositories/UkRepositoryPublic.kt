/*
 * Declares submitting a Uk val revamp request and saving a UkDomain.
 */
package com.elnera.ukpublic.domain.repositories

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukpublic.data.remote.model.request.UkValRevampRequest
import com.elnera.ukpublic.domain.model.UkDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface UkRepositoryPublic {
    /**
     * A failure is reported as a SuperAppFailure on the Left; a success carries a BaseDomain
     * wrapping a String.
     */
    suspend fun submitUkValRevamp(request: UkValRevampRequest): Either<SuperAppFailure, BaseDomain<String>>
    suspend fun saveUkDomain(ukDomain: UkDomain)
}
