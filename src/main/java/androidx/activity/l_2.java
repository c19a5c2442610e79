/*
 * Bundles many unrelated small tasks into one Runnable: the constructor stores an integer kind and
 * a target object, and run() switches on the kind to cast the target and perform that kind's task.
 * Kinds 0 through 28 each have their own branch, and any other value falls to the default branch,
 * so the kind must match the target's real type or the cast throws ClassCastException. The tasks
 * include recreating an Activity, stepping spring animations one frame and rescheduling them on
 * the Choreographer, loading emoji font metadata, dispatching process lifecycle events, running
 * traffic-profile measurements and reading back uplink results, releasing worker latches, and
 * cancelling in-flight Retrofit calls. An instance keeps no state beyond its two final fields, so
 * it can be run repeatedly, and each run acts on whatever state the target has at that moment.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.webkit.WebView;

import androidx.lifecycle.n0;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer;
import com.obrazo.sdk.trafficprofile.TrafficProfileUplinkDataProvider;
import com.obrazo.sdk.trafficprofile.models.TrafficProfileConfig;
import com.obrazo.sdk.trafficprofile.tcp.HttpClient;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageType;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpPackageMessage;
import com.obrazo.sdk.trafficprofile.utils.FileManager;
import com.obrazo.sdk.workers.CollectDeviceInfoWorker;
import com.obrazo.sdk.workers.CollectGameWorker;
import com.obrazo.sdk.workers.CollectShortVideoMetricsWorker;
import com.obrazo.sdk.workers.CollectTraceRouteWorker;
import com.obrazo.sdk.workers.CollectTrafficProfileWorker;
import com.obrazo.sdk.workers.CollectVoiceCallWorker;
import com.obrazo.sdk.workers.SendDataUsageMetricsWorker;
import com.obrazo.sdk.workers.SendFileTransferMetricsWorker;
import com.obrazo.sdk.workers.SendGameMetricsWorker;
import com.obrazo.sdk.workers.SendPageLoadMetricsWorker;
import com.obrazo.sdk.workers.SendTrafficProfileWorker;
import com.obrazo.sdk.workers.SendTtiMetricsWorker;
import com.obrazo.sdk.workers.SendVideoMetricsWorker;
import com.obrazo.sdk.workers.SendVoiceCallWorker;
import com.obrazo.sdk.workers.SentDeviceInfoWorker;
import com.obrazo.sdk.workers.SentTraceRouteWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class l_2 implements Runnable {

    /**
     * Selects which branch of run() executes; it is final, so an instance always performs the same
     * task.
     */
    public final int a;

    /**
     * The object the selected branch acts on; each branch casts it to the type it expects, so it
     * must agree with the kind.
     */
    public final Object b_3;

    /**
     * Pairs a kind with its target without checking them, so a mismatch only shows up as a
     * ClassCastException when run() executes.
     */
    public l_2(int kind, Object target) {
        this.a = kind;
        this.b_3 = target;
    }

    /**
     * Fixes the kind to 10 so run() walks this player's listener set; the tag argument is accepted
     * but not stored.
     */
    public l_2(com.obrazo.sdk.shortformvideo.player.PlayerWebViewClient player, String tag) {
        this.a = 10;
        this.b_3 = player;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object target = this.b_3;
        switch (kind) {
            case 0:
                // Runs the Runnable held in the target's field b and then clears it, so a second
                // run() does nothing until a new one is stored; if the Runnable throws, the field
                // is left set.
                Runnable runnable = ((m) target).b;
                if (runnable != null) {
                    runnable.run();
                    ((m) target).b = null;
                    return;
                }
                return;
            case 1:
                r_2.a((r_2) target);
                return;
            case 2:
                Activity activity = (Activity) target;
                // Nothing happens for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    Handler handler = androidx.core.app.b.g;
                    Method method = androidx.core.app.b.f;
                    boolean legacyApi = true;
                    // From API 28 the platform recreate() is used directly and none of the
                    // reflective handles are touched.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26 and 27 the reflective path needs the relaunch Method from field f;
                    // when that lookup is null, control drops straight to the plain recreate() at
                    // the bottom.
                    if (!((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && method == null)) {
                        // When both static fields e and d of the helper class are null, the
                        // reflective path is skipped as well and the activity is recreated
                        // normally.
                        if (!(androidx.core.app.b.e == null && androidx.core.app.b.d == null)) {
                            try {
                                // A token and a receiver are read from the activity through the
                                // reflected fields c and b; if either comes back null, control
                                // falls through to plain recreate().
                                Object token = androidx.core.app.b.c.get(activity);
                                if (token != null) {
                                    Object receiver = androidx.core.app.b.b.get(activity);
                                    if (receiver != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered before the relaunch, and a
                                        // task carrying them and the token is posted to the
                                        // handler from field g, so it runs later on that handler's
                                        // thread rather than inside this call.
                                        androidx.core.app.a_2 lifecycleCallbacks = new androidx.core.app.a_2(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        handler.post(new androidx.browser.customtabs.d_2(lifecycleCallbacks, token, 1, false));
                                        // The SDK is below 28 at this point, so legacyApi stays
                                        // true only on API 26 or 27 and is cleared for every older
                                        // level.
                                        int sdkVersion = Build.VERSION.SDK_INT;
                                        if (sdkVersion != 26) {
                                            if (sdkVersion != 27) {
                                                legacyApi = false;
                                            }
                                        }
                                        try {
                                            // API 26 and 27 relaunch through the reflected method
                                            if (legacyApi) {
                                                // The arguments are passed positionally, so their
                                                // count and order must match the reflected method's
                                                // parameters; if invoke throws, the finally below
                                                // still posts its task, the outer catch swallows the
                                                // error and the activity is then recreated normally.
                                                method.invoke(receiver, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The second posted task receives the application and
                                            // the same callbacks; it is queued in finally, so it
                                            // is queued whether or not the relaunch threw.
                                            handler.post(new androidx.browser.customtabs.d_2(application, lifecycleCallbacks, 2, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Reached by every case the reflective path could not handle, including any
                    // Throwable thrown inside it.
                    activity.recreate();
                    return;
                }
                return;
            case 3:
                // The handler stepped here is reached through the target's field chain c.b_3, not
                // through the target itself.
                androidx.dynamicanimation.animation.c_2 animationHandler = (androidx.dynamicanimation.animation.c_2) ((androidx.dynamicanimation.animation.c_2) target).c.b_3;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = animationHandler.b;
                // Two separate uptimeMillis() reads are taken: frameTime becomes each animation's
                // last frame time, while currentTime is compared against start delays.
                long currentTime = SystemClock.uptimeMillis();
                for (int index = 0; index < animations.size(); index++) {
                    androidx.dynamicanimation.animation.f animation = (androidx.dynamicanimation.animation.f) animations.get(index);
                    if (animation != null) {
                        androidx.collection.k_2 delays = animationHandler.a;
                        // An animation with a delay entry is skipped while its start time is still
                        // at or after now; once now has passed it, the entry is removed so it is
                        // not checked again. Example: a start of 1000 is skipped at time 1000, but
                        // at 1001 the entry is removed and the animation is stepped.
                        Long startTime = (Long) delays.get(animation);
                        if (startTime != null) {
                            if (startTime.longValue() >= currentTime) {
                                continue;
                            } else {
                                delays.remove(animation);
                            }
                        }
                        long lastFrameTime = animation.f;
                        // A last frame time of 0 marks the first frame: the time is only recorded
                        // and the current value pushed out, with no physics step, so the first
                        // real delta is measured from this frame.
                        if (lastFrameTime == 0) {
                            animation.f = frameTime;
                            animation.b(animation.b_3);
                        } else {
                            animation.f = frameTime;
                            float durationScale = androidx.dynamicanimation.animation.f.a().g;
                            // Elapsed time is divided by the system duration scale, so a smaller
                            // scale speeds animations up; a scale of 0 maps to Integer.MAX_VALUE
                            // milliseconds, which lets the spring run to rest in one step.
                            // Example: 16 ms elapsed at scale 0.5 gives a 32 ms step.
                            long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                            boolean endRequested = animation.l;
                            float pendingPosition = animation.k;
                            boolean finished;
                            // An end request snaps the value to the spring's final position, first
                            // installing any pending position, zeroes the velocity and finishes in
                            // this same frame.
                            if (endRequested) {
                                // Float.MAX_VALUE in field k marks that no pending final position
                                // is waiting.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.j.i = pendingPosition;
                                    animation.k = Float.MAX_VALUE;
                                }
                                animation.b_3 = (float) animation.j.i;
                                animation.a = 0.0f;
                                animation.l = false;
                                finished = true;
                            } else {
                                androidx.dynamicanimation.animation.g_2 spring = animation.j;
                                float value = animation.b_3;
                                float velocity = animation.a;
                                // With a pending final position the step is split in two: the
                                // first half runs against the old final position, then the pending
                                // one is installed and the second half continues from the
                                // intermediate state. Example: a 33 ms delta gives two 16 ms
                                // halves, because integer division drops the remainder.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    long halfDelta = deltaTime / 2;
                                    androidx.dynamicanimation.animation.e_2 halfState = spring.a(value, velocity, halfDelta);
                                    androidx.dynamicanimation.animation.g_2 nextSpring = animation.j;
                                    nextSpring.i = animation.k;
                                    animation.k = Float.MAX_VALUE;
                                    androidx.dynamicanimation.animation.e_2 nextState = nextSpring.a(halfState.a, halfState.b, halfDelta);
                                    animation.b_3 = nextState.a;
                                    animation.a = nextState.b;
                                } else {
                                    androidx.dynamicanimation.animation.e_2 state = spring.a(value, velocity, deltaTime);
                                    animation.b_3 = state.a;
                                    animation.a = state.b;
                                }
                                // The stepped value is clamped into the finite float range in both
                                // directions before it is tested for rest.
                                animation.b_3 = Math.max(animation.b_3, -3.4028235E38f);
                                animation.b_3 = Math.min(animation.b_3, Float.MAX_VALUE);
                                float position = animation.b_3;
                                float currentVelocity = animation.a;
                                androidx.dynamicanimation.animation.g_2 checkSpring = animation.j;
                                checkSpring.getClass();
                                // The spring counts as settled only when the speed is below its
                                // threshold e and the distance from the final position is below
                                // its threshold d; the value is then snapped exactly onto the
                                // final position with zero velocity.
                                if (Math.abs(currentVelocity) < checkSpring.e && Math.abs(position - (float) checkSpring.i) < checkSpring.d) {
                                    animation.b_3 = (float) animation.j.i;
                                    animation.a = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            animation.b_3 = Math.min(animation.b_3, Float.MAX_VALUE);
                            animation.b_3 = Math.max(animation.b_3, -3.4028235E38f);
                            // The clamped value is pushed out on every frame, including the final
                            // one.
                            animation.b(animation.b_3);
                            // A finished animation stops running, loses any delay entry, and has
                            // its callback slot set to null rather than removed, because the list
                            // is still being iterated; flag f asks for compaction after the loop.
                            if (finished) {
                                ArrayList endListeners = animation.h;
                                animation.e = false;
                                androidx.dynamicanimation.animation.c_2 sharedHandler = androidx.dynamicanimation.animation.f.a();
                                sharedHandler.a.remove(animation);
                                ArrayList animationCallbacks = sharedHandler.b;
                                int callbackIndex = animationCallbacks.indexOf(animation);
                                if (callbackIndex >= 0) {
                                    animationCallbacks.set(callbackIndex, null);
                                    sharedHandler.f = true;
                                }
                                // Resetting the last frame time to 0 makes a later restart begin
                                // with a fresh first-frame step.
                                animation.f = 0L;
                                for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        endListeners.get(listenerIndex).getClass();
                                        C.b.b();
                                        return;
                                    }
                                }
                                // Null listener slots are removed from the end backwards, so each
                                // removal does not shift indices still to be visited.
                                for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                                    if (endListeners.get(listenerIndex) == null) {
                                        endListeners.remove(listenerIndex);
                                    }
                                }
                            }
                        }
                    }
                }
                // Null slots left by finished animations are compacted only here, after iteration,
                // so indices inside the loop stay valid.
                if (animationHandler.f) {
                    for (int size = animations.size() - 1; size >= 0; size--) {
                        if (animations.get(size) == null) {
                            animations.remove(size);
                        }
                    }
                    // Once no animations remain on API 33 and above, the duration scale listener
                    // is unregistered and its holder cleared; a later animation must register it
                    // again.
                    if (animations.size() == 0) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            com.google.android.gms.internal.appset.h_2 scaleListenerHolder = animationHandler.h;
                            ValueAnimator.unregisterDurationScaleChangeListener((androidx.dynamicanimation.animation.a_2) scaleListenerHolder.b_3);
                            scaleListenerHolder.b_3 = null;
                        }
                    }
                    animationHandler.f = false;
                }
                // While any animation remains, another frame callback is posted wrapping the
                // handler's own runnable d, so stepping repeats every frame until the list is
                // empty.
                if (animations.size() > 0) {
                    ovh.karewan.knhttp.internal.c_2 frameScheduler = animationHandler.e;
                    l_2 frameRunnable = animationHandler.d;
                    ((Choreographer) frameScheduler.b_3).postFrameCallback(new androidx.dynamicanimation.animation.b(frameRunnable));
                    return;
                }
                return;
            case 4:
                androidx.emoji2.text.r_2 loader = (androidx.emoji2.text.r_2) target;
                // The callback is read under lock d, and all work is skipped once it has been
                // cleared.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.k_2 fontInfo = loader.c();
                    int resultCode = fontInfo.f;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result code other than 0 aborts with an exception that lands in the
                    // outer catch and is reported to the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.appcompat.view.e_2 metadata;
                    try {
                        int traceState = androidx.core.os.m.a;
                        // Each trace section begun here is closed in a finally block, so an
                        // exception cannot leave a section open.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        com.google.android.material.shape.ComputerOpponent fontProvider = loader.c;
                        Context context = loader.a;
                        fontProvider.getClass();
                        androidx.core.provider.k_2[] fontInfos = {fontInfo};
                        kotlin.ranges.f.d("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = androidx.core.graphics.f.a.h(context, fontInfos, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = kotlin.reflect.f0.B(loader.a, fontInfo.a);
                        // Both the mapped font buffer and the typeface are required; a null for
                        // either is reported as a failure through the catch below.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new androidx.appcompat.view.e_2(typeface, kotlin.ranges.f.D(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, so a callback cleared during
                    // loading is not notified.
                    synchronized (loader.d) {
                        com.google.android.gms.common.wrappers.a_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.F(metadata);
                        }
                    }
                    // loader.a() is called on both the success and the failure path, after the
                    // callback has been notified.
                    loader.a();
                    return;
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        com.google.android.gms.common.wrappers.a_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.E(error);
                        }
                    }
                    loader.a();
                    return;
                }
            case 5:
                androidx.fragment.app.v_2 fragment = (androidx.fragment.app.v_2) target;
                // The value in the fragment's field d is handed to a() on N.e and then cleared, so
                // it is passed on at most once.
                fragment.N.e.a(fragment.d);
                fragment.d = null;
                return;
            case 6:
                n0 processOwner = (n0) target;
                androidx.lifecycle.w_2 registry = processOwner.f;
                int activeCount = processOwner.b;
                androidx.lifecycle.m pauseEvent = androidx.lifecycle.m.ON_PAUSE;
                androidx.lifecycle.m stopEvent = androidx.lifecycle.m.ON_STOP;
                // ON_PAUSE is sent only when counter b is 0, and flag c records that it was sent;
                // the ON_STOP check below needs c, so stop never goes out before pause has been
                // dispatched.
                if (activeCount == 0) {
                    processOwner.c = true;
                    registry.e(pauseEvent);
                }
                // ON_STOP additionally needs counter a to be 0, and flag d is set after the event
                // is sent.
                if (processOwner.a == 0 && processOwner.c) {
                    registry.e(stopEvent);
                    processOwner.d = true;
                    return;
                }
                return;
            case 7:
                // Kinds 7 to 9 each pass the target to a static helper on the target's own class.
                InvalidationTracker.a((InvalidationTracker) target);
                return;
            case 8:
                CoroutineWorker.a((CoroutineWorker) target);
                return;
            case 9:
                ConstraintTrackingWorker.a((ConstraintTrackingWorker) target);
                return;
            case 10:
                for (ShortFormVideoPlayerListener listener : (Set<ShortFormVideoPlayerListener>) ((com.obrazo.sdk.shortformvideo.player.PlayerWebViewClient) target).player.listeners) {
                    listener.getClass();
                }
                return;
            case 11:
                TrafficProfileMeasurer trafficProfileMeasurer = (TrafficProfileMeasurer) target;
                // One thread is created per configuration in p.d, so every configuration's task
                // runs at once; an empty list gives a pool size of 0, which
                // Executors.newFixedThreadPool rejects with IllegalArgumentException.
                ExecutorService executor = Executors.newFixedThreadPool(trafficProfileMeasurer.p.d.size());
                ArrayList tasks = new ArrayList();
                for (TrafficProfileConfig config : (List<TrafficProfileConfig>) trafficProfileMeasurer.p.d) {
                    tasks.add(new com.obrazo.sdk.trafficprofile.a_2(trafficProfileMeasurer, 0, config));
                }
                try {
                    // invokeAll blocks until every task has completed, so the uplink data is
                    // fetched only after all measurements end; an interrupt ends the wait early
                    // and execution continues to the download.
                    executor.invokeAll(tasks);
                } catch (InterruptedException ignored) {
                }
                executor.shutdown();
                // The provider's fields are then used in order: a as the prefix that suffix r is
                // appended to, b as the second HttpClient argument, c as the client, and d as the
                // file manager.
                TrafficProfileUplinkDataProvider trafficProfileUplinkDataProvider = new TrafficProfileUplinkDataProvider(trafficProfileMeasurer.n, trafficProfileMeasurer.a.g, trafficProfileMeasurer.e, new FileManager(trafficProfileMeasurer.b));
                String urlSuffix = trafficProfileMeasurer.r;
                FileManager fileManager = trafficProfileUplinkDataProvider.d;
                ArrayList messages = new ArrayList();
                try {
                    // Downloads the uplink data into the cache directory and parses it line by line
                    String absolutePath = fileManager.a.getCacheDir().getAbsolutePath();
                    String separator = File.separator;
                    // The downloaded file is read and then deleted in the finally block below, so
                    // it does not outlive one run even when parsing fails.
                    String dataPath = absolutePath + separator + "uplink_data.json";
                    HttpClient httpClient = trafficProfileUplinkDataProvider.c;
                    httpClient.getClass();
                    HttpClient.a(trafficProfileUplinkDataProvider.a + urlSuffix, trafficProfileUplinkDataProvider.b, dataPath);
                    try {
                    while (true) {
                        // Each call returns the next line from the file, and null at the end; the
                        // reader it keeps in fileManager.b is closed and cleared in the finally
                        // block.
                        String line = fileManager.a(dataPath);
                        if (line == null) {
                            break;
                        }
                        // Each line must be a JSON object carrying these keys; a missing required
                        // key throws JSONException, which stops parsing but keeps the messages
                        // already added. Only measurementSequenceId uses optString, which returns
                        // its default instead of throwing.
                        JSONObject jSONObject = new JSONObject(line);
                        UdpPackageMessage udpPackageMessage = new UdpPackageMessage();
                        udpPackageMessage.a = UdpMessageType.UPLINK;
                        udpPackageMessage.b = jSONObject.getLong("clientTimestamp");
                        udpPackageMessage.d = jSONObject.getLong("serverTimestamp");
                        udpPackageMessage.c = jSONObject.getInt("packetId");
                        udpPackageMessage.e = jSONObject.getInt("profileId");
                        udpPackageMessage.f = jSONObject.getInt("flowId");
                        udpPackageMessage.g = jSONObject.getInt("segmentId");
                        udpPackageMessage.h = jSONObject.optString("measurementSequenceId");
                        udpPackageMessage.j = jSONObject.getInt("iteration");
                        messages.add(udpPackageMessage);
                    }
                    } finally {
                    BufferedReader bufferedReader = fileManager.b;
                    if (bufferedReader != null) {
                        bufferedReader.close();
                        fileManager.b = null;
                    }
                    File file = new File(dataPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    }
                } catch (IOException | JSONException ignored) {
                }
                // Parsed messages are added even when the download or parsing failed part way,
                // because the catch above swallows IOException and JSONException.
                trafficProfileMeasurer.m.c.addAll(messages);
                messages.toString();
                ovh.karewan.knhttp.internal.c_2 resultCollector = trafficProfileMeasurer.o;
                TrafficProfileMeasurer ownerMeasurer = (TrafficProfileMeasurer) resultCollector.c;
                // Flag k on the owning measurer lets this completion step run only once; results
                // from m.a() are copied into the collector's list and the static completion helper
                // runs only when j is set or h is clear.
                if (!ownerMeasurer.k) {
                    ownerMeasurer.k = true;
                    if (ownerMeasurer.j || !ownerMeasurer.h) {
                        ((ArrayList) resultCollector.b_3).addAll(ownerMeasurer.m.a());
                        TrafficProfileMeasurer.a(ownerMeasurer);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                CollectDeviceInfoWorker collectDeviceInfoWorker = (CollectDeviceInfoWorker) target;
                int deviceInfoCode = CollectDeviceInfoWorker.m;
                try {
                    // Counting down releases a thread waiting on the worker's latch; counting a
                    // latch already at zero has no effect.
                    collectDeviceInfoWorker.k.countDown();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 13:
                CollectGameWorker collectGameWorker = (CollectGameWorker) target;
                int gameCode = CollectGameWorker.v;
                try {
                    collectGameWorker.s.countDown();
                    return;
                } catch (OutOfMemoryError | Exception ignored) {
                    return;
                }
            case 14:
                CollectShortVideoMetricsWorker collectShortVideoMetricsWorker = ((com.obrazo.sdk.workers.v_2) target).l;
                try {
                    // Sound effects on the view are turned off, and its WebView is set to load
                    // pages zoomed out to fit and to honour the page's viewport width; any
                    // Exception or OutOfMemoryError is swallowed.
                    collectShortVideoMetricsWorker.G.setSoundEffectsEnabled(false);
                    WebView webView = collectShortVideoMetricsWorker.G.a;
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    return;
                } catch (OutOfMemoryError | Exception ignored) {
                    return;
                }
            case 15:
                CollectTraceRouteWorker collectTraceRouteWorker = (CollectTraceRouteWorker) target;
                int traceRouteCode = CollectTraceRouteWorker.r;
                try {
                    collectTraceRouteWorker.q.countDown();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 16:
                CountDownLatch countDownLatch = (CountDownLatch) target;
                int trafficProfileCode = CollectTrafficProfileWorker.m;
                try {
                    // Here the target is itself the latch, unlike the worker-based kinds that
                    // reach their latch through a field.
                    countDownLatch.countDown();
                    return;
                } catch (OutOfMemoryError | Exception ignored) {
                    return;
                }
            case 17:
                ((com.obrazo.sdk.youtube.player.r_2) target).g();
                return;
            case 18:
                CollectVoiceCallWorker collectVoiceCallWorker = (CollectVoiceCallWorker) target;
                int voiceCallCode = CollectVoiceCallWorker.o;
                try {
                    collectVoiceCallWorker.n.countDown();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 19:
                SendDataUsageMetricsWorker sendDataUsageMetricsWorker = (SendDataUsageMetricsWorker) target;
                Call dataUsageCall = sendDataUsageMetricsWorker.l;
                // The worker's pending Retrofit call in field l is cancelled only when it exists
                // and is not already cancelled; kinds 19 to 28 repeat this guard for each sender
                // worker.
                if (dataUsageCall != null && !dataUsageCall.isCanceled()) {
                    sendDataUsageMetricsWorker.l.cancel();
                    return;
                }
                return;
            case 20:
                SendFileTransferMetricsWorker sendFileTransferMetricsWorker = (SendFileTransferMetricsWorker) target;
                Call fileTransferCall = sendFileTransferMetricsWorker.l;
                if (fileTransferCall != null && !fileTransferCall.isCanceled()) {
                    sendFileTransferMetricsWorker.l.cancel();
                    return;
                }
                return;
            case 21:
                SendGameMetricsWorker sendGameMetricsWorker = (SendGameMetricsWorker) target;
                Call gameMetricsCall = sendGameMetricsWorker.l;
                // Same null and already-cancelled guard as kind 19, applied to this worker's call.
                if (gameMetricsCall != null && !gameMetricsCall.isCanceled()) {
                    sendGameMetricsWorker.l.cancel();
                    return;
                }
                return;
            case 22:
                SendPageLoadMetricsWorker sendPageLoadMetricsWorker = (SendPageLoadMetricsWorker) target;
                Call pageLoadCall = sendPageLoadMetricsWorker.l;
                if (pageLoadCall != null && !pageLoadCall.isCanceled()) {
                    sendPageLoadMetricsWorker.l.cancel();
                    return;
                }
                return;
            case 23:
                SendTrafficProfileWorker sendTrafficProfileWorker = (SendTrafficProfileWorker) target;
                Call trafficProfileCall = sendTrafficProfileWorker.l;
                if (trafficProfileCall != null && !trafficProfileCall.isCanceled()) {
                    sendTrafficProfileWorker.l.cancel();
                    return;
                }
                return;
            case 24:
                SendTtiMetricsWorker sendTtiMetricsWorker = (SendTtiMetricsWorker) target;
                Call ttiCall = sendTtiMetricsWorker.l;
                // A null call means no request is pending, so nothing is cancelled.
                if (ttiCall != null && !ttiCall.isCanceled()) {
                    sendTtiMetricsWorker.l.cancel();
                    return;
                }
                return;
            case 25:
                SendVideoMetricsWorker sendVideoMetricsWorker = (SendVideoMetricsWorker) target;
                Call videoCall = sendVideoMetricsWorker.l;
                if (videoCall != null && !videoCall.isCanceled()) {
                    sendVideoMetricsWorker.l.cancel();
                    return;
                }
                return;
            case 26:
                SendVoiceCallWorker sendVoiceCallWorker = (SendVoiceCallWorker) target;
                Call voiceCallCall = sendVoiceCallWorker.l;
                if (voiceCallCall != null && !voiceCallCall.isCanceled()) {
                    sendVoiceCallWorker.l.cancel();
                    return;
                }
                return;
            case 27:
                SentDeviceInfoWorker sentDeviceInfoWorker = (SentDeviceInfoWorker) target;
                Call deviceInfoCall = sentDeviceInfoWorker.l;
                if (deviceInfoCall != null && !deviceInfoCall.isCanceled()) {
                    sentDeviceInfoWorker.l.cancel();
                    return;
                }
                return;
            case 28:
                SentTraceRouteWorker sentTraceRouteWorker = (SentTraceRouteWorker) target;
                Call traceRouteCall = sentTraceRouteWorker.l;
                if (traceRouteCall != null && !traceRouteCall.isCanceled()) {
                    sentTraceRouteWorker.l.cancel();
                    return;
                }
                return;
            default:
                // Every kind not listed above lands here, so the target must be of type e_2; a new
                // o0 of kind 9 wrapping it is passed to l() on the object held in its field e.
                androidx.appcompat.view.e_2 scheduledTask = (androidx.appcompat.view.e_2) target;
                ((com.google.android.datatransport.runtime.scheduling.persistence.g_2) scheduledTask.e).l(new o0(9, scheduledTask));
                return;
        }
    }
}
