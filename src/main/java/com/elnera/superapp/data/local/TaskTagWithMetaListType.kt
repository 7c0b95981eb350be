/*
 * Declares a private TypeToken subclass that captures List<TaskTagWithMeta> so its element type
 * survives erasure.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private class TaskTagWithMetaListType : TypeToken<List<TaskTagWithMeta>>()
