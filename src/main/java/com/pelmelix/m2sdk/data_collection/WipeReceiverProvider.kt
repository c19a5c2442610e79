/*
 * Supplies an M2SDKOpsReceiver from the owner's Koin container, resolving it again on every invoke
 * call.
 */
package com.pelmelix.m2sdk.data_collection

import com.pelmelix.m2sdk.core.setup.KoinLocator
import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import org.koin.core.component.KoinComponent

class WipeReceiverProvider(private val owner: KoinComponent) : () -> M2SDKOpsReceiver {
    override fun invoke(): M2SDKOpsReceiver {
        return KoinLocator.getKoin(owner).get()
    }
}
