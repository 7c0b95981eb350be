/*
 * Shows the task screen as a tabbed ViewPager2 whose set of tabs depends on the user role carried
 * in TugasVm's state. Page selection and submit clicks go to the view model as events. The view
 * model answers with effects that open an onboarding or send-task screen, or set the helper text
 * for a task type. When the cash feature override is on, a working-hours status also controls
 * whether the submit button is enabled and whether the closing banner shows.
 */
package com.elnera.superapp.ui.tugas

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.domain.model.WorkingHoursStatus
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.SingleEvent
import com.elnera.superapp.databinding.ActivityTugasShadowBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.onboarding.OnBoardingDisbActivity
import com.elnera.superapp.ui.onboarding.OnBoardingRepaymentActivity
import com.elnera.superapp.ui.onboarding.OnBoardingUkActivity
import com.elnera.superapp.ui.sendtask.SendTaskActivity
import com.elnera.superapp.ui.tugas.fragment.adapter.AmRmFragmentAdapter
import com.elnera.superapp.ui.tugas.fragment.adapter.BmFragmentAdapter
import com.elnera.superapp.ui.tugas.fragment.adapter.BpFragmentAdapter
import com.elnera.superapp.ui.tugas.fragment.adapter.FragmentAdapter
import com.elnera.superapp.ui.tugas.fragment.adapter.SpvFragmentAdapter
import com.elnera.superapp.ui.tugas.fragment.adapter.ViewPagerAdapter
import com.elnera.superapp.ui.tugas.vm.TugasVm
import com.elnera.superapp.ui.tugas.vm.TugasVm.ViewEffect
import com.elnera.superapp.ui.tugas.vm.TugasVm.ViewEvent
import com.elnera.superapp.ui.tugas.vm.TugasVm.ViewState
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TugasActivity : BaseActivity<ActivityTugasShadowBinding>() {

    /**
     * Read only in setupView, where it decides whether the working-hours observer is registered at
     * all.
     */
    private val configManager: ConfigManager by inject()

    private val viewModel: TugasVm by viewModel()
    /**
     * Null until the first state arrives, then replaced on every state by setupAdapterForRole. The
     * page callback and configureTab read this field when they run, so they use whichever adapter
     * is current.
     */
    private var viewPagerAdapter: ViewPagerAdapter? = null

    /**
     * Sends toolbar up-navigation through the normal back path; returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Without the override, no working-hours observer exists, so nothing in this class ever
     * changes the submit button styling or the closing banner.
     */
    override fun setupView() {
        setupToolbar()
        setupSubmitButton()
        observeViewModel()

        if (configManager.isCashFeatureOverride) {
            observeWorkingHoursStatus()
        }
    }

    override fun getViewBinding() = ActivityTugasShadowBinding.inflate(layoutInflater)

    private fun observeViewModel() {
        // Effects first: a state that comes as the screen starts sets the pager, whose page
        // events set effects at once, and an observer not yet started would keep only the last.
        viewModel.viewEffect.observe(
            this,
            ::handleViewEffect
        )
        viewModel.stateLiveData.observe(
            this,
            ::handleViewState
        )
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val adapter = viewPagerAdapter
                    // Falls back to NONE when no adapter is set yet or the adapter has no type for
                    // the position.
                    val type = adapter?.getTaskType(position) ?: TaskType.NONE
                    viewModel.dispatchEvent(ViewEvent.OnInitPage(type))
                }
            }
        )

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            ::configureTab
        ).attach()

        // The tab to open comes from the "tugas" extra; when the extra is missing it becomes NONE.
        val type = intent
            .getSerializableOrNull<TaskType>("tugas")
            ?: TaskType.NONE

        // The fallback to 0 applies only when the adapter is null; when the type is not in the
        // adapter, the result depends on ViewPagerAdapter.indexOf.
        val index = viewPagerAdapter?.indexOf(type) ?: 0
        binding.viewPager.setCurrentItem(index)
        // Sends the requested type directly, rather than waiting for a page callback, so the view
        // model gets it even when the index stays at the page already shown.
        viewModel.dispatchEvent(ViewEvent.OnInitPage(type))
    }

    private fun setupSubmitButton() {
        binding.btnSend.setOnClickListener(::onSubmitButtonClick)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.toolbar.setNavigationOnClickListener(::onToolbarNavigationClick)
    }

    /**
     * A null role and any role other than BP, BM or SPV all get the AM/RM tab set.
     */
    private fun setupAdapterForRole(role: UserRoleType?) {
        val fragmentAdapter: FragmentAdapter = when (role) {
            UserRoleType.BP -> BpFragmentAdapter()
            UserRoleType.BM -> BmFragmentAdapter()
            UserRoleType.SPV -> SpvFragmentAdapter()
            else -> AmRmFragmentAdapter()
        }

        viewPagerAdapter = ViewPagerAdapter(this)
        // Cannot be null here, because it was assigned on the line above; the role-specific
        // adapter fills it with tabs before the pager uses it.
        fragmentAdapter.addTabs(viewPagerAdapter!!)
        setupViewPager()
    }

    private fun openUkOnboarding() {
        val intent = Intent(this, OnBoardingUkActivity::class.java).apply {
            // All three onboarding screens get the same flag, telling them they were opened from
            // the task page.
            putExtra("from_taskpage", true)
        }
        startActivity(intent)
    }

    private fun openRepaymentOnboarding() {
        val intent = Intent(this, OnBoardingRepaymentActivity::class.java).apply {
            putExtra("from_taskpage", true)
        }
        startActivity(intent)
    }

    private fun openDisbursementOnboarding() {
        val intent = Intent(this, OnBoardingDisbActivity::class.java).apply {
            putExtra("from_taskpage", true)
        }
        startActivity(intent)
    }

    private fun openSendTask() {
        val intent = Intent(this, SendTaskActivity::class.java)
        startActivity(intent)
    }

    /**
     * Task types not listed here leave whatever helper text was shown before.
     */
    private fun showHelperText(type: TaskType) {
        when (type) {
            TaskType.RE_UK, TaskType.UK -> {
                binding.tvFailHelper.text = getString(R.string.task_uk_helper)
            }
            TaskType.UK_VALIDATION -> {
                binding.tvFailHelper.text = getString(R.string.task_ukval_helper)
            }
            TaskType.REPAYMENT -> {
                binding.tvFailHelper.text = getString(R.string.task_plyn_helper)
            }
            TaskType.DISBURSEMENT -> {
                binding.tvFailHelper.text = getString(R.string.task_disb_helper)
            }
            TaskType.DOCUMENT_INSURANCE -> {
                binding.tvFailHelper.text = getString(R.string.task_dokumen_helper)
            }
            TaskType.SV, TaskType.HOME_VISIT -> {
                binding.tvFailHelper.text = getString(R.string.task_surprise_visit_helper)
            }
            TaskType.SOSIALISASI, TaskType.SOSKOMLAP -> {
                binding.tvFailHelper.text = getString(R.string.task_sosialisasi_helper)
            }

            else -> Unit
        }
    }

    /**
     * The string resource takes the time as its single format argument.
     */
    private fun showClosingMessage(stringRes: Int, time: String) {
        binding.llClosing.setVisible()
        binding.tvClosing.text = getString(stringRes, time)
    }

    /**
     * Besides enabling or disabling the button, this also switches its text color and background,
     * so the disabled look stays in step with the enabled state.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        binding.btnSend.isEnabled = enabled
        binding.btnSend.setTextColor(
            resources.getColor(
                if (enabled) R.color.colorWhite01 else R.color.neutral04,
                null
            )
        )
        binding.btnSend.setBackgroundResource(
            if (enabled) R.drawable.funds_button_primary else R.drawable.funds_button_gray
        )
    }

    /**
     * A null status is ignored, which keeps the previous button and banner state.
     */
    private fun observeWorkingHoursStatus() {
        viewModel.workingHoursStatus.observe(this) { statusDisplay ->
            if (statusDisplay != null) {
                when (statusDisplay.status) {
                    WorkingHoursStatus.TWO_HOURS_BEFORE_END_OF_WORK -> {
                        setSubmitEnabled(true)
                        // A missing time is formatted as an empty string rather than skipping the
                        // message.
                        showClosingMessage(R.string.two_hours_before_end_of_work_message, statusDisplay.time ?: "")
                    }
                    WorkingHoursStatus.OUTSIDE_WORKING_HOURS -> {
                        // Example: if access7pm is true, the button is enabled and the next line
                        // hides the banner that showClosingMessage just made visible. If it is
                        // false or null, the button is disabled and the banner stays shown.
                        setSubmitEnabled(statusDisplay.access7pm.isTrue())
                        showClosingMessage(R.string.outside_working_hours_message, statusDisplay.time ?: "")
                        binding.llClosing.isVisible = statusDisplay.access7pm.isNullOrFalse()
                    }
                    else -> {
                        setSubmitEnabled(true)
                        binding.llClosing.setGone()
                    }
                }
            }
        }
    }

    /**
     * Only the user role is read. Every state delivery rebuilds the adapter and runs the pager
     * setup again.
     */
    private fun handleViewState(viewState: ViewState) {
        setupAdapterForRole(viewState.userRole)
    }

    private fun handleViewEffect(singleEvent: SingleEvent<ViewEffect>?) {
        // Nothing happens for a null event or when getContentIfNotHandled returns null.
        singleEvent?.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                ViewEffect.NavigateToOnBoardingDisbursement -> {
                    openDisbursementOnboarding()
                }
                ViewEffect.NavigateToOnBoardingRepayment -> {
                    openRepaymentOnboarding()
                }
                ViewEffect.NavigateToOnBoardingUk -> {
                    openUkOnboarding()
                }
                ViewEffect.NavigateToSubmitTaskPage -> {
                    openSendTask()
                }
                is ViewEffect.SetHelperText -> {
                    showHelperText(effect.taskType)
                }
            }
        }
    }

    /**
     * The view parameter is unused; it is there only to match the click-listener signature for the
     * method reference.
     */
    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onSubmitButtonClick(view: View) {
        viewModel.dispatchEvent(ViewEvent.OnButtonSubmitTaskClicked)
    }

    /**
     * TabLayoutMediator calls this for each position; while no adapter is set, the tab gets a null
     * title.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = viewPagerAdapter?.getTitle(position)
    }
}
