/*
 * Shows the members of one group as a searchable list, where tapping a row opens a customer web
 * page and a chat tag opens WhatsApp. setupView reads the group id from the launch intent and
 * sends OnInit to the view model. It then attaches the adapter, wires the listeners and starts
 * observing state. Each state the view model emits rebinds loading visibility, the title, the
 * member count and the adapter's list. Search typing is debounced on a main-thread handler, and
 * onDestroy clears that handler so no queued search fires after the activity is gone.
 */
package com.elnera.borrowerGroup.presentation.majelis.mitra.v2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityMemberOfGroupBinding
import com.elnera.borrowerGroup.domain.model.GroupDetailMemberDomain
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.normalizePhoneNumber
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MemberOfGroupActivity : BaseActivity<ActivityMemberOfGroupBinding>(), BaseFundsItemCustomerAdapter.Listener<GroupDetailMemberDomain> {
    private val viewModel: MemberOfGroupVm by viewModel()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlConverter: UrlConverter by inject()
    /**
     * Lazy, so the adapter is built on first use in setupRecyclerView, after the injected helpers
     * it needs are resolvable.
     */
    private val adapter by lazy { createAdapter() }
    private val configManager: ConfigManager by inject()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared Runnable lets removeCallbacks cancel a pending search by identity.
     */
    private val searchRunnable = Runnable { triggerSearch() }
    /**
     * Time of the last accepted item tap; starting at 0 means the first tap always passes the
     * one-second check.
     */
    private var lastClickTime = 0L

    override fun getViewBinding() = ActivityMemberOfGroupBinding.inflate(layoutInflater)

    override fun onDestroy() {
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    override fun setupView() {
        // A missing extra yields 0, which is sent to OnInit as is.
        val groupId = intent.getIntExtra(EXTRA_GROUP_ID, 0).toIntOrZero()
        viewModel.handleEvent(MemberOfGroupVm.ViewEvent.OnInit(groupId))

        setupRecyclerView()
        setupListeners()
        // LiveData hands a new observer its latest value, so a state produced by OnInit before
        // this call is still bound.
        observeState()
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { viewState ->
            bindViewState(viewState)
        }
    }

    private fun bindViewState(viewState: MemberOfGroupVm.ViewState) {
        binding.apply {
            // While loading, the list and count are hidden and the search box is disabled, so no
            // new query can be typed mid-load.
            loadingBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
            rvMitraModal.visibility = if (!viewState.isLoading) View.VISIBLE else View.GONE
            tvMitraCount.visibility = if (!viewState.isLoading) View.VISIBLE else View.GONE
            searchInput.isEnabled = !viewState.isLoading

            appbar.apply {
                // An empty group name is shown as a dash.
                backTitle.text = viewState.groupName.ifEmpty { "-" }
            }
            // The count is the size of the list being submitted, passed to the format as a string.
            tvMitraCount.text = getString(R.string.member_count, viewState.members.size.toString())

            adapter.submitList(viewState.members)
        }
    }

    private fun triggerSearch() {
        // Sends the whole current text, not the edit, so clearing the box sends an empty query.
        viewModel.handleEvent(
            MemberOfGroupVm.ViewEvent.OnSearch(binding.searchInput.text.toString())
        )
    }

    private fun createAdapter(): MemberOfGroupAdapterV2 {
        return MemberOfGroupAdapterV2(fileLoaderHelper, this, urlConverter)
    }

    private fun setupListeners() {
        binding.appbar.backTitle.setOnClickListener { finish() }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Debounce the search while the user is typing
                handler.removeCallbacks(searchRunnable)
                // Each keystroke cancels the pending search and schedules a new one 200 ms out, so
                // only the last edit of a fast burst triggers OnSearch.
                handler.postDelayed(searchRunnable, 200)
            }
        })
    }

    private fun setupRecyclerView() {
        binding.rvMitraModal.adapter = adapter
    }

    override fun onItemClick(data: GroupDetailMemberDomain, position: Int) {
        val currentTime = System.currentTimeMillis()
        // Taps within 1000 ms of the last accepted tap are dropped. For example, with taps at 5000
        // and 5600 ms the second is ignored and lastClickTime stays 5000. The time is stored
        // before the empty-number check, so a rejected tap still starts a new window.
        if (currentTime - lastClickTime < 1000L) return
        lastClickTime = currentTime
        if (data.customerNumber.isEmpty()) {
            showToastFromActivity("Nomor customer tidak tersedia")
            return
        }

        try {
            // Appends the customer number and an embed flag as query parameters to the configured
            // base.
            val url = "${configManager.fontScale}?customerNumber=${data.customerNumber}&isEmbed=true"
            val intent = Intent().apply {
                // The target activity is named by a string, so a missing class shows up only at
                // runtime, as an exception caught below.
                setClassName(this@MemberOfGroupActivity, "com.elnera.superapp.ui.webview.WebViewActivity")
                putExtra("url", url)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Launch failures show the exception message in a toast and are logged at debug level.
            showToastFromActivity("Terjadi kesalahan: ${e.message}")
            Timber.d(e)
        }
    }

    override fun onWhatsappClick(phoneNumber: String) {
        if (phoneNumber.isEmpty()) {
            showToastFromActivity("Nomor HP tidak ada")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The number is normalized before going into the wa.me link; an empty number was
                // rejected above.
                data = Uri.parse("https://wa.me/${phoneNumber.normalizePhoneNumber()}")
            }
            startActivity(intent)
        } catch (e: Exception) {
            showToastFromActivity("Terjadi Kesalahan: ${e.message}")
            Timber.d(e)
        }
    }

    companion object {
        private const val EXTRA_GROUP_ID = "groupId"
        /**
         * Builds the launch intent with the same extra key that setupView reads.
         */
        fun createIntent(context: Context, groupId: Int): Intent {
            return Intent(context, MemberOfGroupActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
            }
        }
    }
}
