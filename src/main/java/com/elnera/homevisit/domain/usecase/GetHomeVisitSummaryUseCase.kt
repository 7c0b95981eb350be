/*
 * Builds a home visit summary for a task id from several sources. The agent name comes from the
 * user repository. The borrower name, paid installment and date come either from the local task
 * and home visit records or from the cached Firestore task or schedule. A borrower photo URL is
 * found through the task's target loan and that loan's customer. Both task paths fill a
 * TaskHolder, so the loan and photo lookups after the branch run the same way, and the result is
 * always returned as Right.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.longToInt
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.model.HomeVisitSummary
import com.elnera.homevisit.domain.model.HomeVisitTask
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetHomeVisitSummaryUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val loanRepository: LoanRepository,
    private val userRepository: UserRepositoryPublic,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, HomeVisitSummary>(dispatcher){

    /**
     * input is the task id. It is used as an Int for the local reads and as its string form for
     * the Firestore reads.
     */
    override suspend fun execute(input: Int): Either<SuperAppFailure, HomeVisitSummary> {
        val name = userRepository.getFullName()
        // A failed or empty decision counts as not reading Firestore, so the local path is the
        // fallback. The returned source only matters inside the Firestore branch.
        val (shouldRead, source) = shouldReadHomeVisitFirestoreUseCase(input).getOrNull()
            ?: Pair(false, HomeVisitSource.NONE)
        // Local database unless Firestore should be read, then the cached Firestore document
        val taskHolder = if (!shouldRead) {
            // Either lookup may return null. Each field then falls back through the empty string,
            // nonEmptyOrDash or the zero conversions, so a missing task still yields a summary.
            val taskResult = taskRepositoryPublic.getTaskById(input)
            val homeVisit = repository.getHomeVisit(input)
            TaskHolder(
                date = taskResult?.startDateTime ?: "",
                endDate = taskResult?.endDateTime ?: "",
                name = homeVisit?.borrowerName.nonEmptyOrDash(),
                paidInstallment = homeVisit?.paidInstallment.toLongOrZero().longToInt(),
                targetId = taskResult?.targetId.toIntOrZero()
            )
        } else {
            // Any source other than SCHEDULE, NONE included, reads the task document, while
            // SCHEDULE reads the schedule plan. Both read only the Firestore cache, so a document
            // not yet cached gives null and default fields.
            val firestoreTask: HomeVisitTask? = if (source != HomeVisitSource.SCHEDULE) {
                repositoryV2.getTaskById(input.toString(), Source.CACHE)?.fromTask()
            } else {
                repositoryV2.getSchedule(input.toString(), Source.CACHE)?.fromSchedulePlan()
            }
            TaskHolder(
                date = firestoreTask?.startDateTime ?: "",
                endDate = firestoreTask?.endDateTime ?: "",
                name = firestoreTask?.title.nonEmptyOrDash(),
                paidInstallment = firestoreTask?.payload?.paidInstallment.toIntOrZero(),
                targetId = firestoreTask?.targetId.toIntOrZero()
            )
        }

        // This loan read uses Source.DEFAULT, unlike the cache-only Firestore task reads above.
        val loan = loanRepository.getLoanById(taskHolder.targetId.toIntOrZero(), Source.DEFAULT)
        val customerNumber = loan?.customerNumber
        // The photo stays empty unless both the loan and its customer number exist, and also when
        // the customer record or its photo URL is missing.
        var photoPath = ""
        if (loan != null && customerNumber != null) {
            photoPath = customerRepositoryPublic.getByIdentifier(
                CustomerIdentifier(customerNumber, 0L)
            )?.customerPhotoUrl.orEmpty()
        }
        return HomeVisitSummary(
            borrowerName = taskHolder.name,
            paidInstallment = taskHolder.paidInstallment.toIntOrZero(),
            agentName = name,
            date = taskHolder.date,
            borrowerPhotos = photoPath,
        ).right()
    }

    /**
     * Carries the fields taken from whichever task source was chosen, so the code after the branch
     * does not depend on the source.
     */
    @Instrumented
    data class TaskHolder(
        val date: String,
        val endDate: String,
        val name: String,
        val paidInstallment: Int,
        val targetId: Int,
    )
}
