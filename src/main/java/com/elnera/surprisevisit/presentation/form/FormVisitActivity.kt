/*
 * Hosts the visit form. setupView sets up the toolbar and back handling, places FormVisitFragment
 * with the two locations from the intent, and sends an Init event built from intent extras to
 * FormVisitViewModel. Only after that does it start observing state and wire the button. Back
 * presses, toolbar up and the button never act directly; each becomes a view-model event. The
 * title shows progress as count/formSize, and the button label switches to submit on the last
 * step.
 */
package com.elnera.surprisevisit.presentation.form

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.ActivityFormVisitBinding
import com.elnera.surprisevisit.presentation.model.SvPostDisbUiModel
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class FormVisitActivity : BaseActivity<ActivityFormVisitBinding>() {
	private val viewModel by viewModel<FormVisitViewModel>()
	/**
	 * Created enabled, so while it is registered the system back press goes to the view model
	 * instead of closing the activity.
	 */
	private val backPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			viewModel.handleEvent(FormVisitViewModel.ViewEvent.OnBackButtonClicked)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Unregisters the callback, since it was added without a lifecycle owner and would
		// otherwise stay on the dispatcher.
		backPressedCallback.remove()
	}

	private fun bindButtons() = binding.apply {
		button.setOnClickListener {
			viewModel.handleEvent(FormVisitViewModel.ViewEvent.OnNextButtonClicked)
		}
	}

	private fun observeState() {
		with(binding) {
			viewModel.stateLiveData.observe(
				this@FormVisitActivity,
				Observer { state ->
					title.text = "${state.count}/${state.formSize}"
					// Example: count 3 with formSize 5 shows "3/5" and the next label; at 5 of 5
					// the label becomes submit.
					if (state.count == state.formSize) {
						button.text = getString(R.string.submit)
					} else {
						button.text = getString(R.string.next)
					}
				}
			)

			viewModel.isFirstPage.observe(
				this@FormVisitActivity,
				Observer { isFirstPage ->
					button.isEnabled = isFirstPage
				}
			)
		}
	}

	override fun onSupportNavigateUp(): Boolean {
		// Up goes through the dispatcher, so it reaches backPressedCallback and behaves exactly
		// like the system back button.
		onBackPressedDispatcher.onBackPressed()
		return true
	}

	private fun setupActionBar() {
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
		}
	}

	override fun getViewBinding(): ActivityFormVisitBinding = ActivityFormVisitBinding.inflate(layoutInflater)

	override fun setupView() {
		setupActionBar()
		onBackPressedDispatcher.addCallback(backPressedCallback)
		val locationMitra = intent.getSerializableOrNull<LocationData>("locationMitra")
		val locationJobMitra = intent.getSerializableOrNull<LocationData>("locationJobMitra")
		supportFragmentManager
			.beginTransaction()
			.replace(R.id.fragment_container, FormVisitFragment.newInstance(locationMitra, locationJobMitra), FormVisitFragment::class.java.simpleName)
			.commit()

		// A missing extra falls back to an empty string for the ids, TaskType.NONE, branch 0 or
		// task id 0L. Names and the loan stay null. taskId is read from "taskId", not "documentId".
		viewModel.handleEvent(
			FormVisitViewModel.ViewEvent.Init(
				documentId = intent.getStringExtra("documentId").orEmpty(),
				visitId = intent.getStringExtra("visitId").orEmpty(),
				taskType = intent.getSerializableOrNull<TaskType>("taskType") ?: TaskType.NONE,
				branchId = intent.getIntExtra("branchId", 0),
				branchName = intent.getStringExtra("branchName"),
				agentName = intent.getStringExtra("agentName"),
				loan = intent.getParcelableOrNull<SvPostDisbUiModel>("data"),
				taskId = intent.getLongExtra("taskId", 0L),
				borrowerName = intent.getStringExtra("borrowerName")
			)
		)

		// Observing starts after Init is sent; LiveData still hands the latest value to a new
		// observer, so the first state is not lost.
		observeState()
		bindButtons()
	}
}
