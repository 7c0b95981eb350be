/*
 * Wraps a phone number kept as a plain, unvalidated string.
 */
package com.elnera.superapp.data.web

data class WhatsAppData(val phoneNumber: String)
