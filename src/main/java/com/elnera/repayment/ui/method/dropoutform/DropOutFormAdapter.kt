/*
 * Lists numbered drop-out survey questions. Each row shows either a four-choice radio group or a
 * text field, chosen by the question's type string. Every change sends the listener a copy of the
 * question that holds the new answer. The adapter's own list is never changed by edits, so answers
 * survive rebinding only if updated questions are passed back through setQuestions.
 */
package com.elnera.repayment.ui.method.dropoutform

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.valueOrDefault
import com.elnera.repayment.R
import com.elnera.repaymentPublic.databinding.ItemDropOutFormBinding
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

class DropOutFormAdapter(
  private val listener: DropOutFormAdapterListener,
) : RecyclerView.Adapter<DropOutFormAdapter.DropOutFormViewHolder>() {
  private val questions = mutableListOf<DropOutQuestion>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropOutFormViewHolder {
    val binding = ItemDropOutFormBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )

    return DropOutFormViewHolder(binding)
  }

  override fun onBindViewHolder(holder: DropOutFormViewHolder, position: Int) {
    // Numbers start at 1, so position 0 is shown as "1.".
    holder.bind(questions[position], position + 1)
  }

  override fun getItemCount(): Int = questions.size

  @SuppressLint
  fun setQuestions(questions: List<DropOutQuestion>) {
    // The items are copied into the adapter's own list, so later changes to the caller's list have
    // no effect until the next call. notifyDataSetChanged then redraws every row.
    this.questions.clear()
    this.questions.addAll(questions)
    notifyDataSetChanged()
  }

  @Instrumented
  inner class DropOutFormViewHolder(
    private val binding: ItemDropOutFormBinding,
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the watcher this holder added so a rebind can remove it; otherwise a recycled field
     * would still report edits for its earlier question.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(question: DropOutQuestion, number: Int) {
      with(binding) {
        // A type other than "RADIO" or "TEXT_FIELD" hides both inputs, leaving only the question
        // text.
        groupRadio.setVisibleOrGone(question.type == "RADIO")
        tilAnswer.setVisibleOrGone(question.type == "TEXT_FIELD")

        when (question.type) {
          "RADIO" -> {
            labelView.text = question.negativeAnswer.valueOrDefault(
              itemView.resources.getString(R.string.x),
            )
            hintView.text = question.positiveAnswer.valueOrDefault(
              itemView.resources.getString(R.string.G),
            )

            // The listener is detached first so that clearCheck and the restoring isChecked calls
            // do not report answers back.
            groupRadio.setOnCheckedChangeListener(null)
            groupRadio.clearCheck()
            // Only saved positions 1 to 4 are restored; any other value, or a null or empty
            // answer, leaves nothing checked.
            if (!question.answer.isNullOrEmpty()) {
              when (question.answerRadioPosition) {
                1 -> optionOne.isChecked = true
                2 -> optionTwo.isChecked = true
                3 -> optionThree.isChecked = true
                4 -> optionFour.isChecked = true
                else -> {}
              }
            }

            groupRadio.setOnCheckedChangeListener { radioGroup, i ->
              Timber.d("bind: radioGroup $radioGroup i $i")
              // Positions 1 and 4 put "Sangat " before the negative or positive wording, and 2 and
              // 3 use the wording alone. For example, a positiveAnswer of "Puas" at position 4
              // gives "Sangat Puas".
              when (i) {
                R.id.m3 -> {
                  listener.onAnswerChanged(
                    question.copy(
                      answer = "Sangat ${question.negativeAnswer}",
                      answerRadioPosition = 1,
                    ),
                  )
                }

                R.id.n3 -> {
                  listener.onAnswerChanged(
                    question.copy(
                      answer = "${question.negativeAnswer}",
                      answerRadioPosition = 2,
                    ),
                  )
                }

                R.id.o3 -> {
                  listener.onAnswerChanged(
                    question.copy(
                      answer = "${question.positiveAnswer}",
                      answerRadioPosition = 3,
                    ),
                  )
                }

                R.id.p3 -> {
                  listener.onAnswerChanged(
                    question.copy(
                      answer = "Sangat ${question.positiveAnswer}",
                      answerRadioPosition = 4,
                    ),
                  )
                }
              }
            }
          }

          "TEXT_FIELD" -> {
            // The old watcher is removed before setText, so restoring a saved answer is not
            // reported as an edit.
            textWatcher?.let { etAnswer.removeTextChangedListener(it) }
            if (!question.answer.isNullOrEmpty()) {
              etAnswer.setText(question.answer!!)
            }

            etAnswer.addTextChangedListener(
              object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                  // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                  // no-op
                }

                // Called after every edit, it sends the whole current text as the answer; other
                // fields, such as answerRadioPosition, are kept by copy.
                override fun afterTextChanged(s: Editable?) {
                  listener.onAnswerChanged(
                    question.copy(
                      answer = s?.toString().toString(),
                    ),
                  )
                }
              }.also { textWatcher = it },
            )
          }
        }

        // The row number comes before the question text; number 3 with question "Alasan?" shows
        // "3. Alasan?".
        errorView.text = "$number. ${question.question}"
      }
    }
  }
}
