/*
 * Registers a Koin factory for each screen's view model, built through Koin's viewModel DSL so
 * Android's ViewModel store keeps the instance across configuration changes. Each get() takes its
 * type from the constructor parameter at that position, two definitions also use a named qualifier
 * and the Application, and getVmModule exposes the module so it can be loaded alongside the
 * modules that supply these types.
 */
package com.elnera.superapp.koin

import com.elnera.superapp.ui.auth.BiometricAuthVm
import com.elnera.superapp.ui.bottomsheettask.vm.BottomSheetChangeLocationVm
import com.elnera.superapp.ui.changeschedule.ChangeTaskScheduleViewModel
import com.elnera.superapp.ui.draft.vm.DraftVm
import com.elnera.superapp.ui.fragmentbantuan.vm.BantuanVm
import com.elnera.superapp.ui.fragmentbantuan.vm.TipsFaqVm
import com.elnera.superapp.ui.fragmenthome.inbox.InboxVm
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationViewModel
import com.elnera.superapp.ui.fragmenthome.vm.HomeVm
import com.elnera.superapp.ui.fragmentprofile.ProfileViewModel
import com.elnera.superapp.ui.fragmenttask.TaskVm
import com.elnera.superapp.ui.fragmenttask.document.DocumentTaskVm
import com.elnera.superapp.ui.fragmenttask.weekly.TaskWeeklyVm
import com.elnera.superapp.ui.fragmenttask.withoutschedule.TaskPendingVm
import com.elnera.superapp.ui.navigation.vm.NavigationVm
import com.elnera.superapp.ui.sendtask.vm.SendTaskVm
import com.elnera.superapp.ui.splash_v2.SplashV2Vm
import com.elnera.superapp.ui.summary.PointSummaryViewModel
import com.elnera.superapp.ui.summary.ProfileSummaryViewModel
import com.elnera.superapp.ui.tugas.vm.TugasVm
import com.elnera.superapp.ui.webview.WebViewViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The view models of superapp's screens. Each screen gets its own instance through Koin's
 * viewModel scope; every dependency is resolved by type from the other modules.
 */
private val vmModule = module {
    // Each lambda runs only when a screen asks for a view model it does not already hold, so
    // dependencies are resolved at that moment rather than when the module loads.
    viewModel { TipsFaqVm(get()) }
    viewModel { BantuanVm(get()) }
    // A constructor parameter added to HomeVm needs one more get() here, and its type must have a
    // definition in a loaded module, or creation fails when the screen first requests the view
    // model.
    viewModel { HomeVm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { NotificationViewModel(get()) }
    viewModel { InboxVm(get(), get()) }
    viewModel { BiometricAuthVm(get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // androidApplication() works only if Koin was started with the Android context, otherwise
    // resolving NavigationVm throws.
    viewModel { NavigationVm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidApplication()) }
    // The last argument matches only a definition registered under exactly the "IoDispatchers"
    // qualifier; an unqualified definition of the same type is not used.
    viewModel { ChangeTaskScheduleViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("IoDispatchers"))) }
    viewModel { DocumentTaskVm(get(), get(), get()) }
    viewModel { TaskWeeklyVm(get(), get(), get(), get()) }
    viewModel { TaskVm(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TaskPendingVm(get(), get(), get()) }
    viewModel { PointSummaryViewModel(get(), get()) }
    viewModel { ProfileSummaryViewModel(get()) }
    viewModel { BottomSheetChangeLocationVm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SplashV2Vm(get()) }
    viewModel { SendTaskVm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DraftVm(get(), get(), get(), get()) }
    viewModel { WebViewViewModel(get(), get(), get()) }
    viewModel { TugasVm(get(), get(), get()) }
}

/**
 * Returns the same module object on every call.
 */
fun getVmModule(): Module = vmModule
