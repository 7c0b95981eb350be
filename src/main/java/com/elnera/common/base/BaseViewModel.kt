/*
 * Empty open ViewModel subclass that view models can share as a common parent.
 */
package com.elnera.common.base

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented open class BaseViewModel : ViewModel()
