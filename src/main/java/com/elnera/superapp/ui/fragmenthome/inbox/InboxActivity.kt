/*
 * Hosts the inbox screen, which shows either a single notification fragment or a two-tab pager.
 * The choice is made by the effect the view model emits after setupView sends it the Init event.
 * Effects arrive wrapped in SingleEvent and are acted on once each: BindViewBp shows the
 * notification layout and BindViewNonBp shows the pager layout. The pager is built from an
 * optional serializable "data" intent extra, which is passed to InboxPagerAdapter for its first
 * page. A boolean "isRedirect" extra shows a success snackbar during setup and makes back
 * navigation open the dashboard before this screen finishes. The header close button logs a
 * journey event and then goes through the same back-press callback.
 */
package com.elnera.superapp.ui.fragmenthome.inbox

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.SingleEvent
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.superapp.databinding.ActivityInboxBinding
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationFragment
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationFragmentListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class InboxActivity : BaseActivity<ActivityInboxBinding>(), NotificationFragmentListener {

    /**
     * Indexed by tab position in configureTab, so the order must match InboxPagerAdapter's pages
     * (0 is change request, 1 is notification). The array must also have at least getItemCount (2)
     * entries, or a position would be out of bounds.
     */
    private val tabTitles = arrayOf("Pengajuan", "Pengumuman")
    /**
     * Reads the intent on first use and defaults to false when the extra is absent.
     */
    private val redirectFlag by lazy { readRedirectExtra(this) }
    private val viewModel: InboxVm by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()
    private val journeyTracker: HomePageJourneyEventTracker by inject()

    /**
     * Created enabled; it is registered in setupView and removed in onDestroy.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // For a redirected launch, the dashboard is started with CLEAR_TOP, so an existing
                // dashboard instance in the task comes forward with the activities above it
                // cleared.
                if (isRedirectActivity(this@InboxActivity)) {
                    navigationContractOf(this@InboxActivity)
                        .createDashboardIntent(this@InboxActivity)
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }.also { startActivity(it) }
                }
                // Runs in both cases, so this screen always closes on back.
                this@InboxActivity.finish()
            }
        }

    override fun getViewBinding(): ActivityInboxBinding {
        return ActivityInboxBinding.inflate(layoutInflater)
    }

    private fun setupCloseButton() = with(binding) {
        // Goes through onCloseClicked, which tracks the tap and then dispatches a back press, so
        // the redirect handling in backPressedCallback applies here too.
        header.backTitle.setOnClickListener { view -> onCloseClicked(this@InboxActivity, view) }
    }

    private fun isRedirect() = redirectFlag

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { event -> handleViewEffect(event) }
    }

    private fun setUpPager() = with(binding) {
        // Resolves to null when there is no intent, the extra is missing or of another type, or
        // reading it throws; the adapter accepts null.
        val data: TaskCRResponse<*>? = intent?.let { currentIntent ->
            try {
                // On API 33 and up the typed overload is used; older versions use the deprecated
                // untyped call with a safe cast, so a wrong type gives null instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    currentIntent.getSerializableExtra("data", TaskCRResponse::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    currentIntent.getSerializableExtra("data") as? TaskCRResponse<*>
                }
            } catch (e: Exception) {
                // The failure is logged and swallowed, so the pager is still built, with null
                // data.
                Timber.w("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
                null
            }
        }
        // This runs each time a BindViewNonBp effect is handled, and each run sets a new adapter.
        pager.adapter = InboxPagerAdapter(this@InboxActivity, data)

        // attach keeps the tab labels tied to pager positions through configureTab.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun showSnackBar(message: String) {
        val root = binding.root
        // makeDefault may return null; the safe calls then skip showing anything.
        CustomSnackBarView.makeDefault(root, message)?.setDismissOnClick()?.show()
    }

    private fun setupHeader() = with(binding) {
        // Starts flat; showNotificationView raises the header to elevation 1 when the notification
        // layout replaces the tabs.
        header.root.elevation = 0.toFloat()
        header.backTitle.text = getString(R.string.pesan)
    }

    private fun showNotificationView() = with(binding) {
        containerLayoutNonBp.setGone()
        layoutInbox.setVisible()
        header.root.elevation = 1.toFloat()
        val notificationFragment = NotificationFragment()
        // When the container already holds a fragment, for example one the fragment manager
        // restored after recreation, nothing is added, which avoids a duplicate. The new instance
        // created above is then discarded.
        if (supportFragmentManager.findFragmentById(layoutInbox.id) != null) {
            return@with
        } else {
            supportFragmentManager.beginTransaction()
                .replace(layoutInbox.id, notificationFragment).commit()
        }
    }

    private fun showChangeRequestView() = with(binding) {
        containerLayoutNonBp.setVisible()
        layoutInbox.setGone()
        setUpPager()
    }

    override fun onDestroy() {
        super.onDestroy()

        backPressedCallback.remove()
    }

    /**
     * Callback from NotificationFragmentListener. It scrolls with animation to page 0, which
     * InboxPagerAdapter fills with ChangeRequestFragment.
     */
    override fun onOpenChangeRequestPage() {
        binding.pager.setCurrentItem(0, true)
    }

    override fun setupView() {
        // Init comes first; the effect it produces decides which layout is shown.
        viewModel.handleEvent(InboxVm.Event.Init)
        // Registered without a lifecycle owner, which is why onDestroy removes it by hand.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        if (isRedirect()) {
            showSnackBar(getString(R.string.success_create))
        }

        observeViewEffects()
        setupHeader()
        setupCloseButton()
    }

    companion object {
        /**
         * The companion helpers take the activity explicitly, or as a receiver, because a
         * companion object has no instance of its own to read members from.
         */
        private fun readRedirectExtra(activity: InboxActivity): Boolean =
            activity.intent.getBooleanExtra("isRedirect", false)

        private fun navigationContractOf(activity: InboxActivity): SuperAppNavigationContract =
            with(activity) {
                navigationContract
            }

        private fun InboxActivity.handleViewEffect(event: SingleEvent<InboxVm.Effect>) {
            // getContentIfNotHandled yields null for an event that was already consumed, so a
            // redelivered effect does not bind the layout a second time.
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    InboxVm.Effect.BindViewBp -> showNotificationView()
                    InboxVm.Effect.BindViewNonBp -> showChangeRequestView()
                }
            }
        }

        private fun isRedirectActivity(activity: InboxActivity): Boolean =
            with(activity) {
                isRedirect()
            }

        private fun InboxActivity.configureTab(tab: TabLayout.Tab, position: Int) {
            // Assumes position stays below tabTitles.size. With 2 pages, positions 0 and 1 map to
            // the two titles.
            tab.text = tabTitles[position]
        }

        private fun onCloseClicked(activity: InboxActivity, view: View) {
            with(activity) {
                // Tracked before the back press is dispatched, so the event is logged even though
                // the activity then finishes.
                journeyTracker.trackHomePageJourney(
                    HomePageJourneyEventTracker.PageParam.NOTIFICATION,
                    HomePageJourneyEventTracker.ActionParam.KLIK_TOMBOl_KEMBALI
                )
                // Dispatches to the registered callbacks; backPressedCallback handles it here.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
