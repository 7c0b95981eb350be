/*
 * Declares how callers obtain a blank FormModel for a given FormType; by signature the result is
 * never null.
 */
package com.elnera.ukpublic.domain.repositories

import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.data.local.entities.FormModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface FormRepositoryPublic {
    suspend fun getEmptyForm(formType: FormType): FormModel
}
