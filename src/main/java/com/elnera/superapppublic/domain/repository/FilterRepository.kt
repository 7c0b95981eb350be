/*
 * Declares syncing of option filters and reading them by OptionFilterType; sync reports failure as
 * the Left side of an Arrow Either.
 */
package com.elnera.superapppublic.domain.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.enums.OptionFilterType
import com.elnera.superapppublic.domain.model.OptionFilter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface FilterRepository {
    /**
     * forceFetch defaults to false, and the Right value is typed Any?, so it carries no typed
     * result.
     */
    suspend fun syncOptionFilter(forceFetch: Boolean = false): Either<SuperAppFailure, Any?>
    suspend fun getOptionFilters(type: OptionFilterType): List<OptionFilter>
}
