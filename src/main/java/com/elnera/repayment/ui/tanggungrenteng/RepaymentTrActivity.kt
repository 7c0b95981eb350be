/*
 * Shows one row per borrower, lets the user split the loan's installment across them, and saves
 * the split. The starting borrower comes from the "data" extra, and the task id is sent to the
 * view model to load the borrowers. Each emitted state rebuilds the adapter's names and
 * customerNumbers in the same order. Every typed amount calls updateTotalAmount, which shows the
 * upload button only while the sum equals the installment. Upload pairs amounts with customer
 * numbers and sends them to the view model, and a finished save returns the loan id and method to
 * the caller.
 */
package com.elnera.repayment.ui.tanggungrenteng

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.R
import com.elnera.repayment.databinding.ActivityRepaymentTrBinding
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class RepaymentTrActivity : BaseActivity<ActivityRepaymentTrBinding>() {

	/**
	 * Assigned in setupView from the "data" extra; its installment is the target the typed amounts
	 * must add up to.
	 */
	private lateinit var data: RepaymentBorrowerDomain
	private var taskId: Int = 0
	/**
	 * Sum of the typed amounts, refreshed on each edit and sent as sumAmount on upload.
	 */
	private var totalPayment: Int = 0
	private val viewModel: RepaymentTrViewModel by viewModel()
	private var paymentLocation: String = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Falls back to 0 when the extra is absent, and is the id the borrower list is loaded for.
		taskId = intent.extras?.getInt("taskId") ?: 0
		paymentLocation = intent.extras?.getString("payment_location") ?: ""

		setupObservers()
		getViewModel().onEvent(RepaymentTrViewModel.ViewEvent.GetRepaymentBorrower(taskId))
	}

	override fun setupView() {
		// Forwarded unchanged as isAttend with the save event; false when the extra is missing.
		val isUpload = intent.getBooleanExtra("isAttend", false)
		intent?.let {
			// Reads the borrower passed as a Serializable extra, returning null on any failure
			val serializable = try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					it.getSerializableExtra("data", RepaymentBorrowerDomain::class.java)
				} else {
					it.getSerializableExtra("data") as? RepaymentBorrowerDomain
				}
			} catch (e: Exception) {
				Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
				null
			}
			serializable?.let { borrower ->
				data = borrower
			}
		}
		binding.tvTotalAmount.text = getString(R.string.H, DisplayHelper.formatCurrencyInteger(data.installment))
		binding.tvLoanCustomerId.text = data.name
		binding.tvContractNumber.text = getString(R.string.r, data.loanId)

		// An edit in any row re-sums all amounts and refreshes the colour, error text and button.
		adapter.setChangeListener {
			updateTotalAmount()
		}
		binding.rvBorrower.adapter = adapter

		// Shows zero until the first edit runs updateTotalAmount.
		binding.tvTotalPayment.text = DisplayHelper.formatCurrencyFloat(0f)

		binding.ivBack.setOnClickListener {
			onBackPressed()
		}

		binding.btnUpload.setOnClickListener {
			val repDetails = mutableListOf<RepresentativeDetail>()
			// Pairs by index, which lines up because setBorrowers fills customerNumbers in the
			// same order it passes names to the adapter; zip stops at the shorter list.
			val map = customerNumbers.zip(adapter.getAmounts()).toMap()
			map.keys.forEach { customerNumber ->
				repDetails.add(
					RepresentativeDetail(
						customerNumberTr = customerNumber,
						amount = map[customerNumber].toIntOrZero()
					)
				)
			}
			// updateTotalAmount shows this button only while totalPayment equals the installment,
			// so the sum sent here matched it at the last edit.
			getViewModel().onEvent(
				RepaymentTrViewModel.ViewEvent.OnSavePaymentAndAttendance(
					data = data,
					representativeDetail = repDetails,
					sumAmount = totalPayment,
					isAttend = isUpload,
					selectedPaymentLocation = paymentLocation
				)
			)
		}
	}

	private val adapter = RepaymentTrAdapter(arrayListOf())

	@JvmName("viewModelInstance")
	private fun getViewModel(): RepaymentTrViewModel {
		return viewModel
	}

	/**
	 * Customer numbers in row order, rebuilt by setBorrowers on each state; index i belongs to
	 * adapter row i.
	 */
	private val customerNumbers = mutableListOf<String>()

	private fun setupObservers() {
		binding.swipeRefreshLayout.setOnRefreshListener {
			getViewModel().onEvent(RepaymentTrViewModel.ViewEvent.OnRefresh)
		}

		// Runs for every emitted state, so rows are rebuilt each time; an error message closes the
		// screen after the toast, and a finished save closes it with a result.
		getViewModel().stateLiveData.observe(this) { state ->
			binding.loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
			binding.swipeRefreshLayout.isRefreshing = state.isRefreshing

			setBorrowers(state.borrowers)
			state.errorMessage?.let { errorMessage ->
				showToastFromActivity(errorMessage)
				finish()
			}

			if (state.isFinishedSaving) {
				finishWithResult()
			}
		}
	}

	private fun setBorrowers(value: List<RepaymentBorrowerDomain>) {
		val names = mutableListOf<String>()
		// Keyed by customer number, so duplicates collapse to one row with the last name seen:
		// borrowers (A, x), (B, y), (A, z) give two rows, A named z.
		val mapNames = HashMap<String, String>()
		value.forEach { borrower ->
			mapNames[borrower.customerNumber] = borrower.name
		}
		customerNumbers.clear()
		// HashMap key order need not match the input order, but names and customerNumbers are
		// filled in the same pass, so they stay aligned.
		mapNames.keys.forEach { customerNumber ->
			names.add(mapNames[customerNumber] ?: "")
			customerNumbers.add(customerNumber)
		}
		adapter.setNames(names)
	}


	private fun updateTotalAmount() {
		// Example: installment 100000 with amounts [60000, 40000] sums to 100000, so the error
		// views hide and upload shows; [60000, 30000] gives 90000 and hides upload.
		totalPayment = adapter.getAmounts().sum()

		binding.tvTotalPayment.text = DisplayHelper.formatCurrencyInteger(totalPayment)
		if (totalPayment != data.installment) {
			binding.tvTotalPayment.setTextColor(ContextCompat.getColor(this, R.color.h))
			binding.tvErrorMsg.visibility = View.VISIBLE
			binding.btnUpload.visibility = View.GONE
			binding.tvDescription.visibility = View.VISIBLE
		} else {
			binding.tvTotalPayment.setTextColor(ContextCompat.getColor(this, R.color.i))
			binding.tvErrorMsg.visibility = View.GONE
			binding.btnUpload.visibility = View.VISIBLE
			binding.tvDescription.visibility = View.GONE
		}
	}

	/**
	 * Hands loanId and the payment method back through the result intent so the caller knows which
	 * loan was saved.
	 */
	private fun finishWithResult() {
		val intent = Intent()
		intent.putExtra("loanId", data.loanId)
		intent.putExtra("method", data.paymentMethod)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun getViewBinding(): ActivityRepaymentTrBinding {
		return ActivityRepaymentTrBinding.inflate(layoutInflater)
	}

}
