/*
 * Models an eligibility response that Gson reads from JSON: an optional product, a list of reject
 * reasons and a survey record with its own nested schedule and loan types. Every property is
 * nullable, so callers normalise the data before using it. Survey.dummy and TaskSchedule.dummy
 * return copies with the nulls filled in. Survey.toPrefilledSurvey maps the record onto
 * PreFilledSurvey, turning the stage text into a SurveyStage and deriving a loan cycle from the
 * raw payload. The companion's dummy property builds a fully populated instance.
 */
package com.elnera.uk.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.remote.JsonObjectDeserializer
import com.elnera.common.extensions.orEmptyJsonObject
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.getIntOrDefault
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EligiblePrefilled(
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("rejectReason")
    val rejectReason: List<String>? = null,
    @SerializedName("survey")
    val survey: Survey? = null
) {
    /**
     * Holds the loan details nested under a survey's "loan" key, with the dates kept as plain
     * strings. No method in this class reads them, and neither Survey.dummy nor toPrefilledSurvey
     * copies them.
     */
    @Instrumented
    data class Loan(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("installment")
        val installment: Int? = null,
        @SerializedName("loanType")
        val loanType: String? = null,
        @SerializedName("plafond")
        val plafond: Int? = null,
        @SerializedName("stage")
        val stage: String? = null,
        @SerializedName("tenor")
        val tenor: Int? = null,
        @SerializedName("disbursementDate")
        val disbursementDate: String? = null,
        @SerializedName("dueDate")
        val dueDate:String? = null
    )

    /**
     * Product has no default values, so code that builds one must pass all three arguments, though
     * each may still be null. limit is kept as text, as in the sample "10000000", not as a number.
     */
    @Instrumented
    data class Product(
        @SerializedName("name")
        val name: String?,
        @SerializedName("limit")
        val limit: String?,
        @SerializedName("selfServiceRejected")
        val selfServiceRejected: Boolean?
    )

    /**
     * The survey record carries ids, the credit score, workflow flags, status strings, the raw
     * JSON payload read through JsonObjectDeserializer, and the nested TaskSchedule, LocationData
     * and Loan. Nothing here checks the values, and the two methods below are the only paths that
     * normalise them.
     */
    @Instrumented
    data class Survey(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("branchId")
        val branchId: Int? = null,
        @SerializedName("groupId")
        val groupId: Long? = null,
        @SerializedName("agentId")
        val agentId: Int? = null,
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("fullname")
        val fullName: String? = null,
        @SerializedName("creditScoreGrade")
        val creditScoreGrade: String? = null,
        @SerializedName("creditScoreValue")
        val creditScoreValue: Double? = null,
        @SerializedName("isMigrate")
        val isMigrate:Boolean? = null,
        @SerializedName("isApprove")
        val isApprove: Boolean? = null,
        @SerializedName("isValidated")
        val isValidated: Boolean? = null,
        @SerializedName("isOcr")
        val isOcr:Boolean? = null,
        @SerializedName("createdAt")
        val createdAt:String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,
        @SerializedName("deletedAt")
        val deletedAt: String? = null,
        @SerializedName("isCSTRIP")
        val isCSTRIP: Int? = null,
        @SerializedName("highRiskId")
        val highRiskId: Int? = null,
        @SerializedName("stage")
        val stage: String? = null,
        @SerializedName("borrowerConsent")
        val borrowerConsent: Boolean? = null,
        @SerializedName("rdbStatus")
        val rdbStatus: String? = null,
        @SerializedName("privyStatus")
        val privyStatus:String? = null,
        @SerializedName("isCashlessDisburse")
        val isCashlessDisburse: Boolean? = null,
        @SerializedName("isSelfService")
        val isSelfService: Boolean? = null,
        @SerializedName("approvalLevel")
        val approvalLevel: Int? = null,
        @SerializedName("taskSchedule")
        val taskSchedule: TaskSchedule? = null,
        @JsonAdapter(JsonObjectDeserializer::class)
        @SerializedName("raw")
        val raw: JsonObject? = null,
        @SerializedName("isUseExistingUUID")
        val isUseExistingUUID: Boolean? = null,
        @SerializedName("isSppjSigned")
        val isSppjSigned: Boolean? = null,
        @SerializedName("sppjUrl")
        val sppjUrl: String? = null,
        @SerializedName("isAgreement")
        val isAgreement: Boolean? = null,
        @SerializedName("isDifferentAmountAccept")
        val isDifferentAmountAccept: Boolean? = null,
        @SerializedName("disbursementMethod")
        val disbursementMethod: String? = null,
        @SerializedName("actualLocation")
        val actualLocation: LocationData? = null,
        @SerializedName("loan")
        val loan: Loan? = null,
        @SerializedName("isOcrPj")
        val isOcrPj: Boolean? = null
    ) {
        // Returns a copy in which each listed field goes through orEmpty, orEmptyJsonObject or the
        // OrZero/OrFalse helpers. taskSchedule is normalised through TaskSchedule.dummy only when
        // it is present, so a null schedule stays null. isUseExistingUUID, isSppjSigned, sppjUrl,
        // isAgreement, isDifferentAmountAccept, disbursementMethod, actualLocation, loan and
        // isOcrPj are not passed, so they take their null defaults in the copy.
        fun dummy(): Survey {
            // groupId keeps its Long type here, unlike toPrefilledSurvey, which narrows it to Int.
            return Survey(
                id = id.toIntOrZero(),
                branchId = branchId.toIntOrZero(),
                groupId = groupId.toLongOrZero(),
                agentId = agentId.toIntOrZero(),
                uuid = uuid.orEmpty(),
                fullName = fullName.orEmpty(),
                creditScoreGrade = creditScoreGrade.orEmpty(),
                creditScoreValue = creditScoreValue.toDoubleOrZero(),
                isMigrate = isMigrate.toBooleanOrFalse(),
                isApprove = isApprove.toBooleanOrFalse(),
                isValidated = isValidated.toBooleanOrFalse(),
                isOcr = isOcr.toBooleanOrFalse(),
                createdAt = createdAt.orEmpty(),
                updatedAt = updatedAt.orEmpty(),
                deletedAt = deletedAt.orEmpty(),
                isCSTRIP = isCSTRIP.toIntOrZero(),
                highRiskId = highRiskId.toIntOrZero(),
                stage = stage.orEmpty(),
                borrowerConsent = borrowerConsent.toBooleanOrFalse(),
                rdbStatus = rdbStatus.orEmpty(),
                privyStatus = privyStatus.orEmpty(),
                isCashlessDisburse = isCashlessDisburse.toBooleanOrFalse(),
                isSelfService = isSelfService.toBooleanOrFalse(),
                approvalLevel = approvalLevel.toIntOrZero(),
                taskSchedule = taskSchedule?.dummy(),
                raw = raw.orEmptyJsonObject()
            )
        }

        // The stage text must spell a SurveyStage constant name exactly. A missing or unknown stage
        // gives null (toPayload then sends IN_SURVEY), so it falls back like every other field.
        fun toPrefilledSurvey(): PreFilledSurvey {
            // Only the fields named here reach PreFilledSurvey. isValidated, rdbStatus,
            // privyStatus, isCashlessDisburse, isSelfService, approvalLevel, taskSchedule,
            // isAgreement, isDifferentAmountAccept, disbursementMethod, actualLocation, loan and
            // isOcrPj are dropped. groupId is narrowed with Long.toInt, which keeps only the low
            // 32 bits: the sample 1000058066 fits, but any value above 2147483647 wraps to a
            // different number. isCSTRIP is passed as text, so 2 becomes "2". "data_ke" is read
            // from the normalised object rather than the nullable raw, so if it holds 3, loanCycle
            // is 4.
            return PreFilledSurvey(
                id = id.toIntOrZero(),
                branchId = branchId.toIntOrZero(),
                groupId = groupId?.toInt().toIntOrZero(),
                agentId = agentId.toIntOrZero(),
                uuid = uuid.orEmpty(),
                fullName = fullName.orEmpty(),
                creditScoreGrade = creditScoreGrade.orEmpty(),
                creditScoreValue = creditScoreValue.toDoubleOrZero(),
                raw = raw.orEmptyJsonObject(),
                isMigrate = isMigrate.toBooleanOrFalse(),
                isApprove = isApprove.toBooleanOrFalse(),
                createdAt = createdAt.orEmpty(),
                updatedAt = updatedAt.orEmpty(),
                deletedAt = deletedAt.orEmpty(),
                isCSTRIP = isCSTRIP.toIntOrZero().toString(),
                highRiskId = highRiskId.toIntOrZero(),
                stage = SurveyStage.entries.firstOrNull { it.name == stage },
                borrowerConsent = borrowerConsent.toBooleanOrFalse(),
                isSppjSigned = isSppjSigned.toBooleanOrFalse(),
                sppjUrl = sppjUrl.orEmpty(),
                isUseExistingUUID = isUseExistingUUID.toBooleanOrFalse(),
                // next cycle after the one stored in the raw payload's "data_ke"
                loanCycle = raw.orEmptyJsonObject().getIntOrDefault("data_ke") + 1,
                isOcr = this.isOcr ?: false
            )
        }
    }

    /**
     * Holds the schedule details nested under "taskSchedule". Like Product it has no defaults, and
     * both values are nullable strings.
     */
    @Instrumented
    data class TaskSchedule(
        @SerializedName("startDateTime")
        val startDateTime: String?,
        @SerializedName("agentName")
        val agentName: String?
    ) {
        /**
         * Returns a copy in which each null string becomes "" through the standard orEmpty, while
         * non-null values are kept unchanged.
         */
        fun dummy(): TaskSchedule {
            return TaskSchedule(
                startDateTime = startDateTime.orEmpty(),
                agentName = agentName.orEmpty()
            )
        }
    }

    companion object {
        /**
         * This is a getter, so every access builds a new EligiblePrefilled rather than sharing one
         * instance. Product is passed by position as the first argument. The sample survey leaves
         * deletedAt, rdbStatus, privyStatus and approvalLevel null and omits raw, loan and
         * actualLocation, so it still contains nulls unless it goes through Survey.dummy. Its
         * stage "APPROVED_BM" resolves in toPrefilledSurvey only if SurveyStage has a constant
         * with exactly that name.
         */
        val dummy
            get() = EligiblePrefilled(
                Product(
                    name = "high-quality",
                    limit = "10000000",
                    selfServiceRejected = false
                ),
                rejectReason = emptyList(),
                survey = Survey(
                    id = 2056541,
                    branchId = 375,
                    groupId = 1000058066L,
                    agentId = 9565,
                    uuid = "a1d3f403-16ec-4d15-b55a-6672e25fe65c",
                    fullName = "RINA KARTIKA",
                    creditScoreGrade = "A",
                    creditScoreValue = 546.0878387789401,
                    isMigrate = false,
                    isApprove = true,
                    isValidated = true,
                    isOcr = false,
                    createdAt = "2022-06-24T12:21:45.125685+07:00",
                    updatedAt = "2022-06-29T20:09:21.234335+07:00",
                    deletedAt = null,
                    isCSTRIP = 2,
                    highRiskId = 0,
                    stage = "APPROVED_BM",
                    borrowerConsent = false,
                    rdbStatus = null,
                    privyStatus = null,
                    isCashlessDisburse = false,
                    isSelfService = false,
                    approvalLevel = null,
                    taskSchedule = TaskSchedule(
                        startDateTime = "0001-01-01T00:00:00Z",
                        agentName = ""
                    )
                )
            )
    }
}
