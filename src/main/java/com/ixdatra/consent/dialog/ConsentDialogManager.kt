/*
 * Loads consent settings and shows at most one ConsentDialog at a time. requestConsent starts a
 * main-scope coroutine that loads settings on the IO dispatcher and passes the allow, deny and
 * message texts to requireNoneEmpty. It then replaces any previous dialog with a new one carrying
 * the stored callback and deny visibility. Any exception thrown in that coroutine reaches
 * ErrorHandler, which reports a null result through notifyResult.
 */
package com.ixdatra.consent.dialog

import android.content.Context
import com.ixdatra.consent.ConsentSettingsLoader
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSettings
import com.ixdatra.extensions.requireNoneEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConsentDialogManager(private val context: Context) {
    private val scope by lazy { newScope() }

    private var dialog: ConsentDialog? = null
    private var job: Job? = null

    private var onResult: ((ConsentData?) -> Unit)? = null
    private var denyVisible = true

    private val isDialogVisible get() = dialog?.isDialogShowing == true

    /**
     * Busy while loading or while a dialog shows, so requestConsent ignores repeated calls during
     * either.
     */
    private val isBusy get() = job?.isActive == true || isDialogVisible


    fun requestConsent() {
        if (isBusy) return

        val errorHandler = ErrorHandler(this)

        job = scope.launch(errorHandler) { loadSettings() }
    }

    private suspend fun loadSettings() {
        val settings = withContext(Dispatchers.IO) { ConsentSettingsLoader.load(context) }

        val stringsToBeNonEmpty = arrayOf(
            settings.allowText,
            settings.denyText,
            settings.message,
        )
        requireNoneEmpty(*stringsToBeNonEmpty)
        showDialog(settings)
    }

    private fun showDialog(settings: ConsentSettings) {
        dialog?.dismissDialog()

        val newDialog = ConsentDialog(context, settings)
        // Callback and deny visibility are copied at creation, so later setters affect only later
        // dialogs.
        newDialog.setOnResult(onResult)
        newDialog.setDenyVisible(denyVisible)
        newDialog.showDialog()
        dialog = newDialog
    }

    internal fun notifyResult() { onResult?.invoke(null) }

    fun setDenyVisible(visible: Boolean) { denyVisible = visible }

    fun setOnResult(onResult: ((ConsentData?) -> Unit)?) { this.onResult = onResult }

    companion object {
        private fun newScope() = MainScope()
    }
}
