/*
 * Declares the Koin module that wires this feature's data sources, repositories, event tracker,
 * navigation contract, use cases and view models. Data sources and repositories are singletons
 * bound to their interfaces, so consumers resolving an interface share one instance per container.
 * Use cases and the tracker are factories, built anew for each injection. Every use case receives
 * a coroutine dispatcher looked up under the IoDispatchers qualifier. View models sit at the top
 * of the graph and resolve their dependencies by type through get(). The module itself is private
 * and is returned by getUkValModule for loading into a Koin container.
 */
package com.elnera.ukval.di

import com.elnera.ukval.domain.usecase.DownloadFppmFormPdfUseCase
import com.elnera.ukval.domain.usecase.CheckIsFppmDigisignEligibleUseCase
import com.elnera.ukval.domain.usecase.GetDetailUkValUseCase
import com.elnera.ukval.domain.usecase.GetDetailUkValV2UseCase
import com.elnera.ukval.domain.usecase.GetSectionsUseCase
import com.elnera.ukval.domain.usecase.GetSurveyByIdV2UseCase
import com.elnera.ukval.domain.usecase.GetSurveyByTaskIdV2UseCase
import com.elnera.ukval.domain.usecase.GetUkValCheckInRevampUseCase
import com.elnera.ukval.domain.usecase.GetUkValFilteredTaskUseCase
import com.elnera.ukval.domain.usecase.GetUkValFppmRevampUseCase
import com.elnera.ukval.domain.usecase.GetUkValHomeRevampUseCase
import com.elnera.ukval.domain.usecase.GetUkValQuestionnaireUseCase
import com.elnera.ukval.domain.usecase.GetUkValTaskTodayPrioUseCase
import com.elnera.ukval.domain.usecase.GetUkValTaskTodayUseCase
import com.elnera.ukval.domain.usecase.GetUkValTrFormUseCase
import com.elnera.ukval.domain.usecase.InsertSectionUkValUseCase
import com.elnera.ukval.domain.usecase.InsertUkValRevampUseCase
import com.elnera.ukval.domain.usecase.InsertUkValV2UseCase
import com.elnera.ukval.domain.usecase.SaveDigisignFppmUseCase
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCase
import com.elnera.ukval.domain.usecase.UpdateActualDateTimeUseCase
import com.elnera.ukval.domain.usecase.UpdateActualLocationUseCase
import com.elnera.ukval.domain.usecase.UpdateAnswerUseCase
import com.elnera.ukval.domain.usecase.UpdateCheckInReasonUseCase
import com.elnera.ukval.domain.usecase.UpdateChosenLocationUseCase
import com.elnera.ukval.domain.usecase.UpdateFormFppmUseCase
import com.elnera.ukval.domain.usecase.UpdateFormTRUseCase
import com.elnera.ukval.domain.usecase.UpdateFppmPathUseCase
import com.elnera.ukval.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsFormDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.ukval.domain.usecase.UpdateIsQuestionDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsValidationDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateLivePhotoUrlUseCase
import com.elnera.ukval.domain.usecase.UpdateScheduleLocationUseCase
import com.elnera.ukval.domain.usecase.UpdateUkValWorkingStatusUseCase
import com.elnera.ukval.domain.usecase.UpdateValidationInProgressUseCase
import com.elnera.ukval.domain.usecase.UpdateValidationStatusUseCase
import com.elnera.ukval.ui.checkin.main.UkValCheckInMainRevampViewModel
import com.elnera.ukval.ui.checkin.map.BottomSheetUkValCheckInRevampViewModel
import com.elnera.ukval.ui.checkin.map.UkValCheckInMapRevampViewModel
import com.elnera.ukval.ui.fppm.digital.signature.UkValFppmSignatureRevampVm
import com.elnera.ukval.ui.fppm.digital.template.UkValDigitalFormRevampVm
import com.elnera.ukval.ui.fppm.photo.UkValFppmPhotoResultViewModel
import com.elnera.ukval.ui.fppm.picker.FppmPickerRevampVm
import com.elnera.ukval.ui.fppm.review.FppmReviewViewModel
import com.elnera.ukval.ui.home.UkValHomeRevampViewModel
import com.elnera.ukval.ui.quiz.UkValQuizViewModel
import com.elnera.ukval.ui.task.TaskUkValVm
import com.elnera.ukval.ui.task.detail.SheetDetailUkValViewModel
import com.elnera.ukval.ui.tr.UkValTrViewModel
import com.elnera.ukval.ui.validation.form.UKValidationFormViewModel
import com.elnera.ukval.ui.validation.main.UKValidationViewModel
import com.elnera.ukval.ui.validation.summary.UKValidationSummaryViewModel
import com.elnera.ukval.data.firestore.datasource.UkValFirestoreDataSource
import com.elnera.ukval.data.firestore.datasource.UkValFirestoreDataSourceImpl
import com.elnera.ukval.data.local.datasource.UkValRevampLocalDataSource
import com.elnera.ukval.data.local.datasource.UkValRevampLocalDataSourceImpl
import com.elnera.ukval.data.remote.UkValRemoteDataSource
import com.elnera.ukval.data.remote.UkValRemoteDataSourceImpl
import com.elnera.ukval.data.repository.UkValRepositoryV2Impl
import com.elnera.ukval.data.repository.UkValRevampRepositoryImpl
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.elnera.common.navigation.UkValNavigationContract
import com.elnera.ukval.UkValNavigationContractImpl
import com.elnera.ukval.helper.UkValEventTracker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.qualifier.named
import org.koin.core.module.dsl.singleOf
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.ukval.helper.UkValSheetDetailTaskFactory
import org.koin.dsl.module

/**
 * Definitions in this block are only registered here. Koin creates each instance lazily on first
 * request, so a missing dependency surfaces at that moment rather than when the module loads.
 */
private val ukValModule = module {
    // Written as an explicit lambda instead of singleOf because the first constructor argument
    // needs the tasksFirestore qualifier, which constructor-reference syntax cannot express. A
    // definition under that name must be present in the container when this singleton is first
    // requested, or resolution fails.
    single<UkValFirestoreDataSource> { UkValFirestoreDataSourceImpl(get(named("tasksFirestore")), get()) }
    // singleOf calls the constructor through the reference and fills each parameter with an
    // unqualified get(). bind adds the interface as an extra type, so requests for either the
    // implementation or UkValRevampLocalDataSource receive the same single instance.
    singleOf(::UkValRevampLocalDataSourceImpl) { bind<UkValRevampLocalDataSource>() }
    singleOf(::UkValRemoteDataSourceImpl) { bind<UkValRemoteDataSource>() }
    singleOf(::UkValRepositoryV2Impl) { bind<UkValRepositoryV2>() }
    singleOf(::UkValRevampRepositoryImpl) { bind<UkValRevampRepository>() }
    // factory yields a new tracker on each injection; its one argument is the definition qualified
    // as collectiveAnalytics.
    factory { UkValEventTracker(get(named("collectiveAnalytics"))) }
    // Registered under the interface type, so consumers must request UkValNavigationContract, not
    // the implementation class.
    single<UkValNavigationContract> { UkValNavigationContractImpl() }
    // Each positional get() resolves the type of the constructor parameter in its position. Adding
    // a parameter to a use case therefore means adding a get() here. Any parameter whose type is
    // registered only under a qualifier needs named(...), like the dispatcher, which is the last
    // argument in every use case below.
    factory { DownloadFppmFormPdfUseCase(get(), get(named("IoDispatchers"))) }
    factory { CheckIsFppmDigisignEligibleUseCase(get(named("IoDispatchers"))) }
    factory { GetDetailUkValUseCase(get(), get(), get(named("IoDispatchers"))) }
    factory { GetDetailUkValV2UseCase(get(), get(named("IoDispatchers"))) }
    factory { GetSectionsUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetSurveyByIdV2UseCase(get(), get(named("IoDispatchers"))) }
    factory { GetSurveyByTaskIdV2UseCase(get(), get(named("IoDispatchers"))) }
    factory { GetUkValCheckInRevampUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetUkValFilteredTaskUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetUkValFppmRevampUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetUkValHomeRevampUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetUkValQuestionnaireUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetUkValTaskTodayPrioUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetUkValTaskTodayUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { GetUkValTrFormUseCase(get(named("IoDispatchers"))) }
    factory { InsertSectionUkValUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { InsertUkValRevampUseCase(get(), get(named("IoDispatchers"))) }
    factory { InsertUkValV2UseCase(get(), get(named("IoDispatchers"))) }
    factory { SaveDigisignFppmUseCase(get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    // The longest argument list here; its unqualified get() calls resolve by parameter type, so
    // two parameters of the same type would receive the same definition.
    factory { SendUkValRevampTaskUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateActualDateTimeUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateActualLocationUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateAnswerUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateCheckInReasonUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateChosenLocationUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateFormFppmUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateFormTRUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateFppmPathUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateIsCheckInDoneUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateIsFormDoneUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateIsLocationMatchedUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateIsQuestionDoneUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateIsValidationDoneUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateLivePhotoUrlUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateScheduleLocationUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateUkValWorkingStatusUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateValidationInProgressUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    factory { UpdateValidationStatusUseCase(get(), get(), get(), get(named("IoDispatchers"))) }
    // viewModel definitions create instances tied to the requesting ViewModelStoreOwner, so a
    // screen keeps the same view model across configuration changes. Their use-case arguments come
    // from factories, so each view model gets its own use-case instances.
    viewModel { UkValCheckInMainRevampViewModel(get(), get(), get(), get(), get()) }
    viewModel { BottomSheetUkValCheckInRevampViewModel(get(), get()) }
    viewModel { UkValCheckInMapRevampViewModel(get(), get(), get(), get()) }
    viewModel { UkValFppmSignatureRevampVm(get(), get(), get()) }
    viewModel { UkValDigitalFormRevampVm(get()) }
    viewModel { UkValFppmPhotoResultViewModel(get(), get(), get()) }
    viewModel { FppmPickerRevampVm(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { FppmReviewViewModel(get()) }
    viewModel { UkValHomeRevampViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { UkValQuizViewModel(get(), get(), get()) }
    viewModel { TaskUkValVm(get()) }
    viewModel { SheetDetailUkValViewModel(get(), get(), get(), get()) }
    viewModel { UkValTrViewModel(get(), get()) }
    viewModel { UKValidationFormViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { UKValidationViewModel(get(), get(), get(), get()) }
    viewModel { UKValidationSummaryViewModel(get()) }
    // Registered under the ukValDetailTask qualifier so that several SheetDetailTaskFactory
    // definitions can coexist. A request for this one must name the same qualifier; an unqualified
    // get<SheetDetailTaskFactory>() does not match it.
    single<SheetDetailTaskFactory>(named("ukValDetailTask")) { UkValSheetDetailTaskFactory() }
}

/**
 * Returns the same Module object on every call, because ukValModule is a top-level val created
 * once.
 */
fun getUkValModule(): Module = ukValModule
