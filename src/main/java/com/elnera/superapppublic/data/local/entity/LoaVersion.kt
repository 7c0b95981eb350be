package com.elnera.superapppublic.data.local.entity

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Stored as JSON in Miscellaneous.loaVersion; nothing reads its fields.
 */
@Instrumented
class LoaVersion
