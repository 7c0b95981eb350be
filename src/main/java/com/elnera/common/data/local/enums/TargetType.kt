/*
 * Nine target kinds, NONE among them, with no data or behavior.
 */
package com.elnera.common.data.local.enums

enum class TargetType {
    SURVEY,
    GROUP,
    BORROWER,
    LOAN,
    BRANCH,
    AGENT,
    KOMITE_LAPANG,
    MAJELIS_RESTRUCTURE,
    NONE
}
