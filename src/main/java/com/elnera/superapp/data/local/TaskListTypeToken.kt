/*
 * Subclasses Guava's TypeToken so that List<Task>, element type included, is still known at
 * runtime despite erasure.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.Task
import com.google.common.reflect.TypeToken

class TaskListTypeToken : TypeToken<List<Task>>()
