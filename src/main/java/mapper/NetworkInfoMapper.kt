package mapper

import android.util.Base64
import com.belrario.crowd.internal.IpAddressMasker
import sdk.data.model.network.NetworkInfo
import sdk.network.data.remote.model.PrivacyConfig

/**
 * Stored measurement values (encode/decode: Base64 of the JSON text) and the network info the
 * backend reports, with the IP address masked as the privacy configuration says.
 */
object NetworkInfoMapper {

    @JvmStatic
    fun encode(json: String): String = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decode(encoded: String): String = String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.UTF_8)

    @JvmStatic
    fun map(info: NetworkInfo, privacyConfig: PrivacyConfig): NetworkInfo = applyPrivacy(info, privacyConfig)

    @JvmStatic
    fun applyPrivacy(info: NetworkInfo, privacyConfig: PrivacyConfig): NetworkInfo =
        info.copy(ipAddress = IpAddressMasker.maskAddress(info.ipAddress, privacyConfig.ipv4MaskBits, privacyConfig.ipv6MaskBits) ?: info.ipAddress)
}
