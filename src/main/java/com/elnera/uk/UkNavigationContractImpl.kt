/*
 * Implements the UK navigation contract by passing each of its four methods to one activity's
 * createIntent factory and returning that Intent unchanged; the class keeps no state between
 * calls.
 */
package com.elnera.uk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elnera.common.navigation.UkNavigationContract
import com.elnera.uk.ui.ocr.OcrPersonalDataActivity
import com.elnera.uk.ui.photo.PhotoCameraActivity
import com.elnera.uk.ui.photo.PhotoGuidanceActivity
import com.elnera.uk.ui.signature.UkSignatureActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkNavigationContractImpl : UkNavigationContract {

    /**
     * Opens the photo guidance screen, not a loan screen; extraFieldKey is passed through as
     * given.
     */
    override fun createUkLoanIntent(context: Context, extraFieldKey: String): Intent {
        return PhotoGuidanceActivity.createIntent(context, extraFieldKey)
    }

    override fun createUkWebIntent(context: Context, extraFieldKey: String): Intent {
        return PhotoCameraActivity.createIntent(context, extraFieldKey)
    }

    /**
     * Both strings go to the signature screen's factory in the same order.
     */
    override fun createUkDeepLinkIntent(context: Context, extraSignature: String, extraFieldKey: String): Intent {
        return UkSignatureActivity.createIntent(context, extraSignature, extraFieldKey)
    }

    override fun createUkIntentWithExtras(context: Context, bundle: Bundle): Intent {
        return OcrPersonalDataActivity.createIntent(context, bundle)
    }

}
