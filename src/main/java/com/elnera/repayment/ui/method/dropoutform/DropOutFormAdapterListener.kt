/*
 * Callback that receives a copy of a question with its updated answer.
 */
package com.elnera.repayment.ui.method.dropoutform

import com.elnera.superapppublic.domain.model.DropOutQuestion

fun interface DropOutFormAdapterListener {
  fun onAnswerChanged(question: DropOutQuestion)
}
