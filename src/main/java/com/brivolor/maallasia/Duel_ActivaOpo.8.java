package com.brivolor.maallasia;

public class Duel_ActivaOpo implements FActivaOpo {

    BrivoLor duel;

    /**
     * Effect 117: finds the highest attack and defence values (1800 or more) among the
     * cards with state 5, then brings the first matching non-spell, non-trap card from
     * the graveyards back into the first free opponent slot, and closes the gaps left
     * in both graveyards.
     */
    public void activaso117(){
        // This runs only while activa2 is 117. Every success path and the cancel branch set it to
        // 0, so later calls do nothing. If no graveyard card qualifies, activa2 stays 117 and
        // quioac is not called, so the next call runs the whole search again.
        if (duel.activa2 == 117){
            if (duel.efca[4] != 1){
                // aabu starts at 0. With no state-5 card, or only values below 1800, every attack
                // pass below is skipped.
                int aabu = 0;


                //////////////////////////////////
                //////////// CARTAS DEL OPONENTE

                // estado 5
                for (int i = 0; i <= 59; i++){
                    // The value is read before the state is checked, so mostrardato runs for every
                    // card, not only state-5 ones. A strict > keeps the first of equal values, but
                    // only the value itself is used afterwards.
                    if (duel.mostrardato(0,duel.abuelos[i]) > aabu){
                        if (duel.popo[i] == 5){
                            aabu = duel.mostrardato(0,duel.abuelos[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(0,duel.abudeckfs[i]) > aabu){
                        if (duel.popof[i] == 5){
                            aabu = duel.mostrardato(0,duel.abudeckfs[i]);
                        }
                    }
                }

                // Busca aabud en las cartas del oponente

                int aabud = 0;


                // estado 5
                for (int i = 0; i <= 59; i++){
                    // The defence maximum is kept apart from the attack maximum, so the two can
                    // come from different cards. For example, state-5 cards with attack/defence
                    // 2100/1200 and 1500/1900 give aabu 2100 and aabud 1900.
                    if (duel.mostrardato(1,duel.abuelos[i]) > aabud){
                        if (duel.popo[i] == 5){
                            aabud = duel.mostrardato(1,duel.abuelos[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(1,duel.abudeckfs[i]) > aabud){
                        if (duel.popof[i] == 5){
                            aabud = duel.mostrardato(1,duel.abudeckfs[i]);
                        }
                    }
                }


                //////////////////////////////////
                ///////////// CARTAS DEL JUGADOR

                // estado 5
                for (int i = 0; i <= 59; i++){
                    if (duel.mostrardato(0,duel.players[i]) > aabu){
                        if (duel.ppla[i] == 5){
                            aabu = duel.mostrardato(0,duel.players[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(0,duel.mideckfs[i]) > aabu){
                        if (duel.pplaf[i] == 5){
                            aabu = duel.mostrardato(0,duel.mideckfs[i]);
                        }
                    }
                }

                // BUSCA aabud en las cartas del jugador


                // estado 5
                for (int i = 0; i <= 59; i++){
                    if (duel.mostrardato(1,duel.players[i]) > aabud){
                        if (duel.ppla[i] == 5){
                            aabud = duel.mostrardato(1,duel.players[i]);
                        }
                    }
                }

                // estado 5
                for (int i = 0; i <= 14; i++){
                    if (duel.mostrardato(1,duel.mideckfs[i]) > aabud){
                        if (duel.pplaf[i] == 5){
                            aabud = duel.mostrardato(1,duel.mideckfs[i]);
                        }
                    }
                }

                //////////////////////////////////
                // CEMENTERIO DEL OPONENTE -> VALOR PEDIDO

                boolean listo = false;

                // si ataque está en 1800 o más...
                if (aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        // ccemente2 tells which array the cemente2 value indexes: 0 means abuelos
                        // here, 2 means abudeckfs below. A value of 60 marks an empty entry. It is
                        // tested first, so 60 is never used as an index.
                        if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60){
                            // The match is by value only. The card revived is the first graveyard
                            // entry, in index order, whose attack equals the maximum. It need not
                            // be the card that set the maximum.
                            if (duel.mostrardato(0, duel.abuelos[duel.cemente2[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Magica")){
                                    // A spell or trap with a matching value is skipped, and the
                                    // search goes on to the next graveyard entry.
                                    if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popo[duel.cemente2[i]] = 2;
                                        duel.fopo[duel.cemente2[i]] = 0;
                                        // An attack match sets topo to 0, while a defence match
                                        // sets it to 7. That is the only difference between the
                                        // paired passes.
                                        duel.topo[duel.cemente2[i]] = 0;

                                        // Only slots 0 to 4 are searched. The first one holding 60
                                        // is taken, and the break stops the same card from filling
                                        // a second slot.
                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                // clasi2[j] records which array the index in
                                                // ca1opo[j] points into: 1 for abuelos, 3 for
                                                // abudeckfs, 0 for players, 2 for mideckfs. The two
                                                // must always be written together, or the slot will
                                                // read a different card.
                                                duel.clasi2[j] = 1;
                                                // This clears every equip entry of the slot, so the
                                                // revived card does not carry over equips from the
                                                // slot's previous occupant.
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                // Only the card whose name equals tonombres[453]
                                                // gets atacar2 2. Cards taken from abudeckfs or
                                                // mideckfs always get 1, with no name check.
                                                if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        // The break leaves the graveyard loop after the first
                                        // card, so one activation revives at most one card.
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente2[i] == 0 && duel.cemente2[i] < 60){
                            if (duel.mostrardato(1, duel.abuelos[duel.cemente2[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.abuelos[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popo[duel.cemente2[i]] = 2;
                                        duel.fopo[duel.cemente2[i]] = 0;
                                        duel.topo[duel.cemente2[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                duel.clasi2[j] = 1;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                if (duel.abuelos[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y ataque está en 1800 o más...
                if (listo == false && aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente2[i] == 2 && duel.cemente2[i] < 60){
                            // ccemente2 2 means the index points into abudeckfs, so that array is
                            // read here instead of abuelos.
                            if (duel.mostrardato(0, duel.abudeckfs[duel.cemente2[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popof[duel.cemente2[i]] = 2;
                                        duel.fopof[duel.cemente2[i]] = 0;
                                        duel.topof[duel.cemente2[i]] = 0;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                // clasi2 3 pairs this slot with abudeckfs.
                                                duel.clasi2[j] = 3;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente2[i] == 2 && duel.cemente2[i] < 60){
                            if (duel.mostrardato(1, duel.abudeckfs[duel.cemente2[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.abudeckfs[duel.cemente2[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.popof[duel.cemente2[i]] = 2;
                                        duel.fopof[duel.cemente2[i]] = 0;
                                        duel.topof[duel.cemente2[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente2[i];
                                                duel.clasi2[j] = 3;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente2[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


                //////////////////////////////////
                // CEMENTERIO DEL JUGADOR -> VALOR PEDIDO


                // si no está listo y ataque está en 1800 o más...
                if (listo == false && aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        // In the player graveyard, ccemente 1 points into players and 3 points
                        // into mideckfs.
                        if (duel.ccemente[i] == 1 && duel.cemente[i] < 60){
                            if (duel.mostrardato(0, duel.players[duel.cemente[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.ppla[duel.cemente[i]] = 6;
                                        duel.fpla[duel.cemente[i]] = 0;
                                        duel.tpla[duel.cemente[i]] = 0;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                // clasi2 0 pairs this slot with the players array.
                                                duel.clasi2[j] = 0;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                if (duel.players[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente[i] == 1 && duel.cemente[i] < 60){
                            if (duel.mostrardato(1, duel.players[duel.cemente[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.players[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.ppla[duel.cemente[i]] = 6;
                                        duel.fpla[duel.cemente[i]] = 0;
                                        duel.tpla[duel.cemente[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                duel.clasi2[j] = 0;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                if (duel.players[duel.ca1opo[j]].equals(duel.tonombres[453])){
                                                    duel.atacar2[j] = 2;
                                                }
                                                else{
                                                    duel.atacar2[j] = 1;
                                                }
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y ataque está en 1800 o más...
                if (listo == false && aabu >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente[i] == 3 && duel.cemente[i] < 60){
                            if (duel.mostrardato(0, duel.mideckfs[duel.cemente[i]]) == aabu){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.pplaf[duel.cemente[i]] = 6;
                                        duel.fplaf[duel.cemente[i]] = 0;
                                        duel.tplaf[duel.cemente[i]] = 0;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                // clasi2 2 pairs this slot with mideckfs.
                                                duel.clasi2[j] = 2;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // si no está listo y defensa está en 1800 o más...
                if (listo == false && aabud >= 1800){

                    // recorre todo el cementerio en busca de la carta
                    for (int i = 0; i <= 74; i++){
                        if (duel.ccemente[i] == 3 && duel.cemente[i] < 60){
                            if (duel.mostrardato(1, duel.mideckfs[duel.cemente[i]]) == aabud){

                                // encontró, ahora revisa si NO es magica o trampa
                                if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Magica")){
                                    if (!duel.mostrardetalle(1, duel.mideckfs[duel.cemente[i]]).equals("Trampa")){

                                        // todo bien, regresa a campo2
                                        duel.pplaf[duel.cemente[i]] = 6;
                                        duel.fplaf[duel.cemente[i]] = 0;
                                        duel.tplaf[duel.cemente[i]] = 7;

                                        for (int j = 0; j < 5; j++){

                                            // busca el primer espacio que encuentre
                                            if (duel.ca1opo[j] == 60){

                                                // encontrado, evita múltiples
                                                duel.ca1opo[j] = duel.cemente[i];
                                                duel.clasi2[j] = 2;
                                                for (int k = 0; k <= duel.totequip - 1; k++){
                                                    duel.equipo2[j][k] = 0;
                                                }
                                                duel.atacar2[j] = 1;
                                                break;
                                            }
                                        }

                                        // quita del cementerio lo que sea
                                        duel.cemente[i] = 60;

                                        // éxito, sal con cuidado
                                        duel.retardo(100);
                                        duel.quioac(117);
                                        duel.activa2 = 0;
                                        listo = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // reacomoda el cementerio del oponente en caso de haber huecos
                for (int i = 0; i < 75; i++){
                    // Each entry moves down by one, so a single gap travels to the end in one
                    // pass. For example [a, 60, b, c] becomes [a, b, 60, c] at i = 1 and [a, b, c,
                    // 60] at i = 2. Two adjacent gaps are not both closed: [a, 60, 60, b] ends as
                    // [a, 60, b, 60]. Each activation empties at most one entry per graveyard, so
                    // one pass is enough here.
                    if (duel.cemente2[i] == 60){
                        // This guard keeps i + 1 within 0 to 74, so index 75 is never read.
                        if (i < 74){
                            if (duel.cemente2[i + 1] < 60){
                                duel.cemente2[i] = duel.cemente2[i + 1];
                                // ccemente2[i + 1] keeps its old value after the move. That is
                                // harmless because every check in this method tests cemente2 < 60
                                // before trusting ccemente2.
                                duel.ccemente2[i] = duel.ccemente2[i + 1];
                                duel.cemente2[i + 1] = 60;
                            }
                        }
                    }
                }

                // reacomoda el cementerio del jugador en caso de haber huecos
                for (int i = 0; i < 75; i++){
                    if (duel.cemente[i] == 60){
                        if (i < 74){
                            if (duel.cemente[i + 1] < 60){
                                duel.cemente[i] = duel.cemente[i + 1];
                                duel.ccemente[i] = duel.ccemente[i + 1];
                                duel.cemente[i + 1] = 60;
                            }
                        }
                    }
                }
            }

            // cancelación
            else{
                // Cancelling releases the effect the same way a success does, and also sets
                // efca[4] to -1.
                duel.quioac(117);
                duel.activa2 = 0;
                duel.efca[4] = -1;
            }
        }
    }

}
