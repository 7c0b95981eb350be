/*
 * A bottom sheet that shows a paged, searchable list of groups and reports the tapped group's id
 * and name through a callback before closing itself. newInstance packs the group id and the enum
 * name into the arguments, and setupView reads them back to send an Init event to the view model.
 * Each state the view model emits hands its paging data to the adapter. Typing in or clearing the
 * search field restarts a 500 ms timer, which then sends the trimmed text as an OnSearch event.
 * The adapter's load states switch between the progress bar, error row, empty view and list.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.dropdownGroup

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentSheetSelectGroupBinding
import com.elnera.borrowerGroup.domain.model.GroupTypeRestructure
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.clearFocusAndHideKeyboard
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.trimmed
import com.elnera.common.ui.adapter.FooterLoadStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectGroupBottomSheet(
    private val onGroupSelected: (Int, String) -> Unit = { _, _ -> },
) : BaseBottomSheetDialog<FragmentSheetSelectGroupBinding>() {
    // Shared with the host activity so the search state survives the sheet
    private val viewModel: SheetSelectGroupVm by lazy {
        requireActivity().getViewModel<SheetSelectGroupVm>()
    }
    // The id and name go to the callback before dismiss, so the caller gets the choice while the
    // sheet is closing.
    private val adapter = GroupPagingAdapter { groupId, groupName ->
        onGroupSelected(groupId, groupName)
        dismiss()
    }

    // The handler runs on the main looper because dispatchSearch reads the EditText, which must
    // happen on the UI thread.
    private val handler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable {
        dispatchSearch()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSheetSelectGroupBinding {
        return FragmentSheetSelectGroupBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops a delayed search from reading the binding after the
        // sheet is destroyed.
        handler.removeCallbacks(searchRunnable)
    }

    // Debounces the search input
    private fun scheduleSearch() {
        // Clearing first keeps only one search pending. Typing "a", "b" and "c" 100 ms apart sends
        // a single search 500 ms after the "c".
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 500)
    }

    override fun setupView() {
        // getInt is reached only when arguments exist, so groupId is null without them. It goes
        // through toIntOrZero before being put in Init.
        val groupId = arguments?.getInt("groupId")
        val groupTypeName = arguments?.getString("groupType")
        // This is null when the name is missing or does not match an enum constant.
        val groupType = parseGroupType(groupTypeName)

        viewModel.handleEvent(
            SheetSelectGroupVm.ViewEvent.Init(
                groupId.toIntOrZero(),
                groupType,
            ),
        )
        setUpAdapter()
        setUpSearchBar()
        setUpLoadState()
        observeState()
    }

    override fun setUpDialog(
        dialog: Dialog,
        style: Int,
    ): Dialog {
        // The bottom sheet view is looked up inside the show listener, once the dialog is shown.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet,
            )

            val layoutParams = bottomSheet.layoutParams

            val screenHeight = resources.displayMetrics.heightPixels
            // On a 2000 px tall screen this gives 1700 px.
            val desiredHeight = (screenHeight * 0.85).toInt()

            layoutParams.height = desiredHeight
            bottomSheet.layoutParams = layoutParams

            val behavior = BottomSheetBehavior.from(bottomSheet)

            behavior.state = BottomSheetBehavior.STATE_COLLAPSED

            behavior.isHideable = false
            behavior.isFitToContents = true

            // Peek height equals the full height, and hiding is off. The collapsed state therefore
            // shows the whole sheet, and it cannot be swiped away.
            behavior.peekHeight = desiredHeight
        }

        return dialog
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: SheetSelectGroupVm.ViewState) {
        // submitData is a suspending call, so it runs in a coroutine. A state with no page leaves
        // the current list unchanged.
        lifecycleScope.launch {
            state.page?.let { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun setUpLoadState() {
        binding.loadingListBinding.llError.setOnClickListener {
            retryFromFooter()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older load state when a newer one arrives.
            adapter.loadStateFlow.collectLatest { states ->
                binding.loadingListBinding.progressBar.visibility =
                    if (states.refresh is LoadState.Loading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                binding.loadingListBinding.llError.visibility =
                    if (states.refresh is LoadState.Error) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                binding.emptyListBinding.root.visibility =
                    if (states.refresh is LoadState.NotLoading && adapter.itemCount == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                binding.emptyListBinding.message.text = getString(R.string.empty_group_list_message)

                binding.rvGroups.visibility =
                    if (states.source.refresh is LoadState.NotLoading || states.mediator?.refresh is LoadState.NotLoading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    private fun retryFromFooter() {
        // retry re-runs the failed load. The full-list error row and the footer both use it.
        adapter.retry()
    }

    private fun setUpAdapter() {
        // The footer shows the append load state and retries through the same adapter.
        binding.rvGroups.adapter = adapter.withLoadStateFooter(
            FooterLoadStateAdapter {
                retryFromFooter()
            },
        )
    }

    private fun setUpSearchBar() {
        with(binding) {
            // This shows the search text kept in the view model state, so the previous query
            // reappears in the field.
            searchField.setTextWithClear(viewModel.state.search)
            searchField.setOnTextChangedListener {
                onSearchTextChanged()
            }
            searchField.setOnClearListener(activity) {
                onSearchCleared()
            }

            // The search action only hides the keyboard, because the debounce already sends the
            // query.
            searchField.setOnSearchActionListener {
                hideKeyboard()
            }
        }
    }

    private fun dispatchSearch() {
        val keyword = binding.searchField.editText.text.toString().trimmed()
        viewModel.handleEvent(
            SheetSelectGroupVm.ViewEvent.OnSearch(txt = keyword),
        )
    }

    private fun hideKeyboard() {
        activity?.clearFocusAndHideKeyboard()
    }

    private fun onSearchTextChanged() {
        scheduleSearch()
    }

    private fun onSearchCleared() {
        scheduleSearch()
    }

    companion object {
        fun newInstance(
            groupId: Int,
            groupType: GroupTypeRestructure?,
            onGroupSelected: (Int, String) -> Unit,
        ): SelectGroupBottomSheet {
            // Values go into the arguments Bundle, which setupView reads back.
            return SelectGroupBottomSheet(onGroupSelected).apply {
                arguments =
                    Bundle().apply {
                        putInt("groupId", groupId)
                        putString("groupType", groupType?.name)
                    }
            }
        }

        fun parseGroupType(value: String?): GroupTypeRestructure? {
            return try {
                // valueOf throws for an unknown name. A null name becomes "", which also throws,
                // so both cases return null.
                GroupTypeRestructure.valueOf(value ?: "")
            } catch (e: Exception) {
                null
            }
        }
    }
}
