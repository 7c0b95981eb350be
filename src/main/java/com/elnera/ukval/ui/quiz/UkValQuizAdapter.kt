/*
 * Renders quiz questions as rows, each with a correct and an incorrect choice, and reports taps to
 * one listener set by the activity. The adapter keeps no answer state of its own. Highlights come
 * only from each item's isAnswered and answer fields, so a tap changes the row only after a new
 * list arrives through setItems.
 */
package com.elnera.ukval.ui.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.ukval.databinding.ItemUkValQuizBinding
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValQuizAdapter : RecyclerView.Adapter<UkValQuizAdapter.MainQuestionViewHolder>() {

    interface OnAnswerClickListener {
        fun onAnswerClick(item: UkValQuizDomain, isCorrect: Boolean)
    }

    /**
     * Null until the host assigns it; taps made while it is null are ignored.
     */
    var clickListener: OnAnswerClickListener? = null

    /**
     * Owned list whose contents setItems replaces, while the list object itself is kept.
     */
    private var items = ArrayList<UkValQuizDomain>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainQuestionViewHolder =
        MainQuestionViewHolder(
            ItemUkValQuizBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: MainQuestionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(list: List<UkValQuizDomain>?) {
        // A null list keeps the current rows, while an empty list clears them.
        if (list == null) return
        items.clear()
        items.addAll(list)
        // Every row is rebound, because no diff is computed.
        notifyDataSetChanged()
    }

    @Instrumented
    inner class MainQuestionViewHolder(private val binding: ItemUkValQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(question: UkValQuizDomain) {
            binding.tvTitle.setText(question.title)
            binding.tvDescription.setText(question.description)

            // Both sides are set on every bind because holders are recycled. For example, a holder
            // that showed an answered-correct row and is reused for an unanswered one would
            // otherwise keep its correct highlight.
            if (question.isAnswered) {
                if (question.answer) {
                    setCorrectState(true)
                    setIncorrectState(false)
                }

                if (!question.answer) {
                    setCorrectState(false)
                    setIncorrectState(true)
                }
            } else {
                setCorrectState(false)
                setIncorrectState(false)
            }

            // New listeners are created on each bind so that a recycled holder reports the
            // question it now shows, not the one it showed before.
            val correctListener = View.OnClickListener {
                clickListener?.onAnswerClick(question, true)
            }

            val incorrectListener = View.OnClickListener {
                clickListener?.onAnswerClick(question, false)
            }

            // Icon, label and container share one listener, so a tap anywhere on a choice gives
            // the same callback.
            arrayOf(binding.tvCorrect, binding.ivCorrect, binding.containerCorrect).forEach {
                it.setOnClickListener(correctListener)
            }

            arrayOf(binding.tvIncorrect, binding.ivIncorrect, binding.containerIncorrect).forEach {
                it.setOnClickListener(incorrectListener)
            }
        }

        /**
         * Sets the selected state on all three views at once so that any state-based drawables on
         * them switch together.
         */
        private fun setCorrectState(isSelected: Boolean) = with(binding) {
            ivCorrect.isSelected = isSelected
            tvCorrect.isSelected = isSelected
            containerCorrect.isSelected = isSelected
        }

        private fun setIncorrectState(isSelected: Boolean) = with(binding) {
            ivIncorrect.isSelected = isSelected
            tvIncorrect.isSelected = isSelected
            containerIncorrect.isSelected = isSelected
        }
    }
}
