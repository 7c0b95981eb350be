package com.elnera.ukpublic.custom

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object FormConstants
