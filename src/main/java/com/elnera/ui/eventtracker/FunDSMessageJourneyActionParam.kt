/*
 * Pairs each journey action constant with its display string.
 */
package com.elnera.ui.eventtracker

enum class FunDSMessageJourneyActionParam(val value: String){
    OPENED("Opened"),
    CLICK_LOGIN("Click Login")
}
