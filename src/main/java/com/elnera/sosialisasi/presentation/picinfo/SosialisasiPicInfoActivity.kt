/*
 * Lets the user enter the name and phone of one PIC for a task. It reads its inputs from intent
 * extras and sends OnActivityStarted to the view model, which may reply with ShowExistingData to
 * prefill the fields. The save button sends the current text in OnButtonSaveClicked. A
 * FinishScreen effect closes the screen with RESULT_OK.
 */
package com.elnera.sosialisasi.presentation.picinfo

import android.app.Activity
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.filterChars
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.R
import com.elnera.sosialisasi.data.local.domain.SosialisasiPicInfoDomain
import com.elnera.sosialisasi.databinding.ActivitySosialisasiPicInfoBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SosialisasiPicInfoActivity : BaseActivity<ActivitySosialisasiPicInfoBinding>() {

    private val viewModel: SosialisasiPicInfoViewModel by viewModel()

    /**
     * Because it is lazy, the intent is read on first use. A missing extra becomes an empty
     * string.
     */
    private val documentId: String by lazy {
        intent.getStringExtra("documentId").orEmpty()
    }

    override fun getViewBinding(): ActivitySosialisasiPicInfoBinding {
        return ActivitySosialisasiPicInfoBinding.inflate(layoutInflater)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setupView() {
        // When the extras are missing, the defaults are taskId 0, picId -1 and picNumber 0.
        // picNumber also fills the labels, so for example 2 formats the title and both hints with
        // 2.
        val taskId = intent.getIntExtra("taskId", 0)
        val picId = intent.getIntExtra("picId", -1)
        val picNumber = intent.getIntExtra("picNumber", 0)

        setupToolbar(picNumber)
        // This start event is sent before the effect observer is attached, and its replies arrive
        // only through observeViewEffects.
        viewModel.handleEvent(
            SosialisasiPicInfoViewModel.ViewEvent.OnActivityStarted(taskId, picNumber, documentId)
        )
        observeViewEffects()
        setupListeners(taskId, picId, picNumber)

        binding.textFirst.text = getString(R.string.pic_name_label, picNumber)
        binding.textSecond.text = getString(R.string.pic_phone_label, picNumber)
    }

    private fun setupToolbar(picNumber: Int) {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.pic_info_title, picNumber)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun observeViewEffects() {
        // Acts only on content that getContentIfNotHandled still returns.
        viewModel.viewEffect.observe(this) { ev ->
            ev.getContentIfNotHandled()?.let { viewEffect ->
                when (viewEffect) {
                    is SosialisasiPicInfoViewModel.ViewEffect.FinishScreen -> finishWithResult()
                    is SosialisasiPicInfoViewModel.ViewEffect.ShowExistingData -> showPicInfo(viewEffect.data)
                }
            }
        }
    }

    private fun showPicInfo(data: SosialisasiPicInfoDomain?) {
        // A null value leaves whatever the fields already contain.
        data?.let {
            binding.inputFirst.setText(it.picName)
            binding.inputSecond.setText(it.picPhone)
        }
    }

    private fun setupListeners(taskId: Int, picId: Int, picNumber: Int) {
        binding.button.setOnClickListener {
            onSaveClicked(picId, taskId, picNumber, it)
        }

        // Only the name field is filtered. Assigning filters replaces any filters the field
        // already had, and the phone field keeps its own.
        binding.inputFirst.filters = arrayOf(InputFilter(this::filterInput))
    }

    /**
     * Ignores the positions and returns source.filterChars(). A non-null return replaces the typed
     * text.
     */
    private fun filterInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ) = source.filterChars()

    /**
     * The text is read at click time.
     */
    private fun onSaveClicked(id: Int, taskId: Int, picNumber: Int, view: View?) {
        // picId is sent as id, so it is -1 when the extra was missing. Both texts are read from
        // the fields at the moment of the click.
        viewModel.handleEvent(
            SosialisasiPicInfoViewModel.ViewEvent.OnButtonSaveClicked(
                id = id,
                taskId = taskId,
                picNumber = picNumber,
                picName = binding.inputFirst.text.toString(),
                picPhone = binding.inputSecond.text.toString()
            )
        )
    }

    private fun finishWithResult() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
