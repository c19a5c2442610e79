package com.brivolor.maallasia

/**
 * The game's running timer (b.kt creates one when loading is done and keeps it in duelTimer): the
 * DuelLoop(timer, null, n) loops run on its activity while attached stays true. Stopping it clears
 * its flags, so each loop ends at its next check.
 */
class DuelTimerTask(val activity: BrivoLor) {
    var hasStarted = true
    var attached = true
    var ready = true
}
