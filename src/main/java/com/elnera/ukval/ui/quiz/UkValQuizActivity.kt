/*
 * Shows a list of quiz questions and forwards each answer tap and the save tap to
 * UkValQuizViewModel, drawing itself only from what the view model emits. setupView sends the init
 * event before it wires the views and observers. After that, state changes redraw the list and the
 * save button, and one-shot effects either close the screen or show an error toast.
 */
package com.elnera.ukval.ui.quiz

import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.SingleEvent
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValQuizBinding
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class UkValQuizActivity : BaseActivity<ActivityUkValQuizBinding>() {

    private val vm: UkValQuizViewModel by viewModel()
    private val adapter by lazy {
        UkValQuizAdapter()
    }

    private val documentId: String by lazy {
        // A missing extra becomes the empty string; in the same way, taskId defaults to 0 in
        // setupView.
        intent.getStringExtra("documentId") ?: ""
    }

    override fun getViewBinding(): ActivityUkValQuizBinding = ActivityUkValQuizBinding.inflate(layoutInflater)

    override fun setupView() {
        vm.onEvent(
            UkValQuizViewModel.Event.OnInit(
                intent.getIntExtra("taskId", 0),
                documentId
            )
        )
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        adapter.clickListener = object : UkValQuizAdapter.OnAnswerClickListener {
            override fun onAnswerClick(item: UkValQuizDomain, isCorrect: Boolean) {
                // The row is not marked here; its highlight changes only when the next state from
                // the view model is rendered.
                vm.onEvent(
                    UkValQuizViewModel.Event.OnClickAnswer(
                        item.id,
                        isCorrect,
                        true
                    )
                )
            }
        }

        binding.recyclerView.adapter = adapter
        binding.button.setOnClickListener {
            onSaveClick(it)
        }
        binding.appbar.titleText.text = getString(R.string.uk_val_quiz_title)
        binding.appbar.icon.setOnClickListener {
            onCloseClick(
                it
            )
        }
    }

    private fun onSaveClick(view: View) {
        vm.onEvent(UkValQuizViewModel.Event.OnClickSave)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun observeViewModel() {
        // With the activity as owner, updates arrive only while it is started and stop after it is
        // destroyed.
        vm.stateLiveData.observe(
            this, ::renderState
        )
        vm.viewEffect.observe(this, ::handleViewEffect)
    }

    private fun renderState(state: UkValQuizViewModel.ViewState) {
        // Save stays disabled until the state sets isQuestionDone.
        binding.button.isEnabled = state.isQuestionDone
        // An empty quiz list is skipped, so rows already shown stay on screen instead of being
        // cleared.
        if (state.quiz.isNotEmpty()) {
            adapter.setItems(state.quiz)
        }
    }

    private fun handleViewEffect(event: SingleEvent<UkValQuizViewModel.ViewEffect>) {
        // Only a non-null content is acted on; otherwise the effect is ignored.
        event.getContentIfNotHandled()?.let {
            when (it) {
                UkValQuizViewModel.ViewEffect.Finish -> finish()
                is UkValQuizViewModel.ViewEffect.ShowError -> showToastFromActivity(it.message)
            }
        }
    }
}
