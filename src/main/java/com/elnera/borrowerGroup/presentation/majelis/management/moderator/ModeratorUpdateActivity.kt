/*
 * Shows a group's members so the user can choose one and save the choice. The adapter is built
 * lazily. setupView first sends OnInit with the group id, then observes state and effects, then
 * wires the views. Tapping a member sends OnMitraSelected to the view model and then highlights
 * that row in the adapter. Save sends OnSaveClicked, and a Finish effect closes the screen with
 * RESULT_OK.
 */
package com.elnera.borrowerGroup.presentation.majelis.management.moderator

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityModeratorUpdateBinding
import com.elnera.borrowerGroup.domain.model.GroupDetailMemberDomain
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.utils.UrlConverter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModeratorUpdateActivity : BaseActivity<ActivityModeratorUpdateBinding>() {

    companion object {
        /**
         * The id is stored as an extra under "groupId", which dispatchInit reads back with the
         * same key.
         */
        fun createIntent(context: Context, groupId: Long?) =
            Intent(context, ModeratorUpdateActivity::class.java).apply {
                putExtra("groupId", groupId)
            }
    }

    private val viewModel: ModeratorUpdateViewModel by viewModel()

    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()

    /**
     * This is lazy because its listener refers to viewModel and binding, and the adapter is first
     * needed in setupBinding, after the view is set up.
     */
    private val adapter: ModeratorUpdateAdapter by lazy {
        ModeratorUpdateAdapter(
            fileLoaderHelper,
            object : BaseFundsItemCustomerAdapter.Listener<GroupDetailMemberDomain> {
                override fun onItemClick(
                    data: GroupDetailMemberDomain,
                    position: Int
                ) {
                    viewModel.handleEvent(ModeratorUpdateViewModel.ViewEvent.OnMitraSelected(data))
                    // The highlight change is posted to the list's queue, so it runs after the
                    // current click has been handled.
                    binding.recyclerView.post {
                        adapter.setSelectedPosition(position)
                    }
                }

                // Left empty because the adapter's onBindExtra hides the WhatsApp button on every
                // row.
                override fun onWhatsappClick(phoneNumber: String) {}
            },
            urlConverter
        )
    }

    override fun getViewBinding() = ActivityModeratorUpdateBinding.inflate(layoutInflater)

    override fun setupView() {
        dispatchInit()
        observeState()
        setupBinding()
    }

    private fun setupBinding() = binding.apply {
        button.setOnClickListener {
            viewModel.handleEvent(ModeratorUpdateViewModel.ViewEvent.OnSaveClicked)
        }
        appBar.root.elevation = 0f
        appBar.apply {
            titleText.text = resources.getString(R.string.h)
            icon.setOnClickListener { finish() }
        }
        recyclerView.adapter = adapter
    }

    /**
     * Any exception while reading the extra or sending OnInit is turned into an OnError event. A
     * missing extra reads as 0, which is narrowed to Int for OnInit.
     */
    private fun dispatchInit() = try {
        val groupId: Long = intent.getLongExtra("groupId", 0)
        viewModel.handleEvent(ModeratorUpdateViewModel.ViewEvent.OnInit(groupId.toInt()))
    } catch (e: Exception) {
        viewModel.handleEvent(ModeratorUpdateViewModel.ViewEvent.OnError())
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { state ->
            binding.button.isEnabled =
                !state.isLoading && viewModel.hasPendingLeaderChange
            binding.progressBar.isVisible = state.isLoading

            // The list is submitted only while the adapter is still empty. Once rows exist, later
            // states do not replace them, so selectedPosition keeps pointing at the same member.
            if (adapter.currentList.isEmpty()) {
                adapter.submitList(state.listMitra)
            }
        }

        // Only effect content that comes back non-null from getContentIfNotHandled is acted on.
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is ModeratorUpdateViewModel.ViewEffect.Finish -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    is ModeratorUpdateViewModel.ViewEffect.ShowMessage -> {
                        // A generic string is shown when the effect has no message.
                        showToastFromActivity(effect.message ?: resources.getString(R.string.q))
                    }
                }
            }
        }
    }
}
