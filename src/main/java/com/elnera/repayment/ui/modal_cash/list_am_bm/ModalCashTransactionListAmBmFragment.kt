/*
 * Shows cash-handling repayments for one repayment type and regroups them for display. setupView
 * either shows a fixed empty state for the CANCELLED type, or sends LoadData, wires refresh,
 * paging and item clicks, and observes the view model state. Each state emission goes through
 * renderState. It sets the visibility of the banner, loading, error and fixed sections, then
 * either shows the empty state or rebuilds the adapter list with buildListModels. The repayment
 * type in the arguments drives both the events sent and the UI branches, so the fragment must be
 * created through newInstance.
 */
package com.elnera.repayment.ui.modal_cash.list_am_bm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.borrowerGroup.databinding.FragmentModalCashTransactionListAmBmBinding
import com.elnera.borrowerGroup.presentation.topup_method.detail.DetailTopUpActivity
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.R
import com.elnera.repayment.data.remote.model.response.CashHandlingRepaymentByBranch
import com.elnera.repayment.ui.modal_cash.adapter.ModalCashTransactionListAdapter
import com.elnera.repayment.ui.modal_cash.adapter.ModalCashTransactionListMajelisCardAdapterParam
import com.elnera.repayment.ui.modal_cash.adapter.ModalCashTransactionListModel
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ui.extention.setHtmlText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment untuk menampilkan daftar transaksi modal cash.
 *
 * - [ModalCashHandlingTransactionListAmBmViewModel]: Mengelola state dan menerima event
 * - ViewEvent: Event untuk trigger aksi (LoadData, LoadMore)
 *
 * Transaksi dikelompokkan per tanggal presettlement, lalu per nama majelis.
 */
class ModalCashTransactionListAmBmFragment :
    BaseFragment<FragmentModalCashTransactionListAmBmBinding>() {

    /**
     * Companion object untuk membuat instance fragment dengan argumen.
     */
    companion object {
        /**
         * Create new instance of [ModalCashTransactionListAmBmFragment] with repayment type.
         *
         * @param repaymentType Type of repayment, e.g. "PENDING" or "CANCELLED".
         * @return New fragment instance with arguments set.
         */
        fun newInstance(repaymentType: String) = ModalCashTransactionListAmBmFragment().apply {
            // The key must match the one read by repaymentType, or the lazy read there throws.
            arguments = Bundle().apply {
                putString("REPAYMENT_TYPE", repaymentType)
            }
        }
    }

    /**
     * Repayment type passed via arguments.
     * Defines which transaction list to display.
     */
    private val repaymentType: String by lazy {
        // The lazy read asserts non-null, so the first access throws if the fragment was built
        // without newInstance arguments. setupView is the first place that reads it.
        requireArguments().getString("REPAYMENT_TYPE")!!
    }

    /**
     * ViewModel using Koin delegation.
     * Handles state management and business logic for transaction list.
     */
    private val viewModel: ModalCashHandlingTransactionListAmBmViewModel by viewModel()


    /**
     * Supplies the admin fee passed to the detail screen when an item is clicked.
     */
    private val configManager: ConfigManager by inject()


    /**
     * RecyclerView adapter for displaying transaction items.
     */
    private val adapter = ModalCashTransactionListAdapter()

    /**
     * Groups rows first by formatted presettlement date, then by group name within each date, in
     * first-seen order. For example, rows A(d1,g1), B(d1,g2) and C(d2,g1) give section d1 with
     * cards g1[A] and g2[B], and section d2 with g1[C]. All rows without a date are formatted from
     * "" and fall into one section. A null group name shows as "". Every section gets the same
     * isHeader value.
     */
    private fun buildListModels(
        list: List<CashHandlingRepaymentByBranch>,
        nextPage: Boolean,
    ): List<ModalCashTransactionListModel> =
        list
            .groupBy { DisplayHelper.formatShortDate(it.presettlementDate ?: "") }
            .map { (date, items) ->
                ModalCashTransactionListModel(
                    date = date,
                    data = items
                        .groupBy { it.groupName }
                        .map { (groupName, items) ->
                            ModalCashTransactionListMajelisCardAdapterParam.CashHandlingRepaymentByBranchParam(
                                poinName = groupName ?: "",
                                repayments = items,
                                type = repaymentType,
                            )
                        },
                    isHeader = nextPage,
                    type = repaymentType,
                )
            }

    /**
     * Render UI based on current view state.
     *
     * @param state Current view state from ViewModel.
     */
    private fun renderState(state: ModalCashHandlingTransactionListAmBmViewModel.ViewState) {
        // Handle overdue banner visibility for PENDING tab
        val isOverDue = state.isOverDue
        // The overdue banner appears only on the PENDING tab, and only when the state flags
        // overdue.
        if (repaymentType == "PENDING") {
            binding.clInfo.isVisible = isOverDue
        } else {
            binding.clInfo.setGone()
        }

        binding.loading.isVisible = state.isLoading
        // The fixed section and the list are set visible on every render, which undoes the hiding
        // done by an earlier showEmptyState once rows arrive.
        if (repaymentType == "PENDING") {
            binding.clFixed.isVisible = true
        } else {
            binding.clFixed.setGone()
        }

        binding.rvContent.isVisible = true

        // The retry button is shown again on each render because showEmptyState hides it.
        binding.errorView.root.isVisible = !state.isLoading && state.onError.isError
        binding.errorView.message.text = state.onError.message
        binding.errorView.retryButton.setVisible()
        binding.errorView.retryButton.setOnClickListener {
            viewModel.processEvent(
                ModalCashHandlingTransactionListAmBmViewModel.ViewEvent.LoadData(
                    repaymentType
                )
            )
        }

        binding.textQuaternary.text =
            DisplayHelper.formatCurrency(state.data?.summary?.totalAmount)
        // The deadline uses only the first row's presettlement date. With no rows, "" is passed to
        // the formatter.
        val presettlementDate = state.listRepaymentByBranch?.firstOrNull()?.presettlementDate ?: ""

        binding.tvDesc.setHtmlText(
            "Transfer sebelum <b>" + DisplayHelper.formatLocalDate(
                presettlementDate,
                "dd MMM yyyy"
            ) + ", 23:59</b> supaya mitra tidak telat bayar."
        )

        // Stops the refresh spinner on every emission, whether the load succeeded or failed.
        binding.swipeRefresh.isRefreshing = false

        // The empty state needs no rows, no loading and no error. In that branch the adapter is
        // not updated, so earlier items stay submitted but hidden. Otherwise the whole list is
        // regrouped, and a non-empty nextCursor sets isHeader.
        if ((state.listRepaymentByBranch?.size ?: 0) == 0 && !state.isLoading && !state.onError.isError) {
            showEmptyState()
        } else {
            adapter.submitList(
                buildListModels(
                    state.listRepaymentByBranch ?: emptyList(),
                    state.nextCursor.isNotEmpty(),
                )
            )
        }
    }

    /**
     * Reuses the error view as the empty screen, with its own title, message and icon and no
     * retry. It also hides the list, the fixed section and the banner.
     */
    private fun showEmptyState() {
        binding.clFixed.setGone()
        binding.rvContent.setGone()
        binding.errorView.root.setVisible()
        binding.clInfo.setGone()
        binding.errorView.title.text = getString(R.string.b)
        binding.errorView.message.text = getString(R.string.c)
        binding.errorView.icon.setImageResource(R.drawable.k)
        binding.errorView.retryButton.setGone()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentModalCashTransactionListAmBmBinding {
        return FragmentModalCashTransactionListAmBmBinding.inflate(inflater, container, false)
    }

    /**
     * Loads the list and wires refresh, paging and item clicks.
     * The CANCELLED tab only shows the empty state.
     */
    override fun setupView() {
        // CANCELLED never loads data. It turns off pull-to-refresh and returns before the adapter
        // and observer are set, so renderState never runs for it.
        if (repaymentType == "CANCELLED") {
            showEmptyState()
            binding.swipeRefresh.isEnabled = false
            return
        }

        // The initial load is sent before the observer is registered. LiveData still delivers the
        // latest value once observe is called.
        viewModel.processEvent(ModalCashHandlingTransactionListAmBmViewModel.ViewEvent.LoadData(repaymentType))
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.processEvent(
                ModalCashHandlingTransactionListAmBmViewModel.ViewEvent.LoadData(
                    repaymentType
                )
            )
        }

        binding.rvContent.adapter = adapter
        adapter.onLoadMore = {
            viewModel.processEvent(
                ModalCashHandlingTransactionListAmBmViewModel.ViewEvent.LoadMore
            )
        }

        // Opens the detail screen with the item's VA number and customer name, the BRI admin fee
        // from config and the payment name "bri". Any null becomes "".
        adapter.onRepaymentClick = { repaymentItem ->
            DetailTopUpActivity.start(
                context = requireContext(),
                vaNumber = repaymentItem.vaNumber ?: "",
                adminFee = configManager.topUpConfig.vaAdminFee?.bri ?: "",
                paymentName = "bri",
                username = repaymentItem.customerName ?: ""
            )
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // re-renders the whole screen.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { renderState(it) }
    }

}
