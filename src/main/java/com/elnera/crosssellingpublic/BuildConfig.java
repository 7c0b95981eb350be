package com.elnera.crosssellingpublic;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BuildConfig {
}
