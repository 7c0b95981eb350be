/*
 * Backs a validation form screen by loading one form section and one survey into an immutable
 * ViewState, and by sending a validation status for the selected key. The screen should call
 * setKey and setDocumentId first, because loadSection and updateValidationStatus read those values
 * when they run instead of taking them as arguments. Each load runs in viewModelScope and
 * publishes a copy of the current state, so loading a section leaves the survey as it was, and
 * loading a survey leaves the section as it was.
 */
package com.elnera.ukval.ui.validation.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.ukpublic.custom.CompoundDataProvider
import com.elnera.ukpublic.custom.CompoundDataProviderImpl
import com.elnera.ukpublic.data.local.entities.Section
import com.elnera.ukpublic.domain.repositories.LocationRepositoryPublic
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCase
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCaseParam
import com.elnera.ukpublic.domain.usecase.GetSurveyByIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByIdUseCaseParam
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.usecase.GetSurveyByIdV2UseCase
import com.elnera.ukval.domain.usecase.GetSurveyByIdV2UseCaseParam
import com.elnera.ukval.domain.usecase.UpdateValidationStatusUseCase
import com.elnera.ukval.domain.usecase.UpdateValidationStatusUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class UKValidationFormViewModel(
    private val groupRepository: GroupRepositoryV2,
    private val locationRepository: LocationRepositoryPublic,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val updateValidationStatusUseCase: UpdateValidationStatusUseCase,
    private val getEmptyFormUseCase: GetEmptyFormUseCase,
    private val getSurveyByIdUseCase: GetSurveyByIdUseCase,
    private val configManager: ConfigManager,
    private val getSurveyByIdV2UseCase: GetSurveyByIdV2UseCase
) : BaseStateViewModel<UKValidationFormViewModel.ViewState>(ViewState()) {

    /**
     * Holds the selected section key; postValue delivers it on the main thread, so value only
     * shows a new key after that dispatch has run.
     */
    private var keyLiveData = MutableLiveData<String>()
    /**
     * Stays empty until setDocumentId is called, and is sent with every status update.
     */
    private var documentId = ""

    fun createCompoundDataProvider(): CompoundDataProvider = CompoundDataProviderImpl(
        groupRepository,
        locationRepository,
        multiBankRepository,
        configManager
    )

    fun loadSection(formType: FormType) {
        viewModelScope.launch {
            val emptyForm = getEmptyFormUseCase(GetEmptyFormUseCaseParam(formType))
            // Picks the top-level section whose key equals the current key; a failed load or no
            // match gives null, which clears any section already in state.
            val section = emptyForm.getOrNull()?.sections?.firstOrNull {
                it.key == keyLiveData.value
            }
            // The personal data section is shown without its photo subsection
            if (section?.key == "section_data_pribadi") {
                // Replaces the nested list on the loaded section object, dropping only the photo
                // subsection; a null subsection list stays null.
                section.sections = section.sections?.filter { it.key != "data_foto" }
            }
            setState(
                state.copy(
                    section = section
                )
            )
        }
    }

    fun loadSurvey(id: Int) {
        viewModelScope.launch {
            // The config flag chooses the use case, and the two branches handle failure
            // differently.
            if (configManager.isTransferFeatureEnabled.not()) {
                // getOrNull turns a failure into null, so a failed load clears any survey shown
                // before.
                val survey = getSurveyByIdUseCase(GetSurveyByIdUseCaseParam(id)).getOrNull()
                setState(
                    state.copy(
                        survey = survey
                    )
                )
            } else {
                // The failure branch is empty, so on error the previous survey stays in state.
                getSurveyByIdV2UseCase(GetSurveyByIdV2UseCaseParam(id)).fold({
                }) {
                    setState(
                        state.copy(
                            survey = it
                        )
                    )
                }
            }
        }
    }

    fun setDocumentId(documentId: String) {
        this.documentId = documentId
    }

    fun setKey(key: String) {
        this.keyLiveData.postValue(key)
    }

    fun updateValidationStatus(validationStatus: ValidationStatus) {
        viewModelScope.launch {
            // The result is not used, so a status update never changes the view state.
            updateValidationStatusUseCase(
                UpdateValidationStatusUseCaseParam(
                    key = keyLiveData.value ?: "",
                    validationStatus = validationStatus,
                    documentId = documentId
                )
            )
        }
    }

    @Instrumented
    data class ViewState(
        val survey: SurveyDomain? = null,
        val section: Section? = null
    ) : BaseViewState

}
