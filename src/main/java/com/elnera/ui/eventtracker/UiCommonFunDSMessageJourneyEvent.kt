/*
 * Contract for reporting a journey event from parameter, action and screen strings.
 */
package com.elnera.ui.eventtracker

interface UiCommonFunDSMessageJourneyEvent{
    fun trackJourneyEvent(param: String, action: String, screenName: String)
}
