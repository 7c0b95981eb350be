/*
 * Holds a Guava TypeToken subclass whose type is a single SurpriseVisitQuestionEntity.
 */
package com.elnera.superapp.data.local

import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.google.common.reflect.TypeToken

class FormVisitConverter {
    class StoredStringToListFormVisitType: TypeToken<SurpriseVisitQuestionEntity>()
}
