/*
 * Holds the state for the survey validation sections screen. Setting a survey id switches the
 * observed source to that survey's stored sections and marks the state as loading. Each emission
 * from that source is copied into ViewState with loading cleared. insertInitialSections builds
 * NOT_STARTED sections from the empty APLUS form and saves them off the main thread.
 */
package com.elnera.gradloan.presentation.ukval

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.gradloan.domain.repositories.GradLoanUkValRepository
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.domain.repositories.FormRepositoryPublic
import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.UkValSections
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Instrumented
class GradLoanUkValViewModel(
    private val formRepositoryPublic: FormRepositoryPublic,
    private val gradLoanUkValRepository: GradLoanUkValRepository
) :
    BaseStateViewModel<GradLoanUkValViewModel.ViewState>(ViewState()) {

    private val surveyIdLiveData = MutableLiveData<Int>()

    /**
     * The mapping runs only after setSurveyId gives surveyIdLiveData a value. Before that,
     * sections stay null and loading stays false.
     */
    private val sectionsLiveData = surveyIdLiveData.switchMap { surveyId ->
        setState(state.copy(isLoading = true))

        gradLoanUkValRepository.observeUkValSections(surveyId)
    }

    init {
        addSource(sectionsLiveData) {
            setState(state.copy(sections = it, isLoading = false))
        }
    }

    fun insertInitialSections() {
        viewModelScope.launch(Dispatchers.IO) {
            val sections =
                formRepositoryPublic.getEmptyForm(FormType.APLUS)?.sections?.map {
                    SectionUkVal(
                        it.icon,
                        it.key,
                        surveyIdLiveData.value ?: 0,
                        it.title,
                        it.type,
                        ValidationStatus.NOT_STARTED
                    )
                }.orEmpty()

            gradLoanUkValRepository.saveUkValSections(sections)
        }
    }

    fun setSurveyId(id: Int) {
        surveyIdLiveData.value = id
    }

    data class ViewState(val sections: List<UkValSections>? = null, val isLoading: Boolean = false) :
        BaseViewState
}
