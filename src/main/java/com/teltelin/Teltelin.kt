/*
 * Public entry point of the SDK, exposed as static methods on the companion that forward to
 * services taken from ServiceContainer.instance. One shared Teltelin instance holds the state,
 * either IdleState or a ReadyState with the session config and a weak context reference;
 * setReadyState swaps it in under the instance's monitor. Each placement call first resolves
 * readyState(), which yields null when the state is idle or its context has been collected; the
 * call then reports NotInitialized through its listener or the log. validateConfiguration either
 * re-initializes a ready SDK or fills the global service holders, and in both cases ends with a
 * config fetch whose callback receives the config, context and init listener.
 */
package com.teltelin

import android.content.Context
import android.util.Log
import com.teltelin.builder.AdOptions
import com.teltelin.builder.AdRequest
import com.teltelin.builder.InitOptions
import com.teltelin.builder.Platform
import com.teltelin.internal.AppState
import com.teltelin.internal.ComponentRegistry
import com.teltelin.internal.ContextInfo
import com.teltelin.internal.EventListenerWrapper
import com.teltelin.internal.IdentifierInfo
import com.teltelin.internal.IdentifierType
import com.teltelin.internal.IdleState
import com.teltelin.internal.InitCallback
import com.teltelin.internal.InitFailureCallback
import com.teltelin.internal.InitTask
import com.teltelin.internal.Logger
import com.teltelin.internal.OfferwallLoadCallback
import com.teltelin.internal.OptionsValidator
import com.teltelin.internal.PlacementLoadRequest
import com.teltelin.internal.PlacementResult
import com.teltelin.internal.ProcessHub
import com.teltelin.internal.ReadyState
import com.teltelin.internal.ReinitCallback
import com.teltelin.internal.RewardListenerWrapper
import com.teltelin.internal.RewardedLoadCallback
import com.teltelin.internal.SdkRuntime
import com.teltelin.internal.SdkState
import com.teltelin.internal.ServiceContainer
import com.teltelin.internal.ServiceHub
import com.teltelin.internal.SessionConfig
import com.teltelin.internal.TaskRunner
import com.teltelin.listener.TeltelinEventListener
import com.teltelin.listener.TeltelinException
import com.teltelin.listener.TeltelinInitListener
import com.teltelin.listener.TeltelinOfferwallLoadListener
import com.teltelin.listener.TeltelinRewardListener
import com.teltelin.listener.TeltelinRewardedLoadListener
import com.teltelin.listener.TeltelinShowListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Teltelin SDK main public interface.
 *
 * This class provides the public API for the Teltelin Publisher SDK.
 * Placement operations require SDK initialization via [initialize] before use.
 */
class Teltelin {

    /**
     * Holds either IdleState or ReadyState. Writers replace the whole AtomicReference while
     * holding the Teltelin instance's monitor; readers call state.get() without locking.
     */
    @Volatile
    internal var state = AtomicReference<Any>(IdleState)

    /**
     * Holds the whole public API plus internal helpers; every method reads the single instance
     * below, so replacing instance detaches all later calls from the earlier state.
     */
    companion object {
        private const val LOG_TAG = "Teltelin"

        // SDK instance reference
        @Volatile
        internal var instance = Teltelin()

        /**
         * Initializes the Teltelin SDK.
         *
         * @param context The application or activity context
         * @param apiKey The publisher API key
         * @param listener Optional listener for initialization events
         * @param options Optional initialization configuration
         */
        @JvmStatic
        fun initialize(
            context: Context,
            apiKey: String,
            listener: TeltelinInitListener? = null,
            options: InitOptions? = null
        ) {
            // Initialization does not run inline: InitTask is handed to TaskRunner with the
            // listener and options, where a missing options argument becomes a default-built
            // InitOptions, and InitFailureCallback reports failures to that same listener.
            TaskRunner.execute(
                InitTask(instance, context, apiKey, listener, options ?: InitOptions.Builder().build()),
                InitFailureCallback(listener)
            )
        }

        /**
         * Loads an ad for the given placement ID for Offerwall use cases.
         *
         * @param placementId The unique placement identifier
         * @param listener Optional listener for load events
         * @param adRequest Optional ad request configuration
         */
        @JvmStatic
        fun loadOfferwall(
            placementId: String,
            listener: TeltelinOfferwallLoadListener? = null,
            adRequest: AdRequest? = null
        ) {
            // A null adRequest becomes a default-built AdRequest, so the clickId, requestUuid,
            // surveyFormat and rewardInfo read below always come from a real object.
            val options = adRequest ?: AdRequest.Builder().build()

            // also returns the non-null pair, so the run branch fires only when readyState() is
            // null; once ready, the placement is hidden first, even when its ID is blank and is
            // rejected below.
            readyState()?.also { readyState ->
                hide(placementId)
                // The loader set is read once and given to the callback as well, so the load and
                // its result handling share the same loaders.
                val loaders = ServiceContainer.instance.adLoaders.value
                // isBlank rejects both an empty ID and one like "   "; the listener still gets the
                // ID exactly as passed.
                if (placementId.isBlank()) {
                    listener?.onOfferwallLoadFailed(placementId, TeltelinException.EmptyPlacementId)
                } else {
                    // readyState.first.config is the SessionConfig stored by setReadyState, so
                    // every load carries the current session's key, user and platform settings.
                    loaders.offerwallLoader.load(
                        PlacementLoadRequest(
                            readyState.first.config,
                            placementId,
                            options.clickId,
                            options.requestUuid,
                            options.surveyFormat,
                            options.rewardInfo
                        ),
                        OfferwallLoadCallback(listener, placementId, loaders)
                    )
                }
            } ?: run {
                // Reached both before initialization and when the stored context has been garbage
                // collected, since readyState() returns null in either case.
                listener?.onOfferwallLoadFailed(placementId, TeltelinException.NotInitialized)
            }
        }

        /**
         * Loads a rewarded ad for the given placement ID.
         *
         * @param placementId The unique placement identifier
         * @param listener Optional listener for load events
         * @param adRequest Optional ad request configuration
         */
        @JvmStatic
        fun loadRewardedAd(
            placementId: String,
            listener: TeltelinRewardedLoadListener? = null,
            adRequest: AdRequest? = null
        ) {
            // Same flow as loadOfferwall, but through rewardedLoader with a RewardedLoadCallback
            // and the rewarded listener methods.
            val options = adRequest ?: AdRequest.Builder().build()

            // Hiding happens only after readiness is confirmed, so hide's own NotInitialized log
            // never fires from this path.
            readyState()?.also { readyState ->
                hide(placementId)
                val loaders = ServiceContainer.instance.adLoaders.value
                if (placementId.isBlank()) {
                    listener?.onRewardedLoadFailed(placementId, TeltelinException.EmptyPlacementId)
                } else {
                    loaders.rewardedLoader.load(
                        PlacementLoadRequest(
                            readyState.first.config,
                            placementId,
                            options.clickId,
                            options.requestUuid,
                            options.surveyFormat,
                            options.rewardInfo
                        ),
                        RewardedLoadCallback(listener, placementId, loaders)
                    )
                }
            } ?: run {
                    // Not-ready callers get NotInitialized rather than EmptyPlacementId, since the
                    // blank check runs only inside the ready branch.
                    listener?.onRewardedLoadFailed(placementId, TeltelinException.NotInitialized)
                }
        }

        /**
         * Shows the ad associated with the specified placement.
         *
         * @param placementId The unique placement identifier
         * @param listener Optional listener for show events
         * @param adOptions Optional ad display configuration
         */
        @JvmStatic
        fun showPlacement(
            placementId: String,
            listener: TeltelinShowListener? = null,
            adOptions: AdOptions? = null
        ) {
            // Unlike the load methods, the placement ID is not checked for blankness here; it goes
            // straight to the placement manager with the ready context from readyState.second.
            val options = adOptions ?: AdOptions.Builder().build()
            // The manager receives the live context, so the show can only proceed while the weak
            // reference still resolves.
            readyState()?.also { readyState ->
                ServiceContainer.instance.placementManager.value.show(
                    readyState.second,
                    options,
                    placementId,
                    listener
                )
            } ?: run {
                listener?.onShowFailed(placementId, TeltelinException.NotInitialized)
            }
        }

        /**
         * Checks if an ad for the given placement ID is loaded.
         */
        @JvmStatic
        fun isPlacementLoaded(placementId: String): Boolean {
            // The inner elvis turns a null from isLoaded into false, and the outer one covers the
            // not-ready case, so callers always get a plain Boolean.
            return readyState()?.let {
                ServiceContainer.instance.placementManager.value.isLoaded(placementId) ?: false
            } ?: false
        }

        /**
         * Checks if an ad associated with the given placement ID is showing.
         */
        @JvmStatic
        fun isPlacementVisible(placementId: String): Boolean {
            // Same two-level fallback as isPlacementLoaded: an unknown placement and an
            // uninitialized SDK both read as not visible.
            return readyState()?.let {
                ServiceContainer.instance.placementManager.value.isVisible(placementId) ?: false
            } ?: false
        }

        /**
         * Hides the ad associated with the specified placement, if it is showing.
         *
         * @param placementId The unique placement identifier
         */
        @JvmStatic
        fun hide(placementId: String) {
            // With no listener to notify, a not-ready state is only logged as an error and nothing
            // is hidden.
            readyState()?.also { readyState ->
                ServiceContainer.instance.placementManager.value.hide(readyState.second, placementId)
            } ?: run {
                Log.e(LOG_TAG, null, TeltelinException.NotInitialized)
            }
        }

        /**
         * Hides any showing ads.
         */
        @JvmStatic
        fun hideAll() {
            // Needs the live context like hide; when not ready, it only logs.
            readyState()?.also { readyState ->
                ServiceContainer.instance.placementManager.value.hideAll(readyState.second)
            } ?: run {
                Log.e(LOG_TAG, null, TeltelinException.NotInitialized)
            }
        }

        /**
         * Returns whether the SDK has been initialized.
         */
        @JvmStatic
        fun isInitialized(): Boolean {
            // Can be false while the state is still ReadyState, for example after the context it
            // references has been collected.
            return readyState() != null
        }

        /**
         * Returns the identifier info, or null if the SDK is not initialized or it is unavailable.
         */
        @JvmStatic
        fun getIdentifierInfo(): IdentifierInfo? {
            // Loads the stored identifier through the config repository and maps it to the public
            // IdentifierInfo type.
            return readyState()?.let {
                ServiceContainer.instance.configRepository.value.loadIdentifier()
                    .let { result ->
                        when (result) {
                            is PlacementResult.Success -> result.value.let {
                                // The type is mapped by ordinal, which holds only while
                                // IdentifierType lists its constants in the same order as the
                                // internal type and has at least as many; a type at ordinal 2
                                // becomes IdentifierType.values()[2].
                                IdentifierInfo(
                                    it.pubKey,
                                    IdentifierType.values()[it.type.ordinal],
                                    it.userId
                                )
                            }
                            is PlacementResult.Failure -> result.also {
                                // The repository failure is logged with its exception, and let {
                                // null } turns the branch into a null result.
                                Log.e(LOG_TAG, null, it.exception())
                            }.let { null }
                        }
                    }
            } ?: run {
                // The log is the only signal besides the null return value.
                Log.e(LOG_TAG, null, TeltelinException.NotInitialized)
                null
            }
        }

        /**
         * Sets a listener for reward events.
         */
        @JvmStatic
        fun setRewardListener(listener: TeltelinRewardListener?) {
            // Needs no initialization: passing null clears the stored listener, and any other
            // listener is wrapped with the registry's dispatcher before storing.
            ServiceContainer.instance.listenerRegistry.value.rewardListener.set(
                listener?.let {
                    RewardListenerWrapper(ServiceContainer.instance.listenerRegistry.value.dispatcher, it)
                }
            )
        }

        /**
         * Sets a listener for general events.
         */
        @JvmStatic
        fun setEventListener(listener: TeltelinEventListener?) {
            // Same set-or-clear pattern as setRewardListener, for the general event listener.
            ServiceContainer.instance.listenerRegistry.value.eventListener.set(
                listener?.let {
                    EventListenerWrapper(ServiceContainer.instance.listenerRegistry.value.dispatcher, it)
                }
            )
        }

        // region Internal
        private fun readyState(): Pair<ReadyState, Context>? {
             // The safe cast yields null for IdleState; if the weak context is gone, return null
             // exits readyState itself, so a ReadyState with a collected context counts as not
             // ready.
             return (instance.state.get() as? ReadyState)?.let {
                 Pair(it, it.contextRef?.get() as? Context ?: return null)
             }
        }

        // Package-internal and hidden from Java callers; moves the SDK into the ready state that
        // readyState() checks.
        @JvmStatic
        @JvmSynthetic
        internal fun setReadyState(
            teltelin: Teltelin,
            config: SessionConfig,
            context: Context
        ) {
            // Writers lock on the instance and replace the AtomicReference as a whole, so a
            // lock-free reader sees either the old state or the new one, never a mix.
            synchronized(lock = teltelin) {
                teltelin.state = AtomicReference<Any>(
                    ReadyState(
                        config,
                        WeakReference(context)
                    )
                )
            }

            // The debug flag is applied after the lock is released, taken from the config just
            // stored.
            Logger.setDebug(config.isDebug)
        }

        // Builds the session config, then either re-initializes an already-ready SDK and returns
        // early, or wires the global service holders and starts the first config fetch.
        @JvmStatic
        @JvmSynthetic
        internal fun validateConfiguration(
            teltelin: Teltelin,
            context: Context,
            key: String,
            initListener: TeltelinInitListener?,
            options: InitOptions
        ) {
            // The Success wrapper is unwrapped at once via value; the user ID is trimmed, platform
            // defaults to NATIVE and advertisingOptOut to false when absent.
            PlacementResult.Success(
                SessionConfig(
                    key,
                    OptionsValidator.isDebug(
                        options,
                        ContextInfo.from(context)
                    ),
                    options.userId?.trim()?.let { value -> value.toString() },
                    options.userProperties,
                    options.platform ?: Platform.NATIVE,
                    null,
                    mapOf(),
                    options.advertisingOptOut ?: false
                )
            ).value.let { config ->
                // Handle re-initialization case (teltelin state is ReadyState)
                (teltelin.state.get() as? ReadyState)?.let {
                    // The re-init path is taken only when the state is ReadyState and its context
                    // still resolves; a ready state with a collected context falls through to the
                    // full bootstrap below.
                    it.contextRef?.get() as? Context
                }?.also {
                    // Reset the state to idle while re-initializing.
                    synchronized(teltelin) {
                        // While re-initializing, the state is idle, so concurrent public calls
                        // report NotInitialized instead of using the old config.
                        teltelin.state = AtomicReference<Any>(IdleState)
                    }

                    // Cancel ongoing tasks.
                    ServiceContainer.instance.taskTracker.value.apply {
                        // cancel(true) may interrupt running work; both the pending list and the
                        // current task are cleared so no stale handle is reused.
                        pendingTasks?.forEach { future -> future.cancel(true) }
                        pendingTasks = null
                        currentTask?.cancel(true)
                        currentTask = null
                    }

                    // Reset internal state.
                    with(ServiceContainer.instance) {
                        // Cached placements from the old session are dropped before the session
                        // manager takes the new config and a fresh fetch starts, reporting through
                        // ReinitCallback with the newly passed context.
                        placementCache.value.clear()
                        sessionManager.value.updateConfig(config)
                        configFetcher.value.fetch(
                            config,
                            ReinitCallback(teltelin, config, context, initListener)
                        )
                    }

                    // Leaves validateConfiguration, skipping the bootstrap, handler install and
                    // InitCallback fetch below.
                    return
                }

                // Bootstrap SDK.
                (try {
                    // Each value access may create its service, so any exception thrown while
                    // wiring the global holders is caught below instead of escaping.
                    ServiceContainer.instance.apply {
                        this.config = config

                        // Only the application context is kept, and weakly, so an activity passed
                        // to initialize is not retained.
                        contextRef = WeakReference(context.applicationContext)

                        // The same service objects are copied into several static holders
                        // (ServiceHub, SdkRuntime, AppState, SdkState), and code that reads from
                        // different holders shares the same instances.
                        ProcessHub.threadPool = threadPool.value

                        ServiceHub.networkClient = networkClient.value
                        ServiceHub.telemetry = telemetry.value
                        ServiceHub.apiClient = apiClient.value
                        ServiceHub.analyticsTracker = analyticsTracker.value
                        ServiceHub.deviceInfo = deviceInfo.value
                        ServiceHub.sessionManager = sessionManager.value

                        SdkRuntime.sessionManager = sessionManager.value
                        SdkRuntime.sessionTracker = sessionTracker.value
                        SdkRuntime.database = database.value
                        SdkRuntime.configRepository = configRepository.value
                        SdkRuntime.settings = settings.value
                        SdkRuntime.crashReporter = crashReporter.value

                        AppState.component = component.value
                        AppState.storage = storage.value
                        AppState.configRepository = configRepository.value
                        AppState.database = database.value
                        AppState.sessionTracker = sessionTracker.value
                        AppState.placementCache = placementCache.value
                        AppState.networkClient = networkClient.value
                        AppState.userStore = userStore.value
                        AppState.taskTracker = taskTracker.value
                        AppState.sessionManager = sessionManager.value
                        AppState.crashReporter = crashReporter.value
                        AppState.logSink = logSink.value
                        AppState.eventDispatcher = eventDispatcher.value

                        SdkState.context = appContext()
                        SdkState.eventDispatcher = eventDispatcher.value
                        SdkState.clock = clock.value
                        SdkState.performanceMonitor = performanceMonitor.value
                        SdkState.vendor = vendor.value
                        SdkState.preferences = preferences.value
                        SdkState.registry = ComponentRegistry.shared
                        SdkState.listenerRegistry = listenerRegistry.value
                        SdkState.logSink = logSink.value
                    }

                    // Success(Unit) marks that every assignment above completed.
                    PlacementResult.Success(Unit)
                } catch (e: Exception) {
                    // The failure is reported through onError, and the handler install and the
                    // config fetch below are skipped.
                    PlacementResult.Failure.ExceptionFailure(e)
                }).also { result ->
                    if (result is PlacementResult.Failure) {
                        // Reports the wiring failure to the init listener, then return leaves the
                        // method, so no exception handler is installed and no fetch starts.
                        initListener?.onError(result.exception())
                        return
                    }
                }.let {
                    // Install the SDK's uncaught exception handler
                    Thread.setDefaultUncaughtExceptionHandler(
                        ServiceContainer.instance.uncaughtExceptionHandler.value
                    )

                    // Runs only after a successful bootstrap and after the default uncaught
                    // exception handler has been replaced; the fetch result goes to InitCallback
                    // with the teltelin instance, config, context and listener.
                    ServiceContainer.instance.configFetcher.value.fetch(
                        config,
                        InitCallback(teltelin, config, context, initListener)
                    )
                }
            }
        }
        // endregion
    }
}
