/*
 * Turns a spinner pick into the answer for one form question. The chosen text is stored on the
 * QuestionAnswer and reported to the adapter's listener. The question's child questions are then
 * re-bound with the id of the matching option.
 */
package com.elnera.surprisevisit.presentation.form

import android.view.View
import android.widget.AdapterView
import com.elnera.common.extensions.isTrue
import com.elnera.surprisevisit.domain.model.QuestionAnswer
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SpinnerSelectionListener(
	private val answer: QuestionAnswer,
	private val adapter: FormVisitAdapter,
	private val holder: FormVisitAdapter.MainQuestionViewHolder
) : AdapterView.OnItemSelectedListener {

	private fun onSpinnerSelected(answerString: String?) {
		// singleOrNull yields null when zero or several options share that description, so the
		// children are then bound with a null optionId.
		answer.options?.let { options ->
			options.filter { it.desc == answerString }.singleOrNull()
		}.let { option ->
			answerString?.let {
				// With no listener set, the answer is neither marked nor stored, yet the child
				// questions are still re-bound.
				adapter.onAnswerClickListener?.let { listener ->
					answer.isAnswered = true
					answer.anyAnswer = it
					listener.onAnswerSelected(answer)
				}

				answer.child?.forEach { child ->
					holder.bindChildQuestion(child, optionId = option?.id)
				}
			}
		}
	}

	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		val answerString = parent?.getItemAtPosition(position) as String?
		// Placeholder entries starting with "Pilih" are not treated as an answer
		if (!answerString?.startsWith("Pilih", true).isTrue()) answerString?.let(::onSpinnerSelected)
	}

	override fun onNothingSelected(parent: AdapterView<*>?) {}
}
