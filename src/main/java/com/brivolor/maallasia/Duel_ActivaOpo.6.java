package com.brivolor.maallasia;

/**
 * Each handler acts only when duel.activa2 holds its code and sets activa2 to 0 once its effect is
 * done. Throughout, 60 marks an empty slot or an index that was not found.
 */
public class Duel_ActivaOpo  implements FActivaOpo {
    BrivoLor duel ;



    public void activaso196y197y202() {



        //Special summon baby si tiene hechizo
        if (duel.activa2==196){

            // Posh and Posh2 take the first two entries of 0..59 whose popo is 0, whose name is
            // non-empty and whose detail 1 is Magica. Trampa entries then fill whatever is left,
            // so Magica comes first. With Magica at 3 and Trampa at 7 and 9, Posh is 3 and Posh2
            // is 7.
            int Posh=60,Posh2=60;
            for(int a=0;a<=59;a++){
                if((duel.popo[a]==0)&&(duel.abuelos[a].equals(""))==false){
                    if((duel.mostrardetalle(1,duel.abuelos[a]).equals("Magica"))==true){
                        if(Posh==60)Posh=a;
                        else {Posh2=a;break;}
                    }
                }
            }
            for(int a=0;a<=59;a++){
                if((duel.popo[a]==0)&&(duel.abuelos[a].equals(""))==false){
                    if((duel.mostrardetalle(1,duel.abuelos[a]).equals("Trampa"))==true){
                        if(Posh==60)Posh=a;else
                        if( Posh!=a && Posh2==60)Posh2=a;
                    }
                }
            }


            //si tiene posh y posh2, destruye el monstruo de duel.ataco


            int ata =60,ca2=0;
            // Destruction needs both cards and a target. ca2 keeps the clasi2 value so the monster
            // returns with the same kind. If clasi2 is outside 0..3, ca2 stays 60.
            if(Posh<=59 && Posh2<=59 && duel.ataco< 60){
                ata=duel.ca1opo[duel.ataco];ca2=60;
                // The destruireq mode is not clasi2 itself: clasi2 1 uses 0, 3 uses 2, 0 uses 1
                // and 2 uses 3.
                if(duel.clasi2[duel.ataco]==1){
                    duel.destruireq(ata,0);
                    duel.topo[duel.ca1opo[duel.ataco]]=7;
                    duel.fopo[duel.ca1opo[duel.ataco]]=7;
                    ca2=1;
                }
                if(duel.clasi2[duel.ataco]==3){
                    duel.destruireq(ata,2);
                    duel.topof[duel.ca1opo[duel.ataco]]=7;
                    duel.fopof[duel.ca1opo[duel.ataco]]=7;
                    ca2=3;
                }
                if(duel.clasi2[duel.ataco]==0){
                    duel.destruireq(ata,1);
                    duel.tpla[duel.ca1opo[duel.ataco]]=7;
                    duel.fpla[duel.ca1opo[duel.ataco]]=7;
                    ca2=0;
                }
                if(duel.clasi2[duel.ataco]==2){
                    duel.destruireq(ata,3);
                    duel.tplaf[duel.ca1opo[duel.ataco]]=7;
                    duel.fplaf[duel.ca1opo[duel.ataco]]=7;
                    ca2=2;
                }
            }else{ata=60;ca2=60;}

            //*****************OBLIGA A NO ATACAR A ESA CARTA********************************
            duel.ataca=60;duel.ataco=60;


            //hueco libre elegido al azar
            int alea2 =(int)(Math.random()*3);


            // ataca and ataco were reset above whether or not the destruction ran. This loop
            // empties the slot holding the destroyed monster, matched by both card index and ca2.
            for(int a=0;a<=4;a++){
                //Obliga to del que estaba
                if((duel.ca1opo[a]==ata)&&(duel.clasi2[a]==ca2)){
                    //destruye ese
                    duel.ca1opo[a]=60;for(int a1=0;a1<=4;a1++){if((duel.ca1opo[a1]==60)){for(int b=0;b<=duel.totequip-1;b++)duel.equipo2[a1][b]=0;}}break;
                }
            }
            int al1=0;
            for(int a=0;a<=4;a++){
                if(duel.ca1opo[a]==60){
                    // alea2 counts empty slots from 0, so alea2 = 2 puts the monster in the third
                    // empty slot. With fewer than alea2 + 1 empty slots, ata stays below 60 and
                    // the effect is not closed below.
                    if((alea2==al1)&&(ata<60)){
                        duel.ca1opo[a]=ata;duel.clasi2[a]=ca2;duel.retardo(100);ata=60;break;}al1++;
                }
            }
            // These placements run even when nothing was destroyed, so a lone Posh is still
            // placed. A placed card gets popo 2, fopo and topo 7, and clasi2 1.
            for(int a=0;a<=4;a++){
                if((duel.ca1opo[a]==60)&&(Posh<60)){duel.popo[Posh]=2;
                    duel.fopo[Posh]=7;duel.topo[Posh]=7;duel.ca1opo[a]=Posh;duel.clasi2[a]=1;
                    duel.retardo(100);Posh=60;break;
                }
            }
            for(int a=0;a<=4;a++){
                if((duel.ca1opo[a]==60)&&(Posh2<60)){duel.popo[Posh2]=2;
                    duel.fopo[Posh2]=7;duel.topo[Posh2]=7;duel.ca1opo[a]=Posh2;duel.clasi2[a]=1;
                    duel.retardo(100);Posh2=60;break;
                }
            }
            // activa2 is cleared only once Posh, Posh2 and ata are all back at 60, meaning every
            // card found has been placed. If any is still below 60, activa2 stays 196 and this
            // block runs again on the next call.
            if((Posh==60)&&(Posh2==60)&&(ata==60)){duel.mesclar(0);duel.quioac(196);duel.activa2=0;}
        }







        //aumenta lp1 si activa es 202
        if((duel.activa2==202)&&(duel.ataca<60)){
            // This runs only with an attacker set; with ataca at 60, activa2 keeps its code. lp1c
            // holds the amount added, so q = 1000 raises lp1 by 1000.
            int q=duel.aumento(duel.ataca,1,0);
            duel.lp1c=q;
            duel.lp1+=duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);

            duel.quioac(202);
            duel.activa2=0;
        }
        //cancela el ataque y resta lp2 si activa es 197
        if((duel.activa2==197)&&(duel.ataca<60)){
            int q=duel.aumento(duel.ataca,1,0);
            // atacar and aumento both index by ataca, so they must run before ataca is reset to
            // 60.
            duel.atacar[duel.ataca]=0;
            duel.ataca=60;duel.ataco=60;
            // lp2c holds the negated amount, so q = 1200 lowers lp2 by 1200.
            duel.lp2c=-q;
            duel.lp2+=duel.lp2c;
            duel.scamoslp();
            duel.retardo(100);

            duel.quioac(197);
            duel.activa2=0;
        }
    }







    //activa opo cartas de debilitar
    public void activaso94y295(){

        if(duel.activa2==94){
            //cambia la posicion de un monstruo con ataque bajo y defensa alta
            for(int a=0;a<=4;a++) {
                // Each clasi value uses its own tables. 0 uses abuelos, popo, topo and fopo; 1
                // uses players, ppla, tpla and fpla; 2 uses abudeckfs, popof, topof and fopof; 3
                // uses mideckfs, pplaf, tplaf and fplaf.
                if (duel.ca1mio[a] < 60) {
                    if ((duel.clasi[a] ==0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 7)) {
                        // Both bounds are inclusive: 1500/1800 qualifies, while 1500/1700 does
                        // not.
                        if ((duel.mostrardato(0, duel.abuelos[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.abuelos[duel.ca1mio[a]]) >= 1800)) {
                            duel.topo[duel.ca1mio[a]] = 0;
                            if (duel.fopo[duel.ca1mio[a]] == 7){ duel.fopo[duel.ca1mio[a]] = 0;
                                // These six names are queued in the first of the 20 cadena entries
                                // still at 60, with ccadena 0 for this table and 1 for players. If
                                // all 20 are taken, nothing is queued.
                                if ((duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=0;duel.pcadena[b1]=1;break;}}}
                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 7)) {
                        if ((duel.mostrardato(0, duel.players[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.players[duel.ca1mio[a]]) >= 1800)) {
                            duel.tpla[duel.ca1mio[a]] = 0;
                            if (duel.fpla[duel.ca1mio[a]] == 7){ duel.fpla[duel.ca1mio[a]] = 0;
                                if ((duel.players[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=1;duel.pcadena[b1]=1;break;}}}

                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 7)) {
                        if ((duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[a]]) >= 1800)) {
                            duel.topof[duel.ca1mio[a]] = 0;
                            // For clasi 2 and 3 the effect closes only when the face value was 7.
                            // Otherwise the position still changes, activa2 stays 94, and the
                            // search goes on to the next slot and the second pass.
                            if (duel.fopof[duel.ca1mio[a]] == 7){ duel.fopof[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                    }
                    if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 7)) {
                        if ((duel.mostrardato(0, duel.mideckfs[duel.ca1mio[a]]) <= 1500) &&
                                (duel.mostrardato(1, duel.mideckfs[duel.ca1mio[a]]) >= 1800)) {
                            duel.tplaf[duel.ca1mio[a]] = 0;
                            if (duel.fplaf[duel.ca1mio[a]] == 7){ duel.fplaf[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                    }
                }
            }
            //si no hubo ninguno, cambia la posicion del primero disponible
            if(duel.activa2>0) {
                // The second pass takes the first slot in the required position, ignoring the
                // stats. With no such slot, activa2 stays 94.
                for (int a = 0; a <= 4; a++) {
                    if (duel.ca1mio[a] < 60) {
                        if ((duel.clasi[a] == 0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 7)) {
                            duel.topo[duel.ca1mio[a]] = 0;
                            if (duel.fopo[duel.ca1mio[a]] == 7) {
                                duel.fopo[duel.ca1mio[a]] = 0;

                                if ((duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.abuelos[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=0;duel.pcadena[b1]=1;break;}}}
                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 7)) {
                            duel.tpla[duel.ca1mio[a]] = 0;
                            if (duel.fpla[duel.ca1mio[a]] == 7) {
                                duel.fpla[duel.ca1mio[a]] = 0;

                                if ((duel.players[duel.ca1mio[a]].equals(duel.tonombres[70]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[105]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[107]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[109]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[263]))||
                                        (duel.players[duel.ca1mio[a]].equals(duel.tonombres[275]))){for(int b1=0;b1<20;b1++){if(duel.cadena[b1]==60){duel.cadena[b1]=duel.ca1mio[a];duel.ccadena[b1]=1;duel.pcadena[b1]=1;break;}}}
                            }
                            duel.retardo(100);
                            duel.quioac(94);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 7)) {
                            duel.topof[duel.ca1mio[a]] = 0;
                            if (duel.fopof[duel.ca1mio[a]] == 7) {
                                duel.fopof[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                        if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 7)) {
                            duel.tplaf[duel.ca1mio[a]] = 0;
                            if (duel.fplaf[duel.ca1mio[a]] == 7) {
                                duel.fplaf[duel.ca1mio[a]] = 0;
                                duel.quioac(94);
                                duel.activa2 = 0;
                                break;
                            }
                            duel.retardo(100);
                        }
                    }
                }
            }
        }





        if(duel.activa2==295){
            //cambia la posicion de un monstruo con mas ataque que defensa
            for(int a=0;a<=4;a++) {
                if(duel.ca1mio[a]<60) {
                    // Stat 0 must exceed stat 1, be at least 1500, and stat 1 must be at most
                    // 2100. So 1800/1200 qualifies, while 1400/1000 does not.
                    if ((duel.clasi[a] == 0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.abuelos[duel.ca1mio[a]]) > duel.mostrardato(1, duel.abuelos[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.abuelos[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.abuelos[duel.ca1mio[a]]) <= 2100)) {
                            // Only the position value flips from 0 to 7; the fopo-style values are
                            // left as they are.
                            duel.topo[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.players[duel.ca1mio[a]]) > duel.mostrardato(1, duel.players[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.players[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.players[duel.ca1mio[a]]) <= 2100)) {
                            duel.tpla[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[a]]) > duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[a]]) <= 2100)) {
                            // For clasi 2 and 3 this closes without a retardo pause.
                            duel.topof[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                    if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 0)) {
                        if ((duel.mostrardato(0, duel.mideckfs[duel.ca1mio[a]]) > duel.mostrardato(1, duel.mideckfs[duel.ca1mio[a]]))&&
                                (duel.mostrardato(0, duel.mideckfs[duel.ca1mio[a]]) >= 1500) &&
                                (duel.mostrardato(1, duel.mideckfs[duel.ca1mio[a]]) <= 2100)) {
                            duel.tplaf[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                }
            }
            //si no hubo ninguno, cambia la posicion del primero disponible
            if(duel.activa2>0) {
                // This pass takes the first slot at position 0, whatever its stats. With none,
                // activa2 stays 295.
                for (int a = 0; a <= 4; a++) {
                    if(duel.ca1mio[a]<60) {
                        if ((duel.clasi[a] == 0) && (duel.popo[duel.ca1mio[a]] == 6) && (duel.topo[duel.ca1mio[a]] == 0)) {
                            duel.topo[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 1) && (duel.ppla[duel.ca1mio[a]] == 2) && (duel.tpla[duel.ca1mio[a]] == 0)) {
                            duel.tpla[duel.ca1mio[a]] = 7;
                            duel.retardo(100);
                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 2) && (duel.popof[duel.ca1mio[a]] == 6) && (duel.topof[duel.ca1mio[a]] == 0)) {
                            duel.topof[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                        if ((duel.clasi[a] == 3) && (duel.pplaf[duel.ca1mio[a]] == 2) && (duel.tplaf[duel.ca1mio[a]] == 0)) {
                            duel.tplaf[duel.ca1mio[a]] = 7;

                            duel.quioac(295);
                            duel.activa2 = 0;
                            break;
                        }
                    }
                }
            }
        }
    }

}
