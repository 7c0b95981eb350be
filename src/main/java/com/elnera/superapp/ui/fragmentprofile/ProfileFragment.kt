/*
 * Renders the signed-in user's profile screen and sends its menu taps to other screens, a logout
 * prompt or a support sheet. setupView subscribes to four view-model streams and wires the click
 * listeners. Those streams drive the loading dialog, the text fields, the photo and a one-time
 * navigation effect. Logout goes from the button, through a confirmation dialog, to the view
 * model's OnLogoutClicked event; the later GoToLoginPage effect clears the task and opens login.
 * The fragment is registered on the NYBus event bus only between onStart and onStop.
 */
package com.elnera.superapp.ui.fragmentprofile

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elnera.analytics.tracker.journey.ProfilePageJourneyEventTracker
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.superapp.databinding.FragmentProfileBinding
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity
import com.elnera.superapp.ui.fragmentbantuan.AplusGuidanceActivity
import com.elnera.superapp.ui.fragmentbantuan.TipsFaqActivity
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.superapp.ui.summary.ProfileSummaryActivity
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.parsedUserLabel
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.ui.bottomsheetsupport.BottomSheetSupportFragment
import com.mindorks.nybus.NYBus
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    /**
     * Koin supplies this view model, which is the source of the state, user, photo and effect
     * streams observed in observeViewModel.
     */
    private val viewModel: ProfileViewModel by viewModel()
    private val generalEventTracker: AppGeneralEventTracker by inject()
    private val journeyEventTracker: ProfilePageJourneyEventTracker by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlMapperHelper: UrlMapperHelper by inject()

    /**
     * attachToRoot is false because the fragment machinery adds the returned root view to its
     * container itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentProfileBinding.inflate(inflater, parent, false)

    override fun onResume() {
        super.onResume()
        // The colour is set again on every resume, so returning from a screen that changed the
        // status bar restores white.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.funds_white)
    }

    override fun onStart() {
        super.onStart()
        // This registration is paired with the unregister in onStop, so the bus holds the fragment
        // only while it is started.
        NYBus.get().register(this)
    }

    override fun onStop() {
        super.onStop()
        NYBus.get().unregister(this)
    }

    override fun setupView() {
        // Observers are attached before any click listener, so state from the view model is
        // already bound when the user can interact.
        observeViewModel()

        binding.layoutSummary.setOnClickListener { openProfileSummary(it) }
        binding.layoutTips.setOnClickListener { openUsageTips(it) }
        binding.layoutFaq.setOnClickListener { openFaq(it) }
        binding.layoutAplus.setOnClickListener { openAplusGuidance(it) }
        binding.layoutLiveChat.setOnClickListener { openSuggestionLink(it) }
        binding.btnLogout.setOnClickListener { onLogoutClick(it) }
        binding.btnPointSupport.setOnClickListener { openSupportSheet(it) }
    }

    private fun bindLoading(isLoading: Boolean) {
        try {
            context?.let {
                // The loader exists only when the host is NavigationActivity; with any other host
                // it is null, and the safe calls make both branches do nothing.
                val loader = (activity as? NavigationActivity)?.progressBar
                if (isLoading)
                    loader?.show(it)
                else
                    loader?.dialog?.dismiss()
            }
        } catch (e: Exception) {
            // A failure to show or dismiss the loader is logged instead of crashing the screen.
            Timber.e("bindLoading: ${e.message}")
        }
    }

    private fun showLogoutDialog() {
        // Returns early when the fragment is detached; the context!! below depends on this check.
        context ?: return

        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the prompt; only the two buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.popup_logout_prompt)
        // A transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // findViewById can return null, and in that case the matching button gets no listener.
        val btnLogout: TextView? = dialog.findViewById(R.id.btn_logout_prompt)
        val btnBack: TextView? = dialog.findViewById(R.id.btn_back)

        // Only the logout event is sent here; the switch to login happens later, when the view
        // model emits GoToLoginPage.
        btnLogout?.setOnClickListener { view ->
            viewModel.onViewEvent(ProfileViewModel.ViewEvent.OnLogoutClicked)
            dialog.dismiss()
        }
        btnBack?.setOnClickListener { view ->
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun navigateToLogin() {
        val intent = Intent(context, LoginEmployeeIdActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
        // pressing back on the login screen cannot return to this profile.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun observeViewModel() {
        // All four observers use viewLifecycleOwner, so they are removed when the view is
        // destroyed and not doubled when it is recreated.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { bindViewState(it) }
        viewModel.user.observe(viewLifecycleOwner) { bindUser(it) }
        viewModel.nameLiveData.observe(viewLifecycleOwner) { bindProfilePhoto(it) }
        viewModel.viewEffect.observe(viewLifecycleOwner) { handleViewEffect(it) }
    }

    private fun bindUser(user: User?) {
        user ?: return

        // The version name is read from the package manager and stays null when the fragment has
        // no context.
        val versionName = if (context != null) {
            context?.packageName?.let {
                context?.packageManager?.getPackageInfo(it, 0)?.versionName
            }
        } else null

        // parsedUserLabel yields a pair that is destructured into the role and point values of the
        // formatted label.
        val (role, point) = user.parsedUserLabel()
        binding.tvRolePoint.text = activity?.getString(R.string.txt_role_point, role, point)
        binding.tvSectionTitle.text = user.fullname
        binding.tvJoinDate.text = activity?.getString(
            R.string.txt_join_date,
            DisplayHelper.formatShortDate(user.createdAt.toString())
        )
        binding.tvAppVersion.text = activity?.getString(
            R.string.txt_app_version,
            versionName.toString()
        )

        // The summary row is visible only when the role contains "Branch Manager" in any case; for
        // example, "senior branch manager" shows it. A null role gives null == true, which is
        // false, so the row is hidden.
        binding.layoutSummary.setVisibleOrGone(
            user.role?.contains("Branch Manager", ignoreCase = true) == true
        )
    }

    private fun bindProfilePhoto(photo: String?) {
        try {
            photo?.let {
                // When signing returns null, the original photo URL is loaded as is.
                val mappedUrl = urlMapperHelper.convertToSignedUrl(it) ?: it
                fileLoaderHelper.loadImage(mappedUrl, binding.imgProfile)
            }
        } catch (e: Exception) {
            // A load failure is only printed, and the previous image is left in place.
            e.printStackTrace()
        }
    }

    private fun handleViewEffect(event: SingleEvent<ProfileViewModel.ViewEffect>) {
        // The effect is acted on only when getContentIfNotHandled returns content; a result of
        // null skips it.
        event.getContentIfNotHandled()?.let { viewEffect ->
            when (viewEffect) {
                ProfileViewModel.ViewEffect.GoToLoginPage -> navigateToLogin()
            }
        }
    }

    private fun bindViewState(state: ProfileViewModel.ViewState) {
        // isLoading is the only part of the view state used by this screen.
        bindLoading(state.isLoading)
    }

    private fun openProfileSummary(view: View) {
        generalEventTracker.trackCompletionRateClicked()
        context?.let {
            startActivity(
                Intent(
                    it,
                    ProfileSummaryActivity::class.java
                )
            )
        }
    }

    private fun openUsageTips(view: View) {
        journeyEventTracker.trackJourney(
            ProfilePageJourneyEventTracker.PageParam.MAIN,
            ProfilePageJourneyEventTracker.ActionParam.KLIK_TIPS_MENGGUNAKAN_APLIKASI,
        )
        // The "helpType" extra is what makes the shared TipsFaqActivity show tips here and FAQ in
        // openFaq.
        startActivity(
            Intent(context, TipsFaqActivity::class.java).apply {
                putExtra(
                    "helpType",
                    FaqType.TIPS
                )
            }
        )
    }

    private fun openFaq(view: View) {
        journeyEventTracker.trackJourney(
            ProfilePageJourneyEventTracker.PageParam.MAIN,
            ProfilePageJourneyEventTracker.ActionParam.KLIK_HAL_YANG_SERING_DITANYAKAN,
        )
        startActivity(
            Intent(context, TipsFaqActivity::class.java).apply {
                putExtra(
                    "helpType",
                    FaqType.FAQ
                )
            }
        )
    }

    private fun openAplusGuidance(view: View) {
        journeyEventTracker.trackJourney(
            ProfilePageJourneyEventTracker.PageParam.MAIN,
            ProfilePageJourneyEventTracker.ActionParam.KLIK_AMARTHA_PLUS,
        )

        startActivity(Intent(context, AplusGuidanceActivity::class.java))
    }

    private fun openSuggestionLink(view: View) {
        journeyEventTracker.trackJourney(
            ProfilePageJourneyEventTracker.PageParam.MAIN,
            ProfilePageJourneyEventTracker.ActionParam.KLIK_PUNYA_SARAN_UNTUK_SUPERAPP,
        )

        // ACTION_VIEW hands the feedback page to whichever app handles web links, usually a
        // browser.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/product-feedback"))
        startActivity(browserIntent)
    }

    private fun onLogoutClick(view: View) {
        journeyEventTracker.trackJourney(
            ProfilePageJourneyEventTracker.PageParam.MAIN,
            ProfilePageJourneyEventTracker.ActionParam.KLIK_LOGOUT,
        )
        // Both trackers fire before the prompt appears, so a logout tap is recorded even if the
        // user then presses back in the dialog.
        generalEventTracker.trackLogoutClicked()
        showLogoutDialog()
    }

    private fun openSupportSheet(view: View) {
        journeyEventTracker.trackJourney(
            ProfilePageJourneyEventTracker.PageParam.MAIN,
            ProfilePageJourneyEventTracker.ActionParam.KLIK_HUBUNGI_POINT_SUPPORT,
        )

        val supportSheet = BottomSheetSupportFragment()
        // Each tap creates a new sheet instance and shows it through the parent fragment manager.
        supportSheet.show(parentFragmentManager, supportSheet.tag)
    }
}
