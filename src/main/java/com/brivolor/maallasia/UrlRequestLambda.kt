package com.brivolor.maallasia

import kotlinx.coroutines.CoroutineScope
import ovh.karewan.knhttp.common.a_2
import ovh.karewan.knhttp.common.b

class UrlRequestLambda(
    private val mode: Int,
    private val owner: CardLoader,
    private val action: String,
    private val filter: String,
    private val estado: String
) {
    suspend operator fun invoke(runner: CoroutineScope) {
        val dp = owner.brivoLor
        when (mode) {
            0 -> {
                val url = when {
                    action == "lista" && filter != "" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&inicia=${dp.evalCount}&filtro=$filter&estado=$estado&sala=${dp.roomId}"
                    action == "lista" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&inicia=${dp.evalCount}&estado=$estado&sala=${dp.roomId}"
                    action == "listanoleyo" && filter != "" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&inicia=${dp.evalCount}&filtro=$filter"
                    action == "listanoleyo" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&inicia=${dp.evalCount}"
                    action == "drecibirs" && filter != "" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&filtro=$filter&sala=${dp.roomId}"
                    action == "drecibirs" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&sala=${dp.roomId}"
                    else -> ""
                }
                b(a_2(url))
                    .d(ServerResponseHandler(action, owner, filter, estado))
            }
            else -> {
                // A linked account id replaces the local user id before any request
                if (dp.userEmail != "") {
                    dp.bannerLabel = dp.ownerName
                    dp.userId = dp.userEmail
                    dp.saveGame(0)
                }
                var url = ""

                if (action == "ssala")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&sala=${dp.roomId}"
                if (action == "sgano")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&gano=${dp.gameMode}"
                if (action == "sempato")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&empato=${dp.bannerState}"
                if (action == "sperdio")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&perdio=${dp.defeatCount}"
                if (action == "sest")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&estado=$filter&selecion=1"

                if (action == "clista")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&estado=$estado&sala=${dp.roomId}"
                if (action == "clistanoleyo")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}"
                if (action == "duelo")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&idusuario2=${dp.opponentId}&sala=${dp.roomId}"
                if (action == "canceladuelo" && estado == "0")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&idusuario2=$filter&sala=${dp.roomId}"
                if (action == "canceladuelo" && estado == "1")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=${dp.ownerName}&idusuario=$filter&idusuario2=${dp.userId}&sala=${dp.roomId}"

                if (action == "gusuario" || action == "ggano" || action == "gempato" || action == "gperdio")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&idusuario=${dp.userEmail}"
                if (action == "susuario")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}"
                if (action == "clistamsg")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&idusuario2=$filter"
                if (action == "clistamsgnoleyo")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=${dp.ownerName}&idusuario=${dp.userId}&idusuario2=$filter"
                if (action == "mantenimiento")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor_Mante.php?accion=$action"

                println("runVarias url: $url")

                b(a_2(url))
                    .d(ServerResponseHandler(action, filter, owner, estado))
            }
        }
    }
}
