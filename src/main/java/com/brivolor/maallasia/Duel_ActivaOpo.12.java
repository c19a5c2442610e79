package com.brivolor.maallasia;

/**
 * Handles activation codes 58 and 384 held in duel.activa2. It tries a fixed list of fusion
 * candidates in order, and if none goes through it passes the code on and clears it.
 */
public class Duel_ActivaOpo implements FActivaOpo {
    /**
     * Shared game state. It must be assigned before activaso58y384 runs, since every step reads it
     * without a null check.
     */
    BrivoLor duel;

    /**
     * At most one fusion is tried per call. Each candidate after the first runs only while
     * spfusiono is still 0, so the first candidate whose check returns nonzero ends the search.
     * Reordering the blocks changes which fusion wins when several are possible.
     */
    public void activaso58y384() {
        int spfusiono;
        // For any other activa2 value the method changes nothing.
        if ((duel.activa2 == 58) || (duel.activa2 == 384)) {
    				// equals is called on the abudeckfs entries, so positions 0 to 3 must hold
    				// non-null strings. tonombres needs at least 500 entries, because index 499 is
    				// read below.
    				if (duel.abudeckfs[0].equals(duel.tonombres[307])) {
    					// A result of 1 means the materials are used up below. Any nonzero result,
    					// not just 1, also blocks every later candidate and skips the cleanup at
    					// the end of the method.
    					spfusiono = duel.spfusiono(307, 305, 306);
    					if (spfusiono == 1) {
    						// Each material comes from the first of the 60 slots whose popo is 1
    						// or 2 and whose abuelos entry equals the material's name. If no slot
    						// matches, fusiondoro is not called for that material, so a success
    						// can lead to zero, one or two calls.
    						for (int i = 0; i < 60; i++) {
    							// popo is tested before abuelos, so abuelos is read only for slots
    							// whose popo is 1 or 2. Other slots may hold null there.
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[305]))) {
    								duel.fusiondoro(307, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[306]))) {
    								duel.fusiondoro(307, i, 0);
    								break;
    							}
    						}
    					}
    				} else {
    					// Starts the chain at 0 when the first candidate is absent. When it is
    					// present, its check result starts the chain instead.
    					spfusiono = 0;
    				}
    				// Each candidate is tied to one fixed abudeckfs position. The same name at
    				// another position does not match.
    				if (duel.abudeckfs[1].equals(duel.tonombres[426]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(426, 235, 425);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[235]))) {
    								duel.fusiondoro(426, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[425]))) {
    								duel.fusiondoro(426, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[432]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(432, 430, 431);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[430]))) {
    								duel.fusiondoro(432, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[431]))) {
    								duel.fusiondoro(432, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				// Unlike most candidates, this one also needs popof at the same index to be 0.
    				// It checks position 0 first, then position 1. The position-1 test is an
    				// else-if, so it runs only when the position-0 test fails, for example when
    				// abudeckfs[0] matches but popof[0] is nonzero.
    				if (duel.abudeckfs[0].equals(duel.tonombres[455]) && (duel.popof[0] == 0) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(455, 454, 382);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[454]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[382]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    					}
    				} else if (duel.abudeckfs[1].equals(duel.tonombres[455]) && (duel.popof[1] == 0) && (spfusiono == 0)) {
    					// Same arguments as the position-0 branch, because the position only
    					// affects the guard.
    					spfusiono = duel.spfusiono(455, 454, 382);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[454]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[382]))) {
    								duel.fusiondoro(455, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[486]) && (spfusiono == 0)) {
    					// Both material ids are 485, so the two scans below search for the same
    					// name.
    					spfusiono = duel.spfusiono(486, 485, 485);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[485]))) {
    								duel.fusiondoro(486, i, 0);
    								break;
    							}
    						}
    						// Both scans look for the same name and start at slot 0. So this one
    						// reaches a different slot only if the first fusiondoro call left that
    						// slot no longer matching, meaning its popo is not 1 or 2 or its
    						// abuelos name changed.
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[485]))) {
    								duel.fusiondoro(486, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[14]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(14, 16, 25);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[16]))) {
    								duel.fusiondoro(14, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[25]))) {
    								duel.fusiondoro(14, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[309]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(309, 80, 308);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[80]))) {
    								duel.fusiondoro(309, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[308]))) {
    								duel.fusiondoro(309, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[2].equals(duel.tonombres[18]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(18, 17, 23);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[17]))) {
    								duel.fusiondoro(18, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[23]))) {
    								duel.fusiondoro(18, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[3].equals(duel.tonombres[424]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(424, 84, 423);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[84]))) {
    								duel.fusiondoro(424, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[423]))) {
    								duel.fusiondoro(424, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[397]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(397, 147, 396);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[147]))) {
    								duel.fusiondoro(397, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[396]))) {
    								duel.fusiondoro(397, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[222]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(222, 223, 224);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[223]))) {
    								duel.fusiondoro(222, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[224]))) {
    								duel.fusiondoro(222, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[218]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(218, 165, 217);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[165]))) {
    								duel.fusiondoro(218, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[217]))) {
    								duel.fusiondoro(218, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[138]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(138, 136, 137);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[136]))) {
    								duel.fusiondoro(138, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[137]))) {
    								duel.fusiondoro(138, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[66]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(66, 75, 76);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[75]))) {
    								duel.fusiondoro(66, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[76]))) {
    								duel.fusiondoro(66, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[2]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(2, 15, 37);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[15]))) {
    								duel.fusiondoro(2, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[37]))) {
    								duel.fusiondoro(2, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[2].equals(duel.tonombres[229]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(229, 213, 157);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[213]))) {
    								duel.fusiondoro(229, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[157]))) {
    								duel.fusiondoro(229, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[3].equals(duel.tonombres[242]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(242, 240, 241);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[240]))) {
    								duel.fusiondoro(242, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[241]))) {
    								duel.fusiondoro(242, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[101]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(101, 111, 112);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[111]))) {
    								duel.fusiondoro(101, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[112]))) {
    								duel.fusiondoro(101, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				// Same two-position guard as for 455: popof at the matching index must be 0,
    				// and position 1 is tried only when the position-0 test fails.
    				if (duel.abudeckfs[0].equals(duel.tonombres[368]) && (duel.popof[0] == 0) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(368, 69, 367);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[69]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[367]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    					}
    				} else if (duel.abudeckfs[1].equals(duel.tonombres[368]) && (duel.popof[1] == 0) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(368, 69, 367);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[69]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[367]))) {
    								duel.fusiondoro(368, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[381]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(381, 69, 192);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[69]))) {
    								duel.fusiondoro(381, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[192]))) {
    								duel.fusiondoro(381, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[281]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(281, 3, 280);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[3]))) {
    								duel.fusiondoro(281, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[280]))) {
    								duel.fusiondoro(281, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[124]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(124, 5, 65);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[5]))) {
    								duel.fusiondoro(124, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[65]))) {
    								duel.fusiondoro(124, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[1].equals(duel.tonombres[106]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(106, 9, 113);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[9]))) {
    								duel.fusiondoro(106, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[113]))) {
    								duel.fusiondoro(106, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[85]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(85, 78, 86);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[78]))) {
    								duel.fusiondoro(85, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[86]))) {
    								duel.fusiondoro(85, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[28]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(28, 3, 30);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[3]))) {
    								duel.fusiondoro(28, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[30]))) {
    								duel.fusiondoro(28, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[21]) && (spfusiono == 0)) {
    					spfusiono = duel.spfusiono(21, 24, 36);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[24]))) {
    								duel.fusiondoro(21, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[36]))) {
    								duel.fusiondoro(21, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				if (duel.abudeckfs[0].equals(duel.tonombres[499]) && (spfusiono == 0)) {
    					// Three-material variant. spfusionox3 gets the id 0 three times, and three
    					// scans for tonombres[0] follow, so the note above about repeated names
    					// applies here too.
    					spfusiono = duel.spfusionox3(499, 0, 0, 0);
    					if (spfusiono == 1) {
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[0]))) {
    								duel.fusiondoro(499, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[0]))) {
    								duel.fusiondoro(499, i, 0);
    								break;
    							}
    						}
    						for (int i = 0; i < 60; i++) {
    							if (((duel.popo[i] == 1) || (duel.popo[i] == 2)) && (duel.abuelos[i].equals(duel.tonombres[0]))) {
    								duel.fusiondoro(499, i, 0);
    								break;
    							}
    						}
    					}
    				}
    				// spfusiono is 0 here only when every candidate was absent or its check
    				// returned 0.
    				if (spfusiono == 0) {
    					if (duel.activa2 == 58) {
    						duel.quioac(58);
    					}
    					// This test runs after quioac has returned, so it sees any change that
    					// call made to activa2.
    					if (duel.activa2 == 384) {
    						duel.quioca(384);
    					}
    					// Clearing happens only on this path. After any candidate returned
    					// nonzero, activa2 still holds 58 or 384 when the method returns.
    					duel.activa2 = 0;
    				}
    	}		
    }
}
