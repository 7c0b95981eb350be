/*
 * Forwards FAQ answer requests to FaqRepository. The result is a nullable string, so callers must
 * handle a missing answer.
 */
package com.elnera.superapp.ui.fragmentbantuan.vm

import androidx.lifecycle.ViewModel

import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapppublic.data.local.enums.FaqType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TipsFaqVm(private val faqRepository: FaqRepository) : ViewModel() {
    suspend fun loadFaq(type: FaqType): String? = faqRepository.getFaqAnswer(type)
}
