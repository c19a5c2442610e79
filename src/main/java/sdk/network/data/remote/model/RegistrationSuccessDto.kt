/*
 * Holds a single success flag, which defaults to true when no value is supplied.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep

@Keep
data class RegistrationSuccessDto(
    val success: Boolean = true
)
