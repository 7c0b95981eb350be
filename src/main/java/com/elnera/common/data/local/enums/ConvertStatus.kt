/*
 * Four conversion states as plain constants, with no transitions enforced here.
 */
package com.elnera.common.data.local.enums

enum class ConvertStatus {
    NOT_STARTED,
    CONVERTING,
    SUCCESS,
    FAILED
}
