/*
 * Shows a non-cancelable AlertDialog built from ConsentSettings, with allow and deny buttons and
 * an HTML message. Button clicks go through ConsentClickListener with an index. onAccept and
 * onDeny both lead to saveConsent, which builds ConsentData with source CMP and launches
 * ConsentManager.set on a main scope. It then dismisses the dialog and passes the data to the
 * result callback. setDenyVisible and setOnResult must be called before showDialog, because bind
 * reads them while it inflates the view.
 */
package com.ixdatra.consent.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CheckResult
import com.pelmelix.m2sdk.business.repositories.Api24Html
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSettings
import com.ixdatra.consent.models.ConsentSource
import com.ixdatra.core.databinding.ConsentDialogBinding
import com.ixdatra.internal.extensions.dismissDialog
import com.ixdatra.internal.extensions.showDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ConsentDialog(context: Context, private val settings: ConsentSettings) :
    ContextWrapper(context) {
    private val scope by lazy { newScope() }
    private val inflater: LayoutInflater by lazy { inflaterOf(this) }

    private var onResult: ((ConsentData) -> Unit)? = null
    private var dialog: AlertDialog? = null

    /**
     * Read only in bind, so changing it after showDialog leaves the shown deny button as it was.
     */
    private var denyVisible = true

    internal val isDialogShowing get() = dialog?.isShowing == true

    @CheckResult
    internal fun dismissDialog() = runCatching {
        dialog?.dismissDialog()
        dialog = null
    }.isSuccess

    @CheckResult
    internal fun showDialog() = runCatching {
        // Fails when a dialog is already showing, so a second call returns false instead of
        // stacking a window; inflate or show errors also yield false.
        require(!isDialogShowing)

        val binding = ConsentDialogBinding.inflate(inflater).bind()

        // Because it is not cancelable, back presses and outside taps leave it open; it closes
        // through a button or dismissDialog.
        val builder = AlertDialog.Builder(this)
            .setCancelable(false)
            .setView(binding.root)

        dialog = builder.showDialog()
    }.isSuccess

    internal fun setDenyVisible(visible: Boolean) { denyVisible = visible }

    internal fun setOnResult(onResult: ((ConsentData) -> Unit)?) { this.onResult = onResult }

    private fun ConsentDialogBinding.bind() = apply {
        buttonAllow.apply {
            // Index 0 marks allow and 1 marks deny for ConsentClickListener.
            setOnClickListener(ConsentClickListener(this@ConsentDialog, 0))
            text = settings.allowText
        }

        buttonDeny.apply {
            setOnClickListener(ConsentClickListener(this@ConsentDialog, 1))
            // Required settings force deny visible; for example, required=false with
            // denyVisible=false gives GONE.
            visibility = if (settings.required || denyVisible) View.VISIBLE else View.GONE
            text = settings.denyText
        }

        textMessage.apply {
            // LinkMovementMethod lets links in the HTML message respond to taps.
            movementMethod = LinkMovementMethod()
            text = settings.message.toSpanned()
        }
    }

    private fun onAccept(v: View) = saveConsent(true)

    private fun onDeny(v: View) = saveConsent(false)

    /**
     * The save is only launched here, so dismissal and the callback can run before
     * ConsentManager.set finishes.
     */
    private fun saveConsent(value: Boolean) {
        val data = ConsentData(granted = value, source = ConsentSource.CMP)

        scope.launch { ConsentManager.set(baseContext, data, true) }
        dismissDialog()
        onResult?.invoke(data)
    }

    companion object {
        private fun newScope() = MainScope()

        /**
         * Static entry points that reach the private onAccept and onDeny from outside the
         * instance.
         */
        @JvmStatic
        fun onAcceptClick(dialog: ConsentDialog, v: View) = dialog.onAccept(v)

        @JvmStatic
        fun onDenyClick(dialog: ConsentDialog, v: View) = dialog.onDeny(v)

        @JvmStatic
        fun inflaterOf(context: Context): LayoutInflater = LayoutInflater.from(context)

        @Suppress("KotlinConstantConditions")
        private fun String.toSpanned() =
            when {
                // API 24 and later go through Api24Html.fromHtml; older releases use the one-argument
                // Html.fromHtml.
                Build.VERSION.SDK_INT >= 24 -> Api24Html.fromHtml(this)
                else -> Html.fromHtml(this)
            }
    }
}
