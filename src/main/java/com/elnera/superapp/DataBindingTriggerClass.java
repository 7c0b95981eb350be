/*
 * Empty class whose only content is its BindingBuildInfo and instrumentation annotations.
 */
package com.elnera.superapp;

import androidx.databinding.BindingBuildInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

@BindingBuildInfo
@Instrumented
public class DataBindingTriggerClass {
}
