/*
 * Drives one form screen by loading a survey record and one section of an empty form into a single
 * view state, saving answers, and marking sections complete after validation. Beside that state it
 * holds a section key from setKey, which loadSection needs first, a page pair moved by
 * incrementPage and decrementPage, a cashless disbursement value loaded at start, and a blur
 * threshold read once in init. Network status is observed forever from init, copied into its own
 * LiveData for the screen, and unobserved in onCleared. All loading and saving runs in
 * viewModelScope coroutines.
 */
package com.elnera.uk.ui.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.asLiveData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.NetworkStatusWrapper
import com.elnera.common.utils.NetworkStatus
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UKCashlessDisburse
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetCurrentBlurThresholdUseCase
import com.elnera.uk.data.remote.model.request.BankValidationRequest
import com.elnera.uk.domain.usecase.GetUkByUuidUseCase
import com.elnera.uk.domain.usecase.GetUkByUuidUseCaseParam
import com.elnera.uk.domain.usecase.GetUkCashlessDisburseUseCase
import com.elnera.uk.domain.usecase.SaveAnswerUseCase
import com.elnera.uk.domain.usecase.SaveAnswerUseCaseParam
import com.elnera.uk.domain.usecase.UpdateIsCompletedByKeyUseCase
import com.elnera.uk.domain.usecase.UpdateIsCompletedByKeyUseCaseParam
import com.elnera.uk.helper.SurveyValidator
import com.elnera.ukpublic.custom.CompoundDataProvider
import com.elnera.ukpublic.custom.CompoundDataProviderImpl
import com.elnera.ukpublic.data.local.entities.Section
import com.elnera.ukpublic.domain.model.UkDomain
import com.elnera.ukpublic.domain.repositories.LocationRepositoryPublic
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCase
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCaseParam
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class FormViewModel(
    private val validator: SurveyValidator,
    private val groupRepository: GroupRepositoryV2,
    private val locationRepository: LocationRepositoryPublic,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val getUkByUuidUseCase: GetUkByUuidUseCase,
    private val saveAnswerUseCase: SaveAnswerUseCase,
    private val updateIsCompletedByKeyUseCase: UpdateIsCompletedByKeyUseCase,
    private val getEmptyFormUseCase: GetEmptyFormUseCase,
    getCurrentBlurThresholdUseCase: GetCurrentBlurThresholdUseCase,
    private val getUkCashlessDisburseUseCase: GetUkCashlessDisburseUseCase,
    private val configManager: ConfigManager,
    networkStatusWrapper: NetworkStatusWrapper
) : BaseStateViewModel<FormViewModel.ViewState>(ViewState()) {

    /**
     * Both fields stay null until their loads succeed, and each is reset to null when its load
     * fails, so observers must handle null.
     */
    data class ViewState(
        val uk: UkDomain? = null,
        val section: Section? = null
    ) : BaseViewState

    /**
     * Read by loadSection to pick which section of the empty form becomes the state's section.
     */
    private val keyLiveData = MutableLiveData<String>()

    /**
     * Starts as (1, 1), so before any move the previous and current page are both 1.
     */
    private val pageLiveData = MutableLiveData(1 to 1)


    private val blurThreshold:Int

    /**
     * Filled asynchronously by loadCashlessDisburse, so it can still be null when read just after
     * construction.
     */
    private var cashlessDisburse: UKCashlessDisburse? = null


    /**
     * Observed with observeForever because a ViewModel has no lifecycle owner; onCleared removes
     * the observer so it does not outlive the ViewModel.
     */
    private val networkStatusLiveData: LiveData<NetworkStatus> =
        networkStatusWrapper.observeNetworkStatus(viewModelScope)

    /**
     * Separate mutable copy so the screen reads status through networkStatus without holding the
     * wrapper's LiveData.
     */
    private val networkStatusSource = MutableLiveData<NetworkStatus>()

    val networkStatus: LiveData<NetworkStatus>
        get() = networkStatusSource.asLiveData()

    private fun onNetworkStatusChanged(status: NetworkStatus) {
        networkStatusSource.value = status
    }

    private val networkStatusObserver = Observer<NetworkStatus> {
        onNetworkStatusChanged(it)
    }

    init {
        // Runs synchronously during construction; a failure leaves the threshold at 0 rather than
        // failing the ViewModel.
        when (val result = getCurrentBlurThresholdUseCase(null)) {
            is Either.Right -> {
                this.blurThreshold = result.value
            }

            is Either.Left -> {
                this.blurThreshold = 0
            }
        }
        networkStatusLiveData.observeForever(networkStatusObserver)

        loadCashlessDisburse()
    }

    private fun loadCashlessDisburse() {
        // A failed load stores null, and a value passed to setCashlessDisburse before this
        // finishes is replaced by the loaded one.
        viewModelScope.launch {
            val result = getUkCashlessDisburseUseCase()

            cashlessDisburse = result.orNull()
        }
    }

    fun validateBankDetail(
        bankDetail: BankValidationRequest,
        onResult: (valid: Boolean, message: String?) -> Unit
    ) {
        // Always reports the bank detail as valid
        onResult(true, null)
    }

    fun getBlurThreshold(): Int {
        return blurThreshold
    }

    /**
     * Builds a new provider on each call from the repositories and config this ViewModel holds.
     */
    fun getCompoundDataProvider():CompoundDataProvider {
        return CompoundDataProviderImpl(
            groupRepository,
            locationRepository,
            multiBankRepository,
            configManager
        )
    }


    /**
     * Call setKey first, because the section is chosen by matching keyLiveData's value, and no
     * match leaves section null just as a failure does.
     */
    fun loadSection(formType: FormType) {
        viewModelScope.launch {
            val result = getEmptyFormUseCase(
                GetEmptyFormUseCaseParam(formType)
            )

            when (result) {
                is Either.Right -> {
                    val section = result.value?.sections?.firstOrNull { it.key == keyLiveData.value }
                    setState(state.copy(section = section))
                }

                is Either.Left -> {
                    setState(state.copy(section = null))
                }
            }
        }
    }

    fun getPageLiveData(): LiveData<Pair<Int, Int>> {
        return pageLiveData.asLiveData()
    }


    /**
     * The use case receives both identifiers; success stores the record in state, failure clears
     * it.
     */
    fun loadUkByUuidOrDocumentId(uuid: String, documentId: String) {
        viewModelScope.launch {
            val result = getUkByUuidUseCase(
                GetUkByUuidUseCaseParam(uuid, documentId)
            )


            when (result) {
                is Either.Right -> {
                    setState(state.copy(uk = result.value))
                }

                is Either.Left -> {
                    setState(state.copy(uk = null))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Remove the observer when the ViewModel is cleared
        networkStatusLiveData.removeObserver(networkStatusObserver)
    }

    fun getCashlessDisburse(): UKCashlessDisburse? {
        return cashlessDisburse
    }

    // The pair holds the previous page first and the new page second
    fun incrementPage() {
        // Starting from (1, 1), one call gives (1, 2) and a second gives (2, 3), since the old
        // second value becomes the first.
        pageLiveData.value = pageLiveData.value?.second.toIntOrZero() to pageLiveData.value?.second.toIntOrZero() + 1

    }
    fun decrementPage() {
        // Same shift as incrementPage but subtracting, so from (2, 3) this gives (3, 2); no lower
        // bound is applied.
        pageLiveData.value = pageLiveData.value?.second.toIntOrZero() to pageLiveData.value?.second.toIntOrZero() - 1
    }

    /**
     * Returns the launched Job so a caller can wait for the save, unlike saveAnswerWithOcr, which
     * returns nothing.
     */
    fun saveAnswer(uk: UkDomain, answer: JSONObject) =
        viewModelScope.launch {
            saveAnswerUseCase(SaveAnswerUseCaseParam(uk, answer))
        }
    fun saveAnswerWithOcr(uk: UkDomain, answer: JSONObject, cameraPath: String, key: String) {
        viewModelScope.launch {
            saveAnswerUseCase(SaveAnswerUseCaseParam(uk, answer, cameraPath, key))
        }
    }

    private var currentId: String = ""


    fun setCurrentId(id: String) {
        currentId = id
    }
    fun setKey(key: String) {
        keyLiveData.value = key
    }

    /**
     * Overrides the value from loadCashlessDisburse; a null argument clears it.
     */
    fun setCashlessDisburse(cashlessDisburse: UKCashlessDisburse?) {
        this.cashlessDisburse = cashlessDisburse
    }

    fun validateSection(
        uuid: String,
        section: Section,
        raw: JsonObject,
        documentId: String
    ) =
        viewModelScope.launch {
            val answerObject = raw.toOrgJsonObject()
            // A missing disbursement_method field compares unequal, so the form counts as not
            // cashless.
            val isCashless = try {
                answerObject.optString("disbursement_method") == "cashless"
            } catch (e: Exception) {
                false
            }

            // The comparison with true makes a null result from the validator count as not
            // validated.
            val isValidated = validator.validate(section, raw, isCashless) == true

            // The completed flag is written for this section key whether validation passed or
            // failed, so a failed check also clears completion.
            updateIsCompletedByKeyUseCase(
                UpdateIsCompletedByKeyUseCaseParam(
                    uuid,
                    section.key,
                    isValidated,
                    documentId = documentId
                )
            )

            Timber.d("Validation for section: ${section.key} is ${section.validated}")
        }
}
