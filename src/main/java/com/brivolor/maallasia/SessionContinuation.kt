/*
 * Forwards to session.runDuelLoop() and returns its result as Any?.
 */
package com.brivolor.maallasia

class SessionContinuation(val session: DuelLoop) {

    suspend fun invokeSuspend(): Any? = session.runDuelLoop()
}
