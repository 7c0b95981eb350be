package com.elnera.devops;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BuildConfig {
}
