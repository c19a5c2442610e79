/*
 * Koin module providing testing objects as factories, so each request builds a fresh instance.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.testing.business.DataQualityValidator
import com.pelmelix.m2sdk.testing.viewmodel.KoinViewModel
import org.koin.dsl.module

val TestingModule2 = module {

    // A new KoinViewModel is created on every get.
    factory {
        KoinViewModel()
    }

    // Each DataQualityValidator gets the CellInfoCollector resolved from the graph at creation
    // time.
    factory {
        DataQualityValidator(
            get<CellInfoCollector>()
        )
    }

}
