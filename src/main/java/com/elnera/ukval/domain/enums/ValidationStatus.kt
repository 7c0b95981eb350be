/*
 * Three validation states: not yet started, matched, or not matched.
 */
package com.elnera.ukval.domain.enums

enum class ValidationStatus {
    NOT_STARTED,
    MATCHED,
    NOT_MATCHED,
}
