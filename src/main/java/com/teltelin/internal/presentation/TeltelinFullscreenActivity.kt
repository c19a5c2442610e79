/*
 * Shows a placement's view full screen. Launcher packs a placement ID, launch parameters and a
 * result receiver into an intent. onCreate unpacks them, looks the placement up in the shared
 * cache, builds a controller and a matching view, and posts the enter transition. While the
 * activity is open, it follows the controller's visibility, result and orientation streams: a
 * false visibility event runs the exit transition, and results are relayed to the receiver. On
 * destroy it unsubscribes, then either disposes the view of a finished placement or keeps an
 * unfinished one in the view state store.
 */
package com.teltelin.internal.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.teltelin.internal.ActivityCallbacks
import com.teltelin.internal.ActivityLifecycle
import com.teltelin.internal.ContextProvider
import com.teltelin.internal.DismissCallback
import com.teltelin.internal.Disposable
import com.teltelin.internal.EventBus
import com.teltelin.internal.EventDispatcher
import com.teltelin.internal.EventReceiver
import com.teltelin.internal.InterstitialPlacement
import com.teltelin.internal.InterstitialView
import com.teltelin.internal.LaunchParams
import com.teltelin.internal.LifecycleHelper
import com.teltelin.internal.NativePlacement
import com.teltelin.internal.NativePlacementViewModel
import com.teltelin.internal.NativeView
import com.teltelin.internal.Orientation
import com.teltelin.internal.PlacementCache
import com.teltelin.internal.PlacementCallbacks
import com.teltelin.internal.PlacementController
import com.teltelin.internal.PlacementListener
import com.teltelin.internal.PlacementResult
import com.teltelin.internal.PlacementResultData
import com.teltelin.internal.PresenterDependencies
import com.teltelin.internal.ResultCallback
import com.teltelin.internal.RewardedPlacement
import com.teltelin.internal.RewardedPlacementViewModel
import com.teltelin.internal.SdkState
import com.teltelin.internal.ShowCallback
import com.teltelin.internal.SurveyState
import com.teltelin.internal.TransitionAnimator
import com.teltelin.internal.UnsupportedPlacementException
import com.teltelin.internal.ViewErrorHandler
import com.teltelin.internal.ViewEventHandler
import com.teltelin.internal.ViewLayout
import com.teltelin.internal.ViewModelBinder
import com.teltelin.internal.ViewStateStore

class TeltelinFullscreenActivity : Activity() {
    /**
     * Set from the launch intent in onCreate; while it is null, reportResult and the result
     * listener send nothing back to the caller.
     */
    private var resultReceiver: ResultReceiver? = null
    /**
     * Assigned only after the intent extra is found; onDestroy reads it only when container is
     * set, which happens later in onCreate.
     */
    private lateinit var placementId: String
    /**
     * Created and registered only on the success path, so finish and onDestroy wrap
     * unregisterReceiver in runCatching for paths where it was never initialised or is already
     * unregistered.
     */
    private lateinit var eventReceiver: EventReceiver
    /**
     * These SDK singletons are resolved on first use rather than when the activity is constructed.
     */
    private val placementRegistry: PlacementCache by lazy { SdkState.placementCache }
    private val viewStateStore: ViewStateStore by lazy { SdkState.viewStateStore }
    private val eventDispatcher: EventDispatcher by lazy { SdkState.eventDispatcher }
    private val transitionAnimator: TransitionAnimator by lazy { SdkState.transitionAnimator.value }
    
    private var controller: PlacementController? = null
    private var launchParams: LaunchParams? = null
    private var container: ViewGroup? = null

    // A "false" visibility event runs the exit transition before the activity closes.
    private val visibilityListener = EventBus.Subscriber { intent ->
        if (intent != false) return@Subscriber

        // Local copy, so the null check and the animate call see the same value; the field is set
        // only at the end of a successful onCreate.
        val container = container
        if (container != null) {
            transitionAnimator.animate(
                container,
                launchParams?.transition,
                DismissCallback(this)
            )
        } else {
            // Without a view to animate, the failure goes only to the dispatcher, and the activity
            // closes at once.
            eventDispatcher.dispatch(PlacementResult.Failure.ContainerMissing)
            finish()
        }
    }

    /**
     * Forwards each non-null PlacementResultData to the caller's receiver as a Bundle entry under
     * "placement_result", with RESULT_FIRST_USER as the code; null events are dropped.
     */
    private val resultListener = EventBus.Subscriber { intent ->
        val result = intent as PlacementResultData?
        if (result != null) {
            resultReceiver?.also { receiver ->
                receiver.send(Activity.RESULT_FIRST_USER, Bundle().also {
                    it.putSerializable("placement_result", result)
                })
            }
        }
    }

    
    /**
     * Maps orientation events to requestedOrientation: Sensor to the sensor constant, Portrait to
     * portrait, Landscape to sensor landscape, any Unspecified instance to the literal 0, and null
     * or anything else to SCREEN_ORIENTATION_UNSPECIFIED; onCreate repeats this mapping for the
     * starting value.
     */
    private val orientationListener = EventBus.Subscriber { intent ->
        requestedOrientation = when (intent as Orientation?) {
            Orientation.Sensor -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            is Orientation.Unspecified -> 0
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }


    /**
     * Starts the activity from any Context; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * call startActivity, and the screen is kept out of recents.
     */
    object Launcher {
        fun start(
            context: Context,
            placementId: String,
            launchParams: LaunchParams,
            resultCallback: ResultCallback
        ) {
            Intent().apply {
                setClass(context, TeltelinFullscreenActivity::class.java)
                setAction(TeltelinFullscreenActivity::class.java.name)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // Below Android R, the caller's systemUiVisibility flags are copied so that
                // onCreate can give the new window the same system bar state; a non-Activity
                // context adds no flags.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    (context as? Activity)?.window?.decorView?.let { decorView ->
                        putExtra("ui_visibility", decorView.systemUiVisibility)
                    }
                }
                putExtra("placement_id", placementId)
                // The launch parameters travel under the "orientation" key, which is where
                // onCreate reads them back as LaunchParams.
                putExtra("orientation", launchParams)
                // onCreate reads this extra back with a cast to ResultReceiver, so a callback that
                // is not one ends the launch with ReceiverMissing.
                putExtra("event_result_receiver", resultCallback)
                context.startActivity(this)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero resources suppress the system window animation and leave enter and exit motion to
        // transitionAnimator; onPause does the same for the closing side.
        overridePendingTransition(0, 0)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        intent.run {
            // Android 13 and later use the typed getter; older versions use the deprecated one
            // plus a safe cast, so a value of the wrong type gives null either way.
            resultReceiver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(
                    "event_result_receiver",
                    ResultReceiver::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<Parcelable>("event_result_receiver") as? ResultReceiver
            }
        }
        // With no receiver to answer, the failure can only go through the dispatcher.
        if (resultReceiver == null) {
            eventDispatcher.dispatch(PlacementResult.Failure.ReceiverMissing)
            finish()
            return
        }

        // From here on, failures go through reportResult, which notifies both the receiver and the
        // dispatcher.
        val placementId = intent.getStringExtra("placement_id") ?: run {
            reportResult(PlacementResult.Failure.PlacementIdMissing)
            finish()
            return
        }
        this.placementId = placementId

        // A cache miss of any kind is reported as PlacementNotFound with the requested ID,
        // whatever Failure the lookup returned.
        when (val result = placementRegistry.lookup(placementId)) {
            is PlacementResult.Success -> {
                val config = result.value
                requestWindowFeature(Window.FEATURE_NO_TITLE)

                window.setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                )
                // Restores the system UI flags captured by Launcher; the extra is written only
                // below Android R, and this check repeats that condition.
                if (intent.hasExtra("ui_visibility") && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    intent.extras?.getInt("ui_visibility")?.let { visibilityFlags ->
                        window.decorView.systemUiVisibility = visibilityFlags
                    }
                }

                // Listens for the "EventBus" action; from Android O it is registered as not
                // exported, so other apps cannot deliver to it.
                eventReceiver = EventReceiver(this)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(
                        eventReceiver, IntentFilter("EventBus"),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    registerReceiver(eventReceiver, IntentFilter("EventBus"))
                }

                // Uses the same typed-versus-deprecated split as the receiver lookup; a missing or
                // mistyped value becomes null and fails the launch.
                val launchParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getSerializable(
                        "orientation",
                        LaunchParams::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.extras?.getSerializable("orientation") as? LaunchParams
                }

                if (launchParams == null) {
                    reportResult(PlacementResult.Failure.LaunchParamsMissing)
                    finish()
                    return
                }
                this.launchParams = launchParams

                // Gives the placement this activity as its context provider, its callback target
                // and its lifecycle source.
                val dependencies = PresenterDependencies(
                    ContextProvider(this),
                    ActivityCallbacks(this),
                    ActivityLifecycle(this)
                )

                // Managed surveys get their controller from SdkState.createPlacement; rewarded
                // ones get a RewardedPlacement built directly with the shared dispatcher and
                // survey repository.
                val controller = when (val surveyState = config.surveyState()) {
                    is SurveyState.Managed -> SdkState.createPlacement(
                        dependencies,
                        surveyState,
                        config.keyword(),
                        launchParams
                    )
                    is SurveyState.Rewarded -> {
                        RewardedPlacement(
                            SdkState.eventDispatcher,
                            dependencies,
                            surveyState.payload,
                            config.keyword(),
                            SdkState.surveyRepository.value,
                            launchParams
                        )
                    }
                }
                this.controller = controller

                // The view type follows the controller type: native controllers get a NativeView,
                // interstitial ones an InterstitialView, and anything else throws; every exception
                // here, including one from binding, is reported as ViewCreationFailed and closes
                // the activity.
                val container: ViewGroup = try {
                    when (controller) {
                        is NativePlacement -> {
                            val placementListener = PlacementListener(
                                ViewEventHandler(this, controller, SdkState.eventDispatcher),
                                controller,
                                ViewErrorHandler(this, controller, SdkState.eventDispatcher)
                            )
                            val viewBinder = ViewModelBinder(controller)

                            val viewModel = SdkState.viewModelProvider
                                .obtain(this, controller.placementId, NativePlacementViewModel::class.java)

                            viewModel.bind(
                                controller,
                                placementListener,
                                viewBinder
                            )
                            NativeView(this, viewModel, controller)
                        }
                        is InterstitialPlacement -> {
                            val viewLayout = ViewLayout()
                            val viewModel = SdkState.viewModelProvider
                                .obtain(
                                    this,
                                    controller.placementId,
                                    RewardedPlacementViewModel::class.java
                                )
                            // LifecycleHelper is attached only on Android Q and later; earlier
                            // versions get null in its place.
                            val callbacks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                PlacementCallbacks(
                                    controller,
                                    LifecycleHelper(controller)
                                )
                            } else {
                                PlacementCallbacks(controller, null)
                            }

                            viewModel.bind(
                                controller,
                                viewLayout,
                                callbacks
                            )
                            InterstitialView(
                                this,
                                controller,
                                viewModel,
                                SdkState.transitionAnimator.value
                            )
                        }
                        else -> throw UnsupportedPlacementException(
                            controller.placementId,
                            controller::class.java
                        )
                    }
                } catch (e: Exception) {
                    reportResult(PlacementResult.Failure.ViewCreationFailed(e))
                    finish()
                    return
                }

                // The container fills the window in both directions.
                setContentView(
                    container,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )

                val visibilityBus = controller.visibilityEvents()
                // The visibility bus's subscriber list is changed under a lock on the bus itself,
                // matching the removal in onDestroy.
                synchronized(visibilityBus) {
                    visibilityBus.subscribers.add(visibilityListener)
                }
                // The result and orientation streams use their own subscribe calls, and onDestroy
                // undoes each of them.
                controller.resultEvents().subscribe(resultListener)
                controller.orientationState().subscribe(orientationListener)

                // Applies the orientation current at launch right away instead of waiting for the
                // next event; the mapping matches orientationListener.
                val initialOrientation = when (controller.orientationState().current.get()) {
                    Orientation.Sensor -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    is Orientation.Unspecified -> 0
                    else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }

                requestedOrientation = initialOrientation

                // The enter animation is posted, so it runs on a later main-thread pass, after
                // setContentView has attached the container.
                postEnterAnimation(container)

                // The visibility listener treats a null container as a failure, so an exit can
                // animate only once this assignment has run.
                this.container = container
            }
            is PlacementResult.Failure -> {
                reportResult(PlacementResult.Failure.PlacementNotFound(placementId))
                finish()
            }
        }
    }

    /**
     * Runs the enter transition taken from launchParams, with a ShowCallback that receives this
     * activity and the container.
     */
    private fun postEnterAnimation(container: ViewGroup) {
        container.post {
            transitionAnimator.animate(
                container,
                launchParams?.transition,
                ShowCallback(this, container)
            )
        }
    }

    /**
     * Unregisters before finishing; runCatching absorbs the errors from a receiver that was never
     * created or was already removed, so early-failure paths can call finish without throwing.
     */
    override fun finish() {
        runCatching { unregisterReceiver(eventReceiver) }
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back presses go to the controller and super is never called, so the back key alone does
        // not close the screen; any exception from the controller is swallowed.
        runCatching { controller?.handleBackPressed() }
    }

    /**
     * The view is disposed only when it is Disposable and the controller is null or completed,
     * since isCompleted() != false holds in both cases; an unfinished view is instead kept in
     * viewStateStore under placementId further down.
     */
    override fun onDestroy() {
        (container as? Disposable)?.takeIf { controller?.isCompleted() != false }?.let { disposable ->
            viewStateStore.release(this, disposable, placementId)
            disposable.dispose()
        }
        controller?.let { controller ->
            val visibilityBus = controller.visibilityEvents()
            synchronized(visibilityBus) {
                visibilityBus.subscribers.remove(visibilityListener)
            }
            controller.resultEvents().unsubscribe(resultListener)
            controller.orientationState().unsubscribe(orientationListener)

            // A completed placement reports Closed.Completed to the receiver; otherwise nothing is
            // sent, and the Disposable view is stored rather than disposed.
            if (controller.isCompleted()) {
                resultReceiver?.also { receiver ->
                    receiver.send(
                        Activity.RESULT_FIRST_USER, Bundle().also { result ->
                            result.putSerializable(
                                "placement_result",
                                PlacementResultData.Closed.Completed
                            )
                        }
                    )
                }
            } else {
                (container as? Disposable)?.also { disposable ->
                    viewStateStore.store(placementId, disposable)
                }
            }
        }
        // Repeats the unregister from finish; when finish already removed the receiver, the second
        // attempt fails inside runCatching.
        runCatching { unregisterReceiver(eventReceiver) }
        super.onDestroy()
    }

    /**
     * Sends the failure wrapped in Closed.Failed under "placement_result" when a receiver exists,
     * and always dispatches the raw failure through eventDispatcher.
     */
    private fun reportResult(result: PlacementResult.Failure) {
        resultReceiver?.also { receiver ->
            receiver.send(Activity.RESULT_FIRST_USER, Bundle().also {
                it.putSerializable("placement_result", PlacementResultData.Closed.Failed(result))
            })
        }
        eventDispatcher.dispatch(result)
    }
}
