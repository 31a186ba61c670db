/*
 * Sets up the app process: it builds the Koin dependency graph, starts crash reporting, storage,
 * background work and Amplify, and then reacts to app state changes. onCreate resolves objects
 * from Koin right after super.onCreate, so the graph started in initDependencyInjection must
 * already be running by then. App state emissions drive two actions: logout clears the call log,
 * and Initializing runs restart handling. Every emission also refreshes the home screen widgets.
 * The SIP and facility observers only write log lines.
 */
package com.telnolor.kone.residential

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.telnolor.base.BaseApplication
import com.telnolor.base.di.BaseKoinModules
import com.telnolor.kone.residential.di.ProjectInjectKoin
import com.telnolor.kone.residential.interactors.impl.FeatureInteractor
import com.telnolor.kone.residential.receiver.NetworkChangeReceiver
import com.telnolor.kone.residential.ui.widget.WidgetHomeScreenProvider
import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.cognito.CognitoMigrationStorage
import com.jalveria.ito.core.di.CoreInjectKoin
import com.jalveria.ito.core.interactors.BackgroundWorkInteractor
import com.jalveria.ito.core.interactors.CallLogCleaner
import com.jalveria.ito.core.notification.NotificationController
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.tochange.workmanager.WorkManagerProvider
import com.jalveria.ito.core.tochange.workmanager.WorkManagerScheduler
import com.jalveria.ito.login.di.LoginInjectKoin
import com.jalveria.ito.videocall.Call
import com.jalveria.ito.videocall.di.VideoCallInjectKoin
import com.jalveria.ito.videocall.sip.SipManager
import com.jalveria.ito.wizard.di.WizardInjectKoin
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Level

/**
 * Open so that a subclass can override createDiInjector and supply different Koin module sets.
 */
open class ProjectApplication : BaseApplication() {

    /**
     * Resolved lazily through inject, so nothing is looked up until onCreate first uses it.
     */
    private val workScheduler: WorkManagerScheduler by inject()

    private val workManagerSetup: WorkManagerProvider by inject()

    /**
     * Created along with the application and registered with the application context in onCreate.
     */
    private val networkChangeReceiver = NetworkChangeReceiver()

    private val coreInteractor: SipController by inject()
    private val featureInteractor: FeatureInteractor by inject()

    private val appStateInteractor: AppStateInteractor by inject()

    /**
     * Launched in GlobalScope on the IO dispatcher, so the clear is fire-and-forget and no
     * lifecycle owner cancels it.
     */
    private fun handleLogout() {
        GlobalScope.launch(Dispatchers.IO) {
            get<CallLogCleaner>().clearAll()
        }
    }

    /**
     * Uses the application context, so the receiver can stay registered for the whole process.
     */
    private fun registerNetworkReceiver() {
        applicationContext.registerReceiver(
            networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * The parameter shadows the field of the same name; both callers pass the field. If the state
     * reads Uninitialized, background work is started and the state is read again, so the when
     * below sees the result of that start. For example, if the first read is Uninitialized and
     * startWork leads to Active, the Active branch runs. Any state other than Active does nothing.
     */
    private fun handleBackgroundRestart(appStateInteractor: AppStateInteractor) {
        GlobalScope.launch(Dispatchers.IO) {
            var appState = appStateInteractor.determineCurrentAppState()
            Timber.d("Restart: CurAppState = $appState")
            if (appState == AppStateInteractor.AppState.Uninitialized) {
                get<BackgroundWorkInteractor>().startWork()
                appState = appStateInteractor.determineCurrentAppState()
            }
            Timber.d("Restart: Refresh App data")
            when (appState) {
                AppStateInteractor.AppState.Active -> {
                    Timber.d("Restart: AppState is normal")
                    // Only the Active state together with at least one access-feature permission
                    // reaches the coreInteractor.unregister() call.
                    if (featureInteractor.hasAtLeastOnePermissionWithAccessFeature()) {
                        Timber.d("Restart: Background StartAccessService")
                        coreInteractor.unregister()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * observeForever has no lifecycle owner, so this observer stays attached for the life of the
     * process. This path can run handleBackgroundRestart in addition to the direct call at the end
     * of onCreate.
     */
    private fun observeAppState() {
        appStateInteractor.getAppState().observeForever { appState ->
            Timber.i("AppStateForever: $appState")
            when (appState) {
                AppStateInteractor.AppState.LoggedOut -> handleLogout()
                AppStateInteractor.AppState.Initializing -> {
                    handleBackgroundRestart(appStateInteractor = appStateInteractor)
                }
                else -> {}
            }
            // Runs after the when block for every state, including states that match no branch.
            WidgetHomeScreenProvider.updateAppWidgets(applicationContext)
        }
    }

    /**
     * addPlugin must come before configure. An AmplifyException is only logged, so app startup
     * continues without Amplify.
     */
    private fun initAmplify() {
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.configure(applicationContext)

            Timber.d("MyAmplifyApp Initialized Amplify")
        } catch (error: AmplifyException) {
            Timber.e("MyAmplifyApp Could not initialize Amplify " + error.message.toString())
        }
    }

    /**
     * Each observer is a singleton object that only logs, attached with observeForever for the
     * process lifetime.
     */
    private fun initSipObservers() {
        get<ResidentialDataStore>().observeSelectedFacilityId().observeForever(PermissionIdObserver)
        with(get<SipManager>()) {
            callStateMutable.observeForever(SipCallStateObserver)
            getCallData().observeForever(CallObserver)
        }
    }

    /**
     * Collects the module sets from the project, core, video call, login and wizard injectors into
     * one list before starting Koin.
     */
    override fun initDependencyInjection() {
        val koinDiModules = createDiInjector()
        val coreDiModules = CoreInjectKoin()
        val videoCallDiModules = VideoCallInjectKoin()
        val loginDiModules = LoginInjectKoin()
        val wizardDiModule = WizardInjectKoin()

        val modules = mutableListOf(
            koinDiModules.sessionModule(),
            koinDiModules.sipModule(),

            koinDiModules.dataModule(),
            koinDiModules.storageModule(),
            koinDiModules.appModule(),
            koinDiModules.workModule(),

            coreDiModules.repositories,
            coreDiModules.viewModels,

            coreDiModules.services,
            coreDiModules.screenshot,
            coreDiModules.callLog,

            videoCallDiModules.repositories,
            videoCallDiModules.toMock,
            loginDiModules.repositories,
            koinDiModules.permissionModule(),

            wizardDiModule.viewModels,
            wizardDiModule.modules,

            coreDiModules.elevatorModule
        )

        // Exactly one of migrationModule or loginModule is added, depending on the stored
        // migration flag.
        val migratedUserStorage = CognitoMigrationStorage(this)
        if (migratedUserStorage.isUserMigrated()) {
            modules.add(koinDiModules.migrationModule())
        } else {
            modules.add(koinDiModules.loginModule())
        }

        // startKoin installs the graph globally, and the get and inject calls in this class depend
        // on it.
        startKoin {
            // The debug logger is only constructed here, not installed on the application
            AndroidLogger(Level.DEBUG)
            androidContext(applicationContext)
            modules(modules)
        }
    }

    /**
     * Default module source; subclasses override this to change every module that
     * initDependencyInjection pulls from it.
     */
    open fun createDiInjector(): BaseKoinModules {
        return ProjectInjectKoin()
    }

    override fun onCreate() {
        super.onCreate()

        // The first Koin lookup after super.onCreate; it clears any pending notification at
        // launch.
        get<NotificationController>().cancelNotification()
        // Paper storage is initialised here, before the observers and work setup that follow.
        Paper.init(this)
        AppCenter.start(
            this,
            "<APP_CENTER_APP_SECRET>", Crashes::class.java
        )

        observeAppState()
        initSipObservers()
        registerNetworkReceiver()

        workScheduler.scheduleWork()
        workManagerSetup.initialize()
        initAmplify()
        // Runs restart handling once at creation even if no Initializing state is emitted.
        handleBackgroundRestart(appStateInteractor)
    }

    /**
     * Logs every change of the selected facility id.
     */
    private object PermissionIdObserver : Observer<String> {
        override fun onChanged(t: String) {
            Timber.d("LifeCycle: Every Change PermissionID: " + t.toString())
        }
    }

    private object SipCallStateObserver : Observer<SipManager.SipState> {
        override fun onChanged(t: SipManager.SipState) {
            Timber.d("CallState: " + t.toString())
        }
    }

    private object CallObserver : Observer<Call?> {
        override fun onChanged(t: Call?) {
            Timber.d("CallObject: " + t.toString())
        }
    }
}
