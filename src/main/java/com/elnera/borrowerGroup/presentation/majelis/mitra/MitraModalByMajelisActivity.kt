/*
 * Shows the members of one majelis candidate in a searchable list. The candidate arrives as a
 * Parcelable Intent extra built by createIntent and is read lazily on first use in setupView.
 * setupView sorts the members, feeds them to the adapter and sets up a search box whose changes
 * are debounced by 500 ms on the main-thread handler before the adapter filters and reports a new
 * count for the label. The adapter's phone callback opens a wa.me link, and onDestroy cancels any
 * search still pending on the shared handler.
 */
package com.elnera.borrowerGroup.presentation.majelis.mitra

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityMitraModalByMajelisBinding
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.GroupMajelisMemberRole
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.normalizePhoneNumber
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.trackImpression
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.newrelic.agent.android.instrumentation.Instrumented

import org.koin.android.ext.android.inject

import timber.log.Timber

@Instrumented
class MitraModalByMajelisActivity : BaseActivity<ActivityMitraModalByMajelisBinding>() {
    private val pageJourneyTracker: MitraPageJourneyEventTracker by inject()
    /**
     * Bound to the main looper so the delayed search runs on the UI thread, where the adapter and
     * label can be touched.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val fileLoaderHelper : AuthenticatedFileLoaderHelper by inject()
    /**
     * Built on first access, from setupView, and routes the phone number of a tapped member to
     * openWhatsApp.
     */
    private val adapter by lazy {
        MitraModalAdapter(fileLoaderHelper) { phoneNumber ->
            openWhatsApp(phoneNumber)
        }
    }

    /**
     * The adapter filters on the current query and passes the matching count to
     * updateTotalMemberText, so after a search the label shows the filtered count rather than
     * totalMember.
     */
    private fun filterMembers() {
        adapter.filter(
            binding.searchAndFilter.searchInput.text.toString(),
            ::updateTotalMemberText
        )
    }

    private fun updateTotalMemberText(totalMember: Int) {
        binding.emptyText.setText(getString(R.string.total_member_count, totalMember))
    }

    private fun openWhatsApp(phoneNumber: String) {
        // An empty number shows a toast instead of opening a wa.me link with no number in it.
        if (phoneNumber.isEmpty()) {
            Toast.makeText(this, getString(R.string.phone_number_not_available), Toast.LENGTH_SHORT).show()
        } else {
            val url = "https://wa.me/${phoneNumber.normalizePhoneNumber()}"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityMitraModalByMajelisBinding {
        return ActivityMitraModalByMajelisBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Drops a search still waiting in the handler so it cannot run filterMembers after the
        // activity is gone.
        handler.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusView = currentFocus
            if (currentFocusView is EditText) {
                // Create a Rect to store the bounds of the focused view
                val focusedViewRect = Rect()
                currentFocusView.getGlobalVisibleRect(focusedViewRect)

                // Check if the touch coordinates are within the focused view bounds
                if (!focusedViewRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // Clear focus from the EditText
                    currentFocusView.clearFocus()

                    // Hide the keyboard
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so a tap outside the field also reaches the view under
        // it.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val DATA_EXTRA_KEY = "data"

        fun createIntent(context: Context, candidateMajelisDomain: CandidateMajelisDomain): Intent {
            val intent = Intent(context, MitraModalByMajelisActivity::class.java)
            // The key must match the one readCandidateFromIntent reads, and the candidate travels
            // as a Parcelable.
            intent.putExtra(DATA_EXTRA_KEY, candidateMajelisDomain)
            return intent
        }
    }

    private val searchRunnable = Runnable {
        filterMembers()
    }

    /**
     * The Intent is read only once. Null, when the extra is missing or of another type, leaves an
     * empty title, a count of zero and an empty list.
     */
    private val candidateMajelis: CandidateMajelisDomain? by lazy {
        readCandidateFromIntent()
    }

    override fun setupView() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets and returns them, so the insets still reach
            // the child views.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        with(binding) {
            appbar.apply {
                title.text = candidateMajelis?.groupName.orEmpty()
                backButton.setOnClickListener(::onCloseClick)
            }

            searchAndFilter.filterContainer.trackImpression()

            searchAndFilter.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Called before text is changed
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Called while text is changed
                }

                override fun afterTextChanged(editable: Editable) {
                    // Called after text is changed, this is where the debounce logic goes
                    // Remove previous callbacks to avoid multiple requests
                    handler.removeCallbacks(searchRunnable)

                    // Debounce the search by delaying the search action (500ms)
                    handler.postDelayed(searchRunnable, 500)
                }
            })

            // Starts from totalMember, which can differ from the size of groupMember until the
            // first search replaces it with the adapter's count.
            emptyText.setText(getString(R.string.total_member_count, candidateMajelis?.totalMember.orZero()))

            recyclerView.adapter = adapter

            // Members whose role is not MEMBER come first
            val members =
                candidateMajelis?.groupMember.orEmpty().sortedBy { it.role == GroupMajelisMemberRole.MEMBER }

            // sortedBy puts false before true and keeps the order within each group, so [MEMBER A,
            // LEADER B, MEMBER C] becomes [B, A, C]. The flag tells the adapter whether the state
            // is ACTIVE.
            adapter.updateItems(
                members,
                candidateMajelis?.state == MajelisState.ACTIVE
            )

            searchAndFilter.searchInput.setOnClickListener(::trackSearchClick)
        }
    }

    private fun trackSearchClick(view: View?) {
        pageJourneyTracker.trackMitraJourney(
            pageName = MitraPageJourneyEventTracker.PageParam.DAFTAR_MITRA_MAJELIS_MODAL,
            action = MitraPageJourneyEventTracker.ActionParam.CLICK_SEARCH
        )
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun readCandidateFromIntent(): CandidateMajelisDomain? {
        return try {
            // API 33 and above use the typed getter. Older versions read an untyped Parcelable and
            // keep it only if it is a CandidateMajelisDomain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA_EXTRA_KEY, CandidateMajelisDomain::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(DATA_EXTRA_KEY).takeIf { it is CandidateMajelisDomain } as? CandidateMajelisDomain
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getParcelableOrNull. ${e.printStackTrace()}")
            // Any exception while reading the extra is logged and turned into null, which gives
            // the empty screen described above.
            null
        }
    }
}
