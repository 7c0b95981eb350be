/*
 * Declares a marker type for file handlers, inheriting Koin's KoinComponent.
 */
package com.elnera.disbursement.helper

import org.koin.core.component.KoinComponent

interface FileHandlers : KoinComponent
