/*
 * Three send states as plain constants that carry no extra data.
 */
package com.elnera.common.data.local.enums

enum class SentStatus {
    SENDING,
    NOT_SENT,
    SENT
}
