package com.elnera.superapp;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BuildConfig {
  public static final Boolean debug = false;
}
