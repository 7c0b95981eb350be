/*
 * Label severity levels, with UNKNOWN as the fallback value.
 */
package com.elnera.common.domain.model

enum class LabelType {
    SUCCESS, INFO, WARNING, ALERT, UNKNOWN;

    /**
     * An empty companion lets extension functions be declared on LabelType.Companion.
     */
    companion object
}
