package com.elnera.gradloan;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BuildConfig {
}
