package com.elnera.ui.component.card

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Represents the state of a photo upload process
 */
@Instrumented
enum class PhotoUploadState {
    /** Initial state, no photo selected */
    IDLE,
    
    /** Photo upload in progress */
    UPLOADING,
    
    /** Photo upload completed successfully */
    UPLOADED,
    
    /** Photo upload completed and editing is allowed */
    EDITABLE,
    
    /** Photo upload failed */
    ERROR
}
