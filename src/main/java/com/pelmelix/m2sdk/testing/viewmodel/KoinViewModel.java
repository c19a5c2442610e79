/*
 * A ViewModel that is also a Koin component, so its dependency lookups resolve through the
 * container returned by getKoin. The constructor builds three lazy holders, one for each
 * repository provider, and hands each provider this instance.
 */
package com.pelmelix.m2sdk.testing.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.LazyThreadSafetyMode;

public final class KoinViewModel extends ViewModel implements org.koin.core.component.KoinComponent {

    public KoinViewModel() {
        MnsiRepositoryProvider mnsiRepositoryProvider = new MnsiRepositoryProvider(this);
        // SYNCHRONIZED mode lets only one thread run a provider's initializer while other threads
        // wait for its value.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        kotlin.LazyKt.lazy(mode, mnsiRepositoryProvider);
        kotlin.LazyKt.lazy(mode, new LocationRepositoryProvider(this));
        kotlin.LazyKt.lazy(mode, new DeviceRepositoryProvider(this));
    }

    @Override // org.koin.core.component.KoinComponent
    public final org.koin.core.Koin getKoin() {
        return com.google.android.gms.common.internal.service.d_2.r();
    }
}
