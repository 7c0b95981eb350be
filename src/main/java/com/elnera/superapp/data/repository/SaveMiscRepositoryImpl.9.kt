package com.elnera.superapp.data.repository

import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukval.domain.repository.UkValRevampRepository
import timber.log.Timber

class SaveMiscRepositoryImpl(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val faqRepository: FaqRepository,
    private val formRepository: FormRepository,
    private val locationRepository: LocationRepository,
    private val insertMultiBankUseCase: InsertMultiBankUseCase,
    private val userManagerPreferences: UserManagerPreferences
) : SaveMiscRepository {

    override suspend fun saveDefaultData() {

        val miscDataTrace = performanceTracer.startTrace("save_default_misc_v2")
        try {
            miscDataTrace.start()

            // Steps run in order. Once one throws, none of the later steps run.
            performanceTracer.withTracer("save_sv_question_v2") {
                saveSurpriseVisitQuestions()
            }

            performanceTracer.withTracer("save_uk_val_quiz_v2") {
                saveUkValQuiz()
            }

            performanceTracer.withTracer("save_document_form_v2") {
                resumeConvertDocumentFormJson()
            }

            // The remaining data is saved only until the flag below has been set
            if (!userManagerPreferences.isFirstLogin()) {
                performanceTracer.withTracer("save_banks_form_v2") {
                    resumeConvertBanksFormJson()
                }

                performanceTracer.withTracer("save_html_templates_v2") {
                    saveHtmlTemplates()
                }

                performanceTracer.withTracer("save_form_v2") {
                    saveForm()
                }

                performanceTracer.withTracer("save_location_form_v2") {
                    saveLocationForm()
                }

                // The flag is set only after all four steps above complete. If any of them throws,
                // it stays unset and the whole block runs again on the next call.
                userManagerPreferences.setFirstLogin(true)
            }

            miscDataTrace.stop()
        } catch (exception: Exception) {
            // The trace is stopped on this path too, so a failed run still ends its trace.
            miscDataTrace.stop()
            Timber.d(exception)
        }
    }

}
