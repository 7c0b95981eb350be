package com.elnera.superapp.domain.prefetch

import com.elnera.common.data.local.enums.TargetType
import com.elnera.superapp.domain.prefetch.strategies.AgentBatchPrefetchStrategy
import com.elnera.superapp.domain.prefetch.strategies.LoanBatchPrefetchStrategy
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Factory class that creates appropriate prefetch strategies based on target type.
 */
@Instrumented
class PrefetchStrategyFactory(
    private val customerSource: CustomerFirestoreDataSource,
    private val groupSource: GroupFirestoreDataSource,
) {
    /**
     * Creates a prefetch strategy based on the target type and IDs
     *
     * @param targetType The type of target (LOAN, GROUP, etc.)
     * @param targetIds List of target IDs to prefetch
     * @return A PrefetchStrategy instance or null if the target type is not supported
     */
    fun createStrategy(targetType: TargetType, targetIds: List<Int>): PrefetchStrategy? {
        // LOAN and GROUP share one strategy, which also gets the customer and group sources; AGENT
        // needs only the IDs. Any other type yields null, which batchPrefetchByTargetType reports
        // as false without querying Firestore.
        return when (targetType) {
            TargetType.LOAN, TargetType.GROUP -> LoanBatchPrefetchStrategy(
                targetIds,
                customerSource,
                groupSource
            )
            TargetType.AGENT -> AgentBatchPrefetchStrategy(
                targetIds
            )
            // Add more strategies as they are implemented
            else -> null
        }
    }
}
