package com.brivolor.maallasia;

/**
 * Resolves the card whose id is in duel.activa by calling every activaN handler in turn. Each
 * handler acts only when activa equals its own id, so at most one of them does anything per call.
 */
public class Duel_Activa implements FActiva{

    BrivoLor duel;

    public Duel_Activa(BrivoLor duel){
        this.duel = duel;
    }

    @Override
    public void aplicar_activa(){
            // esperb guards against re-entry: a call made while a resolution is already running
            // does nothing. It is set back to 0 only at the end of this block.
            if (duel.esperb==0){
            duel.esperb=1;
            // When mmenn is 12 the delay is 1900 instead of 1400.
            if (duel.mmenn ==12){
                duel.retardot(1900);
            }else{
                duel.retardot(1400);
            }

            int fst2=duel.estaactivo(495);int fst3=duel.estaactivo(496);
            // If 495 and 496 are both active, 495 is ignored. Magic cards then resolve normally
            // and only traps are discarded.
            if (fst2==1 && fst3==1){fst2=0;}
            // with 495 active magic cards are discarded instead of resolved
            if (fst2==1){
                // Cards 255, 256, 369 and 388 are never discarded as magic here. They go through
                // quica, the same call their own handlers use, instead of quiac.
                if (duel.activa!=255 && duel.activa!=256 &&  duel.activa!=369 && duel.activa!=388) {
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa]).equals("Magica")){duel.quiac(duel.activa);duel.activa=0;}
                }else{        duel.quica(duel.activa);duel.activa=0;}

            }else {
                activa51();activa52();activa53();activa54();activa55();activa56();activa58();activa59();activa94();activa98();activa99();activa100();activa117();
                activa118();activa167();activa168();activa169();activa183();activa184();activa276();activa277();activa278();activa279();activa292();activa295();activa371();activa372();activa373();
                activa377();activa384();activa387();activa388();activa389();activa390();activa391();activa392();activa393();activa394();activa399();activa408();activa409();activa433();activa435();activa437();
                activa488();activa498();activa506();activa521();activa522();activa541();
                activa543();activa545();activa547();activa549();

            }

            // with 496 active trap cards are discarded instead of resolved
            if (fst3==1){
                // This exempt list includes 495 and 496 themselves. An activated 495 or 496 is
                // therefore removed with quica rather than discarded as a trap.
                if (duel.activa!=44 && duel.activa!=195 && duel.activa!=257 && duel.activa!=258 && duel.activa!=259 && duel.activa!=335 && duel.activa!=439 && duel.activa!=450 && duel.activa!=495 && duel.activa!=496){
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa]).equals("Trampa")){duel.quiac(duel.activa);duel.activa=0;}
                }else{        duel.quica(duel.activa);duel.activa=0;}
            }else {
                activa44();activa57();activa60();activa139();activa150();activa151();activa170();activa171();activa172();activa180();activa181();
                activa182();activa195();activa196();activa197();activa198();activa202();activa206();activa207();activa255();activa256();activa257();activa258();activa259();activa266();activa364();activa366();activa369();activa378();activa386();
                activa398();activa434();activa439();activa450();activa459();activa489();activa495();activa496();activa497();activa525();activa529();
            }

            // These handlers run whether or not 495 or 496 is active.
            activa70();activa105();activa107();activa109();activa263();activa275();
            activa374();activa375();activa431();activa451();activa452();activa485();
            activa491y492y493();activa494();activa503();activaet();activaea();
            activa507();activa523();activa527();activa528();

            duel.esperb=0;}
    }

    /**
     * Cards 495, 496, 44 and 255 to 259 have no effect to resolve and are only removed with quica.
     */
    public void activa495(){if (duel.activa == 495) {duel.quica(495);duel.activa = 0;}}
    public void activa496(){if (duel.activa == 496) {duel.quica(496);duel.activa = 0;}}
    public void activa44(){if (duel.activa == 44) {duel.quica(44);duel.activa = 0;}}
    public void activa255(){if (duel.activa == 255) {duel.quica(255);duel.activa = 0;}}
    public void activa256(){if (duel.activa == 256) {duel.quica(256);duel.activa = 0;}}
    public void activa257(){if (duel.activa == 257) {duel.quica(257);duel.activa = 0;}}
    public void activa258(){if (duel.activa == 258) {duel.quica(258);duel.activa = 0;}}
    public void activa259(){if (duel.activa == 259) {duel.quica(259);duel.activa = 0;}}

    public void activa51() {
        if (duel.activa == 51) {
            // When efca2[0] is 1, only your own cards are destroyed, and the flag is set to -1.
            // Otherwise both fields are destroyed.
            if (duel.efca2[0] == 1) {
                // Only slots holding a value below 60 are acted on.
                for (int ti = 0; ti <= duel.ca1mio.length - 1; ti++) {if (duel.ca1mio[ti] < 60) {
                        duel.destruir(duel.ca1mio[ti], duel.clasi[ti]);duel.redibujar();}}duel.efca2[0] = -1;
            } else {
                    for (int ti = 0; ti <= duel.ca1mio.length - 1; ti++) {
                        if (duel.ca1mio[ti] < 60) {
                            duel.destruir(duel.ca1mio[ti], duel.clasi[ti]);duel.redibujar();}}
                    // This loop is bounded by ca1mio's length but indexes ca1opo, so ca1opo must
                    // be at least as long as ca1mio.
                    for (int wet = 0; wet <= duel.ca1mio.length - 1; wet++) {
                        if (duel.ca1opo[wet] < 60) {
                            // The opponent's position code is swapped within its pair before
                            // destroir: 1 becomes 0, 3 becomes 2, 0 becomes 1, 2 becomes 3.
                            if (duel.clasi2[wet] == 1 || duel.clasi2[wet] == 3) {
                                duel.destruir(duel.ca1opo[wet], duel.clasi2[wet] - 1);duel.redibujar();}
                            if (duel.clasi2[wet] == 0 || duel.clasi2[wet] == 2) {
                                duel.destruir(duel.ca1opo[wet], duel.clasi2[wet] + 1);duel.redibujar();}}
                    }}duel.quiac(51);duel.activa = 0;duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");}}
    public void activa52() {
        if (duel.activa == 52) {
            // Same as activa51 with the efca2[1] flag, except the else branch destroys only the
            // opponent's field.
            if (duel.efca2[1] == 1) {
                for (int ti = 0; ti <= duel.ca1mio.length - 1; ti++) {if (duel.ca1mio[ti] < 60) {
                        duel.destruir(duel.ca1mio[ti], duel.clasi[ti]);duel.redibujar();}}duel.efca2[1] = -1;
            } else {

                for (int wet = 0; wet <= duel.ca1mio.length - 1; wet++) {
                    if (duel.ca1opo[wet] < 60) {
                        if (duel.clasi2[wet] == 1 || duel.clasi2[wet] == 3) {
                            duel.destruir(duel.ca1opo[wet], duel.clasi2[wet] - 1);duel.redibujar();}
                        if (duel.clasi2[wet] == 0 || duel.clasi2[wet] == 2) {
                            duel.destruir(duel.ca1opo[wet], duel.clasi2[wet] + 1);duel.redibujar();}}
                }}duel.quiac(52);duel.activa = 0;duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 1, 0, "");}}

    public void activa53() {
        if (duel.activa == 53) {
            // The gain is stored in lp2c before it is added. For example, lp2 of 1000 becomes
            // 1500, and 500 is also passed to enviar.
            duel.lp2c = 500;
            duel.lp2 = duel.lp2 + duel.lp2c;duel.scamoslp();duel.retardo(100);
            duel.crrme = 11;duel.rrme = 0;duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 500, "", 0, 0, 0, "");
            duel.quiac(53);duel.activa = 0;
        }
    }
    public void activa54() {
        if (duel.activa == 54) {
            // The loss is stored as a negative lp1c, but enviar receives the positive amount. For
            // example, lp1 of 1000 becomes 800, and 200 is sent.
            duel.lp1c = -200;
            duel.lp1 = duel.lp1 + duel.lp1c;duel.scamoslp();duel.retardo(100);
            duel.crrme = 10;duel.rrme = 0;duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 200, "", 0, 0, 0, "");
            duel.quiac(54);duel.activa = 0;
        }
    }

    public void activa55() {
        if (duel.activa == 55) {
            duel.lp1c = -500;
            duel.lp1 = duel.lp1 + duel.lp1c;duel.scamoslp();duel.retardo(100);
            duel.crrme = 10;duel.rrme = 0;duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, "", 0, 0, 0, "");
            duel.quiac(55);duel.activa = 0;
        }
    }

    public void activa56() {
        if (duel.activa == 56) {
            // 20000 marks that no monster has been found yet. mat keeps the lowest aumento among
            // eligible opponent monsters, and mat2 records a tie at that value.
            int mat=20000; int mat2 = 20000;int mi=0;
            for (int ak = 0; ak<=4;ak++){
                if(duel.ca1opo[ak]<60){
                    boolean yao=false;
                    // A monster is eligible only when its f flag for the current position is 0.
                    // yao keeps a stale mi from an earlier slot out of the comparison.
                    if (duel.clasi2[ak]==1 && duel.fopo[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}
                    if (duel.clasi2[ak]==3 && duel.fopof[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}

                    if (duel.clasi2[ak]==0 && duel.fpla[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}
                    if (duel.clasi2[ak]==2 && duel.fplaf[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}

                    // A later, lower value clears the tie. For example, values 1000, 1000, 800 end
                    // with mat 800 and mat2 1000, so the 800 monster is destroyed automatically.
                    // Values 1000, 1000 end with mat equal to mat2, so the player is asked to
                    // choose.
                    if (mi<mat && yao==true){mat=mi;}else if (mi==mat&& yao==true){mat2=mat;}}
            }
            // cartel is set to 0 here so the destroy step below runs.
            if (mat!=mat2 && mat!=20000){duel.cartel=0;}
            if (mat!=mat2 && mat!=20000 && duel.cartel==0){
                for (int ak = 0; ak<5;ak++){
                    if(duel.ca1opo[ak]<60){
                        // Destroy uses the same position swap as activa51. The break limits it to
                        // the first monster that matches mat.
                        if (duel.clasi2[ak]==1 && duel.fopo[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 0);break;}

                        if (duel.clasi2[ak]==3 && duel.fopof[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 2);break;}

                        if (duel.clasi2[ak]==0 && duel.fpla[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 1);break;}

                        if (duel.clasi2[ak]==2 && duel.fplaf[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 3);break;}}


                }
                duel.quiac(56);
            }
            // When there is a tie the prompt is shown only once, because ali is set to 1. If no
            // eligible monster exists, mat stays 20000 and nothing happens.
            if (mat==mat2 && mat!=20000 && duel.ali==0){

                // smultiidioma picks the message language, and any value other than Español or
                // Portugues falls back to English.
                if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Seleciona el monstruo con el menor ATK en el campo de tu oponente!");
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Selecione o monstro com menor ATK no campo do seu oponente!");
                }else{duel.cartelesvarios("Select the monster with the lowest ATK in your opponent's field!");}
                duel.ali=1;}
        }
    }

    public void activa57() {
        if (duel.activa == 57) {
            // efca[2] holds the chosen opponent slot, and -1 means none has been chosen yet. In
            // that case the card is removed, activa is cleared, and message 23 is sent with 2, the
            // same efca index. activa52 sends 1 and activa525 sends 12 in the same way.
            if (duel.efca[2]!=-1){
                if (duel.ca1opo[duel.efca[2]] < 60) {
                    if (duel.clasi2[duel.efca[2]] == 1 || duel.clasi2[duel.efca[2]] == 3) {
                        duel.destruir(duel.ca1opo[duel.efca[2]], duel.clasi2[duel.efca[2]] - 1);duel.efca[2]=-1;}
                    else if (duel.clasi2[duel.efca[2]] == 0 || duel.clasi2[duel.efca[2]] == 2) {
                        duel.destruir(duel.ca1opo[duel.efca[2]], duel.clasi2[duel.efca[2]] + 1);duel.efca[2]=-1;}
                    duel.quiac(57);
                }else{duel.quiac(57);}
            }else {duel.quiac(57);duel.activa = 0;duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 2, 0, "");}}
    }

    public void activa525() {
        if (duel.activa == 525) {
            if (duel.efca[12]!=-1){
                if (duel.ca1opo[duel.efca[12]] < 60) {
                    if (duel.clasi2[duel.efca[12]] == 1) {
                        // In position 1 the name to match comes from abuelos, and in position 0
                        // from players. Every card whose abuelos equals that name and whose popo
                        // is 0 or 1 is destroyed.
                        String abusi=duel.abuelos[duel.ca1opo[duel.efca[12]]];
                        for(int as=0;as<duel.abuelos.length;as++){
                            // Empty abuelos entries are skipped, so blank slots never count as a
                            // match.
                            if (!duel.abuelos[as].equals("") && (duel.popo[as]==0 || duel.popo[as]==1) &&  duel.abuelos[as].equals(abusi)){
                                duel.destruir(as, 0);}
                        }
                    }

                    if (duel.clasi2[duel.efca[12]] == 0) {
                        String abusi=duel.players[duel.ca1opo[duel.efca[12]]];
                        for(int as=0;as<duel.abuelos.length;as++){
                            if (!duel.abuelos[as].equals("") && (duel.popo[as]==0 || duel.popo[as]==1) && duel.abuelos[as].equals(abusi)){
                                duel.destruir(as, 0);}
                        }
                    duel.efca[12]=-1;}
                    duel.quiac(525);
                }else{duel.quiac(525);}
            }else {duel.quiac(525);duel.activa = 0;duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 12, 0, "");}}
    }

    public void activa58(){
            if (duel.activa==58 && duel.ali==0){
                // A fusion value of 60 means no fusion monster has been chosen yet, so the
                // selection list is opened. A value below 60 means the chosen materials did not
                // fit.
                if (duel.fusion==60){ if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Seleciona tu monstruo de fusion!");
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Selecione seu monstro de fusão!");
                }else{duel.cartelesvarios("Select your fusion monster!");}duel.asignarlista();
                    duel.cart2sele4(0,0,0);duel.funmen();}
                if (duel.fusion<60){
                    if (duel.smultiidioma("Español").equals("Español")){
                        duel.cartelesvarios("Eligue los montruos correctos para fusionar!");duel.funmen();
                    }else if (duel.smultiidioma("Español").equals("Portugues")){
                        duel.cartelesvarios("Escolha os monstros corretos para fundir!");duel.funmen();
                    }else{duel.cartelesvarios("Choose the right monsters to merge!");duel.funmen();}
                }
                // ali set to 1 keeps the prompt from repeating on later calls until it is cleared.
                duel.ali=1;}}

    /**
     * Same prompts and steps as activa58.
     */
    public void activa384() {
        if (duel.activa==384 && duel.ali==0){
            if (duel.fusion==60){ if (duel.smultiidioma("Español").equals("Español")){
                duel.cartelesvarios("Seleciona tu monstruo de fusion!");
            }else if (duel.smultiidioma("Español").equals("Portugues")){
                duel.cartelesvarios("Selecione seu monstro de fusão!");
            }else{duel.cartelesvarios("Select your fusion monster!");}
                duel.asignarlista();
                duel.cart2sele4(0,0,0);duel.funmen();}
            if (duel.fusion<60){
                if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Eligue los montruos correctos para fusionar!");duel.funmen();
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Escolha os monstros corretos para fundir!");duel.funmen();
                }else{duel.cartelesvarios("Choose the right monsters to merge!");duel.funmen();}
            }
            duel.ali=1;}
    }

    public void activa59() {
        if (duel.activa==59 && duel.ali==0){
            if (duel.smultiidioma("Español").equals("Español")){
                duel.cartelesvarios("Seleciona una carta de trampa boca arriba en el campo!");
            }else  if (duel.smultiidioma("Español").equals("Portugues")){
                duel.cartelesvarios("Selecione uma carta armadilha virada para cima no campo!");
            }else{duel.cartelesvarios("Select a trap card face up in the field!");}
            duel.ali=1;            }
        }

    public void activa60() {
        if (duel.activa == 60 && duel.ali==0){
            // dea is filled in order: two monsters from your own field, then one from the
            // opponent's. The first slot still at 60 decides the prompt.
            if (duel.dea[0]==60){
                if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Seleciona un monstruo en tu campo!");
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Selecione um monstro em seu campo!");
                }else{duel.cartelesvarios("Select a monster in your field!");}
                duel.ali=1;
            }else if (duel.dea[1]==60){
                if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Seleciona un monstruo mas en tu campo!");
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Selecione mais um monstro em seu campo!");
                }else{duel.cartelesvarios("Select one more monster in your field!");}
                duel.ali=1;
            }else if (duel.dea[2]==60){
                if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Seleciona un monstruo en el campo de tu oponente!");
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Selecione um monstro no campo do seu oponente!");
                }else{duel.cartelesvarios("Select a monster in your opponent's field!");}
                duel.ali=1;
            }}
    }

    public void activa70() {
        if (duel.activa == 70 && duel.ali==0){
            if (duel.smultiidioma("Español").equals("Español")){
                duel.cartelesvarios("Seleciona una carta de trampa boca arriba o abajo!");
            }else if (duel.smultiidioma("Español").equals("Portugues")){
                duel.cartelesvarios("Selecione uma carta de armadilha virada para cima ou para baixo!");
            }else{duel.cartelesvarios("Select a trap card face up or down!");}
            duel.ali=1;
        }
    }

    public void activa94() {
        if (duel.activa == 94 && duel.ali==0){
            if (duel.smultiidioma("Español").equals("Español")){
                duel.cartelesvarios("Seleciona un monstruo en posicion de defensa!");
            }else if (duel.smultiidioma("Español").equals("Portugues")){
                duel.cartelesvarios("Selecione um monstro em posição de defesa!");
            }else{duel.cartelesvarios("Select a monster in defense position!");}
            duel.ali=1;}
    }

    public void activa98() {
        if (duel.activa == 98) {
            duel.lp2c = 600;
            duel.lp2 = duel.lp2 + duel.lp2c;duel.scamoslp();duel.retardo(100);
            duel.crrme = 11;duel.rrme = 0;
            duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 600, "", 0, 0, 0, "");
            duel.quiac(98);duel.activa = 0;}
    }

}
