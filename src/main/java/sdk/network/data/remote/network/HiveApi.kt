package sdk.network.data.remote.network

import androidx.annotation.Keep
import sdk.network.SdkEndpoints
import sdk.data.DeviceRegistration
import sdk.data.model.network.NetworkInfo
import sdk.network.data.remote.model.ConfigurationRequestDto
import sdk.network.data.remote.model.RegistrationSuccessDto
import sdk.network.data.remote.model.RemoteConfigurationDto

/*
---------------------------------
НАЗВАНИЕ : HiveApi
---------------------------------
ОПИСАНИЕ :
Единый интерфейс взаимодействия с HIVE API.
---------------------------------
ИСПОЛЬЗОВАНИЕ :
- регистрация устройства
- загрузка измерений
- получение конфигурации сервиса
- получение сетевой информации
---------------------------------
ОГРАНИЧЕНИЯ :
- не содержит бизнес-логики
- не хранит состояние
---------------------------------
API :

Этот объект предоставляет методы для взаимодействия с HIVE API

- getConfiguration(requestDto)
- getNetworkInfo()
- registerDevice(registration)
- uploadEncryptedChunk(chunk)

---------------------------------
*/

@Keep
object HiveApi {

    /**
     * Регистрация устройства и получение тела и статуса результата обратно
     */
    fun registerDevice(registration: DeviceRegistration): Result<RegistrationSuccessDto> {
        val url = "https://backend.example/api/v1/registration/timber"
        // A non-2xx status comes back as a failure whose message holds the status code and error
        // body, so callers inspect the Result instead of catching.
        return HiveApiClient.post(SdkEndpoints.url(url), registration, RegistrationSuccessDto::class.java)
    }

    /**
     * Получить информацию о сети с помощью GET-запроса
     */
    fun getNetworkInfo(): Result<NetworkInfo> {
        val url = "https://backend.example/api/v1/network-info"
        // GET carries no body, so the network info depends on nothing the caller sends.
        return HiveApiClient.get(SdkEndpoints.url(url), NetworkInfo::class.java)
    }

    /**
     * Получить конфигурацию для приложения
     */
    fun getConfiguration(requestDto: ConfigurationRequestDto): Result<RemoteConfigurationDto> {
        val url = "https://backend.example/api/v1/configuration/timber"
        return HiveApiClient.post(SdkEndpoints.url(url), requestDto, RemoteConfigurationDto::class.java)
    }

    /**
     * Загрузка сырых байтов (application/octet-stream)
     */
    suspend fun uploadEncryptedChunk(chunk: ByteArray): Result<String> {
        val url = "https://backend.example/api/v1/measurement/timber"
        // The bytes go out as application/octet-stream, and the success value is the raw response
        // text, not a parsed DTO.
        return HiveApiClient.postBinary(SdkEndpoints.url(url), chunk)
    }
}
