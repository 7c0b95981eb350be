package com.elnera.superapp.ui.sendtask

import android.os.Build
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivitySendTaskResultBinding
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.superapppublic.domain.model.SendingTaskRow

/**
 * Result of a bulk send: the rows SendTaskActivity hands over under "data", each shown as sent or
 * not sent. With every row sent, returning gives RESULT_OK, which closes the send screen too; with
 * a failed row, "Kirim" and "Kembali" go back to the send screen so the rest can be sent again.
 */
class SendTaskResultActivity : BaseActivity<ActivitySendTaskResultBinding>() {

    override fun getViewBinding(): ActivitySendTaskResultBinding =
        ActivitySendTaskResultBinding.inflate(layoutInflater)

    override fun setupView() {
        val rows: List<SendingTaskRow> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("data", SendingTaskRow::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableArrayListExtra("data")
        }.orEmpty()
        val adapter = SendTaskResultAdapter()
        binding.rvTask.layoutManager = LinearLayoutManager(this)
        binding.rvTask.adapter = adapter
        adapter.submitList(rows)

        val allSent = rows.all { it.sentStatus == SentStatus.SENT }
        binding.layoutFail.isVisible = !allSent
        binding.layoutBtnFailed.isVisible = !allSent
        binding.btnReturnSuccess.isVisible = allSent
        binding.btnReturnSuccess.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.btnReturnFailed.setOnClickListener { finish() }
        binding.btnKirim.setOnClickListener { finish() }
    }
}
