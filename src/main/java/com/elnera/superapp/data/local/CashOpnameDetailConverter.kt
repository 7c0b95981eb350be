/*
 * Room converter that writes a CashOpnameDetail list as JSON with Gson. It also nests a TypeToken
 * whose type keeps the List<CashOpnameDetail> element type, which a plain class literal would
 * lose.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.repaymentPublic.domain.model.CashOpnameDetail
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class CashOpnameDetailConverter {
    @TypeConverter
    fun serialize(question: List<CashOpnameDetail>?): String {
        return Gson().toJson(question)
    }

    class StoredStringToListCashOpnameDetailType: TypeToken<List<CashOpnameDetail>>()
}
