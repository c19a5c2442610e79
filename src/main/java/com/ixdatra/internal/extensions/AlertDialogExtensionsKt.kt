/*
 * Wraps dialog show and dismiss so thrown exceptions become null or false; block runs only after a
 * successful show.
 */
package com.ixdatra.internal.extensions

import android.app.AlertDialog

internal fun AlertDialog.Builder.showDialog(block: (() -> Unit)? = null): AlertDialog? =
    runCatching { show() }.getOrNull()?.apply {
        block?.invoke()
    }

internal fun AlertDialog.dismissDialog(): Boolean = runCatching { dismiss(); true }.getOrDefault(false)
