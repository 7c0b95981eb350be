/*
 * Enumerates task kinds and maps each one to a display title, an icon resource and several group
 * checks. Some constants come in pairs that share an icon and answer the same group check: UK and
 * RE_UK, HOME_VISIT and HV, MU and MU_1, KOMITE_LAPANG and SOSKOMLAP. getVisibleTypes drops RE_UK,
 * HV, MU and SOSKOMLAP from the list it builds.
 */
package com.elnera.common.data.local.enums

import com.elnera.common.R
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
enum class TaskType {
    UK,
    LWK,
    LWK_1,
    LWK_2,
    RE_UK,
    UPK,
    DISBURSEMENT,
    REPAYMENT,
    UK_VALIDATION,
    SOSKOMLAP,
    HOME_VISIT,
    SV,
    HV,
    COL,
    LM,
    DOCUMENT_INSURANCE,
    MU_1,
    MU,
    EWALLET,
    POST_DISBURSEMENT,
    SOSIALISASI,
    KOMITE_LAPANG,
    MAJELIS_RESTRUCTURE,
    MAJELIS_VISIT,
    NONE;

    /**
     * Every constant name here is already upper case, so this returns the same text as name.
     */
    override fun toString(): String {
        return super.toString().uppercase(Locale.ROOT)
    }

    /**
     * For example, LWK_1 gives "LWK 1", and a name with no underscore comes back unchanged.
     */
    fun toTitle(): String {
        return this.name.replace("_", " ")
    }
    /**
     * A constant with no case of its own falls back to toString, so LWK_1 shows as "LWK_1" with
     * the underscore kept, unlike toTitle.
     */
    val title: String
        get() {
            return when(this) {
                UK -> "Uji Kelayakan"
                RE_UK -> "Re-UK"
                REPAYMENT, MAJELIS_VISIT -> "Pelayanan"
                DISBURSEMENT -> "Pencairan"
                SOSIALISASI -> "Sosialisasi"
                KOMITE_LAPANG, SOSKOMLAP -> "Komite Lapang"
                DOCUMENT_INSURANCE -> "Dokumen"
                MU, MU_1 -> "Monitoring Usaha"
                SV -> "Surprise Visit"
                HOME_VISIT, HV -> "Home Visit"
                UK_VALIDATION -> "UK VAL"
                MAJELIS_RESTRUCTURE -> "Majelis Restructure"
                else -> this.toString()
            }
        }

    /**
     * A constant with no case of its own returns 0, which Android never assigns as a resource id,
     * so 0 marks a type without an icon.
     */
    val icon: Int
        get() {
            return when(this) {
                UK, RE_UK -> R.drawable.g0
                DOCUMENT_INSURANCE -> R.drawable.D
                REPAYMENT, MAJELIS_VISIT -> R.drawable.c0
                DISBURSEMENT -> R.drawable.C
                KOMITE_LAPANG, SOSKOMLAP -> R.drawable.V
                MU, MU_1 -> R.drawable.Y
                HOME_VISIT, HV -> R.drawable.U
                SOSIALISASI -> R.drawable.e0
                SV -> R.drawable.f0
                UK_VALIDATION -> R.drawable.h0
                else -> 0
            }
        }

    fun isUkType(): Boolean {
        return this == UK || this == RE_UK
    }

    fun isMonitoringTask(): Boolean {
        return this == MU || this == MU_1
    }

    /**
     * Checks the same two constants as isMonitoringTask.
     */
    fun isMonusType(): Boolean {
        return this == MU || this == MU_1
    }

    fun isRepayment(): Boolean {
        return this == REPAYMENT || this == MAJELIS_VISIT
    }

    // Home Visit
    fun isHomeVisit() : Boolean {
        return this == HOME_VISIT || this == HV
    }

    // Komite Lapang
    fun isKomLap() : Boolean {
        return this == KOMITE_LAPANG || this == SOSKOMLAP
    }

    // Sosialisasi or Komite Lapang
    fun isSosKomLap() : Boolean {
        // Covers more than isKomLap, since SOSIALISASI also returns true.
        return this == SOSIALISASI || this == KOMITE_LAPANG || this == SOSKOMLAP
    }

    companion object {
        /**
         * Builds a new list on each call and keeps declaration order; of the 25 constants, 21 are
         * returned, NONE included.
         */
        fun getVisibleTypes(): List<TaskType> {
            val list = mutableListOf<TaskType>()

            for (type in entries) {
                when (type) {
                    // duplicate aliases are skipped
                    RE_UK, HV, MU, SOSKOMLAP -> {

                    }
                    else -> list.add(type)
                }
            }

            return list
        }
    }
}
