/*
 * Callback for the start of an automated test and for its finish, with the report and file.
 */
package com.pelmelix.m2sdk.testing.business

interface AutotestingLister {
    fun onTestStarted()
    fun onTestFinished(report: TestReport, file: String)
}
