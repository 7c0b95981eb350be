/*
 * Bottom sheet that lists dropdown items under a title and returns the tapped item. newInstance
 * stores the title and items in the arguments, and onCreate reads them back into fields before
 * setupView fills the list. A row tap goes through the adapter callback to selectItem, which posts
 * the item as a fragment result and closes the sheet.
 */
package com.elnera.common.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.databinding.FragmentSheetDropdownDividerBinding
import com.elnera.common.domain.model.ItemDropdownDomain
import com.elnera.common.ui.adapter.ItemDropdownAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class SheetDropdownDivider : BaseBottomSheetDialog<FragmentSheetDropdownDividerBinding>() {

    companion object {
        const val REQUEST_KEY = "sheet_dropdown_divider"
        const val KEY_ITEM = "item"

        /**
         * Title and items go into the arguments bundle, which a sheet made again after a rotation
         * or a restore still has. The picked item is sent as the REQUEST_KEY result, under KEY_ITEM.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            items: List<ItemDropdownDomain>,
        ): SheetDropdownDivider {
            return SheetDropdownDivider().apply {
                arguments = Bundle().also {
                    it.putString("title", title)
                    // The bundle stores parcelable lists only as ArrayList, so the items are
                    // copied into one.
                    it.putParcelableArrayList("items", ArrayList(items))
                }
            }
        }
    }

    /**
     * Assigned in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var items: List<ItemDropdownDomain>

    /**
     * Created on first use in setupRecyclerView and kept for the fragment's lifetime, so a
     * recreated view gets the same adapter again.
     */
    private val adapter: ItemDropdownAdapter by lazy {
        ItemDropdownAdapter {
            selectItem(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives an empty title rather than null.
        title = arguments?.getString("title").orEmpty()
        val args = arguments
        val list: List<ItemDropdownDomain>? = if (args != null) {
            try {
                // From API 33 the typed getter is used and the untyped one is deprecated; older
                // releases have only the untyped form.
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelableArrayList("items", ItemDropdownDomain::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelableArrayList<ItemDropdownDomain>("items")
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Bundle.getParcelableArrayListOrNull. ${e.printStackTrace()}")
                null
            }
        } else {
            null
        }
        items = list.orEmpty()
    }

    override fun setupView() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.apply {
            emptyText.text = title
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            adapter.submitList(items.toMutableList<IdentifiableDiffCallback>())
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSheetDropdownDividerBinding = FragmentSheetDropdownDividerBinding.inflate(
        inflater,
        parent,
        false
    )

    /**
     * The pick is sent to the screen before the sheet is dismissed.
     */
    private fun selectItem(item: ItemDropdownDomain) {
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_ITEM to item))
        dismiss()
    }
}
