/*
 * Fills a KoinStartupConfig with the wrapped context and CardSlot as the module list, then logs
 * the startup step under the M2SDK_STARTUP tag.
 */
package com.pelmelix.m2sdk.di

import android.content.ContextWrapper
import com.pelmelix.m2sdk.logger.M2SDKLogger

class ContextInitializer(private val context: ContextWrapper) : Function1<KoinStartupConfig, Unit> {
    override fun invoke(config: KoinStartupConfig) {
        // Set up basic configuration
        config.context = context
        config.modules = CardSlot

        M2SDKLogger.logThread("M2SDK_STARTUP", "M2SDKDI \n\tinit()")
    }
}
