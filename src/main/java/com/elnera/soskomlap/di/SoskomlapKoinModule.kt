/*
 * Registers the soskomlap feature in Koin. Local and remote data sources feed two repositories,
 * the repositories and a shared IO dispatcher are injected into single-instance use cases, and
 * view models are built from those use cases. Each definition is a lambda that Koin runs when the
 * type is first requested. Every get() inside it must find a matching definition somewhere in the
 * loaded container at that moment, or resolution throws. Named qualifiers such as "IoDispatchers"
 * and the Firestore names select particular instances that the rest of the container provides.
 */
package com.elnera.soskomlap.di

import com.elnera.soskomlap.data.firestore.datasource.KomLapFirestoreDataSource
import com.elnera.soskomlap.data.firestore.datasource.KomLapFirestoreDataSourceImpl
import com.elnera.soskomlap.data.local.datasource.SoskomlapLocalDataSource
import com.elnera.soskomlap.data.local.datasource.SoskomlapLocalDataSourceImpl
import com.elnera.soskomlap.data.remote.datasource.SoskomlapRemoteDataSource
import com.elnera.soskomlap.data.remote.datasource.SoskomlapRemoteDataSourceImpl
import com.elnera.soskomlap.data.repository.KomLapRepositoryImpl
import com.elnera.soskomlap.data.repository.SoskomlapRepositoryImpl
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.elnera.soskomlap.domain.usecase.DeleteParticipantKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.DeleteSoskomlapParticipantUseCase
import com.elnera.soskomlap.domain.usecase.GetKomLapBottomSheetTaskUseCase
import com.elnera.soskomlap.domain.usecase.GetKomLapTaskFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.GetParticipantStatusUseCase
import com.elnera.soskomlap.domain.usecase.GetPayloadKomLapUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomLapTugasDomainFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomlapFilteredUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomlapParticipantUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomlapSendingTaskUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomlapTaskTodayUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomlapTugasDomainUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomlapWithParticipantsUseCase
import com.elnera.soskomlap.domain.usecase.InsertSoskomlapParticipantUseCase
import com.elnera.soskomlap.domain.usecase.InsertSoskomlapUseCase
import com.elnera.soskomlap.domain.usecase.ListenKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.SendKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.SendKomLapUseCase
import com.elnera.soskomlap.domain.usecase.StartKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.SubmitPreSurveyFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.SubmitSoskomlapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomLapUpdatedAtUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomLapWorkingStatusUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomlapParticipantAmountUseCase
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapActualLocationUseCase
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapGroupNameUseCase
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapParticipantUseCase
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapPhotoPathUseCase
import com.elnera.soskomlap.domain.usecase.UpdateStatusKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.UpsertParticipantKomLapUseCase
import com.elnera.soskomlap.helper.KomLapSheetDetailTaskFactory
import com.elnera.soskomlap.helper.SoskomlapUploadHandler
import com.elnera.soskomlap.presentation.bottomsheetimage.SheetSoskomlapImageViewModel
import com.elnera.soskomlap.presentation.bottomsheettask.SheetKomLapTaskViewModel
import com.elnera.soskomlap.presentation.create.SoskomlapCreateViewModel
import com.elnera.soskomlap.presentation.geotagging.SoskomlapGeotaggingViewModel
import com.elnera.soskomlap.presentation.main.SoskomlapMainViewModel
import com.elnera.soskomlap.presentation.main.ToolkitLwkViewModel
import com.elnera.soskomlap.presentation.mitra.SoskomlapMitraViewModel
import com.elnera.soskomlap.presentation.photo.SoskomlapPhotoReviewViewModel
import com.elnera.soskomlap.presentation.tugas.TugasSoskomlapViewModel
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The module object is built once, when this private val is initialised. Loading it only records
 * the definitions; no constructor runs until something resolves a type.
 */
private val module = module {

    // Database
    single<SoskomlapLocalDataSource> { SoskomlapLocalDataSourceImpl(get()) }
    // Each get() fills the next constructor parameter, and Koin infers the type to look up from
    // that parameter. The three named qualifiers pick specific registered instances, so reordering
    // these arguments can pass the wrong instance wherever neighbouring parameters share a type.
    single<SoskomlapRemoteDataSource> {
        SoskomlapRemoteDataSourceImpl(
            get(),
            get(named("sosialisasi")),
            get(named("preSurvey")),
            get(named("fieldCommitteeFirestore")),
            get()
        )
    }


    // Repository
    single<SoskomlapRepository> {
        // The four arguments are resolved purely by each parameter's type. That works only while
        // the container holds exactly one unqualified definition for each of those types.
        SoskomlapRepositoryImpl(
            get(), get(), get(), get()
        )
    }
    // Bound to the KomLapRepository interface, so consumers asking for the interface receive this
    // single shared implementation.
    single<KomLapRepository> { KomLapRepositoryImpl(get()) }


    // UseCase
    single { GetSoskomlapTugasDomainUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { GetSoskomlapTaskTodayUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { GetSoskomlapWithParticipantsUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { GetSoskomlapFilteredUseCase(get(), get(), get(named("IoDispatchers"))) } // repository, preferences, ioDispatcher
    single { InsertSoskomlapParticipantUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { UpdateSoskomlapParticipantUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { InsertSoskomlapUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    // All four leading arguments are unqualified, so each is resolved by the type of the matching
    // constructor parameter.
    single { ListenKomLapFirestoreUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    // The same rule applies here: position decides which parameter each get() fills, and type
    // decides what Koin looks up.
    single { SendKomLapUseCase(get(), get(), get(), get(), get(named("IoDispatchers"))) }
    single { GetSoskomlapSendingTaskUseCase(get(), get(named("IoDispatchers"))) }
    single { GetParticipantStatusUseCase(get(), get(named("IoDispatchers"))) }
    single { SubmitPreSurveyFirestoreUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { SubmitSoskomlapFirestoreUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { UpdateSoskomlapActualLocationUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateSoskomlapGroupNameUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateSoskomlapPhotoPathUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateKomLapWorkingStatusUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateKomlapParticipantAmountUseCase(get(), get(named("IoDispatchers"))) }
    single { UpdateKomLapUpdatedAtUseCase(get(), get(), get(named("IoDispatchers"))) } // repository, dateHelper, ioDispatcher
    single { DeleteSoskomlapParticipantUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { GetSoskomlapParticipantUseCase(get(), get(named("IoDispatchers"))) } // repository, ioDispatcher
    single { GetSoskomLapTugasDomainFirestoreUseCase(get(), get(), get(named("IoDispatchers"))) } // repository, dateHelper, ioDispatcher
    // Like its neighbours, this is a singleton, so one instance is shared by every view model that
    // injects it.
    single { GetKomLapBottomSheetTaskUseCase(get(), get(), get(named("IoDispatchers"))) }
    single {
        GetKomLapTaskFirestoreUseCase(get(), get(), get(), get(named("IoDispatchers")))
    } // komLapRepository, soskomlapRepository, dateHelper, ioDispatcher
    // Any state this use case keeps lives as long as the Koin container, because single holds one
    // instance for the container's lifetime.
    single { StartKomLapFirestoreUseCase(get(), get(), get(named("IoDispatchers"))) }
    single { GetPayloadKomLapUseCase(get(), get(named("IoDispatchers"))) }

    single {
        UpsertParticipantKomLapUseCase(
            get(),
            get(named("IoDispatchers"))
        )
    } // repository, ioDispatcher
    single {
        UpdateStatusKomLapFirestoreUseCase(
            get(),
            get(named("IoDispatchers"))
        )
    } // repository, ioDispatcher
    single {
        SendKomLapFirestoreUseCase(
            get(),
            get(),
            get(),
            get(named("IoDispatchers"))
        )
    } // repository, busWrapper, tracker, ioDispatcher
    single {
        DeleteParticipantKomLapFirestoreUseCase(
            get(),
            get(named("IoDispatchers"))
        )
    } // repository, ioDispatcher

    // Binds the implementation to the KomLapFirestoreDataSource interface, fed by the instance
    // registered under the "tasksFirestore" qualifier plus two dependencies resolved by type.
    single<KomLapFirestoreDataSource> { KomLapFirestoreDataSourceImpl(get(named("tasksFirestore")), get(), get()) }
    single<KomLapFirestoreDataSource> { KomLapFirestoreDataSourceImpl(get(named("tasksFirestore")), get(), get()) }
    // One upload handler serves every consumer, so any state it holds is shared across all of
    // them.
    single { SoskomlapUploadHandler(get()) }

    // ViewModel
    viewModel {
        // A viewModel definition creates one instance per ViewModelStoreOwner. That instance is
        // kept across configuration changes of the owner, and its dependencies are resolved at
        // creation.
        TugasSoskomlapViewModel(get(), get(), get(), get())
    }
    viewModel { SoskomlapCreateViewModel(get(), get(), get()) } // insertSoskomlapUseCase, insertTaskUseCase, getUserCurrentIdUseCase
    // Four dependencies are resolved by the types of the constructor parameters, in positional
    // order.
    viewModel { SoskomlapMainViewModel(get(), get(), get(), get()) }
    // androidApplication() supplies the Application registered when Koin started. It
    // throws if no Android context was registered.
    viewModel { SoskomlapMitraViewModel(get(), get(), get(), get(), get(), androidApplication(), get()) }
    // Takes a single dependency, resolved from its parameter type.
    viewModel { SheetSoskomlapImageViewModel(get()) }
    viewModel {
        SoskomlapPhotoReviewViewModel(get())
    } // updateSoskomlapPhotoPathUseCase
    // Both arguments are resolved by type when the owning screen first requests this view model.
    viewModel { SoskomlapGeotaggingViewModel(get(), get()) }
    // Three dependencies are supplied positionally, in the same way as the other view models.
    viewModel { SheetKomLapTaskViewModel(get(), get(), get()) }
    // Needs no dependencies; the definition exists so screens can obtain it through Koin's view
    // model lookup.
    viewModel { ToolkitLwkViewModel() }

    // The qualifier "komLapDetailTask" lets this factory sit alongside other
    // SheetDetailTaskFactory definitions; a lookup must give both this type and this name.
    single(named("komLapDetailTask")) {
        // The cast sets the type Koin records for the definition. Without it the binding would be
        // KomLapSheetDetailTaskFactory, and a request for SheetDetailTaskFactory under this name
        // would not find it.
        KomLapSheetDetailTaskFactory() as SheetDetailTaskFactory
    }
}

/**
 * The same private module instance is returned on every getSoskomlapModule call, so loading it always registers the
 * same set of definitions.
 */
fun getSoskomlapModule(): Module = module
