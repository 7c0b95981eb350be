/*
 * Exposes FaqRepository's FAQ answer lookup to the UI as a suspending call, so callers must invoke
 * it from a coroutine.
 */
package com.elnera.superapp.ui.fragmentbantuan.vm

import androidx.lifecycle.ViewModel

import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapppublic.data.local.enums.FaqType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BantuanVm(private val faqRepository: FaqRepository) : ViewModel() {

    suspend fun loadFaq(type: FaqType) = faqRepository.getFaqAnswer(type)

}
