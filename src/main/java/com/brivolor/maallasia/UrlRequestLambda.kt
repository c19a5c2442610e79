/*
 * Builds a request URL on the configured server for one named action and starts a request with a
 * ServerResponseHandler for it. Mode 0 covers the lista, listanoleyo and drecibirs queries, where
 * an empty filter drops the filtro parameter; any other mode covers single actions such as sgano,
 * duelo, clistamsg and canje. The user name is URL-encoded as UTF-8, while ids, room and counters
 * from the owner's brivoLor state are inserted as they are. Outside mode 0, a non-empty userEmail
 * is copied into idusuario and saved before any URL is built.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.CoroutineScope
import ovh.karewan.knhttp.common.RequestConfig
import ovh.karewan.knhttp.common.KnRequest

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
                // ownerName is interpolated into a string first, so a null name is encoded as the
                // text null instead of failing.
                val nombre = java.net.URLEncoder.encode("${dp.ownerName}", "UTF-8")
                val filtro = java.net.URLEncoder.encode(filter, "UTF-8")
                // Conditions are tested in order, so a filtered action matches its filtro branch
                // before the unfiltered one; evalCount is sent as inicia, and an action not named
                // here yields an empty URL.
                val url = when {
                    action == "lista" && filter != "" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&inicia=${dp.evalCount}&filtro=$filtro&estado=$estado&sala=${dp.roomId}"
                    action == "lista" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&inicia=${dp.evalCount}&estado=$estado&sala=${dp.roomId}"
                    action == "listanoleyo" && filter != "" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&inicia=${dp.evalCount}&filtro=$filtro"
                    action == "listanoleyo" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&inicia=${dp.evalCount}"
                    action == "drecibirs" && filter != "" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&filtro=$filtro&sala=${dp.roomId}"
                    action == "drecibirs" ->
                        "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&sala=${dp.roomId}"
                    else -> ""
                }
                // The two branches pass owner and filter to ServerResponseHandler in swapped
                // positions; since one is a CardLoader and the other a String, they resolve to
                // different constructors.
                KnRequest(RequestConfig(url))
                    .d(ServerResponseHandler(action, owner, filter, estado))
            }
            else -> {
                // A linked account id replaces the local user id before any request
                if (dp.userEmail != "") {
                    // bannerLabel takes the current ownerName, and saveGame(0) persists the new id
                    // before the URL is built.
                    dp.bannerLabel = dp.ownerName
                    dp.idusuario = dp.userEmail
                    dp.saveGame(0)
                }
                // The checks are separate ifs, but each action name appears in one condition, with
                // canceladuelo split by estado, so at most one assignment runs; an unknown action
                // leaves url empty.
                var url = ""
                val nombre = java.net.URLEncoder.encode("${dp.ownerName}", "UTF-8")

                if (action == "ssala")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&sala=${dp.roomId}"
                if (action == "sgano")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&gano=${dp.gameMode}"
                if (action == "sempato")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&empato=${dp.bannerState}"
                if (action == "sperdio")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&perdio=${dp.defeatCount}"
                if (action == "sest")
                    // For sest the filter argument, not estado, is sent as the estado parameter,
                    // with selecion fixed at 1.
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&estado=$filter&selecion=1"

                if (action == "clista")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&estado=$estado&sala=${dp.roomId}"
                if (action == "clistanoleyo")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}"
                // duelo, canceladuelo and both clistamsg actions go to BrivoLor2.php;
                // mantenimiento goes to BrivoLor_Mante.php with no user fields, and the rest to
                // BrivoLor1.php.
                if (action == "duelo")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&idusuario2=${dp.opponentId}&sala=${dp.roomId}"
                // canceladuelo orders the ids by estado: with 0 this player is idusuario and
                // filter is idusuario2, with 1 filter is idusuario and this player is idusuario2.
                if (action == "canceladuelo" && estado == "0")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&idusuario2=$filter&sala=${dp.roomId}"
                if (action == "canceladuelo" && estado == "1")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=$nombre&idusuario=$filter&idusuario2=${dp.idusuario}&sala=${dp.roomId}"

                // These four send userEmail as idusuario; when userEmail is non-empty it equals
                // dp.idusuario after the copy above.
                if (action == "gusuario" || action == "ggano" || action == "gempato" || action == "gperdio")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&idusuario=${dp.userEmail}"
                if (action == "susuario")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}"
                if (action == "clistamsg")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&idusuario2=$filter"
                if (action == "clistamsgnoleyo")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&idusuario2=$filter"
                // the guest code of the friend who invited this player, and a redeem code
                if (action == "scodinv" || action == "canje")
                    // Here the code is URL-encoded before it is appended, as filtro is in mode 0.
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor1.php?accion=$action&usuario=$nombre&idusuario=${dp.idusuario}&codigo=" + java.net.URLEncoder.encode(filter, "UTF-8")
                if (action == "mantenimiento")
                    url = "${ServerSettings.baseUrl()}/Apps/BrivoLor_Mante.php?accion=$action"

                // Prints the final URL to standard output, even when it is empty.
                println("runVarias url: $url")

                KnRequest(RequestConfig(url))
                    .d(ServerResponseHandler(action, filter, owner, estado))
            }
        }
    }
}
