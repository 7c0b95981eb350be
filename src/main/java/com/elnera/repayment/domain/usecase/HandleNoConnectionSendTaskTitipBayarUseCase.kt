/*
 * When sending a task fails for lack of connection, this checks whether the task is paid with the
 * Titip Bayar method. If it is, it posts a not-sent status event and then a full progress event on
 * the bus. The task type picks the branch. Majelis visits read the task either from the task
 * repository or from the majelis visit repository, depending on a config flag. Home visits read
 * from Firestore, as a schedule or a task, or from the local visit record. A task without Titip
 * Bayar yields a Left, and any thrown exception is logged and turned into a Left.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.repaymentPublic.data.local.enums.PaymentOption
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * Needs every repository the branches read from, plus the bus, because the data source depends on
 * task type, config and the Firestore lookup result.
 */
class HandleNoConnectionSendTaskTitipBayarUseCase(
    private val repaymentRepository: RepaymentRepositoryV2,
    private val homeVisitRepositoryV2: HomeVisitRepositoryV2,
    private val homeVisitRepository: HomeVisitRepository,
    private val taskRepository: TaskRepositoryPublicV2,
    private val configManager: ConfigManager,
    private val mvRepository: MvRepository,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val busWrapper: NYBusWrapper,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCase<HandleNoConnectionSendTaskParam, Unit?>(dispatcher) {
    /**
     * Returns Right(null) once the events are posted or when nothing applies. Returns Left when
     * the task lacks Titip Bayar, before any event is posted.
     */
    override suspend fun execute(param: HandleNoConnectionSendTaskParam): Either<SuperAppFailure, Unit?> {
        return try {
            if (param.type == TaskType.MAJELIS_VISIT) {
                // The navigation flag decides where majelis visit data is read. When it is on,
                // participants come from the repayment repository and the status comes from the
                // task repository.
                if (configManager.isNavigationEnabled) {
                    // The task is fetched before the payment check so that its finalStatus can go
                    // into the status event. It may be null, and then the event carries a null
                    // status.
                    val task = taskRepository.getTaskById(param.taskId.toString(), Source.DEFAULT)
                    // This is true only when at least one participant has at least one loan entry
                    // with a non-null loanId. A null participant list gives null == true, which is
                    // false. For example, with two participants, one with no loan list and one
                    // whose single entry has a null loanId, the result is false.
                    val isTitipBayar = repaymentRepository.getParticipantsByTaskId(param.taskId, listType = param.type)
                        ?.any { participantRequest ->
                            participantRequest.listLoanAmount.orEmpty().any {
                                it.loanId != null
                            }
                        } == true
                    // Returning Left here skips both bus posts, so the UI gets no status update
                    // for tasks that are not Titip Bayar.
                    if (isTitipBayar.not()) {
                        return Either.Left(
                            Exception("TaskId doesn't contain the Titip Bayar payment method.")
                                .toSuperAppFailure()
                        )
                    }
                    // The status event is posted before the progress event, so listeners see
                    // NOT_SENT before progress reaches 1.
                    busWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = param.taskId,
                            message = "Tugas pelayanan gagal dikirim karena tidak ada koneksi internet, pastikan koneksi internet stabil.",
                            sentStatus = SentStatus.NOT_SENT,
                            taskStatus = task?.finalStatus,
                        )
                    )
                    busWrapper.getBus().post(
                        ProgressWithTextEvent(progress = 1)
                    )
                } else {
                    // The working copy of the task and its participants comes from one call, and
                    // its workingStatus fills the event.
                    val task = mvRepository.getTaskWithParticipantsWorking(param.taskId)
                    // Participants are mapped to the request form so that the same loanId test as
                    // the navigation branch applies. A null task or a null participant list gives
                    // false.
                    val isTitipBayar = task?.participants
                        ?.map { it.toParticipantRequest() }
                        ?.any { participantRequest ->
                            participantRequest.listLoanAmount.orEmpty().any {
                                it.loanId != null
                            }
                        } == true
                    if (isTitipBayar.not()) {
                        return Either.Left(
                            Exception("Task doesn't contain the Titip Bayar payment method.")
                                .toSuperAppFailure()
                        )
                    }
                    busWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = param.taskId,
                            message = "Tugas pelayanan gagal dikirim karena tidak ada koneksi internet, pastikan koneksi internet stabil.",
                            sentStatus = SentStatus.NOT_SENT,
                            taskStatus = task?.task?.workingStatus,
                        )
                    )
                    busWrapper.getBus().post(
                        ProgressWithTextEvent(progress = 1)
                    )
                }
            } else if (param.type == TaskType.HOME_VISIT) {
                // A failed lookup (orNull gives null) falls back to false and NONE, which sends
                // the flow to the local visit record at the end.
                val (isHomeVisitTaskAsFirestore, source) = shouldReadHomeVisitFirestoreUseCase(
                    param.taskId
                ).orNull() ?: Pair(false, HomeVisitSource.NONE)

                // Every path in this block returns here, so the local visit lookup further down
                // never runs for Firestore-backed visits.
                if (isHomeVisitTaskAsFirestore) {
                    if (source == HomeVisitSource.SCHEDULE) {
                        // The schedule plan is converted into the same payload shape the task path
                        // uses, so both compare paymentMethodOption the same way.
                        val plan = homeVisitRepositoryV2.getSchedule(
                            planId = param.taskId.toString()
                        )?.let {
                            it.fromSchedulePlan()
                        }
                        // Both sides are lowercased, so the comparison ignores case differences in
                        // the stored option.
                        val isTitipBayar = (plan?.payload
                            ?.paymentMethodOption.orEmpty()
                            .lowercase() == PaymentOption.TITIP_BAYAR_KE_BP.value.lowercase())
                        if (isTitipBayar.not()) {
                            return Either.Left(
                                Exception("TaskId doesn't contain the Titip Bayar payment method.")
                                    .toSuperAppFailure()
                            )
                        }

                        // Unlike the other branches, the schedule message depends on the plan
                        // status instead of the connection. FINISHED gives an empty message, SENT
                        // and COMPLETED say the task was already sent, and any other status,
                        // including null, says the task is not done yet.
                        val message = when (plan?.status) {
                            TaskStatus.FINISHED -> ""
                            TaskStatus.SENT, TaskStatus.COMPLETED -> "Tugas sudah dikirim. Harap cek di MIS"
                            else -> "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                        }

                        busWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = param.taskId,
                                message = message,
                                sentStatus = SentStatus.NOT_SENT,
                                taskStatus = plan?.status,
                            )
                        )
                        // Progress is still set to 1 after the status event, which closes the
                        // progress display for this task.
                        busWrapper.getBus().post(ProgressWithTextEvent(progress = 1))

                        return Either.Right(null)
                    } else if (source == HomeVisitSource.TASK) {
                        // use task from firestore
                        val task = homeVisitRepositoryV2.getTaskById(
                            taskId = param.taskId.toString()
                        )?.let {
                            it.fromTask()
                        }
                        // This is the same case-insensitive option check as the schedule path,
                        // applied to the Firestore task payload.
                        val isTitipBayar = (task?.payload
                            ?.paymentMethodOption.orEmpty()
                            .lowercase() == PaymentOption.TITIP_BAYAR_KE_BP.value.lowercase())
                        if (isTitipBayar.not()) {
                            return Either.Left(
                                Exception("Task doesn't contain the Titip Bayar payment method.")
                                    .toSuperAppFailure()
                            )
                        }

                        busWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId = param.taskId,
                                message = "Tugas pelayanan gagal dikirim karena tidak ada koneksi internet, pastikan koneksi internet stabil.",
                                sentStatus = SentStatus.NOT_SENT,
                                taskStatus = task?.status,
                            )
                        )
                        busWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                        return Either.Right(null)
                    }

                    // A Firestore-backed visit whose source is neither SCHEDULE nor TASK skips the
                    // payment check and status event, and only completes progress.
                    busWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
                    return Either.Right(null)
                }

                // A null visit makes the comparison on the next line null == string, so the task
                // counts as not Titip Bayar and returns Left.
                val visit = homeVisitRepository.getMitraHomeVisit(param.taskId)
                val isTitipBayar = visit?.paymentMethodOption?.lowercase() == PaymentOption.TITIP_BAYAR_KE_BP.value.lowercase()
                if (isTitipBayar.not()) {
                    return Either.Left(
                        Exception("Task doesn't contain the Titip Bayar payment method.")
                            .toSuperAppFailure()
                    )
                }
                busWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = param.taskId,
                        message = "Tugas pelayanan gagal dikirim karena tidak ada koneksi internet, pastikan koneksi internet stabil.",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = visit?.status,
                    )
                )
                busWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            } else {
                // Other task types are not checked for Titip Bayar. Only the progress event is
                // posted, and the result is Right(null).
                busWrapper.getBus().post(ProgressWithTextEvent(progress = 1))
            }

            Either.Right(null)
        } catch (e: Exception) {
            // The log includes the taskId so that a failure can be traced to the task whose
            // offline send was being handled.
            Timber.e(e, "Error HandleNoConnectionSendTaskTitipBayarUseCase: ${param.taskId}")
            // Exceptions from the repositories or the bus become a Left instead of propagating, so
            // callers always get an Either back.
            Either.Left(e.toSuperAppFailure())
        }
    }
}
