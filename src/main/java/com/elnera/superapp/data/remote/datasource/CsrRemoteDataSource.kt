/*
 * Declares one suspend call per content item, each keyed by a version string so callers can ask
 * for a specific revision. Being suspend functions, they must be called from a coroutine.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.elnera.ukpublic.data.local.entities.FormModel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Versioned CSR content: templates come back as text, forms, banks and locations as models.
 */
@Instrumented
interface CsrRemoteDataSource {
    /**
     * Bank data here comes back as a single MultiBankResponse object rather than text.
     */
    suspend fun downloadMultiBank(version: String): MultiBankResponse
    suspend fun downloadAplusAppTemplateFirebase(version: String): String
    suspend fun downloadFaqTemplateFirebase(version: String): String
    /**
     * Returns a parsed FormModel, as the UK and Aplus form downloads also do.
     */
    suspend fun downloadMonusFirebase(version: String): FormModel
    suspend fun downloadAwfCashlessAkadTnc(version: String): String
    suspend fun downloadAplusOtherTemplateFirebase(version: String): String
    suspend fun downloadCashlessDisbursementTnCTemplateFirebase(version: String): String
    suspend fun downloadAwfCashlessDisbTnc(version: String): String
    suspend fun downloadFaqHelpTemplateFirebase(version: String): String
    suspend fun downloadUkFormFirebase(version: String): FormModel
    suspend fun downloadAplusFormFirebase(version: String): FormModel
    suspend fun downloadDisbursementTnCTemplateFirebase(version: String): String
    /**
     * The only call needing a location besides the version, so its result depends on both.
     */
    suspend fun downloadLocationForm(version: String, location: String): LocationModel
    suspend fun downloadAplusPpobTemplateFirebase(version: String): String
    suspend fun downloadTipsTemplateFirebase(version: String): String
    suspend fun downloadAplusHelpTemplateFirebase(version: String): String
    suspend fun downloadTipsHelpTemplateFirebase(version: String): String
    /**
     * Unlike downloadMultiBank, returns a plain list of PaymentBankResponse instead of one wrapper
     * object.
     */
    suspend fun downloadPapaBank(version: String): List<PaymentBankResponse>
}
