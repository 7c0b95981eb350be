package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.orEmptyJsonObject
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.ukpublic.domain.model.UkDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Room row keyed by uuid, the only non-null column, so saving two rows with the same uuid targets
 * the same key.
 */
@Instrumented
@Entity
data class Uk constructor(
    var id: Int? = null,
    var branchId: Int? = null,
    var actualDateTime: String? = null,
    var groupId: Int? = null,
    var agentId: Int? = null,
    @PrimaryKey
    var uuid: String = "",
    var fullname: String? = null,
    var workingStatus: TaskStatus? = null,
    var cstripChanged: Boolean? = null,
    var creditScoreGrade: String? = null,
    var creditScoreValue: Double? = null,
    var actualLocation: LocationData? = null,
    var loanCycle: Int? = null,
    var isTaskNew: Boolean? = null,
    var raw: JsonObject? = null,
    var isNetworkAvailable: Boolean? = null,
    var isUseServerSurveyId: Boolean? = null,
    var isOcr: Boolean? = null,
    var updatedAt: String? = null
){
    /**
     * Arguments are positional, so their order must match the UkDomain constructor. For example, a
     * null workingStatus becomes PENDING and a null location becomes (0.0, 0.0), while the last
     * argument is a literal with no column behind it.
     */
    fun toDomain(): UkDomain = UkDomain(
        id.toIntOrZero(),
        branchId.toIntOrZero(),
        actualDateTime.orEmpty(),
        groupId.toIntOrZero(),
        agentId.toIntOrZero(),
        uuid,
        fullname.orEmpty(),
        workingStatus ?: TaskStatus.PENDING,
        cstripChanged.toBooleanOrFalse(),
        creditScoreGrade.orEmpty(),
        creditScoreValue.toDoubleOrZero(),
        actualLocation ?: LocationData(0.0, 0.0),
        loanCycle.toIntOrZero(),
        isTaskNew.toBooleanOrFalse(),
        raw.orEmptyJsonObject(),
        isNetworkAvailable.toBooleanOrFalse(),
        isUseServerSurveyId.toBooleanOrFalse(),
        isOcr.toBooleanOrFalse(),
        updatedAt.orEmpty(),
        ""
    )
}
/**
 * Copies back each field except that trailing domain value, which Uk has no column for and which
 * is therefore lost on save.
 */
fun UkDomain.toEntity(): Uk = Uk(
    id,
    branchId,
    actualDateTime,
    groupId,
    agentId,
    uuid,
    fullname,
    workingStatus,
    cstripChanged,
    creditScoreGrade,
    creditScoreValue,
    actualLocation,
    loanCycle,
    isTaskNew,
    raw,
    isNetworkAvailable,
    isUseServerSurveyId,
    isOcr,
    updatedAt
)
