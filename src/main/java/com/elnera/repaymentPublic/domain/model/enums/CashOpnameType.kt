/*
 * Two cash kinds whose toString gives the lowercase name, e.g. "lembar".
 */
package com.elnera.repaymentPublic.domain.model.enums

import java.util.Locale

enum class CashOpnameType {
    LEMBAR,
    LOGAM;

    override fun toString(): String = super.toString().lowercase(Locale.ROOT)
}
