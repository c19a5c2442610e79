package com.brivolor.maallasia;

/**
 * Each activaso method acts only when duel.activa2 holds its number. It then reports that number
 * through quioac and sets activa2 to 0, so a repeated call does nothing. A slot or chain value of
 * 60 means empty; values below 60 index card arrays such as players and abuelos.
 */
public class Duel_ActivaOpo implements FActivaOpo {
    BrivoLor duel;

    /**
     * At most one ca2mio card is destroyed. A card named tonombres[195] or tonombres[335] takes
     * precedence; only when none is found does the first "Trampa" get chosen. The loop assumes
     * ca2mio has at least five entries.
     */
    public void activaso59(){if(duel.activa2==59){
            boolean elcam = false;
            for(int j=0;j<=4;j++){
                if(duel.ca2mio[j]<60){
                    if (duel.fpla[duel.ca2mio[j]]==0){
                        if(duel.players[duel.ca2mio[j]].equals(duel.tonombres[195]) || duel.players[duel.ca2mio[j]].equals(duel.tonombres[335])){
                            duel.text = duel.players[duel.ca2mio[j]];
                            duel.retardo(0);
                            // in is 1 only for the span of this destruir call and is reset right
                            // after.
                            duel.in=1;
                            duel.destruir(duel.ca2mio[j],1);
                            duel.in=0;
                            elcam = true;
                            break;
                        }
                    }
                }
            }
            if(!elcam){
                for(int j=0;j<=4;j++){
                    if(duel.ca2mio[j]<60){
                        if (duel.fpla[duel.ca2mio[j]]==0){
                            if (duel.mostrardetalle(1,duel.players[duel.ca2mio[j]]).equals("Trampa")) {
                                duel.text = duel.players[duel.ca2mio[j]];
                                duel.retardo(0);
                                duel.in=1;
                                duel.destruir(duel.ca2mio[j], 1);
                                duel.in=0;
                                break;
                            }
                        }
                    }
                }
            }
            duel.quioac(59);
            duel.activa2=0;
        }
    }
  public void activaso60(){
        if(duel.activa2==60){
            int mios = 0;
            // Both haymo calls come before haym and hayo are read. Their [k][0] entries are used
            // below as slot indices into ca1mio, ca1opo, clasi and clasi2.
            duel.haymo(0, 1);
            duel.haymo(1, 1);
            for(int i = 0 ; i<=4;i++){
                // mios counts occupied ca1opo slots, not ca1mio ones.
                if (duel.ca1opo[i]<60){
                    mios++;
                }
            }
            int destrus=2;
            // This needs an occupied haym[0][0] and at least two occupied ca1opo slots. Otherwise
            // nothing is destroyed, but quioac(60) still runs.
            if(duel.haym[0][0]<60 && mios>1){
                for(int i = 0 ; i<=4;i++){
                    if (duel.hayo[4-i][0]<60){
                        if (duel.clasi2[duel.hayo[4-i][0]] == 1) {
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            // This is the same clasi2-to-clasi conversion as in activaso392: 1→0
                            // and 3→2 here, 0→1 and 2→3 below. ataco is reset to 60 first so it no
                            // longer names the slot being destroyed.
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]-1);
                        }
                        if (duel.clasi2[duel.hayo[4-i][0]] == 3) {
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]-1);
                        }
                        if (duel.clasi2[duel.hayo[4-i][0]] == 0) {
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]+1);
                        }
                        if (duel.clasi2[duel.hayo[4-i][0]] == 2) {
                            if (duel.ataco == duel.hayo[4-i][0]){
                                duel.ataco = 60;
                            }
                            duel.destruir(duel.ca1opo[duel.hayo[4-i][0]], duel.clasi2[duel.hayo[4-i][0]]+1);
                        }
                        // destrus drops for every occupied hayo entry, even one whose clasi2
                        // matched none of the four values. So at most two entries are handled,
                        // counting down from hayo[4][0]. For example, with entries 4, 3 and 2
                        // occupied, only 4 and 3 are destroyed.
                        destrus--;
                        duel.retardo(0);
                        if (destrus==0){
                            break;
                        }
                    }
                }
                // All four clasi branches pass clasi unchanged. When ataca names this slot, both
                // ataca and ataco are reset to 60, not just ataco.
                if (duel.clasi[duel.haym[0][0]]==1){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                if (duel.clasi[duel.haym[0][0]]==3){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                if (duel.clasi[duel.haym[0][0]]==0){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                if (duel.clasi[duel.haym[0][0]]==2){
                    if (duel.ataca == duel.haym[0][0]){
                        duel.ataca = 60;
                        duel.ataco = 60;
                    }
                    duel.destruir(duel.ca1mio[duel.haym[0][0]],duel.clasi[duel.haym[0][0]]);
                }
                duel.retardo(0);
            }
            duel.quioac(60);
            duel.activa2=0;
        }
}
  /**
   * This empties every ca2mio and ca2opo slot. Each card is marked in ppla or popo, with fopo set
   * to 7 for ca2opo cards, and the matching eligio/eligio2 entry is cleared. retardo(100) paces
   * each removal.
   */
  public void activaso183() {
        if (duel.activa2 == 183) {
            for (int i = 0; i <= duel.ca2mio.length - 1; i++) {
                if (duel.ca2mio[i] < 60) {
                    duel.ppla[duel.ca2mio[i]] = 1;
                    duel.ca2mio[i] = 60;
                    duel.eligio[i] = 60;
                    duel.retardo(100);
                }
            }
            for (int i = 0; i <= duel.ca2opo.length - 1; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.popo[duel.ca2opo[i]] = 1;
                    duel.fopo[duel.ca2opo[i]] = 7;
                    duel.ca2opo[i] = 60;
                    duel.eligio2[i] = 60;
                    duel.retardo(100);
                }
            }
            // At most one card whose popo or ppla is 4 gets reset, because the break ends the scan
            // at the first hit. At each index, abuelos/popo is checked before players/ppla.
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i] != "" && duel.popo[i] == 4) {
                    duel.popo[i] = 1;
                    duel.fopo[i] = 7;
                    duel.retardo(100);
                    break;
                }
                if (duel.players[i] != "" && duel.ppla[i] == 4) {
                    duel.ppla[i] = 1;
                    duel.retardo(100);
                    break;
                }
            }
            // efca[3] and efca2[3] are set to -1 only after both zones are emptied.
            duel.efca[3] = -1;
            duel.efca2[3] = -1;
            duel.quioac(183);
            duel.activa2 = 0;
        }
    }
    /**
     * This destroys every ca1mio and ca1opo card that mostrardetalle(0, ...) reports as "Demonio"
     * and whose flag for its clasi/clasi2 group is 0. Each group reads its own name array
     * (players, abuelos, mideckfs, abudeckfs) and its own flag array. The four checks are separate
     * ifs, not else-if. ca1mio cards pass clasi to destruir unchanged.
     */
    public void activaso392() {
        if (duel.activa2 == 392) {
            for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                if (duel.ca1mio[i] < 60) {
                    if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                }
            }
            for (int i = 0; i <= duel.ca1opo.length - 1; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Demonio")) {
                            // clasi2 pairs its codes the other way round from clasi. clasi2 0
                            // reads players/fpla, as clasi 1 does, so destruir gets clasi2+1 (0→1,
                            // 2→3) or clasi2-1 (1→0, 3→2). This keeps the second argument in the
                            // numbering clasi uses.
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Demonio")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                }
            }
            duel.quioac(392);
            duel.activa2 = 0;
        }
    }
    /**
     * This uses the same slot scan and clasi2 conversion as activaso392, matching "Guerrero".
     */
    public void activaso393() {
        if (duel.activa2 == 393) {
            for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                if (duel.ca1mio[i] < 60) {
                    if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                }
            }
            for (int i = 0; i <= duel.ca1opo.length - 1; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Guerrero")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                }
            }
            duel.quioac(393);
            duel.activa2 = 0;
        }
    }
    /**
     * This uses the same slot scan and clasi2 conversion as activaso392, matching "Lanzador de
     * Conjuros".
     */
    public void activaso394() {
        if (duel.activa2 == 394) {
            for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                if (duel.ca1mio[i] < 60) {
                    if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1mio[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1mio[i], duel.clasi[i]);
                            duel.retardo(0);
                        }
                    }
                }
            }
            for (int i = 0; i <= duel.ca1opo.length - 1; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.players[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abuelos[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.mideckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                            duel.retardo(0);
                        }
                    }
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                        if (duel.mostrardetalle(0, duel.abudeckfs[duel.ca1opo[i]]).equals("Lanzador de Conjuros")) {
                            duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                            duel.retardo(0);
                        }
                    }
                }
            }
            duel.quioac(394);
            duel.activa2 = 0;
        }
    }
    public void activaso150y151(){
        if (duel.activa2 == 150) {
            // runOnUiThread may post descartaro(1) to run later, so the chain scan below can run
            // before it.
            duel.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    duel.descartaro(1);
                }
            });
            // This walks the chain from the last link (index 19) downward and removes only the
            // first ccadena 1 "Magica" link. Setting cadena[i] to 60 after destruir drops that
            // link from the chain.
            for (int i = 19; i > -1; i--) {
                if (duel.cadena[i] < 60) {
                    if (duel.ccadena[i] == 1) {
                        if (duel.mostrardetalle(1,duel.players[duel.cadena[i]]).equals("Magica")) {
                            duel.camo = duel.players[duel.cadena[i]];
                            duel.mmenn = 14;
                            duel.destruir(duel.cadena[i],  1);
                            duel.cadena[i] = 60;
                            break;
                        }
                    }
                }
            }
            duel.quioac(150);
            duel.activa2 = 0;
        }
        if (duel.activa2 == 151) {
            // lp1c holds the -1000 applied to lp1, so an lp1 of 8000 becomes 7000. Both are set
            // before scamoslp runs.
            duel.lp1c = -1000;
            duel.lp1 += duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            // only chain links before tonombres[151] are considered
            boolean val = false;
            // Links from index 19 down to the one whose abuelos entry matches are skipped, and the
            // matching link itself is not tested. Only the first ccadena 1 "Trampa" link below it
            // is destroyed. If no link matches, nothing is destroyed.
            for (int i = 19; i > -1; i--) {
                if (duel.cadena[i] < 60) {
                    if (val){
                        if (duel.ccadena[i] == 1) {
                            if (duel.mostrardetalle(1,duel.players[duel.cadena[i]]).equals("Trampa")) {
                                duel.camo = duel.players[duel.cadena[i]];
                                duel.mmenn = 14;
                                duel.destruir(duel.cadena[i],  1);
                                duel.cadena[i] = 60;
                                break;
                            }
                        }
                    }else{
                        if (duel.abuelos[duel.cadena[i]].equals(duel.tonombres[151])) {
                            val = true;
                        }
                    }
                }
            }
            duel.quioac(151);
            duel.activa2 = 0;
        }
    }
}
