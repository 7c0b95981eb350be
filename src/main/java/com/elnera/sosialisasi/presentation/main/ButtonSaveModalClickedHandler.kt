/*
 * Saves a modal task as a fixed chain of use cases on the view model's document: it deletes five
 * fields, then writes PIC info, group, working status, actual date-time, updated-at and tags. Each
 * result goes through viewModel.checkResult, and a false return ends the method, so the remaining
 * writes do not run. Steps that already succeeded are not undone. Only when all seven steps pass
 * does it emit FinishScreen and record the save with the event tracker.
 */
package com.elnera.sosialisasi.presentation.main

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.data.local.enums.ProductType
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiFieldUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiActualDateTimeUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiGroupUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPicInfoFirestoreUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiTagsUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiUpdatedAtUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiWorkingStatusUseCaseParam
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Saves the modal data step by step; the save stops as soon as one step fails.
 */
@Instrumented
class ButtonSaveModalClickedHandler(
    private val event: SosialisasiMainViewModel.ViewEvent.OnButtonSaveModalClicked,
    private val viewModel: SosialisasiMainViewModel
) {
    suspend fun execute() {
        // Worked out once up front and used only by the working-status step, so isFinished = true
        // gives FINISHED and false gives IN_PROGRESS.
        val workingStatus =
            if (event.isFinished) TaskStatus.FINISHED
            else TaskStatus.IN_PROGRESS

        // Runs first, so if these five field paths cannot be removed, nothing else is written to
        // the document.
        val deleteFieldResult = viewModel.deleteSosialisasiFieldUseCase.invoke(
            DeleteSosialisasiFieldUseCaseParam(
                viewModel.documentId,
                listOf(
                    "payload.komiteLapangInfo",
                    "payload.numberParticipant",
                    "payload.photoPath",
                    "payload.actualLocation",
                    "rejectedReason"
                )
            )
        )
        if (!viewModel.checkResult(deleteFieldResult)) return

        // This step is the only one that replaces a null documentId with an empty string. The
        // other steps pass documentId unchanged.
        val picFirestore = viewModel.updateSosialisasiPicInfoFirestoreUseCase.invoke(
            UpdateSosialisasiPicInfoFirestoreUseCaseParam(
                viewModel.documentId.orEmpty(),
                event.picInfo
            )
        )
        if (!viewModel.checkResult(picFirestore)) return

        val group = viewModel.updateSosialisasiGroupUseCase.invoke(
            UpdateSosialisasiGroupUseCaseParam(
                viewModel.documentId,
                event.group
            )
        )
        if (!viewModel.checkResult(group)) return

        // The empty list is passed as the second constructor argument, between the status and the
        // document id.
        val workingStatusResult = viewModel.updateSosialisasiWorkingStatusUseCase.invoke(
            UpdateSosialisasiWorkingStatusUseCaseParam(
                workingStatus,
                emptyList(),
                viewModel.documentId
            )
        )
        if (!viewModel.checkResult(workingStatusResult)) return

        val actualDateTimeResult = viewModel.updateSosialisasiActualDateTimeUseCase.invoke(
            UpdateSosialisasiActualDateTimeUseCaseParam(
                viewModel.documentId
            )
        )
        if (!viewModel.checkResult(actualDateTimeResult)) return

        val updatedResult = viewModel.updateSosialisasiUpdatedAtUseCase.invoke(
            UpdateSosialisasiUpdatedAtUseCaseParam(
                viewModel.documentId
            )
        )
        if (!viewModel.checkResult(updatedResult)) return

        // Writes two tags, MODAL and CUSTOM. The CUSTOM tag carries the text of event.group.name
        // as its metadata.
        val tagUseCaseResult = viewModel.updateSosialisasiTagsUseCase.invoke(
            UpdateSosialisasiTagsUseCaseParam(
                viewModel.documentId,
                listOf(
                    TaskTagWithMeta(tag = TaskTag.MODAL),
                    TaskTagWithMeta(
                        tag = TaskTag.CUSTOM,
                        metaData = event.group.name.toString()
                    ),
                )
            )
        )
        if (!viewModel.checkResult(tagUseCaseResult)) return

        // Wrapping the effect in SingleEvent lets the observer consume it once. The effect is set
        // before analytics run.
        viewModel.mutableViewEffect.setValue(SingleEvent(SosialisasiMainViewModel.ViewEffect.FinishScreen))
        viewModel.sosialisasiEventTracker.trackTaskSaved(ProductType.MODAL)
        // Flushes the tracker right after the save event is recorded.
        viewModel.sosialisasiEventTracker.flush()
    }
}
