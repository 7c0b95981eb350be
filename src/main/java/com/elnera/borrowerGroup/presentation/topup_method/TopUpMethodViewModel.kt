/*
 * Drives the top-up method screen by holding a single view state that combines fetched virtual
 * accounts with values from the top-up config. An Init event stores the account and phone numbers
 * and then fetches. A Refresh event repeats the fetch using the stored account number. A
 * successful fetch first copies fees, retail, wallet and default account data from the config into
 * state, then builds the bank list from the fetched accounts. A failed fetch clears the loading
 * flag and emits a one-shot failure effect.
 */
package com.elnera.borrowerGroup.presentation.topup_method

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.model.VirtualAccountContent
import com.elnera.borrowerGroup.domain.model.VirtualAccountDomain
import com.elnera.borrowerGroup.domain.model.VirtualAccountsDomain
import com.elnera.borrowerGroup.domain.usecase.GetVirtualAccountNumberUseCase
import com.elnera.borrowerGroup.domain.usecase.GetVirtualAccountNumberUseCaseParam
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.AmarthaLink
import com.elnera.superapppublic.domain.model.TopUpConfig
import com.elnera.superapppublic.domain.model.VaAdminFee
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import java.util.Locale

@Instrumented
class TopUpMethodViewModel(
    private val getVirtualAccountNumberUseCase: GetVirtualAccountNumberUseCase,
    private val configManager: ConfigManager,
) : BaseStateEffectViewModel<TopUpMethodViewModel.ViewState, TopUpMethodViewModel.ViewEffect>(
    initialState = ViewState()
) {
    /**
     * Init must arrive before Refresh does anything useful, because the fetch reads the account
     * number that Init stores.
     */
    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class Init(val accoutNumber: String, val phoneNumber: String) : ViewEvent

        @Instrumented
        data object Refresh : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect : BaseViewEffect{
        @Instrumented
        data class ShowFailure(val message: String): ViewEffect
    }

    /**
     * Everything except the two input numbers is derived. Bank entries come from the fetch, and
     * retail and wallet entries come from the config.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val accountNumber: String? = null,
        val phoneNumber: String? = null,
        val adminFee: VaAdminFee? = null,
        val amarthaLink: AmarthaLink? = null,
        val listBank: List<VirtualAccountContent> = listOf(),
        val listRetail: List<VirtualAccountContent> = listOf(),
        val listWallet: List<VirtualAccountContent> = listOf(),
        val vaDefault: String? = null,
    ) : BaseViewState

    /**
     * Single entry point for the screen. Both events end in the same fetch, so a Refresh after
     * Init reloads every list.
     */
    fun onViewEvent(event: ViewEvent){
        when(event){
            is ViewEvent.Init -> initialize(event.accoutNumber, event.phoneNumber)
            ViewEvent.Refresh -> fetchVirtualAccounts()
        }
    }

    /**
     * The state update comes first because the fetch reads the account number back from state
     * rather than taking it as a parameter.
     */
    private fun initialize(accountNumber: String, phoneNumber: String){
        setState { setInitialInput(accountNumber, phoneNumber, this) }
        fetchVirtualAccounts()
    }

    /**
     * Config is read fresh on each successful fetch, so config changes appear on the next Init or
     * Refresh.
     */
    private fun updateVirtualAccounts(domain: VirtualAccountsDomain){
        val config = configManager.topUpConfig
        setState { buildViewState(domain, config, this@TopUpMethodViewModel, this) }
    }

    /**
     * Loading is switched on before the coroutine starts, and every path below switches it off
     * again.
     */
    private fun fetchVirtualAccounts(){
        setState { setLoadingState(this) }
        viewModelScope.launch {
            // If Refresh arrives before Init, the account number is still null and becomes "". The
            // fetch is then skipped and the loading flag is simply cleared.
            val accoutNumber = state.accountNumber ?: ""
            if(accoutNumber.isEmpty()) {
                setState { copy(isLoading = false) }
                return@launch
            }
            val param = GetVirtualAccountNumberUseCaseParam(accoutNumber)
            // A failure clears the loading flag and shows its message; the lists keep whatever
            // values they held before.
            getVirtualAccountNumberUseCase.invoke(param)
                .fold(
                    ifLeft = {
                        setState { copy(isLoading = false) }
                        setEffect { ViewEffect.ShowFailure(it.message) }
                    },
                    ifRight = { domain ->
                        updateVirtualAccounts(domain)
                        val contents = domain.contents?.toMutableList()
                            ?.also {
                                // The extra entry is appended only when the fetch returned a
                                // contents list. If contents is null, the bank list ends up empty
                                // and this entry is not added.
                                it.add(VirtualAccountDomain.otherBank)
                            }
                            ?.filterNotNull()
                            ?.map { content ->
                                val resImage = when (content.bankName.lowercase()) {
                                    "bri" -> R.drawable.ic_bri
                                    "bni" -> R.drawable.ic_bni
                                    "bca" -> R.drawable.ic_bca
                                    else -> R.drawable.ic_payment_default
                                }
                                // Worked example: bankName "bni" gives the BNI icon, the label
                                // "BNI Virtual Account" and the fee adminFee.bni. Any name other
                                // than bri, bni or bca gets the default icon and the otherBank
                                // fee. Only "bank lainnya" keeps its name as the label.
                                val title = content.virtualAccountName
                                val subtitle =
                                    if (content.bankName.lowercase() == "bank lainnya") content.bankName
                                    else "${content.bankName.uppercase()} Virtual Account"
                                // The fee is read from state because updateVirtualAccounts has
                                // just copied the config's adminFee into it. If adminFee is null,
                                // the fee becomes "".
                                val price = state.adminFee?.let {
                                    when (content.bankName.lowercase()) {
                                        "bri" -> it.bri
                                        "bni" -> it.bni
                                        "bca" -> it.bca
                                        else -> it.otherBank
                                    }
                                } ?: ""
                                // The bank label goes into title, the fee into subtitle and the
                                // account name into username.
                                VirtualAccountContent(
                                    image = resImage,
                                    title = subtitle,
                                    subtitle = price,
                                    vaNumber = content.virtualAccountNumber,
                                    username = title
                                )
                            }
                        setState { copy(isLoading = false, listBank = contents ?: emptyList()) }
                    })
        }
    }

    companion object {
        private fun buildViewState(
            domain: VirtualAccountsDomain,
            config: TopUpConfig,
            model: TopUpMethodViewModel,
            state: ViewState
        ): ViewState{
            // Takes the first entry whose bank name equals "bri" ignoring case, or "" if there is
            // none. The same value feeds both vaDefault and every wallet entry.
            val vaBriNumber = domain.contents?.filterNotNull()?.find { it.bankName.lowercase() == "bri" }?.virtualAccountNumber ?: ""
            val description = config.amarthaLink
            val vaAdminFee = config.vaAdminFee
            val listRetail =
                config.listRetail?.filterNotNull()?.map { VirtualAccountContent(it.image, it.name, it.adminFee) }
                    ?: listOf()
            // A non-empty image from config wins. Otherwise the wallet name picks a bundled icon,
            // with a default icon for unknown names. A null wallet list yields an empty list.
            val listWallet = config.listWallet?.filterNotNull()?.map { wallet ->
                val image = wallet.image.takeIf { it.isNotEmpty() } ?: when(wallet.name.lowercase()){
                    "dana" -> R.drawable.ic_dana
                    "shopeepay" -> R.drawable.ic_shopeepay
                    else -> R.drawable.ic_payment_default
                }
                // Wallet entries reuse the BRI virtual account number from the fetched accounts.
                val vaNumber = vaBriNumber
                VirtualAccountContent(
                    image = image,
                    title = wallet.name,
                    subtitle = wallet.adminFee,
                    vaNumber = vaNumber
                )
            } ?: listOf()
            // Only the config-derived fields and vaDefault change here. The loading flag and
            // listBank are set afterwards by the fetch callback.
            return state.copy(
                adminFee = vaAdminFee,
                amarthaLink = description,
                listRetail = listRetail,
                listWallet = listWallet,
                vaDefault = vaBriNumber,
            )
        }

        /**
         * A pure state transformer kept beside the other reducers passed to setState.
         */
        private fun setLoadingState(state: ViewState):ViewState{
            return state.copy(isLoading = true)
        }

        /**
         * Overwrites both input numbers together, so a second Init replaces the previous account
         * rather than merging with it.
         */
        private fun setInitialInput(
            accountNumber: String,
            phoneNumber: String,
            state: ViewState
        ): ViewState{
            return state.copy(accountNumber = accountNumber, phoneNumber = phoneNumber)
        }
    }
}
