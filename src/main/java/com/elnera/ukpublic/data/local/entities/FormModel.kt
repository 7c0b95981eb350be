/*
 * Room entity and Gson model for a form, keyed by form type so each type holds one row; it carries
 * nested sections, a model string and a version.
 */
package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.superapppublic.data.local.enums.FormType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class FormModel(
    @SerializedName("formType")
    @PrimaryKey
    var formType: FormType = FormType.NORMAL,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("sections")
    var sections: List<Section>? = null,
    @SerializedName("version")
    var version: String? = null
) {
    companion object {
        /**
         * Builds a NORMAL form with an empty, non-null section list.
         */
        fun getDummy(): FormModel = FormModel(
            FormType.NORMAL,
            null,
            emptyList(),
            null
        )
    }
}
