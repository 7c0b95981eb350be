/*
 * Shows one tab of cash-handling repayment transactions, picked by a type string that newInstance
 * stores in the argument bundle. setupView turns refresh, retry, load-more and item clicks into
 * view-model events, then observes the view state. renderState redraws every panel on each
 * emission and hands the adapter the repayments grouped by date, then by group name. The
 * "CANCELLED" type never loads data and only shows the empty state.
 */
package com.elnera.repayment.ui.modal_cash.list_bp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.borrowerGroup.databinding.FragmentModalCashTransactionListBinding
import com.elnera.borrowerGroup.presentation.topup_method.detail.DetailTopUpActivity
import com.elnera.borrowerGroup.utils.copyToClipboard
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.R
import com.elnera.repayment.data.remote.model.response.CashHandlingRepayment
import com.elnera.repayment.helper.Debouncer
import com.elnera.repayment.ui.modal_cash.adapter.ModalCashTransactionListAdapter
import com.elnera.repayment.ui.modal_cash.adapter.ModalCashTransactionListMajelisCardAdapterParam
import com.elnera.repayment.ui.modal_cash.adapter.ModalCashTransactionListModel
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ui.extention.setHtmlText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCashTransactionListFragment :
    BaseFragment<FragmentModalCashTransactionListBinding>() {
    /**
     * Read lazily on first use, which is inside setupView, so the argument bundle must already be
     * set by then.
     */
    private val repaymentType: String by lazy { readRepaymentType() }

    private val viewModel: ModalCashHandlingTransactionListViewModel by viewModel()

    private val configManager: ConfigManager by inject()

    private val adapter = ModalCashTransactionListAdapter()
    private val eventTracker: CashHandlingEventTracker by inject()
    /**
     * Pull-to-refresh and load-more each use their own 500 ms debouncer.
     */
    private val debouncer = Debouncer(500L)
    private val loadMoreDebouncer = Debouncer(500L)

    private fun readRepaymentType(): String {
        // Throws if the fragment has no arguments or the key is missing, so a fragment built
        // without newInstance fails here.
        return requireArguments().getString("REPAYMENT_TYPE")!!
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentModalCashTransactionListBinding.inflate(
        inflater,
        container,
        false
    )

    override fun setupView() {
        // Returns before any load is requested and before the state observer is attached, so
        // renderState never runs for this tab.
        if (repaymentType == "CANCELLED") {
            showEmptyState()
            binding.swipeRefresh.isEnabled = false
            return
        } else {
            if (repaymentType == "PENDING") {
                eventTracker.recordTransactionHistoryPage("Tab Pending Transactions")
            } else if (repaymentType == "SUCCESS") {
                eventTracker.recordTransactionHistoryPage("Tab Selesai")
            }
        }

        // The result of this first load reaches the screen through the observer registered at the
        // end of this method.
        viewModel.processEvent(ModalCashHandlingTransactionListViewModel.ViewEvent.LoadData(repaymentType))


        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        binding.rvContent.adapter = adapter
        adapter.apply {
            onLoadMore = { scheduleLoadMore() }
            onRepaymentClick = {
                onTransferMethodClick(it)
            }
            onVaClick = {
                onCopyVaNumber(it)
            }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner, ::renderState)
    }

    /**
     * Builds two levels of grouping, and groupBy keeps the order in which keys first appear.
     * Example: A(d1, X), B(d1, Y), C(d2, X) gives two models: d1 with cards X[A] and Y[B], then d2
     * with X[C]. Null dates or names turn into empty strings, so all of them fall into one shared
     * bucket.
     */
    private fun groupRepayments(
        repayments: List<CashHandlingRepayment>,
        isLoadMoreEnabled: Boolean,
    ): List<ModalCashTransactionListModel> {
        // First group by presettlement date
        val dateGroups = repayments.groupBy { repayment ->
            DisplayHelper.formatShortDate(repayment.presettlementDate.orEmpty())
        }

        return dateGroups.map { (dateKey, repaymentsForDate) ->
            // Then group by majelis within each date
            val majelisGroups = repaymentsForDate.groupBy { repayment ->
                repayment.groupName.orEmpty()
            }

            ModalCashTransactionListModel(
                date = dateKey,
                data = majelisGroups.map { (groupName, repaymentsForMajelis) ->
                    ModalCashTransactionListMajelisCardAdapterParam.CashHandlingRepaymentParam(
                        majelisName = groupName,
                        repayments = repaymentsForMajelis,
                        type = repaymentType
                    )
                },
                isHeader = isLoadMoreEnabled,
                type = repaymentType
            )
        }
    }

    /**
     * Sets the visibility of every panel again on each call, so a list that comes back after an
     * empty state shows its views again.
     */
    private fun renderState(state: ModalCashHandlingTransactionListViewModel.ViewState) {
        val isOverDue = state.isOverDue
        if (repaymentType == "PENDING") {
            binding.clInfo.isVisible = isOverDue
        } else {
            binding.clInfo.setGone()
        }
        binding.loading.isVisible = state.isLoading
        // visibility of the fixed layout and the list is restored here
        if (repaymentType == "PENDING") {
            binding.clFixed.setVisible()
        } else {
            binding.clFixed.setGone()
        }
        binding.rvContent.setVisible()
        // Shown only for a finished, failed load; the empty-state branch below can make this view
        // visible again with other texts.
        binding.errorView.root.isVisible = state.isLoading.not() && state.onError.isError
        binding.errorView.message.text = state.onError.message
        binding.errorView.retryButton.setVisible()
        binding.errorView.retryButton.setOnClickListener {
            onRetryClick(it)
        }
        // Shows the summary total; a missing summary passes null to the formatter.
        binding.textQuaternary.text = DisplayHelper.formatCurrency(state.data?.summary?.totalAmount)
        binding.tvDesc.setHtmlText(
            "Transfer sebelum <b>${
                DisplayHelper.formatLocalDate(
                    state.listRepayment?.firstOrNull()?.presettlementDate.orEmpty(),
                    "dd MMM yyyy"
                )
            }, 23:59</b> supaya mitra tidak telat bayar."
        )
        // Cleared on every state, so the pull-to-refresh spinner stops even when a load fails.
        binding.swipeRefresh.isRefreshing = false
        // Elvis binds tighter than ==, so a null list counts as size 0 and shows the empty state
        // once loading ends without an error.
        if (state.listRepayment?.size ?: 0 == 0 && !state.isLoading && !state.onError.isError) {
            showEmptyState()
        } else {
            // A non-empty nextCursor means another page exists. For example, a cursor "abc" sets
            // isHeader on every group model, and "" clears it.
            adapter.submitList(
                groupRepayments(
                    state.listRepayment.orEmpty(),
                    state.nextCursor.isNotEmpty()
                )
            )
        }
    }

    /**
     * Reloads right away; unlike pull-to-refresh, it does not go through a debouncer.
     */
    private fun onRetryClick(view: View) {
        viewModel.processEvent(ModalCashHandlingTransactionListViewModel.ViewEvent.LoadData(repaymentType))
    }

    private fun onRefresh() {
        debouncer.debounce { requestLoadData() }
    }


    private fun requestLoadData() {
        viewModel.processEvent(ModalCashHandlingTransactionListViewModel.ViewEvent.LoadData(repaymentType))
    }

    /**
     * The adapter can ask for more while scrolling, so requests go through their own Debouncer,
     * kept separate from the one used for refresh.
     */
    private fun scheduleLoadMore() {
        loadMoreDebouncer.debounce { requestLoadMore() }
    }

    private fun requestLoadMore() {
        viewModel.processEvent(ModalCashHandlingTransactionListViewModel.ViewEvent.LoadMore)
    }

    private fun onTransferMethodClick(it: CashHandlingRepayment) {
        eventTracker.recordTransactionHistoryPage("Cara Transfer")
        // The admin fee and the payment name are always the BRI values, whatever the repayment is.
        DetailTopUpActivity.start(
            context = requireContext(),
            vaNumber = it.vaNumber.orEmpty(),
            adminFee = configManager.topUpConfig.vaAdminFee?.bri.orEmpty(),
            paymentName = "bri",
            username = it.customerName.orEmpty()
        )
    }

    private fun onCopyVaNumber(it: String) {
        eventTracker.recordHomeVisitPayment("Click Copy VA Code")
        // Copies the VA string under the label "VaNumber".
        copyToClipboard(binding.root.context, "VaNumber", it)
    }

    /**
     * Reuses the error view with empty-transaction texts and an empty-transaction icon. It hides
     * the retry button, which renderState shows again.
     */
    private fun showEmptyState() {
        binding.clFixed.setGone()
        binding.rvContent.setGone()
        binding.errorView.root.setVisible()
        binding.clInfo.setGone()
        binding.errorView.title.text = getString(R.string.empty_transaction_title)
        binding.errorView.message.text = getString(R.string.empty_transaction_description)
        binding.errorView.icon.setImageResource(R.drawable.img_empty_transaction)
        binding.errorView.retryButton.setGone()
    }

    companion object {
        /**
         * Builds the fragment and sets the "REPAYMENT_TYPE" argument that readRepaymentType needs.
         */
        fun newInstance(
            type: String,
        ) = ModalCashTransactionListFragment().apply {
            arguments = Bundle().apply {
                putString("REPAYMENT_TYPE", type)
            }
        }
    }
}
