/*
 * Maps one server record that gives a task id a priority score and a list of tags.
 */
package com.elnera.superapp.data.remote.response

import com.elnera.superapppublic.data.local.enums.TaskTag
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TaskPrioResponse(
     @SerializedName("id")
     val id: Int,
     @SerializedName("score")
     val score: Int,
     @SerializedName("tags")
     val tags: List<TaskTag>
){
     companion object {
          /**
           * Stored once, unlike a getter, so every read returns the same instance.
           */
          val dummy: TaskPrioResponse = TaskPrioResponse(
                    id = 1,
                    score = 1,
                    tags = listOf()
               )

          /**
           * Copies dummy with ids 1, 2 and 3. All three share score 1 and the same empty tags
           * list.
           */
          val dummies: List<TaskPrioResponse> = (1..3).map { dummy.copy(id = it) }

     }
}
