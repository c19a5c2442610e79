/*
 * Holds process-wide coroutine scopes and work queues, all built once in the static initializer,
 * which runs on the first use of any member. Each scope comes from z_2.a, given a context that
 * ends with an exception handler: errorScope gets SilentExceptionHandler and every other scope
 * shares LoggingExceptionHandler. launchMnsi, launchAsync and launchBackground wrap the block,
 * pass it with their scope to z_2.l and push the returned object into the matching channel, where
 * a consumer started in that scope takes it. launchNoSignal and launchTransmission skip the
 * channels and hand a mutex and a label to MutexTaskLambda instead.
 */
package com.pelmelix.m2sdk.coroutines;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.pelmelix.m2sdk.data_collection.network.NetworkRequest2;

import kotlin.jvm.functions.p_2;
import kotlin.reflect.f0;

import kotlinx.coroutines.d1;
import kotlinx.coroutines.k0;
import kotlinx.coroutines.s1;
import kotlinx.coroutines.u1;
import kotlinx.coroutines.u_2;
import kotlinx.coroutines.w0;
import kotlinx.coroutines.w1;
import kotlinx.coroutines.w_2;
import kotlinx.coroutines.x_2;
import kotlinx.coroutines.z_2;

public abstract class CoroutineScopes {

    /**
     * Shared handler that reports uncaught coroutine failures through M2SDKLogger, attached to
     * every scope below except errorScope.
     */
    public static final LoggingExceptionHandler exceptionHandler;
    public static final x_2 backgroundScope;
    public static final x_2 collectionScope;
    public static final x_2 mnsiScope;
    public static final x_2 ndtScope;
    public static final x_2 transmissionScope;
    public static final x_2 asyncTaskScope;
    public static final x_2 errorScope;
    public static final x_2 noSignalScope;
    public static final x_2 wifiScope;
    /**
     * Each holds the objects queued by its launch helper. This class itself never sends anything
     * to ndtChannel or wifiChannel.
     */
    public static final kotlinx.coroutines.channels.g_2 mnsiChannel;
    public static final kotlinx.coroutines.channels.g_2 backgroundChannel;
    public static final kotlinx.coroutines.channels.g_2 asyncChannel;
    public static final kotlinx.coroutines.channels.g_2 ndtChannel;
    public static final kotlinx.coroutines.channels.g_2 wifiChannel;

    /**
     * Hands noSignalScope, mutex and request2 to MutexTaskLambda with the label "NoSignalMutex";
     * nothing is queued on a channel.
     */
    public static final void launchNoSignal(kotlinx.coroutines.sync.a_2 mutex, NetworkRequest2 request2) {
        MutexTaskLambdaKt.MutexTaskLambda(noSignalScope, mutex, request2, null, "NoSignalMutex", null);
    }

    public static final void launchMnsi(p_2 block) {
        s1 launch = z_2.l(mnsiScope, null, new MnsiLaunchBody(block, null), 1);
        mnsiChannel.e(launch);
    }

    public static final void launchAsync(p_2 block) {
        s1 launch = z_2.l(asyncTaskScope, null, new AsyncLaunchBody(block, null), 1);
        asyncChannel.e(launch);
    }

    public static final void launchTransmission(kotlinx.coroutines.sync.a_2 mutex, p_2 block) {
        MutexTaskLambdaKt.MutexTaskLambda(transmissionScope, mutex, block, null, "Transmission", null);
    }

    /**
     * Works like launchMnsi but in backgroundScope, and returns the queued object so the caller
     * keeps a handle on it.
     */
    public static final d1 launchBackground(p_2 block) {
        s1 launch = z_2.l(backgroundScope, null, new BackgroundLaunchBody(block, null), 1);
        backgroundChannel.e(launch);
        return launch;
    }

    public static final x_2 getCollectionScope() {
        return collectionScope;
    }

    static {
        LoggingExceptionHandler loggingExceptionHandler = new LoggingExceptionHandler(u_2.a);
        exceptionHandler = loggingExceptionHandler;
        SilentExceptionHandler silentExceptionHandler = new SilentExceptionHandler(u_2.a);
        AtomicInteger atomicInteger = new AtomicInteger();
        // A one-thread scheduled pool, wrapped by unconfigurableExecutorService so a cast cannot
        // change its settings; backgroundScope is built on this executor.
        ExecutorService service = Executors.unconfigurableExecutorService(Executors.newScheduledThreadPool(1, new w1()));
        backgroundScope = z_2.a(new w0(service).plus(loggingExceptionHandler));
        collectionScope = z_2.a(k0.a.plus(new u1()).plus(new w_2("scopeCollection")).plus(loggingExceptionHandler));
        mnsiScope = z_2.a(k0.a.plus(new u1()).plus(new w_2("scopeMNSI")).plus(loggingExceptionHandler));
        ndtScope = z_2.a(kotlinx.coroutines.scheduling.e_2.c.plus(new u1()).plus(new w_2("scopeNDT")).plus(loggingExceptionHandler));
        transmissionScope = z_2.a(k0.a.plus(new u1()).plus(new w_2("scopeTransmission")).plus(loggingExceptionHandler));
        asyncTaskScope = z_2.a(kotlinx.coroutines.scheduling.e_2.c.plus(new w_2("scopeAsyncTask")).plus(loggingExceptionHandler));
        errorScope = z_2.a(kotlinx.coroutines.scheduling.e_2.c.plus(new w_2("scopeError")).plus(silentExceptionHandler));
        noSignalScope = z_2.a(k0.a.plus(new u1()).plus(new w_2("scopeNoSignal")).plus(loggingExceptionHandler));
        wifiScope = z_2.a(k0.a.plus(new u1()).plus(new w_2("wifiCollection")).plus(loggingExceptionHandler));

        // Each channel is drained by a consumer running in its own scope.
        kotlinx.coroutines.channels.c_2 mnsiQueue = f0.a(Integer.MAX_VALUE, null, 6);
        // The channel fields are assigned only after their consumers are started, but each
        // consumer receives the queue object directly, so it does not depend on the field.
        z_2.l(mnsiScope, null, new MnsiConsumer(mnsiQueue, null), 3);
        mnsiChannel = mnsiQueue;
        kotlinx.coroutines.channels.c_2 backgroundQueue = f0.a(Integer.MAX_VALUE, null, 6);
        z_2.l(backgroundScope, null, new BackgroundConsumer(backgroundQueue, null), 3);
        backgroundChannel = backgroundQueue;
        kotlinx.coroutines.channels.c_2 asyncQueue = f0.a(Integer.MAX_VALUE, null, 6);
        z_2.l(asyncTaskScope, null, (scope, completion) -> ChannelDrainLambdaKt.ChannelDrainLambda(asyncQueue, completion), 3);
        asyncChannel = asyncQueue;
        kotlinx.coroutines.channels.c_2 ndtQueue = f0.a(Integer.MAX_VALUE, null, 6);
        z_2.l(ndtScope, null, new NdtConsumer(ndtQueue, null), 3);
        ndtChannel = ndtQueue;
        kotlinx.coroutines.channels.c_2 wifiQueue = f0.a(Integer.MAX_VALUE, null, 6);
        z_2.l(wifiScope, null, new WifiConsumer(wifiQueue, null), 3);
        wifiChannel = wifiQueue;
    }

}
