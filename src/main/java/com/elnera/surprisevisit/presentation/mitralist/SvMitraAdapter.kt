/*
 * Binds a list of loans to rows that show the client photo, the loan id, the formatted
 * disbursement date and the borrower name. Each row has two buttons, and only one of them is
 * visible, chosen by whether the loan counts as filled. Both buttons hand the row's loan to the
 * OnItemClickListener. Callers replace the rows with setMitraList and the filled ids with
 * setLoanIds, and either call redraws every row.
 */
package com.elnera.surprisevisit.presentation.mitralist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.ItemMitraSvBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SvMitraAdapter(
    val authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    private val urlConverter: UrlConverter,
    val editMode: Boolean,
    val callback: OnItemClickListener,
) : RecyclerView.Adapter<SvMitraAdapter.ViewHolder>() {

    /**
     * Rows in display order; the position in onBindViewHolder indexes straight into this list.
     */
    private val mitraList = arrayListOf<MonusLoanDomain>()
    /**
     * Loan ids treated as filled, read only when editMode is true.
     */
    private val loanIds = arrayListOf<Int>()

    @Instrumented
    interface OnItemClickListener {
        fun onItemClick(data: MonusLoanDomain)
    }

    @Instrumented
    inner class ViewHolder(private val binding: ItemMitraSvBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mitra: MonusLoanDomain) = with(binding) {
            val signedUrl = urlConverter.convertToSignedUrl(mitra.clientPhoto)
            // Uses the signed URL when the conversion returns one, else the raw photo value, and
            // an empty string when that is null too.
            authenticatedFileLoaderHelper.loadCircleImage(signedUrl ?: mitra.clientPhoto.orEmpty(), binding.imgMitra)
            subtitleText.text = itemView.context.getString(R.string.stringResource25, mitra.loanId)
            nameText.text = itemView.context.getString(R.string.stringResource22, with(DisplayHelper) { mitra.disbursementDate.formatShortDateFromIso() })
            statusText.text = mitra.borrowerName
            btnPilih.setOnClickListener {
                callback.onItemClick(mitra)
            }
            btnUbah.setOnClickListener {
                callback.onItemClick(mitra)
            }

            // For example, with editMode true and loanIds holding 7, a loan with id 7 shows
            // btnUbah and hides btnPilih. With editMode false, the loan's own isRawFilled decides
            // instead.
            val isFilled = if (editMode) loanIds.contains(mitra.loanId) else mitra.isRawFilled

            btnPilih.visibility = if (isFilled.not()) View.VISIBLE else View.GONE
            btnUbah.visibility = if (isFilled) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount() = mitraList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mitraList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMitraSvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setMitraList(mitraList: List<MonusLoanDomain>) {
        this.mitraList.clear()
        this.mitraList.addAll(mitraList)
        notifyDataSetChanged()
    }

    fun setLoanIds(loanIds: List<Int>) {
        this.loanIds.clear()
        this.loanIds.addAll(loanIds)
        notifyDataSetChanged()
    }
}
