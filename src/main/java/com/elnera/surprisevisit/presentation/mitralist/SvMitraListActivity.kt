/*
 * Shows the loans of one group with search and pull-to-refresh, and opens the visit form for the
 * loan the user picks. Launch extras give the ids passed to the view model in OnInit, and each
 * emitted state pushes the filtered list into SvMitraAdapter. When journey tracking is on, the
 * adapter runs in edit mode and also receives the filled loan ids from the state. A row click
 * reads the launch extras again and forwards them, with the chosen loan's data and locations, to
 * FormVisitActivity.
 */
package com.elnera.surprisevisit.presentation.mitralist

import android.content.Intent
import android.os.Build
import androidx.appcompat.widget.SearchView
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.databinding.ActivityMitraListBinding
import com.elnera.surprisevisit.presentation.form.FormVisitActivity
import com.elnera.surprisevisit.presentation.model.toSvPostDisbUiModel
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class SvMitraListActivity :
    BaseActivity<ActivityMitraListBinding>(),
    SvMitraAdapter.OnItemClickListener {

    override fun getViewBinding() = ActivityMitraListBinding.inflate(layoutInflater)

    private val viewModel by viewModel<SvMitraListViewModel>()
    private val fileLoaderHelper by inject<AuthenticatedFileLoaderHelper>()
    private val urlConverter by inject<UrlConverter>()
    private val configManager by inject<ConfigManager>()

    /**
     * Built on first access in initializeScreen. Its editMode is the same journey tracking flag
     * that gates setLoanIds in renderState.
     */
    private val adapter by lazy {
        SvMitraAdapter(
            fileLoaderHelper,
            urlConverter,
            configManager.isJourneyTrackingEnabled,
            this,
        )
    }

    override fun setupView() {
        initializeScreen()
        observeState()
    }

    private fun initializeScreen() {
        val documentId = intent.getStringExtra("documentId").orEmpty()
        val visitId = intent.getStringExtra("visitId").orEmpty()
        // Missing extras fall back to empty strings for the ids and 0 for groupId.
        val groupId = intent.getLongExtra("groupId", 0)
        val groupName = intent.getStringExtra("groupName")

        viewModel.onEvent(SvMitraListViewModel.ViewEvent.OnInit(documentId, visitId, groupId))

        // The group name goes into emptyText, and a missing name shows no text.
        binding.emptyText.text = groupName
        binding.list.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.onEvent(SvMitraListViewModel.ViewEvent.OnRefresh) }
        binding.button.setOnClickListener { finish() }
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(query: String?): Boolean {
                // Null or empty text is sent as an empty query, so clearing the search shows the
                // full list again.
                viewModel.onEvent(SvMitraListViewModel.ViewEvent.OnSearchMitra(query.orEmpty()))
                return true
            }
        })
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(this) { renderState(it) }
    }

    private fun renderState(state: SvMitraListViewModel.ViewState) = with(binding) {
        // Stops the refresh spinner on every state, whether or not a refresh started it.
        refreshLayout.isRefreshing = false

        // The filtered list is always shown, so a search with no matches or an empty full list
        // empties the rows.
        adapter.setMitraList(state.filteredMitraList)

        // An empty loanIdsFilled makes no call, so the adapter keeps the ids it last received.
        if (configManager.isJourneyTrackingEnabled && state.loanIdsFilled.isNotEmpty()) {
            adapter.setLoanIds(state.loanIdsFilled)
        }
    }

    override fun onItemClick(data: MonusLoanDomain) {
        // Extras are read from the launching intent at click time, before the local intent below
        // shadows it.
        val documentId = intent.getStringExtra("documentId").orEmpty()
        val visitId = intent.getStringExtra("visitId").orEmpty()
        val serializable: Serializable? = try {
            // From API 33 the typed overload is used. Older versions cast with as?, so a value of
            // another type gives null, as does any exception caught below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("taskType", TaskType::class.java)
            } else {
                intent.getSerializableExtra("taskType") as? TaskType
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
            null
        }
        val taskType = serializable as TaskType?
        val branchId = intent.getIntExtra("branchId", 0)
        val branchName = intent.getStringExtra("branchName")
        val agentName = intent.getStringExtra("agentName")
        val taskId = intent.getLongExtra("taskId", 0)
        val intent = Intent(this, FormVisitActivity::class.java).apply {
            putExtra("documentId", documentId)
            putExtra("data", data.toSvPostDisbUiModel())
            // Each geotag is copied with its name set to the matching address, so the form
            // receives the address together with the location.
            putExtra("locationMitra", data.clientGeotagging.copy(name = data.clientAddress))
            putExtra("locationJobMitra", data.clientJobGeotagging.copy(name = data.clientJobAddress))
            putExtra("visitId", visitId)
            putExtra("taskType", taskType)
            putExtra("branchId", branchId)
            putExtra("branchName", branchName)
            putExtra("agentName", agentName)
            putExtra("taskId", taskId)
            putExtra("borrowerName", data.borrowerName)
        }

        startActivity(intent)
    }
}
