/*
 * Mutable quiz question with a Boolean answer and an answered flag, turned into the local storage
 * entity by toEntity; as a plain class its equality is by reference.
 */
package com.elnera.ukval.domain.model

import com.elnera.ukval.data.local.entities.UkValQuizEntity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValQuizDomain(
    var id: Int,
    var title: String,
    var description: String,
    var answer: Boolean,
    var isAnswered: Boolean,
) {

    companion object {

        // A fresh instance on every access.
        val dummy: UkValQuizDomain
            get() = UkValQuizDomain(
                id = 0,
                title = "",
                description = "",
                answer = false,
                isAnswered = false
            )
    }
}

/**
 * Copies all five fields into a new UkValQuizEntity, so later changes to this mutable object do
 * not reach the returned entity.
 */
fun UkValQuizDomain.toEntity(): UkValQuizEntity {
    return UkValQuizEntity(
        id = this.id,
        title = this.title,
        description = this.description,
        answer = this.answer,
        isAnswered = this.isAnswered
    )
}
