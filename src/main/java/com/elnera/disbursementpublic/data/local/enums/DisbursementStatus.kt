/*
 * Defines four disbursement states; toString upper-cases the constant name, which is already upper
 * case.
 */
package com.elnera.disbursementpublic.data.local.enums

import java.util.Locale

enum class DisbursementStatus{
    SUCCESS,
    FAILED,
    ARCHIVE,
    EMPTY;

    override fun toString(): String {
        return super.toString().uppercase(Locale.getDefault())
    }
}
