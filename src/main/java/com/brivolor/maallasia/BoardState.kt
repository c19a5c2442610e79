package com.brivolor.maallasia

import ovh.karewan.knhttp.interfaces.RequestCallback

/**
 * The reply of a game-server request, handled by kind. Kind 3 is BrivoLor_Info.php's answer to this
 * app's version code: the latest version. While a newer one exists, publiparam is 1 and online play
 * asks for the update (DuelDialogos' online menu).
 */
class BoardState(private val kind: Int, private val duel: BrivoLor) : RequestCallback {

    /** The game this reply or turn step works on (CardDealLambda's board). */
    val brivoLor: BrivoLor get() = duel

    override fun n(body: String) {
        if (kind == 3) {
            val latest = body.trim().toIntOrNull() ?: return
            duel.publiparam = if (latest > duel.maxHandSize.toInt()) 1 else 0
        }
    }

    override fun p(error: ovh.karewan.knhttp.error.HttpException) {
        println("Error BrivoLor_Info: $error")
    }
}
