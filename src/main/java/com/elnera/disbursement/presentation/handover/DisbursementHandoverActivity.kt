/*
 * Shows a handover form for one task and reports how much cash was handed over and why. The task
 * id from the intent goes to the view model, and each disbursement it emits shows the total
 * deducted plafond and attaches a watcher to the received-amount field. That watcher compares the
 * typed amount with the total. An equal amount shows submit at once, a smaller one opens the
 * reason row through setupFormControls, and anything else hides submit. titleText acts as the
 * submit control and subtitleText is shown in its place. Submitting sends the amount and reason to
 * updateHandover and closes the screen.
 */
package com.elnera.disbursement.presentation.handover

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import com.elnera.common.base.BaseActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.ui.SpinnerAdapterWithDefaultValue
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDisbHandoverBinding
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("")
class DisbursementHandoverActivity : BaseActivity<ActivityDisbHandoverBinding>() {

    /**
     * Resolved lazily through Koin, so it is first created when setupView passes it the task id.
     */
    private val viewModel: DisbursementHandoverViewModel by viewModel()

    override fun getViewBinding(): ActivityDisbHandoverBinding =
        ActivityDisbHandoverBinding.inflate(layoutInflater)

    override fun setupView() {
        // Falls back to 0 when the intent carries no task id, and that 0 is what the view model
        // then loads and updates.
        val taskId = intent.getIntExtra("taskId", 0)
        viewModel.setTaskId(taskId)
        observeDisbursement()

        // The photo view serves as the back control here.
        binding.photo.setOnClickListener {
            onBackClicked(it)
        }

        // titleText is the submit trigger; the watchers below make it GONE whenever the form is
        // incomplete, and a GONE view receives no clicks.
        binding.titleText.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    /**
     * Runs each time the received amount is valid but below the total; the adapter and watchers
     * are set up once, and later runs reapply the current spinner selection.
     */
    private fun setupFormControls() {

        // The amount watcher's other branches overwrite subtitleText, titleText and fieldRowFive.
        // Re-firing the listener here restores the state that matches the chosen reason. For
        // example, typing the full amount hides the reason rows, and deleting one digit comes back
        // through this path.
        if (binding.typeSpinner.adapter != null) {
            val spinner = binding.typeSpinner
            spinner.onItemSelectedListener?.onItemSelected(
                spinner, spinner.selectedView, spinner.selectedItemPosition, spinner.selectedItemId
            )
            return
        }

        val adapter = SpinnerAdapterWithDefaultValue(
            this@DisbursementHandoverActivity,
            R.layout.item_spinner,
            R.id.txt_spinner_item,
            resources.getStringArray(R.array.handover_reasons).toList()
        )
        // Setting the adapter makes this guard true on later calls, so the listener and the text
        // watcher are each attached only once.
        binding.typeSpinner.adapter = adapter
        binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Item text is compared case-insensitively with string resources, so the branch
                // depends on the displayed label, not on the position.
                if (parent?.getItemAtPosition(position).toString()
                        .equals(getString(R.string.reason_other), true)
                ) {
                    // For "other", submit follows the free-text field, here and in the watcher below.
                    val hasText = !binding.inputField.text.isNullOrEmpty()
                    binding.subtitleText.visibility = if (hasText) View.GONE else View.VISIBLE
                    binding.titleText.visibility = if (hasText) View.VISIBLE else View.GONE
                    binding.fieldRowFive.visibility = View.VISIBLE
                } else if (
                    parent?.getItemAtPosition(position).toString()
                        .equals(getString(R.string.reason_placeholder), true)
                ) {
                    // The placeholder counts as no reason chosen, so submit stays hidden and the
                    // free-text row is closed.
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    binding.fieldRowFive.visibility = View.GONE
                } else {
                    // Any listed reason other than "other" is enough to submit without extra text.
                    binding.subtitleText.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    binding.fieldRowFive.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        binding.inputField.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or null text hides submit again and shows subtitleText in its place.
                if (s != null && s.isNotEmpty()){
                    binding.subtitleText.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                } else {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })
    }

    private fun observeDisbursement() {
        // The observer is bound to this activity's lifecycle, and each new emission is passed to
        // bindDisbursement.
        viewModel.getDisbursement().observe(this) { disbursement ->
            bindDisbursement(disbursement)
        }
    }

    private fun bindDisbursement(disbursement: DisbursementWithDetail?) {
        // A null total is shown as 0, and the watcher below compares the input against this
        // emission's disbursement.
        disbursement?.let { disb ->
            binding.errorText.text = DisplayHelper.formatCurrencyInteger(
                disb.disbursement.totalPlafondDeducted ?: 0
            )

            binding.txtReceivedInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    try {
                        // Trace with a total of 500000: "300000" differs and is not above the
                        // total, so the reason row opens. "500000" matches the second branch, so
                        // submit shows and the reason rows close. "600000" falls to the else
                        // branch. With a null total the limit becomes 0, so only amounts up to 0
                        // reach the first branch.
                        if (s.toString().isNotEmpty() && s.toString() != disb.disbursement.totalPlafondDeducted.toString() && s.toString()
                                .toLong() <= (disb.disbursement.totalPlafondDeducted?.toLong() ?: 0)
                        ) {
                            binding.fieldRowThree.visibility = View.VISIBLE
                            
                            setupFormControls()

                        } else if (s.toString().isNotEmpty() && s.toString() == disb.disbursement.totalPlafondDeducted.toString() && s.toString().toLong() <= (disb.disbursement.totalPlafondDeducted?.toLong() ?: 0)){
                            binding.subtitleText.visibility = View.GONE
                            binding.titleText.visibility = View.VISIBLE
                            binding.fieldRowThree.visibility = View.GONE
                            binding.fieldRowFive.visibility = View.GONE
                        }
                        else {
                            binding.subtitleText.visibility = View.VISIBLE
                            binding.titleText.visibility = View.GONE
                            binding.fieldRowThree.visibility = View.GONE
                            binding.fieldRowFive.visibility = View.GONE

                        }
                    } catch (e: Exception) {

                        e.printStackTrace()

                        binding.subtitleText.visibility = View.VISIBLE
                        binding.titleText.visibility = View.GONE
                        binding.fieldRowThree.visibility = View.GONE
                        binding.fieldRowFive.visibility = View.GONE
                    }


                }

                override fun afterTextChanged(s: Editable?) = Unit

            })

        }
    }

    private fun onBackClicked(ignored: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(ignored: View) {
        // Sent as typed, then converted with toInt when it is passed to updateHandover.
        val cashHandover = binding.txtReceivedInput.text.toString()
        // "other" takes the free-text reason, and any other selection sends its label. If reading
        // the spinner throws a NullPointerException, the reason is empty.
        val reason = try {
            if (binding.typeSpinner.selectedItem.toString()
                    .equals(getString(R.string.reason_other), true)
            ) {
                binding.inputField.text.toString()
            } else {
                binding.typeSpinner.selectedItem.toString()
            }
        } catch (e: NullPointerException) {
            ""
        }

        // This screen always reports a handover, and a placeholder reason is sent as an empty
        // string.
        viewModel.updateHandover(
            true,
            cashHandover.toInt(),
            if (reason.equals(
                    getString(R.string.reason_placeholder),
                    true
                )
            ) "" else reason
        )
        // Closes right after starting the update, without waiting for it to finish.
        finish()
    }
}
