/*
 * Resolves an MNSIRepository from the Koin container that KoinLocator returns for the given
 * component, looking it up on each call.
 */
package com.pelmelix.m2sdk.testing.viewmodel

import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.core.setup.KoinLocator
import org.koin.core.component.KoinComponent

class MnsiRepositoryProvider(private val component: KoinComponent): () -> MNSIRepository {
    override fun invoke(): MNSIRepository =
        KoinLocator.getKoin(component).get()
}
