package com.elnera.superapp.data.repository

import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SaveMiscRepositoryImpl(
    private val performanceTracer: PerformanceTracer,

    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,

    private val faqTemplateApi : FaqTemplateApi,

    ) : SaveMiscRepository {

    // A bundled form file and the form type it holds.
    private data class FormTemplate(val fileName: String, val formType: FormType)

    // A versioned HTML file for one FAQ type.
    private data class HtmlTemplate (val type: FaqType, val version: String, val fileName: String)

}
