/*
 * Pairs the journey parameter constant with its readable string.
 */
package com.elnera.ui.eventtracker

enum class FunDSMessageJourneyParam(val value: String){
    AUTO_LOGOUT ("Auto Logout")
}
