/*
 * Shows the ways to top up, grouped into bank, wallet and retail lists, plus a footer with the
 * phone number that can be copied. The phone number, account number and username arrive as Intent
 * extras written by start. setupView sends Init to TopUpMethodViewModel with the first two, wires
 * the fixed buttons, then starts observing. Every state emission toggles the loading view and
 * rebuilds the three lists, and each item opens DetailTopUpActivity with a VA number, subtitle,
 * title and the username. A ShowFailure effect swaps the content for an error view whose retry
 * button sends Refresh.
 */
package com.elnera.borrowerGroup.presentation.topup_method

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityTopUpMethodBinding
import com.elnera.borrowerGroup.presentation.topup_method.detail.DetailTopUpActivity
import com.elnera.borrowerGroup.utils.copyToClipboard
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class TopUpMethodActivity : BaseActivity<ActivityTopUpMethodBinding>() {

    override fun getViewBinding() = ActivityTopUpMethodBinding.inflate(layoutInflater)

    private val viewModel: TopUpMethodViewModel by viewModel()

    /**
     * Each extra is read from the intent on first access and then cached; a missing extra stays
     * null here.
     */
    val phoneNumber : String? by lazy {
        intent.getStringExtra(TopUpMethodConst.PHONE_NUMBER)
    }
    val accountNumber : String? by lazy {
        intent.getStringExtra(TopUpMethodConst.ACCOUNT_NUMBER)
    }
    val username : String? by lazy {
        intent.getStringExtra(TopUpMethodConst.USERNAME)
    }

    override fun setupView() {

        // Null extras are sent as empty strings, so Init always gets non-null values.
        viewModel.onViewEvent(TopUpMethodViewModel.ViewEvent.Init(
            accoutNumber = accountNumber ?: "", phoneNumber = phoneNumber ?: ""
        ))

        with(binding) {
            appBar.titleText.text = getString(R.string.top_up_method_title)
            footerText.text = phoneNumber
            // Copies whatever the footer shows, which is the phone number set just above, under
            // the clip label "VaAgen".
            button.setOnClickListener{
                copyToClipboard(this@TopUpMethodActivity, "VaAgen", footerText.text.toString())
            }
            appBar.icon.setOnClickListener {
                finish()
            }
            content.setOnClickListener {
                DetailTopUpActivity.start(this@TopUpMethodActivity,phoneNumber.toString(), getString(R.string.va_agent_subtitle), getString(R.string.va_agent_title), username.toString())
            }
        }
        observeViewModel()
    }

    fun observeViewModel(){
        // Runs on every state emission while the activity is active, so the three adapters and
        // layout managers are built anew each time rather than updated.
        viewModel.stateLiveData.observe(this){ state ->

            binding.run {
                // The loading view and the scroll content are never shown together; while
                // isLoading is true only the loading view is visible.
                loading.isVisible = state.isLoading
                scrollViews.isVisible = !state.isLoading
            }

            val listBank = state.listBank
            binding.listFirst.run {
                layoutManager = LinearLayoutManager(this@TopUpMethodActivity)
                adapter = TopUpMethodAdapter().apply {
                    // Bank items use their own vaNumber, or state.vaDefault when it is empty, and
                    // an empty string when that is null too. The title loses "virtual account" in
                    // any letter case and is trimmed, so "BCA Virtual Account" becomes "BCA".
                    onItemClick = {
                        var vaNumber = it.vaNumber
                        if (vaNumber.isEmpty()) {
                            vaNumber = state.vaDefault ?: ""
                        }
                        DetailTopUpActivity.start(this@TopUpMethodActivity,vaNumber, it.subtitle, it.title.replace("virtual account", "", true).trim(), username.toString())
                    }
                    submitList(listBank)
                }
                setHasFixedSize(false)
                val decoration = DividerItemDecoration(
                    this@TopUpMethodActivity,
                    DividerItemDecoration.VERTICAL
                )
                // A new decoration object is built on each emission, but it is added only while
                // the list has none, so dividers do not stack.
                if (itemDecorationCount == 0) binding.listFirst.addItemDecoration(decoration)
            }

            val listWallet = state.listWallet
            binding.listThird.run {
                layoutManager = LinearLayoutManager(this@TopUpMethodActivity)
                adapter = TopUpMethodAdapter().apply {
                    // Wallet items always open the detail with state.vaDefault, whatever their own
                    // vaNumber is, and keep their full title.
                    onItemClick = {
                        val vaNumber = state.vaDefault ?: ""
                        DetailTopUpActivity.start(this@TopUpMethodActivity,vaNumber, it.subtitle, it.title, username.toString())
                    }
                    submitList(listWallet)
                }
                setHasFixedSize(false)
                val decoration = DividerItemDecoration(
                    this@TopUpMethodActivity,
                    DividerItemDecoration.VERTICAL
                )
                if (itemDecorationCount == 0) binding.listThird.addItemDecoration(decoration)
            }

            val listRetail = state.listRetail
            binding.listSecond.run {
                layoutManager = LinearLayoutManager(this@TopUpMethodActivity)
                adapter = TopUpMethodAdapter().apply {
                    // Retail items work the same as wallet items: they use vaDefault and the
                    // unchanged title.
                    onItemClick = {
                        val vaNumber = state.vaDefault ?: ""
                        DetailTopUpActivity.start(this@TopUpMethodActivity,vaNumber, it.subtitle, it.title, username.toString())
                    }
                    submitList(listRetail)
                }
                binding.listThird.setHasFixedSize(false)
                val decoration = DividerItemDecoration(
                    this@TopUpMethodActivity,
                    DividerItemDecoration.VERTICAL
                )
                if (itemDecorationCount == 0) binding.listSecond.addItemDecoration(decoration)
            }

            val amarthaLink = state.amarthaLink
            // A null amarthaLink sets both texts to null, which clears any earlier values.
            binding.captionText.text = amarthaLink?.label
            binding.subtitleText.text = amarthaLink?.description

        }


        viewModel.viewEffect.observe(this){ event ->
            event.getContentIfNotHandled()?.let {
                // Only ShowFailure is handled; when getContentIfNotHandled returns null, nothing
                // happens.
                when (it) {
                    is TopUpMethodViewModel.ViewEffect.ShowFailure -> {
                        showFailure(it.message)
                    }
                }
            }
        }
    }

    /**
     * Hides the scroll content and shows the error view with the message. scrollViews becomes
     * visible again only when a later state has isLoading set to false, and the error view itself
     * is hidden only by the retry button.
     */
    private fun showFailure(message: String) {
        with(binding) {
            scrollViews.setGone()
            errorState.root.setVisible()
            errorState.message.text = message
            // Retry first hides the error view, then asks the view model to load again through
            // Refresh.
            errorState.retryButton.setOnClickListener {
                hideErrorView()
                viewModel.onViewEvent(TopUpMethodViewModel.ViewEvent.Refresh)
            }
        }
    }

    private fun hideErrorView() {
        with(binding.errorState) {
            root.setGone()
        }
    }

    companion object {
        /**
         * Puts the three values under the TopUpMethodConst keys that the lazy properties read
         * back, then starts the activity from the given context.
         */
        fun start(context: Context, phoneNumber: String, accountNumber: String, username: String) {
            val intent = Intent(context, TopUpMethodActivity::class.java).apply {
                putExtra(TopUpMethodConst.PHONE_NUMBER, phoneNumber)
                putExtra(TopUpMethodConst.ACCOUNT_NUMBER, accountNumber)
                putExtra(TopUpMethodConst.USERNAME, username)
            }
            context.startActivity(intent)
        }
    }

}
