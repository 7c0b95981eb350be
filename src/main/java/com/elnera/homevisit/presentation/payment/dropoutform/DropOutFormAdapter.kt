/*
 * Shows a numbered list of DropOutQuestion entries, each row either a four-option radio group or a
 * free text field depending on the question's type. updateQuestions replaces the whole list and
 * redraws every row. Rows never write to that list: each answer change goes to
 * DropOutFormAdapterListener as a copy of the question holding the new answer, so the caller must
 * pass answers back through updateQuestions for them to survive rebinding. On each bind a holder
 * detaches the listener left from its previous item before restoring the stored answer.
 */
package com.elnera.homevisit.presentation.payment.dropoutform

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.valueOrDefault
import com.elnera.homevisit.R
import com.elnera.repaymentPublic.databinding.ItemDropOutFormBinding
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class DropOutFormAdapter(
    private val listener: DropOutFormAdapterListener
) : RecyclerView.Adapter<DropOutFormAdapter.DropOutFormViewHolder>() {

    /**
     * Rows read this list only when bound, and answers edited in a row are not written back to it.
     */
    private val questions = mutableListOf<DropOutQuestion>()

    override fun onBindViewHolder(holder: DropOutFormViewHolder, position: Int) {
        // Numbering starts at 1, so position 0 is shown as question 1.
        holder.bindQuestion(questions[position], position + 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropOutFormViewHolder {
        val binding = ItemDropOutFormBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DropOutFormViewHolder(binding)
    }

    @SuppressLint
    fun updateQuestions(data: List<DropOutQuestion>) {
        questions.clear()
        questions.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    inner class DropOutFormViewHolder(
        private val binding: ItemDropOutFormBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var textWatcher: TextWatcher? = null

        fun bindQuestion(item: DropOutQuestion, no: Int) {
            binding.apply {
                // Only the exact types RADIO and TEXT_FIELD show an input; a null or any other
                // type hides both.
                groupRadio.setVisibleOrGone(item.type?.equals("RADIO") ?: false)
                tilAnswer.setVisibleOrGone(item.type?.equals("TEXT_FIELD") ?: false)

                if (item.type?.equals("RADIO") == true) {

                    labelView.text = item.negativeAnswer.valueOrDefault(
                        itemView.resources.getString(R.string.default_negative_answer)
                    )

                    hintView.text = item.positiveAnswer.valueOrDefault(
                        itemView.resources.getString(R.string.default_positive_answer)
                    )

                    // Removing the listener first keeps clearCheck and the restored check below
                    // from reporting an answer, and stops a reused row's old listener from firing
                    // for its earlier question.
                    groupRadio.setOnCheckedChangeListener(null)
                    groupRadio.clearCheck()
                    if (!item.answer.isNullOrEmpty()) {
                        // Positions 1 to 4 map to optionOne to optionFour; any other value leaves
                        // nothing checked.
                        when (item.answerRadioPosition) {
                            1 -> {
                                optionOne.isChecked = true
                            }

                            2 -> {
                                optionTwo.isChecked = true
                            }

                            3 -> {
                                optionThree.isChecked = true
                            }

                            4 -> {
                                optionFour.isChecked = true
                            }
                        }
                    }

                    groupRadio.setOnCheckedChangeListener { radioGroup, i ->
                        Timber.d("bind: radioGroup $radioGroup i $i")
                        // With negativeAnswer N, optionOne stores "Sangat " + N at position 1 and
                        // optionTwo stores N at position 2; options three and four do the same
                        // with positiveAnswer.
                        if (i == optionOne.id) {
                            listener.onAnswerChanged(
                                item.copy(
                                    answer = "Sangat " + item.negativeAnswer,
                                    answerRadioPosition = 1
                                )
                            )
                        } else if (i == optionTwo.id) {
                            listener.onAnswerChanged(
                                item.copy(
                                    answer = item.negativeAnswer.toString(),
                                    answerRadioPosition = 2
                                )
                            )
                        } else if (i == optionThree.id) {
                            listener.onAnswerChanged(
                                item.copy(
                                    answer = item.positiveAnswer.toString(),
                                    answerRadioPosition = 3
                                )
                            )
                        } else if (i == optionFour.id) {
                            listener.onAnswerChanged(
                                item.copy(
                                    answer = "Sangat " + item.positiveAnswer,
                                    answerRadioPosition = 4
                                )
                            )
                        }
                    }
                } else if (item.type?.equals("TEXT_FIELD") == true) {
                    // The previous watcher is removed before the text is cleared and refilled, so
                    // restoring the saved answer is not sent back as an edit, possibly for a
                    // different question.
                    textWatcher?.let { etAnswer.removeTextChangedListener(it) }
                    etAnswer.text?.clear()
                    if (!item.answer.isNullOrEmpty()) {
                        etAnswer.setText(item.answer)
                    }

                    etAnswer.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                                // do nothing
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                                // do nothing
                            }

                            // Runs after every edit and sends the whole current text as the
                            // answer; the watcher is kept in textWatcher so the next bind can
                            // detach it.
                            override fun afterTextChanged(s: Editable?) {
                                listener.onAnswerChanged(
                                    item.copy(
                                        answer = s?.toString().toString()
                                    )
                                )
                            }
                        }.also { textWatcher = it }
                    )
                }

                // For no 3 and question Q this shows "3. Q".
                errorView.text = String.format(
                    "%s. %s", no, item.question
                )
            }
        }
    }
}
