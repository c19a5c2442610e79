package app.collect

import com.brivolor.maallasia.BrivoLor

/**
 * The deck editor's board (selecion 1) that the card rule below acts on: the game, and the list of
 * cards it shows, rebuilt once a pile's last copy of a card has moved (A the deck, B the trunk, C the
 * side deck), then redrawn.
 */
class DeckBoard(private val game: BrivoLor) {
    fun duel(): BrivoLor = game
    fun clearSlotsA() = game.ordenar()
    fun clearSlotsB() = game.ordenar()
    fun clearSlotsC() = game.ordenar()
    fun refreshBoard() = game.cargarp()
}

fun processCards(action: Int, board: DeckBoard) {
    val duel = board.duel()
    // Re-evaluated on every call, never cached, so each idx() use calls indexOfName again with
    // the entry at the current index.
    fun idx() = duel.getDuelFragment6().indexOfName(duel.lista[duel.selectedIndex])
    val last = (duel.lista.size - 1)
    var i = 0
    var pos = 0
    // Counts the non-empty entries of lista into i; the do-while is guarded because it always
    // runs once, which would index an empty list. For ["a", "", "b"], last is 2 and i ends at
    // 2. The pos++ test compares the old value, so every index 0..last is visited.
    if (last >= 0) do { if (duel.lista[pos] != "") i++ } while (pos++ != last)
    if (duel.cardNames3 == 0) {
        val size = duel.nd.size
        var graveyardTotal = 0
        for (i in 0 until size) graveyardTotal += duel.graveyard[i]
        // Mode 0 moves one card out of nd: action 0 adds it to zoneLevels, and action 1 adds
        // it to graveyard while the graveyard total is under 15. Nothing changes when nd at
        // this index is already 0.
        if (duel.lista[duel.selectedIndex] != "") { if (duel.nd[idx()] > 0) { duel.resetTurnCounter(); if (action == 0) duel.zoneLevels[idx()]++; if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++; if (action == 0) { duel.nd[idx()]--
        if (duel.selectedIndex == 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
        // i - 1 is the count of non-empty entries minus one, not lista's last index, so the
        // two differ when empty entries exist.
        if (duel.selectedIndex == i - 1) {
            if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1))
            if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }
            board.clearSlotsA(); board.refreshBoard()
        } else if (duel.selectedIndex > 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
        }; if (action == 1 && graveyardTotal < 15) { duel.nd[idx()]--
        if (duel.selectedIndex == 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
        if (duel.selectedIndex == i - 1) {
            if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1))
            if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }
            board.clearSlotsA(); board.refreshBoard()
        } else if (duel.selectedIndex > 0 && duel.nd[idx()] == 0) { board.clearSlotsA(); board.refreshBoard() }
        } } } }
    if (duel.cardNames3 == 1) {
        val size = duel.nd.size
        var mainTotal = 0
        // Totals are split by whether the card's kind (totipos2) contains "Fusion": the main deck is
        // capped at 60 and fusion at 15. They are summed once before any change, so one call
        // adds at most one card.
        for (i in 0 until size) { if (!duel.totipos2[i].contains("Fusion")) mainTotal += duel.nd[i] }
        var fusionTotal = 0
        val fusionSize = duel.nd.size
        for (i in 0 until fusionSize) { if (duel.totipos2[i].contains("Fusion")) fusionTotal += duel.nd[i] }
        val graveyardSize = duel.nd.size
        var graveyardTotal = 0
        for (i in 0 until graveyardSize) graveyardTotal += duel.graveyard[i]
        if (duel.lista[duel.selectedIndex] != "") {
            if (duel.zoneLevels[idx()] > 0) {
                // Cards in this list may be held only once; all others up to three times
                val limited = when (idx()) {
                    51, 52, 100, 183, 198, 275, 495, 498, 681, 278, 279, 371, 372, 408, 409 -> true
                    117,118,119,120,121,122,123 -> true
                    else -> false
                }
                // The limit counts nd and graveyard together: a limited card may total 1, any
                // other card 3.
                if (duel.nd[idx()] + duel.graveyard[idx()] < 1 && limited) {
                    duel.resetTurnCounter()
                    // For a limited card, action 0 adds nothing to nd when the name contains
                    // "Fusion".
                    if (action == 0 && !duel.totipos2[idx()].contains("Fusion") && mainTotal < 60) duel.nd[idx()]++
                    if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++
                    if (action == 0 && !duel.totipos2[idx()].contains("Fusion") && mainTotal < 60) { duel.zoneLevels[idx()]--; if (duel.selectedIndex == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                    if (action == 1 && graveyardTotal < 15) { duel.zoneLevels[idx()]--; if (duel.selectedIndex == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                } else if (duel.nd[idx()] + duel.graveyard[idx()] < 3 && !limited) {
                    duel.resetTurnCounter()
                    if (action == 0 && (if (duel.totipos2[idx()].contains("Fusion")) fusionTotal < 15 else mainTotal < 60)) duel.nd[idx()]++; if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++
                    if (action == 0 && (if (duel.totipos2[idx()].contains("Fusion")) fusionTotal < 15 else mainTotal < 60)) { duel.zoneLevels[idx()]--; if (duel.selectedIndex == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                    if (action == 1 && graveyardTotal < 15) { duel.zoneLevels[idx()]--; if (duel.selectedIndex == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                }
            } else if (duel.zoneLevels[idx()] > 0) {
                if (duel.nd[idx()] + duel.graveyard[idx()] < 3) {
                    duel.resetTurnCounter()
                    if (action == 0 && duel.totipos2[idx()].contains("Fusion") && fusionTotal < 15) duel.nd[idx()]++; if (action == 1 && graveyardTotal < 15) duel.graveyard[idx()]++
                    if (action == 0 && duel.totipos2[idx()].contains("Fusion") && fusionTotal < 15) { duel.zoneLevels[idx()]--; if (duel.selectedIndex == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                    if (action == 1 && graveyardTotal < 15) { duel.zoneLevels[idx()]--; if (duel.selectedIndex == 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() }; if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsB(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.zoneLevels[idx()] == 0) { board.clearSlotsB(); board.refreshBoard() } }
                }
            }
        }
    }
    // Mode 2 takes one card from graveyard: action 0 moves it to nd (main cap 60 over
    // nd totals, fusion cap 15 over nd totals), and action 1 moves it to zoneLevels
    // with no cap.
    if (duel.cardNames3 == 2) {
        val size = duel.nd.size
        var mainGraveyardTotal = 0
        for (i in 0 until size) { if (!duel.totipos2[i].contains("Fusion")) mainGraveyardTotal += duel.nd[i] }
        var fusionTotal = 0
        val fusionSize = duel.nd.size
        var j = 0; while (j < fusionSize) { if (duel.totipos2[j].contains("Fusion")) fusionTotal += duel.nd[j]; j++ }
        if (duel.lista[duel.selectedIndex] != "") {
            if (duel.graveyard[idx()] > 0 && mainGraveyardTotal < 60 && action == 0 && !duel.totipos2[idx()].contains("Fusion")) {
                if (action == 0) duel.nd[idx()]++
                duel.graveyard[idx()]--
                if (duel.selectedIndex == 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsC(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
            }
            if (duel.graveyard[idx()] > 0 && fusionTotal < 15 && action == 0 && duel.totipos2[idx()].contains("Fusion")) {
                if (action == 0) duel.nd[idx()]++
                duel.graveyard[idx()]--
                if (duel.selectedIndex == 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsC(); board.refreshBoard() } else if (duel.selectedIndex > 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
            }
            if (duel.graveyard[idx()] > 0 && action == 1) {
                if (action == 1) duel.zoneLevels[idx()]++
                duel.graveyard[idx()]--
                if (duel.selectedIndex == 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
                if (duel.selectedIndex == i - 1) { if ((duel.selectedIndex - 1) >= 0) duel.setPhaseCode((duel.selectedIndex - 1)); if (duel.getTurnIndex2() == i && (duel.selectedIndex + 1) == duel.getTurnIndex2() && duel.getTurnIndex2() > 0) { duel.setSelectedIndex2((duel.getTurnIndex2() - 10)); duel.setPhaseCode((duel.getTurnIndex2())) }; board.clearSlotsC(); board.refreshBoard() }
                if (duel.selectedIndex > 0 && duel.graveyard[idx()] == 0) { board.clearSlotsC(); board.refreshBoard() }
            }
        }
    }
    // Runs on every call, including when the entry is empty or no branch matched.
    duel.resetTurnCounter()
}
