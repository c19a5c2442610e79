/*
 * Resolves the player's side of numbered card effects against one shared BrivoLor object.
 * aplicar_activa is the entry point: on each call it runs a long list of handlers, and most of
 * them do nothing unless duel.activa holds their own card number. A handler that needs input from
 * the player runs across several calls. It uses duel.ali as a stage flag (0 means show the prompt,
 * 1 means waiting), waits for cs[0] to drop below 60, and sets cs[0] back to 60 after reading it.
 * It keeps progress between calls in dea, opcion or efca/efca2. A handler usually ends by calling
 * quiac or quica with its number and setting activa to 0, so later handlers in the same pass find
 * nothing to match, and many send an enviar message so the other side can mirror the change. Zone
 * and chain arrays such as ca1mio, ca1opo, ca2mio and cadena use 60 as the empty value.
 */
package com.brivolor.maallasia;

/**
 * Keeps no state of its own apart from the duel reference, so every stage of a multi-call effect
 * is stored on the shared object and can be resumed by any later call.
 */
public class Duel_Activa implements FActiva{

    /**
     * The shared duel state that every handler reads and writes; only the constructor assigns it.
     */
    BrivoLor duel;

    /**
     * Stores the duel reference only; nothing is read from the duel until aplicar_activa is first
     * called.
     */
    public Duel_Activa(BrivoLor duel){
        this.duel = duel;
    }

    /**
     * Meant to be called again and again. esperb works as a guard: it is set to 1 for the whole
     * pass and back to 0 at its end, so a call that arrives while it is still 1 does nothing at
     * all.
     */
    @Override
    public void aplicar_activa(){
            if (duel.esperb==0){
            duel.esperb=1;
            // Keeps the card number from the start of the pass. After all handlers have run, this
            // tells whether this pass is the one that cleared activa: pendiente is not 0 and
            // activa is now 0.
            int pendiente = duel.activa;
            // Pauses before resolving, for 1900 when mmenn is 12 and 1400 otherwise. activa150 and
            // activa151 set mmenn to 14 when they negate a chain entry.
            if (duel.mmenn ==12){
                duel.retardot(1900);
            }else{
                duel.retardot(1400);
            }

            // estaactivo returns 1 when card 495 or card 496 is active. If both are, fst2 is
            // cleared so that spells resolve normally and only traps are discarded by the 496
            // branch below.
            int fst2=duel.estaactivo(495);int fst3=duel.estaactivo(496);
            if (fst2==1 && fst3==1){fst2=0;}
            // with 495 active magic cards are discarded instead of resolved
            if (fst2==1){
                // In the spell discard branch, cards 255, 256, 369 and 388 skip the class test and
                // go straight to quica. Any other card goes to quiac only if mostrardetalle(1,
                // name) reports "Magica". A card of another class keeps its activa, so the trap
                // branch and the shared handlers below can still match it in this pass.
                if (duel.activa!=255 && duel.activa!=256 &&  duel.activa!=369 && duel.activa!=388) {
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa]).equals("Magica")){duel.quiac(duel.activa);duel.activa=0;}
                }else{        duel.quica(duel.activa);duel.activa=0;}

            }else {
                // Only the handler whose number equals activa acts. A handler that finishes sets
                // activa to 0, so none of the handlers called after it in this pass picks anything
                // up. A handler that is still waiting leaves activa as it is, and the same handler
                // matches again on the next pass.
                activa51();activa52();activa53();activa54();activa55();activa56();activa58();activa59();activa94();activa98();activa99();activa100();activa117();
                activa118();activa167();activa168();activa169();activa183();activa184();activa276();activa277();activa278();activa279();activa292();activa295();activa371();activa372();activa373();
                activa377();activa384();activa387();activa388();activa389();activa390();activa391();activa392();activa393();activa394();activa399();activa408();activa409();activa433();activa435();activa437();
                activa488();activa498();activa506();activa521();activa522();activa541();
                activa543();activa545();activa547();activa549();

            }

            // with 496 active trap cards are discarded instead of resolved
            if (fst3==1){
                // The trap discard branch mirrors the spell one. The listed cards, including 495
                // and 496 themselves, skip the class test and go to quica; any other card goes to
                // quiac only if its class is "Trampa".
                if (duel.activa!=44 && duel.activa!=195 && duel.activa!=257 && duel.activa!=258 && duel.activa!=259 && duel.activa!=335 && duel.activa!=439 && duel.activa!=450 && duel.activa!=495 && duel.activa!=496){
                    if (duel.mostrardetalle(1, duel.tonombres[duel.activa]).equals("Trampa")){duel.quiac(duel.activa);duel.activa=0;}
                }else{        duel.quica(duel.activa);duel.activa=0;}
            }else {
                // With 496 inactive the trap handlers run. activa195 here also serves card 335,
                // which is why 335 has no handler of its own in the list.
                activa44();activa57();activa60();activa139();activa150();activa151();activa170();activa171();activa172();activa180();activa181();
                activa182();activa195();activa196();activa197();activa198();activa202();activa206();activa207();activa255();activa256();activa257();activa258();activa259();activa266();activa364();activa366();activa369();activa378();activa386();
                activa398();activa434();activa439();activa450();activa459();activa489();activa495();activa496();activa497();activa525();activa529();
            }

            // These handlers are called on every pass, after both branches. A card that a discard
            // branch has already removed has activa 0 by this point, so none of them matches it.
            activa70();activa105();activa107();activa109();activa263();activa275();
            activa374();activa375();activa431();activa451();activa452();activa485();
            activa491y492y493();activa494();activa503();activaet();activaea();
            activa507();activa523();activa527();activa528();
            // the effect has ended: the other side's record of it (its activa2) ends too
            if (pendiente != 0 && duel.activa == 0) duel.enviar(3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 60, 0, " ", 0, 0, 0, " ");

            // The guard is released only after every handler and the closing enviar have run.
            duel.esperb=0;}
    }

    /**
     * Cards 495, 496, 44 and 255 to 259 have nothing to apply here. Reaching their handler only
     * passes the card to quica and clears activa.
     */
    public void activa495(){if (duel.activa == 495) {duel.quica(495);duel.activa = 0;}}
    public void activa496(){if (duel.activa == 496) {duel.quica(496);duel.activa = 0;}}
    public void activa44(){if (duel.activa == 44) {duel.quica(44);duel.activa = 0;}}
    public void activa255(){if (duel.activa == 255) {duel.quica(255);duel.activa = 0;}}
    public void activa256(){if (duel.activa == 256) {duel.quica(256);duel.activa = 0;}}
    public void activa257(){if (duel.activa == 257) {duel.quica(257);duel.activa = 0;}}
    public void activa258(){if (duel.activa == 258) {duel.quica(258);duel.activa = 0;}}
    public void activa259(){if (duel.activa == 259) {duel.quica(259);duel.activa = 0;}}

    /**
     * With efca2[0] at 1, only the player's own monsters are passed to destruir and efca2[0] goes
     * to -1. Otherwise both zones are cleared. A player slot is passed with its clasi value as the
     * kind. An opponent slot's clasi2 is flipped first (1 and 0 swapped, 3 and 2 swapped), the
     * same mapping as clasi2 ^ 1 in monstruoEn: for example clasi2 2 is passed as kind 3.
     */
    public void activa51() {
        if (duel.activa == 51) {
            if (duel.efca2[0] == 1) {
                for (int ti = 0; ti <= duel.ca1mio.length - 1; ti++) {if (duel.ca1mio[ti] < 60) {
                        duel.destruir(duel.ca1mio[ti], duel.clasi[ti]);duel.redibujar();}}duel.efca2[0] = -1;
            } else {
                    // redibujar runs after each single destruction, not once at the end, so the
                    // board is redrawn as each card leaves.
                    for (int ti = 0; ti <= duel.ca1mio.length - 1; ti++) {
                        if (duel.ca1mio[ti] < 60) {
                            duel.destruir(duel.ca1mio[ti], duel.clasi[ti]);duel.redibujar();}}
                    for (int wet = 0; wet <= duel.ca1mio.length - 1; wet++) {
                        if (duel.ca1opo[wet] < 60) {
                            if (duel.clasi2[wet] == 1 || duel.clasi2[wet] == 3) {
                                duel.destruir(duel.ca1opo[wet], duel.clasi2[wet] - 1);duel.redibujar();}
                            if (duel.clasi2[wet] == 0 || duel.clasi2[wet] == 2) {
                                duel.destruir(duel.ca1opo[wet], duel.clasi2[wet] + 1);duel.redibujar();}}
                    }}duel.quiac(51);duel.activa = 0;duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");}}
    /**
     * Same shape as activa51, driven by efca2[1]. When efca2[1] is not 1, only the opponent's
     * monsters are passed to destruir. The closing message is 23, with 1 in the argument that
     * activa57, activa100 and others fill with the efca index they use.
     */
    public void activa52() {
        if (duel.activa == 52) {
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

    /**
     * Heals 500. lp2 is the total that the draw handlers further down credit for the player's own
     * copies of card 258. lp2c holds the size of the change; it is set before lp2 is updated and
     * left in place.
     */
    public void activa53() {
        if (duel.activa == 53) {
            duel.lp2c = 500;
            duel.lp2 = duel.lp2 + duel.lp2c;duel.scamoslp();duel.retardo(100);
            // The LP gains of lp2 in activa53, activa98 and activa387 set crrme to 11 with rrme 0,
            // and the LP losses of lp1 set crrme to 10. Message 19 carries 1 and the amount.
            duel.crrme = 11;duel.rrme = 0;duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 500, "", 0, 0, 0, "");
            duel.quiac(53);duel.activa = 0;
        }
    }
    /**
     * Deals 200 to lp1. lp1c is the negative change that is added to lp1, while message 20 carries
     * the positive 200. activa55 (500), activa99 (600) and activa276 (800) follow the same steps
     * with other amounts.
     */
    public void activa54() {
        if (duel.activa == 54) {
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

    /**
     * Finds the lowest aumento(slot, 0, 0) among the opponent's face-up monsters. The face array
     * is picked by clasi2 (fopo, fopof, fpla or fplaf), and only a value of 0 counts. mat starts
     * at 20000, meaning no eligible monster was found.
     */
    public void activa56() {
        if (duel.activa == 56) {
            int mat=20000; int mat2 = 20000;int mi=0;
            // mi carries over between slots. yao makes sure that only a value computed for this
            // slot can change mat or mat2.
            for (int ak = 0; ak<=4;ak++){
                if(duel.ca1opo[ak]<60){
                    boolean yao=false;
                    if (duel.clasi2[ak]==1 && duel.fopo[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}
                    if (duel.clasi2[ak]==3 && duel.fopof[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}

                    if (duel.clasi2[ak]==0 && duel.fpla[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}
                    if (duel.clasi2[ak]==2 && duel.fplaf[duel.ca1opo[ak]]==0){mi=duel.aumento(ak,0,0);yao=true;}

                    // mat keeps the minimum, and mat2 takes it when a later slot ties it, so mat
                    // equal to mat2 marks a tie at the minimum. For example, 1200, 800, 800 gives
                    // mat 800 and mat2 800, a tie. 800, 800, 500 gives mat 500 with mat2 still at
                    // 800, so the 500 is unique.
                    if (mi<mat && yao==true){mat=mi;}else if (mi==mat&& yao==true){mat2=mat;}}
            }
            // A unique minimum resolves without a prompt. cartel is cleared, then the first slot
            // in order whose value equals mat is passed to destruir with its kind flipped (clasi2
            // 1 as 0, 3 as 2, 0 as 1, 2 as 3), and the card ends.
            if (mat!=mat2 && mat!=20000){duel.cartel=0;}
            if (mat!=mat2 && mat!=20000 && duel.cartel==0){
                // The break after the first hit means only one monster goes, even if aumento
                // returns the same value again on this second scan.
                for (int ak = 0; ak<5;ak++){
                    if(duel.ca1opo[ak]<60){
                        if (duel.clasi2[ak]==1 && duel.fopo[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 0);break;}

                        if (duel.clasi2[ak]==3 && duel.fopof[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 2);break;}

                        if (duel.clasi2[ak]==0 && duel.fpla[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 1);break;}

                        if (duel.clasi2[ak]==2 && duel.fplaf[duel.ca1opo[ak]]==0 &&
                                duel.aumento(ak,0,0)==mat){duel.destruir(duel.ca1opo[ak], 3);break;}}


                }
                duel.quiac(56);duel.activa = 0;
            }
            // A tie needs a choice. The prompt is shown only once, because ali moves from 0 to 1,
            // and cs[0] is reset so that only a touch made after the prompt is read.
            if (mat==mat2 && mat!=20000 && duel.ali==0){

                if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Seleciona el monstruo con el menor ATK en el campo de tu oponente!");
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Selecione o monstro com menor ATK no campo do seu oponente!");
                }else{duel.cartelesvarios("Select the monster with the lowest ATK in your opponent's field!");}
                duel.ali=1;duel.cs[0] = 60;}
            // the touched one (cs) of the tied monsters is destroyed
            if (mat==mat2 && mat!=20000 && duel.ali==1 && duel.cs[0] < 60) {
                int s = monstruoEn(duel.cs[0], duel.cs[1]);
                // The touch is accepted only for an opponent slot (monstruoEn gives 5 or more)
                // whose monster is face up and still has the minimum value. aumento takes s - 5 to
                // index the opponent zone. A touch on any other card is dropped and the prompt
                // stays.
                if (s >= 5 && duel.caraDe(duel.cs[1])[duel.cs[0]] == 0 && duel.aumento(s - 5, 0, 0) == mat) {
                    duel.computeResult(duel.cs[0], duel.cs[1]);duel.quiac(56);duel.activa = 0;duel.ali = 0;}
                // Resetting cs[0] on success or failure stops the same touch from being read again
                // on the next pass.
                duel.cs[0] = 60;
            }
        }
    }

    /**
     * Two passes driven by efca[2], a slot of the opponent zone. While efca[2] is not -1, the
     * monster in that slot (if any) goes to destruir with its flipped kind and efca[2] becomes -1,
     * but activa is kept. The next pass then takes the else branch, which ends the card and sends
     * message 23 with 2.
     */
    public void activa57() {
        if (duel.activa == 57) {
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

    /**
     * Same two-pass shape as activa57, on efca[12]. The target's name is read from abuelos when
     * clasi2 is 1 and from players when clasi2 is 0. Every card whose abuelos entry has that name
     * goes to destruir with kind 0; clasi2 values 2 and 3 only clear efca[12].
     */
    public void activa525() {
        if (duel.activa == 525) {
            if (duel.efca[12]!=-1){
                if (duel.ca1opo[duel.efca[12]] < 60) {
                    if (duel.clasi2[duel.efca[12]] == 1) {
                        String abusi=duel.abuelos[duel.ca1opo[duel.efca[12]]];
                        for(int as=0;as<duel.abuelos.length;as++){
                            // Empty names are skipped. popo 0 or 1 limits the search to the same
                            // two states that the draw loop of activa275 moves opponent cards
                            // between.
                            if (!duel.abuelos[as].equals("") && (duel.popo[as]==0 || duel.popo[as]==1) &&  duel.abuelos[as].equals(abusi)){
                                duel.destruir(as, 0);}
                        }
                    }

                    if (duel.clasi2[duel.efca[12]] == 0) {
                        // When clasi2 is 0 the name comes from players, but it is still matched
                        // against abuelos, so copies in the other deck array are the ones
                        // affected.
                        String abusi=duel.players[duel.ca1opo[duel.efca[12]]];
                        for(int as=0;as<duel.abuelos.length;as++){
                            if (!duel.abuelos[as].equals("") && (duel.popo[as]==0 || duel.popo[as]==1) && duel.abuelos[as].equals(abusi)){
                                duel.destruir(as, 0);}
                        }
                    duel.efca[12]=-1;}
                    duel.efca[12]=-1;
                    duel.quiac(525);
                }else{duel.quiac(525);}
            }else {duel.quiac(525);duel.activa = 0;duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 12, 0, "");}}
    }

    /**
     * Fusion prompt. With fusion at 60, meaning nothing has been chosen yet, the selection list is
     * built with asignarlista and cart2sele4 and opened with funmen. With a fusion chosen, the
     * prompt asks for the right materials instead.
     */
    public void activa58(){
            if (duel.activa==58 && duel.ali==0){
                if (duel.fusion==60){ if (duel.smultiidioma("Español").equals("Español")){
                    duel.cartelesvarios("Seleciona tu monstruo de fusion!");
                }else if (duel.smultiidioma("Español").equals("Portugues")){
                    duel.cartelesvarios("Selecione seu monstro de fusão!");
                }else{duel.cartelesvarios("Select your fusion monster!");}duel.asignarlista();
                    duel.cart2sele4(0,0,0);duel.funmen();}
                // Both branches can run in one call if fusion drops below 60 between them, because
                // the second test reads fusion again.
                if (duel.fusion<60){
                    if (duel.smultiidioma("Español").equals("Español")){
                        duel.cartelesvarios("Eligue los montruos correctos para fusionar!");duel.funmen();
                    }else if (duel.smultiidioma("Español").equals("Portugues")){
                        duel.cartelesvarios("Escolha os monstros corretos para fundir!");duel.funmen();
                    }else{duel.cartelesvarios("Choose the right monsters to merge!");duel.funmen();}
                }
                // ali becomes 1 so the prompt is not shown again. This handler never clears activa
                // or calls quiac itself.
                duel.ali=1;}}

    /**
     * Same prompt flow as activa58, for card 384.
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

    /**
     * Shows the face-up-trap prompt once, then waits for a touch.
     */
    public void activa59() {
        if (duel.activa==59 && duel.ali==0){
            if (duel.smultiidioma("Español").equals("Español")){
                duel.cartelesvarios("Seleciona una carta de trampa boca arriba en el campo!");
            }else  if (duel.smultiidioma("Español").equals("Portugues")){
                duel.cartelesvarios("Selecione uma carta armadilha virada para cima no campo!");
            }else{duel.cartelesvarios("Select a trap card face up in the field!");}
            duel.ali=1;duel.cs[0] = 60;            }
        // the touched face-up trap of a spell/trap zone (cs) is destroyed
        if (duel.activa == 59 && duel.ali == 1 && duel.cs[0] < 60) {
            // The kind k picks the arrays that posDe, caraDe and nombresDe return, so one test
            // covers cards of either side. All three must hold: position 3, face 0, and class
            // "Trampa".
            int n = duel.cs[0], k = duel.cs[1];
            if (duel.posDe(k)[n] == 3 && duel.caraDe(k)[n] == 0 && duel.mostrardetalle(1, duel.nombresDe(k)[n]).equals("Trampa")) {
                duel.computeResult(n, k);duel.quiac(59);duel.activa = 0;duel.ali = 0;}
            duel.cs[0] = 60;
        }
        }

    /**
     * Collects three choices in dea before anything is destroyed. The handler alternates between
     * prompting (ali 0) and reading one touch (ali 1) until dea[2] is filled.
     */
    public void activa60() {
        if (duel.activa == 60 && duel.ali==0){
            // The prompt depends on how many dea slots are still at 60. The first empty slot
            // decides which monster is asked for next.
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
            }
            duel.cs[0]=60;
        }else if (duel.activa == 60 && duel.ali==1 && duel.cs[0]<60){
            // The touched monster's zone fills the first dea slot at 60 (two different ones of the player's, then one
            // of the opponent's); with the three chosen they are destroyed as activaso60 destroys the computer's.
            int k = duel.dea[0]==60 ? 0 : duel.dea[1]==60 ? 1 : 2;
            // Every zone that matches is written into dea[k]. The dea[0] != s test stops the
            // second own pick from repeating the first. For the opponent zone, clasi2 ^ 1 converts
            // the stored kind into the numbering the touch uses.
            for (int s = 0; s < 5; s++){
                if (k<2 && duel.ca1mio[s]==duel.cs[0] && duel.clasi[s]==duel.cs[1] && duel.dea[0]!=s
                        || k==2 && duel.ca1opo[s]==duel.cs[0] && (duel.clasi2[s]^1)==duel.cs[1]){
                    duel.dea[k]=s;
                    duel.ali=0;
                }
            }
            // Before anything is destroyed, the computer's attack is cancelled if its attacker is
            // the chosen opponent slot. Its target ataco2 is dropped if it is one of the player's
            // chosen slots. This way no pending battle refers to a zone about to be emptied.
            if (duel.dea[2]<60){
                if (duel.ataca2==duel.dea[2]){duel.ataca2=60;duel.ataco2=60;}
                if (duel.ataco2==duel.dea[0] || duel.ataco2==duel.dea[1]) duel.ataco2=60;
                duel.computeResult(duel.ca1opo[duel.dea[2]], duel.clasi2[duel.dea[2]]^1);
                duel.computeResult(duel.ca1mio[duel.dea[0]], duel.clasi[duel.dea[0]]);
                duel.computeResult(duel.ca1mio[duel.dea[1]], duel.clasi[duel.dea[1]]);
                duel.quiac(60);
                // dea goes back to 60 so the next card that uses it starts with nothing collected.
                duel.dea[0]=duel.dea[1]=duel.dea[2]=60;
                duel.activa=0;
            }
            duel.cs[0]=60;
        }
    }

    /**
     * Flip prompt for a trap. The touch is resolved by voltearYDestruir with class "Trampa";
     * activa105 and activa263 reuse the same helper.
     */
    public void activa70() {
        if (duel.activa == 70 && duel.ali==0){
            if (duel.smultiidioma("Español").equals("Español")){
                duel.cartelesvarios("Seleciona una carta de trampa boca arriba o abajo!");
            }else if (duel.smultiidioma("Español").equals("Portugues")){
                duel.cartelesvarios("Selecione uma carta de armadilha virada para cima ou para baixo!");
            }else{duel.cartelesvarios("Select a trap card face up or down!");}
            duel.ali=1;duel.cs[0] = 60;
        }
        if (duel.activa == 70 && duel.ali == 1 && duel.cs[0] < 60) voltearYDestruir(70, "Trampa");
    }

    /**
     * Shows the defence-position prompt once, then waits for a touch.
     */
    public void activa94() {
        if (duel.activa == 94 && duel.ali==0){
            if (duel.smultiidioma("Español").equals("Español")){
                duel.cartelesvarios("Seleciona un monstruo en posicion de defensa!");
            }else if (duel.smultiidioma("Español").equals("Portugues")){
                duel.cartelesvarios("Selecione um monstro em posição de defesa!");
            }else{duel.cartelesvarios("Select a monster in defense position!");}
            duel.ali=1;duel.cs[0] = 60;}
        // the touched monster of the computer's zone (cs) in defence goes to attack position face up; a face-down
        // flip monster's effect joins the chain
        if (duel.activa == 94 && duel.ali == 1 && duel.cs[0] < 60) {
            int n = duel.cs[0], k = duel.cs[1], s = monstruoEn(n, k);
            // Only an opponent slot (5 to 9) in defence mode 7 qualifies. If the monster is face
            // down (face 7), of kind 0 or 1, and checkSpecialCard(0, name) returns 1, it takes the
            // first free chain entry (cadena at 60) with ccadena k and pcadena 1. Message 14 then
            // sends the entry index.
            if (s >= 5 && duel.modoDe(k)[n] == 7) {
                if (duel.caraDe(k)[n] == 7 && k < 2 && duel.checkSpecialCard(0, duel.nombresDe(k)[n]) == 1) {
                    for (int c = 0; c < 20; c++) if (duel.cadena[c] == 60) {
                        duel.cadena[c] = n;duel.ccadena[c] = k;duel.pcadena[c] = 1;
                        duel.enviar(14, n, k ^ 1, 0, 0, 7, c, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");break;}
                }
                // Mode and face become 0 and message 9 reports the change with the zone index s -
                // 5.
                duel.modoDe(k)[n] = 0;duel.caraDe(k)[n] = 0;
                duel.enviar(9, n, k, 0, 0, 0, s - 5, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " ");
                duel.quiac(94);duel.activa = 0;duel.ali = 0;
            }
            duel.cs[0] = 60;
        }
    }

    /**
     * Heals 600, with the same steps and message as activa53.
     */
    public void activa98() {
        if (duel.activa == 98) {
            duel.lp2c = 600;
            duel.lp2 = duel.lp2 + duel.lp2c;duel.scamoslp();duel.retardo(100);
            duel.crrme = 11;duel.rrme = 0;
            duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 600, "", 0, 0, 0, "");
            duel.quiac(98);duel.activa = 0;}
    }


    /**
     * Deals 600 to lp1, with the same steps and message as activa54.
     */
    public void activa99() {
        if (duel.activa == 99) {
            duel.lp1c = -600;
            duel.lp1 = duel.lp1 + duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 600, "", 0, 0, 0, "");
            duel.quiac(99);
            duel.activa = 0;
        }
    }

    /**
     * Turns every face-down monster of the opponent face up, with no choice needed. For each
     * occupied slot, the face array matching clasi2 is checked for 7 and set to 0, and
     * getContenidoHTML is called with a string built from the card number and a suffix that
     * differs by kind.
     */
    public void activa100() {
        if (duel.activa == 100) {
            for (int i = 0; i <= 4; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 7) {
                        duel.fopo[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "0207", 1);
                        // If the flipped main-kind monster is named like card 70, 105, 107, 109,
                        // 263 or 275, and spao of its number returns 1, it takes the first free
                        // chain entry. Card 70 uses ccadena 0 when the name comes from abuelos and
                        // 1 when it comes from players, and message 14 carries the other value.
                        if (duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[70]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[105]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[107]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[109]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[263]) || duel.abuelos[duel.ca1opo[i]].equals(duel.tonombres[275])) {
                            if (duel.spao(duel.numeracion(duel.abuelos[duel.ca1opo[i]])) == 1) {
                                for (int i2 = 0; i2 < 20; i2++) {
                                    if (duel.cadena[i2] == 60) {
                                        duel.cadena[i2] = duel.ca1opo[i];
                                        duel.ccadena[i2] = 0;
                                        duel.pcadena[i2] = 0;
                                        duel.enviar(14, duel.cadena[i2], 1, 0, 0, 7, i2, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Fusion kinds 2 and 3 are only turned face up and never join the chain.
                    if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 7) {
                        duel.fopof[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "2207", 1);
                    }
                    if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 7) {
                        duel.fpla[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "1607", 1);
                        if (duel.players[duel.ca1opo[i]].equals(duel.tonombres[70]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[105]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[107]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[109]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[263]) || duel.players[duel.ca1opo[i]].equals(duel.tonombres[275])) {
                            if (duel.spao(duel.numeracion(duel.players[duel.ca1opo[i]])) == 1) {
                                for (int i3 = 0; i3 < 20; i3++) {
                                    if (duel.cadena[i3] == 60) {
                                        duel.cadena[i3] = duel.ca1opo[i];
                                        duel.ccadena[i3] = 1;
                                        duel.pcadena[i3] = 0;
                                        duel.enviar(14, duel.cadena[i3], 0, 0, 0, 7, i3, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 7) {
                        duel.fplaf[duel.ca1opo[i]] = 0;
                        duel.retardo(100);
                        duel.getContenidoHTML("en", "cpp" + duel.ca1opo[i] + "3607", 1);
                    }
                }
            }
            // efca[3] is set to 0 here, while activa183 sets the same entry to -1. Message 23
            // carries index 3 in both cases.
            duel.efca[3] = 0;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "");
            duel.quica(100);
            duel.activa = 0;
        }
    }

    /**
     * Flip prompt for a spell card; the touch goes to voltearYDestruir with class "Magica".
     */
    public void activa105() {
        if (duel.activa == 105 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona una carta magica boca arriba o abajo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione uma carta mágica virada para cima ou para baixo!");
            } else {
                duel.cartelesvarios("Select a Magic card face up or down!");
            }
            duel.ali = 1;duel.cs[0] = 60;
        }
        if (duel.activa == 105 && duel.ali == 1 && duel.cs[0] < 60) voltearYDestruir(105, "Magica");
    }

    /**
     * Shows the field-monster prompt once, then waits for a touch.
     */
    public void activa107() {
        if (duel.activa == 107 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona un monstruo en el campo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione um monstro no campo!");
            } else {
                duel.cartelesvarios("Select a monster in the field!");
            }
            duel.ali = 1;duel.cs[0] = 60;
        }
        // the touched monster of either field (cs) is destroyed
        if (duel.activa == 107 && duel.ali == 1 && duel.cs[0] < 60) {
            int s = monstruoEn(duel.cs[0], duel.cs[1]);
            // monstruoEn accepts a monster in either zone (slot 0 to 9). A touch it cannot find
            // gives -1 and only clears cs[0], leaving the prompt open.
            if (s >= 0) {duel.computeResult(duel.cs[0], duel.cs[1]);duel.quica(107);duel.activa = 0;duel.ali = 0;}
            // the computer's attack target (the flipped 107 itself) or its attacker gone: its attack ends
            if (s == duel.ataco2 || s == duel.ataca2 + 5) {duel.ataca2 = 60;duel.ataco2 = 60;}
            duel.cs[0] = 60;
        }
    }

    /**
     * Shows the field-monster prompt once, then waits for a touch.
     */
    public void activa109() {
        if (duel.activa == 109 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona un monstruo en el campo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione um monstro no campo!");
            } else {
                duel.cartelesvarios("Select a monster in the field!");
            }
            duel.ali = 1;duel.cs[0] = 60;
        }
        // the touched monster of either field (cs) goes back to its owner's hand (a fusion to its fusion deck)
        if (duel.activa == 109 && duel.ali == 1 && duel.cs[0] < 60) {
            int n = duel.cs[0], k = duel.cs[1], s = monstruoEn(n, k);
            if (s >= 0) {
                // The zone is emptied first. Then a pending battle involving that slot is
                // cancelled, comparing ataco2 with s directly and ataca2 with s - 5.
                if (s < 5) duel.ca1mio[s] = 60; else duel.ca1opo[s - 5] = 60;
                if (s == duel.ataco2 || s == duel.ataca2 + 5) {duel.ataca2 = 60;duel.ataco2 = 60;}
                // The position becomes 1 for kinds 0 and 1 and 0 for fusion kinds 2 and 3. Face
                // and mode are reset to 0, and destruireq(n, 1) runs before message 13 is sent.
                duel.posDe(k)[n] = k < 2 ? 1 : 0;duel.caraDe(k)[n] = 0;duel.modoDe(k)[n] = 0;duel.destruireq(n, 1);
                duel.enviar(13, n, k, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ");
                duel.quica(109);duel.activa = 0;duel.ali = 0;
            }
            duel.cs[0] = 60;
        }
    }

    /** The slot of the monster n of kind k on the field: 0 to 4 in the player's zone (ca1mio), 5 to 9 in the computer's (ca1opo); -1 when it is not there. */
    private int monstruoEn(int n, int k) {
        // Scans slot by slot and returns on the first match, checking the player's slot before the
        // opponent's at each index. For example, a touch of (12, 1) with ca1opo[2] at 12 and
        // clasi2[2] at 0 returns 7.
        for (int s = 0; s < 5; s++) {
            if (duel.ca1mio[s] == n && duel.clasi[s] == k) return s;
            if (duel.ca1opo[s] == n && duel.clasi2[s] == (k ^ 1)) return s + 5;
        }
        return -1;
    }

    /**
     * The flip of carta (70, 105, 263) on the touched card (cs) of a spell/trap zone, face down or of clase
     * ("Magica", "Trampa"): a card of clase is destroyed, another stays face down; carta leaves the chain. Any
     * other card is not taken.
     */
    private void voltearYDestruir(int carta, String clase) {
        int n = duel.cs[0], k = duel.cs[1];
        // The class comes from mostrardetalle(1, name), the same lookup the discard branches of
        // aplicar_activa use. A face-up card of another class fails the test below, and only cs[0]
        // is cleared.
        boolean es = duel.mostrardetalle(1, duel.nombresDe(k)[n]).equals(clase);
        if (duel.posDe(k)[n] == 3 && (es || duel.caraDe(k)[n] != 0)) {
            if (es) duel.computeResult(n, k);
            duel.quica(carta);duel.activa = 0;duel.ali = 0;
        }
        duel.cs[0] = 60;
    }

    /**
     * While efca2[4] is not 1, the graveyard list is opened once (ali becomes 1). When efca2[4] is
     * found at 1, the card ends: cartel and subsel are cleared, quiac is called, activa goes to 0
     * and efca2[4] returns to -1.
     */
    public void activa117() {
        if (duel.activa == 117 && duel.efca2[4] != 1) {
            if (duel.ali == 0) {
                duel.ali = 1;
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Llama un monstruo del cementerio");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Um monstro chama do cemitério");
                } else {
                    duel.cartelesvarios("Call a monster from the Graveyard!");
                }
                duel.asignarlista();
                duel.cart2sele4(0, 0, 0);
                duel.funmen();
            }
        } else if (duel.activa == 117 && duel.efca2[4] == 1) {
            // Clearing cartel and subsel here closes the sign and the selection state left by the
            // list opened on the first call.
            duel.cartel = 0;
            duel.subsel = 0;
            duel.quiac(117);
            duel.activa = 0;
            duel.efca2[4] = -1;
        }
        duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 4, 0, "");
    }

    /**
     * While 450 is active, each call cancels the opponent's attacker (ataca2 to 60). Only the
     * first call, with ali at 0, opens the graveyard list, after resetting dot to 0.
     */
    public void activa450() {
        if (duel.activa == 450) {
            int i = 0;
            while (true) {
                if (i >= duel.ca1mio.length) {
                    break;
                } else if (duel.ca1mio[i] == 60) {
                    break;
                } else {
                    i++;
                }
            }
            // ataca2 is cleared on every call while the list is open, not just once.
            duel.ataca2 = 60;
            if (duel.ali == 0) {
                duel.ali = 1;
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Llama un monstruo del cementerio");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Um monstro chama do cemitério");
                } else {
                    duel.cartelesvarios("Call a monster from the Graveyard!");
                }
                // dot is reset before asignarlista, as in activa451, activa452, activa196 and
                // activa498, which build the same kind of list.
                duel.dot = 0;
                duel.asignarlista();
                duel.cart2sele4(0, 0, 0);
                duel.funmen();
            }
        }
    }

    /**
     * Opens the list for a spell in the graveyard, once. This handler never ends the card itself.
     */
    public void activa451() {
        if (duel.activa == 451 && duel.ali == 0) {
            duel.ali = 1;
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Eligue 1 carta magica del cementerio!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Escolha 1 carta mágica do cemitério!");
            } else {
                duel.cartelesvarios("Select one magic card from your Graveyard");
            }
            duel.dot = 0;
            duel.asignarlista();
            duel.cart2sele4(0, 0, 0);
            duel.funmen();
        }
    }

    /**
     * Same list prompt as activa451, for a trap in the graveyard.
     */
    public void activa452() {
        if (duel.activa == 452 && duel.ali == 0) {
            duel.ali = 1;
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Eligue 1 carta trampa del cementerio!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Escolha 1 carta de armadilha do cemitério!");
            } else {
                duel.cartelesvarios("Select one trap card from your Graveyard");
            }
            duel.dot = 0;
            duel.asignarlista();
            duel.cart2sele4(0, 0, 0);
            duel.funmen();
        }
    }

    /**
     * Draws two cards for the player and pays for each face-up copy of card 258, or loses the duel
     * when the deck runs short.
     */
    public void activa118() {
        if (duel.activa == 118) {
            // npj counts the player's copies of card 258 with ppla 3 and fpla 0. It is counted
            // before the draw so the cards drawn cannot change it.
            int npj = 0;
            for (int i2 = 0; i2 < duel.ppla.length; i2++) {
                if (duel.ppla[i2] == 3 && duel.fpla[i2] == 0) {
                    if (duel.players[i2].equals(duel.tonombres[258])) {
                        npj++;
                    }
                }
            }
            // Cards are drawn in index order: ppla moves from 0 to 1 and message 22 is sent for
            // each.
            int robadas = 0;
            for (int j = 0; j <= 59; j++) {
                // robadas < 2, together with the break after the second draw, keeps this to two
                // cards however long the deck is.
                if (!duel.players[j].equals("") && duel.ppla[j] == 0 && robadas < 2) {
                    duel.ppla[j] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, j, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    robadas++;
                    if (robadas > 1) {
                        break;
                    }
                }
            }
            // With both cards drawn, lp2 gains 500 per copy of card 258; for example, two copies
            // give 1000. Message 19 reports the gain and the card ends.
            if (robadas > 1) {
                duel.lp2 += npj * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, npj * 500, "", 0, 0, 0, "");
                duel.quiac(118);
                duel.activa = 0;
            }
            // With fewer than two cards drawn, the duel ends through resulmodt(2, 2) after
            // "gop10". activa275 and activa371 use 1 with "gop01" and 3 with "gop00" for the other
            // outcomes. activa is left set on this path.
            if (robadas < 2) {
                duel.getContenidoHTML("en", "gop10", 1);
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");
                    duel.retardo(0);
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");
                    duel.retardo(0);
                } else {
                    duel.cartelesvarios("You can not draw more cards.You lost the Duel!");
                    duel.retardo(0);
                }
                duel.resulmodt(2, 2);
            }
        }
    }

    /**
     * Same as activa118 with a single draw. The while loop stops at the first deck card or after
     * index 59.
     */
    public void activa139() {
        if (duel.activa == 139) {
            int npj = 0;
            for (int i2 = 0; i2 < duel.ppla.length; i2++) {
                if (duel.ppla[i2] == 3 && duel.fpla[i2] == 0) {
                    if (duel.players[i2].equals(duel.tonombres[258])) {
                        npj++;
                    }
                }
            }
            // activo records whether the single draw happened; it decides between the payout and
            // the lost duel.
            int activo = 0;
            int j = 0;
            while (true) {
                if (j > 59) {
                    break;
                } else if (!duel.players[j].equals("") && duel.ppla[j] == 0) {
                    duel.ppla[j] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, j, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    activo = 1;
                    break;
                } else {
                    j++;
                }
            }
            if (activo > 0) {
                duel.lp2 += npj * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, npj * 500, "", 0, 0, 0, "");
                duel.quiac(139);
                duel.activa = 0;
            }
            if (activo < 1) {
                duel.getContenidoHTML("en", "gop10", 1);
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");
                    duel.retardo(0);
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");
                    duel.retardo(0);
                } else {
                    duel.cartelesvarios("You can not draw more cards.You lost the Duel!");
                    duel.retardo(0);
                }
                duel.resulmodt(2, 2);
            }
        }
    }

    /**
     * Shows the discard prompt once, then waits for a touch.
     */
    public void activa150() {
        if (duel.activa == 150 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Descarta 1 carta de tu mano para activar el efecto!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Descarte 1 carta da sua mão para ativar o efeito!");
            } else {
                duel.cartelesvarios("Discard 1 card from your hand to active the effect!");
            }
            duel.ali = 1;duel.cs[0] = 60;
        }
        // the touched card of the hand (cs) is discarded; the computer's latest spell of the chain is negated and destroyed,
        // as activaso150y151 does to the player's
        if (duel.activa == 150 && duel.ali == 1 && duel.cs[0] < 60) {
            // Only a card of kind 1 that is still in the hand (ppla 1) can pay the cost. Any other
            // touch leaves the prompt open.
            if (duel.cs[1] == 1 && duel.ppla[duel.cs[0]] == 1) {
                duel.computeResult(duel.cs[0], 1);
                // The chain is searched from the newest entry (19) down. The first opponent spell
                // found (ccadena 0, named in abuelos, class "Magica") gets its name kept in camo
                // and mmenn set to 14 before message 26 with the entry index. Then it goes to
                // destruir and its entry is freed. If no such entry exists, the card still ends.
                for (int c = 19; c > -1; c--) {
                    if (duel.cadena[c] < 60 && duel.ccadena[c] == 0 && duel.mostrardetalle(1, duel.abuelos[duel.cadena[c]]).equals("Magica")) {
                        duel.camo = duel.abuelos[duel.cadena[c]];
                        duel.mmenn = 14;
                        duel.enviar(26, 0, 0, 0, 0, 0, c, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                        duel.destruir(duel.cadena[c], 0);
                        duel.cadena[c] = 60;
                        break;
                    }
                }
                duel.quiac(150);duel.activa = 0;duel.ali = 0;
            }
            duel.cs[0] = 60;
        }
    }

    /**
     * Costs lp2 1000: lp2c is set, subtracted, then cleared. Message 19 carries 0 in the argument
     * that is 1 for gains.
     */
    public void activa151() {
        if (duel.activa == 151) {
            duel.lp2c = 1000;
            duel.lp2 -= duel.lp2c;
            duel.lp2c = 0;
            duel.retardo(100);
            duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "");
            // The chain is walked from newest to oldest. The first entry whose players name is
            // card 151 sets destruida. The next older trap of either side below it is then negated
            // and destroyed like in activa150. Without such an entry nothing is negated, but the
            // cost has already been paid.
            int destruida = 0;
            int c = 19;
            while (true) {
                if (c <= -1) {
                    break;
                }
                if (duel.cadena[c] < 60) {
                    if (destruida == 1) {
                        if (duel.ccadena[c] == 1) {
                            if (duel.mostrardetalle(1, duel.players[duel.cadena[c]]).equals("Trampa")) {
                                duel.camo = duel.players[duel.cadena[c]];
                                duel.mmenn = 14;
                                duel.enviar(26, 0, 0, 0, 0, 0, c, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                                duel.destruir(duel.cadena[c], 1);
                                duel.cadena[c] = 60;
                                break;
                            }
                        } else if (duel.ccadena[c] == 0 && duel.mostrardetalle(1, duel.abuelos[duel.cadena[c]]).equals("Trampa")) {
                            duel.camo = duel.abuelos[duel.cadena[c]];
                            duel.mmenn = 14;
                            duel.enviar(26, 0, 0, 0, 0, 0, c, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                            duel.destruir(duel.cadena[c], 0);
                            duel.cadena[c] = 60;
                            break;
                        }
                    } else if (destruida == 0 && duel.players[duel.cadena[c]].equals(duel.tonombres[151])) {
                        // The 151 entry itself is never negated; only entries visited after it are
                        // tested.
                        destruida = 1;
                    }
                }
                c--;
            }
            duel.quiac(151);
            duel.activa = 0;
        }
    }

    /**
     * Two-option menu (menun 8), shown once. The handler then waits while opcion is -1.
     */
    public void activa167() {
        if (duel.activa == 167) {
            if (duel.ali == 0) {
                // menun 8 is the menu state that sacrificioRitual and sacrificioEquipado refuse
                // touches under.
                duel.menun = 8;
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("activa un efecto para tus montruos! \n Aumentar ATK en 200 o DEF en 500");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("ative um efeito para seus monstros! \n Aumenta o ATK em 200 ou a DEF em 500");
                } else {
                    duel.cartelesvarios("activate an effect for your monster \n Increase ATK by 200 or DEF BY 500");
                }
                duel.ali = 1;
                duel.funmen();
            }
            // opcion (0 or 1) plus 28 picks column 28 or 29 of equipo1. Each of the player's
            // face-up monsters gets 1 added there and message 25 is sent. For example, opcion 1
            // raises column 29 for every face-up monster. opcion, cartel and ali are reset so the
            // next card starts clean.
            if (duel.opcion != -1) {
                for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
                    if (duel.ca1mio[i] < 60) {
                        if (duel.clasi[i] == 1 && duel.fpla[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                        if (duel.clasi[i] == 0 && duel.fopo[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                        if (duel.clasi[i] == 3 && duel.fplaf[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                        if (duel.clasi[i] == 2 && duel.fopof[duel.ca1mio[i]] == 0) {
                            duel.equipo1[i][duel.opcion + 28] = duel.equipo1[i][duel.opcion + 28] + 1;
                            duel.enviar(25, 0, 0, 0, 0, 0, i, 0, 1, duel.opcion + 28, 0, 0, 0, 0, "", 0, 0, 0, "");
                        }
                    }
                }
                duel.quiac(167);
                duel.cartel = 0;
                duel.opcion = -1;
                duel.ali = 0;
                duel.activa = 0;
            }
        }
    }

    /**
     * Touch prompt; subirmonstruo then adds 1 to column 30 of the touched face-up monster.
     */
    public void activa168() {
        if (duel.activa == 168 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione 1 monstro virado para cima");
            } else {
                duel.cartelesvarios("Select a monster face up");
            }
            duel.ali = 1;
            duel.cs[0] = 60;
        }
        if (duel.activa == 168 && duel.ali == 1 && duel.cs[0] < 60) subirmonstruo(168, 30, 1);
    }

    /**
     * Touch prompt; subirmonstruo adds 1 to column 31.
     */
    public void activa169() {
        if (duel.activa == 169 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione 1 monstro virado para cima");
            } else {
                duel.cartelesvarios("Select a monster face up");
            }
            duel.ali = 1;
            duel.cs[0] = 60;
        }
        if (duel.activa == 169 && duel.ali == 1 && duel.cs[0] < 60) subirmonstruo(169, 31, 1);
    }


/**
 * Activation handlers for the numbered card effects. Each handler checks the
 * active effect, then either shows a prompt in the player's language or
 * applies damage, healing, destruction or field changes through the shared
 * duel object.
 */
public void activa170() {
        // Touch prompt; subirmonstruo adds 1 to column 32. Both stages sit inside one activa test.
        if (duel.activa == 170) {
            if (duel.ali == 0) {
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione 1 monstro virado para cima");
                } else {
                    duel.cartelesvarios("Select a monster face up");
                }
                duel.ali = 1;
                duel.cs[0] = 60;
            }
            if (duel.ali == 1 && duel.cs[0] < 60) subirmonstruo(170, 32, 1);
        }
    }

/**
 * Touch prompt; the touch adds a count of graveyard monsters to column 33.
 */
public void activa171() {
        if (duel.activa == 171 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione 1 monstro virado para cima");
            } else {
                duel.cartelesvarios("Select a monster face up");
            }
            duel.ali = 1;
            duel.cs[0] = 60;
        }
        if (duel.activa == 171 && duel.ali == 1 && duel.cs[0] < 60) {
            // 100 ATK for each monster in the player's graveyard (deck and fusion deck), as the twin counts the computer's
            int bajas = 0;
            // Counts over all 60 indexes. A main-deck card counts if its ppla is 5, its name is
            // not empty, and it is neither "Magica" nor "Trampa"; every fusion card with pplaf 5
            // counts too. For example, three such monsters raise the touched monster's column 33
            // by 3.
            for (int p = 0; p < 60; p++) {
                if (duel.ppla[p] == 5 && !duel.players[p].equals("") && !duel.mostrardetalle(1, duel.players[p]).equals("Magica")
                        && !duel.mostrardetalle(1, duel.players[p]).equals("Trampa")) bajas++;
                if (duel.pplaf[p] == 5) bajas++;
            }
            subirmonstruo(171, 33, bajas);
        }
    }

    /**
     * The face-up monster the player touched at the prompt (cs: its number and kind): its slot in the player's zone
     * (0 to 4) or in the computer's (5 to 9); -1 for any other card, whose touch is forgotten (cs[0] 60).
     */
    private int monstruoarriba() {
        // The face test uses caraDe of the touched kind for both zones, and the opponent's stored
        // kind is flipped with ^ 1 as in monstruoEn.
        for (int s = 0; s < 5; s++) {
            if (duel.ca1mio[s] == duel.cs[0] && duel.clasi[s] == duel.cs[1] && duel.caraDe(duel.cs[1])[duel.cs[0]] == 0) return s;
            if (duel.ca1opo[s] == duel.cs[0] && (duel.clasi2[s] ^ 1) == duel.cs[1] && duel.caraDe(duel.cs[1])[duel.cs[0]] == 0) return s + 5;
        }
        duel.cs[0] = 60;
        return -1;
    }

    /**
     * The player's card carta resolves on the face-up monster touched: column col of its row of equipo1 (the player's
     * zone) or equipo2 (the computer's) rises by cuanto, as the computer's twins raise it (BattleCalc reads 30 DEF +700,
     * 31 ATK +700, 32 DEF -500, 33 ATK +100 each, 37 DEF +500, 38 ATK +500, 44 the original ATK halved); the card goes
     * to the graveyard.
     */
    private void subirmonstruo(int carta, int col, int cuanto) {
        int s = monstruoarriba();
        if (s < 0) return;
        // A slot below 5 selects equipo1, otherwise equipo2, both indexed with s % 5. Message 25
        // carries that index, 1 for the player's row or 0 for the opponent's, and the column. For
        // example, s 7, col 30, cuanto 1 raises equipo2[2][30] and sends 25 with 2, 0 and 30.
        int[][] equipo = s < 5 ? duel.equipo1 : duel.equipo2;
        equipo[s % 5][col] += cuanto;
        duel.enviar(25, 0, 0, 0, 0, 0, s % 5, 0, s < 5 ? 1 : 0, col, 0, 0, 0, 0, "", 0, 0, 0, "");
        duel.quiac(carta);
        duel.cs[0] = 60;
        duel.ali = 0;
        duel.activa = 0;
    }

/**
 * Needs no choice: adds 1 to column 34 of the opponent's attacking monster (equipo2 row ataca2)
 * and reports it with message 25.
 */
public void activa172() {
        if (duel.activa == 172) {
            duel.equipo2[duel.ataca2][34] += 1;
            duel.enviar(25, 0, 0, 0, 0, 0, duel.ataca2, 0, 0, 34, 0, 0, 0, 0, "", 0, 0, 0, "");
            duel.quiac(172);
            duel.activa = 0;

        }
    }

/**
 * Only records the effect: efca[0] becomes 1 and message 23 carries index 0. Nothing else changes
 * here.
 */
public void activa180() {
        if (duel.activa == 180) {
            duel.efca[0] = 1;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
            duel.quiac(180);
            duel.activa = 0;

        }
    }

/**
 * Sets efca[1] to 1 and sends message 23 with index 1, like activa180.
 */
public void activa181() {
        if (duel.activa == 181) {
            duel.efca[1] = 1;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 1, 0, "");
            duel.quiac(181);
            duel.activa = 0;

        }
    }

/**
 * Sets efca[4] to 1 and sends message 23 with index 4.
 */
public void activa182() {
        if (duel.activa == 182) {
                duel.efca[4] = 1;
                duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 4, 0, "");
                duel.quiac(182);
            duel.activa = 0;

        }
    }

/**
 * Clears both spell/trap rows. Each card in ca2mio returns to ppla 1 and each card in ca2opo to
 * popo 1 with fopo 7. Each slot and its eligio link go to 60, so no equip link points at an empty
 * slot afterwards.
 */
public void activa183() {
        if (duel.activa == 183) {
            for (int i = 0; i <= duel.ca2mio.length - 1; i++) {
                if (duel.ca2mio[i] < 60) {
                    duel.ppla[duel.ca2mio[i]] = 1;
                    duel.getContenidoHTML("en", "cpp" + duel.ca2mio[i] + "1" + duel.ppla[duel.ca2mio[i]] + "70", 1);
                    duel.ca2mio[i] = 60;
                    duel.eligio[i] = 60;
                    duel.retardo(100);

                }
            }
            // Opponent cards are also set face down (fopo 7) as they leave; the player's keep
            // whatever fpla they had.
            for (int i = 0; i <= duel.ca2opo.length - 1; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.popo[duel.ca2opo[i]] = 1;
                    duel.fopo[duel.ca2opo[i]] = 7;
                    duel.getContenidoHTML("en", "cpp" + duel.ca2opo[i] + "0" + duel.popo[duel.ca2opo[i]] + "70", 1);
                    duel.ca2opo[i] = 60;
                    duel.eligio2[i] = 60;
                    duel.retardo(100);

                }
            }
            // Only one card in state 4 moves, the first by index. abuelos is checked before
            // players at each index, and the loop breaks after the first hit.
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 4) {
                    duel.popo[i] = 1;
                    duel.fopo[i] = 7;
                    duel.getContenidoHTML("en", "cpp" + i + "0" + duel.popo[i] + "70", 1);
                    duel.retardo(100);
                    break;
                }
                 else if (duel.players[i]!=""&&duel.ppla[i] == 4) {
                    duel.ppla[i] = 1;

                    duel.getContenidoHTML("en", "cpp" + i + "1" + duel.ppla[i] + "70", 1);
                    duel.retardo(100);

                    break;
                }
            }
            // Both efca[3] and efca2[3] go to -1, and messages 23 and 28 both carry index 3.
            duel.efca[3] = -1;
            duel.efca2[3] = -1;
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "");
             duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "");

            duel.quiac(183);
            duel.activa = 0;

        }
    }

/**
 * Shows the spell-or-trap prompt once, then waits for a touch.
 */
public void activa184() {
        if (duel.activa == 184 && duel.ali == 0) {

                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona una carta de magica o de trampa!");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione uma carta mágica ou armadilha!");
                } else {
                    duel.cartelesvarios("Selects a trap card or magic card!");
                }
                duel.ali = 1;duel.cs[0] = 60;
        }
        // the touched card of a spell/trap zone (cs) is destroyed
        if (duel.activa == 184 && duel.ali == 1 && duel.cs[0] < 60) {
            // Any card in a spell/trap zone (position 3) of either side qualifies; there is no
            // class or face test.
            if (duel.posDe(duel.cs[1])[duel.cs[0]] == 3) {duel.computeResult(duel.cs[0], duel.cs[1]);duel.quiac(184);duel.activa = 0;duel.ali = 0;}
            duel.cs[0] = 60;
        }
    }

/**
 * Serves both 195 and 335 with the same prompt; activa holds whichever of the two was played.
 */
public void activa195() {
        if ((duel.activa == 195||duel.activa==335)&& duel.ali == 0) {

                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona 1 monstruo de tu oponente");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione 1 monstro do seu oponente");
                } else {
                    duel.cartelesvarios("Select a monster from your opponent");
                }
                duel.ali = 1;duel.cs[0] = 60;
        }
        // the touched monster of the computer's zone (cs; face up for 335) is held by the card (eligio of its zone),
        // and stops attacking
        if ((duel.activa == 195||duel.activa==335) && duel.ali == 1 && duel.cs[0] < 60) {
            // entradacadena(activa, 1) gives this card's chain entry. The card's own spell/trap
            // slot is found by matching ca2mio against cadena[c]; eligio and celigio there take
            // the chosen monster's number and kind. With c below 0 no link is made, but the card
            // still ends.
            int n = duel.cs[0], k = duel.cs[1], s = monstruoEn(n, k), c = duel.entradacadena(duel.activa, 1);
            if (s >= 5 && (duel.activa == 195 || duel.caraDe(k)[n] == 0)) {
                for (int z = 0; z < 5; z++) if (c >= 0 && duel.ca2mio[z] == duel.cadena[c]) {duel.eligio[z] = n;duel.celigio[z] = k;}
                if (duel.ataca2 == s - 5) {duel.ataca2 = 60;duel.ataco2 = 60;duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");}
                duel.quica(duel.activa);duel.activa = 0;duel.ali = 0;
            }
            duel.cs[0] = 60;
        }
    }

/**
 * First stage: the list of two spell/trap cards from the deck is opened when dea[0] and dea[1] are
 * both 60 and no sign or menu is open. Otherwise the monster prompt is shown.
 */
public void activa196() {
        if (duel.activa == 196 && duel.ali == 0) {

                // cartel and menun at 0 make sure the deck list is opened only when no other sign
                // or menu is up.
                if (duel.dea[0] == 60 && duel.dea[1] == 60 && duel.cartel == 0 && duel.menun == 0) {
                    if (duel.smultiidioma("Español").equals("Español")) {
                        duel.cartelesvarios("Eligue 2 cartas trampa/magica del deck!");
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {
                        duel.cartelesvarios("Escolha 2 cartas de armadilha/mágica do baralho!");
                    } else {
                        duel.cartelesvarios("Select two trap/magic card from your deck");
                    }
                    duel.dot = 0;
                    duel.asignarlista();
                    duel.cart2sele4(0, 0, 0);
                    duel.funmen();

                } else {
                    if (duel.smultiidioma("Español").equals("Español")) {
                        duel.cartelesvarios("Eligue un monstruo en tu campo!");
                        duel.funmen();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {
                        duel.cartelesvarios("Escolha um monstro em seu campo!");
                        duel.funmen();
                    } else {
                        duel.cartelesvarios("Select a monster in your field");
                        duel.funmen();
                    }
                }

                duel.ali = 1;duel.cs[0] = 60;
        }
        // the touched monster of the player's (cs) and the two deck cards taken (dea) are mixed into the monster's zone and
        // two free ones, face down in defence (the deck cards as monsters); the deck is shuffled and the computer's attack
        // ends, as activaso196y197y202 does for the computer
        if (duel.activa == 196 && duel.ali == 1 && duel.cs[0] < 60) {
            int n = duel.cs[0], k = duel.cs[1], s = monstruoEn(n, k);
            // zona holds the touched monster's zone and the first two free zones of the player.
            // carta and clase hold the three cards, with the two deck picks given kind 1.
            int[] zona = {s, 60, 60}, carta = {n, duel.dea[0], duel.dea[1]}, clase = {k, 1, 1};
            for (int a = 0, t = 1; a < 5 && t < 3; a++) if (duel.ca1mio[a] == 60) zona[t++] = a;
            // Resolves only when the touch is one of the player's monsters, two zones are free and
            // both deck cards were picked. Otherwise the touch is dropped and the prompt stays.
            if (s >= 0 && s < 5 && zona[2] < 60 && duel.dea[1] < 60) {
                duel.destruireq(n, 1);
                duel.ppla[duel.dea[0]] = 2;duel.ppla[duel.dea[1]] = 2;
                // r, from 0 to 2, rotates which card lands where. With r 1, the monster's own zone
                // gets dea[0], the first free zone dea[1], and the second free zone the monster.
                int r = (int) (Math.random() * 3);
                for (int t = 0; t < 3; t++) {
                    int c = carta[(t + r) % 3], kc = clase[(t + r) % 3];
                    duel.ca1mio[zona[t]] = c;duel.clasi[zona[t]] = kc;duel.caraDe(kc)[c] = 7;duel.modoDe(kc)[c] = 7;
                    // Each of the three zones has its whole equipo1 row zeroed, so modifiers from
                    // the earlier occupant do not carry over.
                    for (int z = 0; z < duel.totequip; z++) duel.equipo1[zona[t]][z] = 0;
                    duel.enviar(5, c, kc, 0, 7, 7, zona[t], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                }
                duel.mesclar(1);
                // atacar2 of the attacker is zeroed while ataca2 still holds its index; clearing
                // ataca2 first would lose it.
                if (duel.ataca2 < 60) duel.atacar2[duel.ataca2] = 0;
                duel.ataca2 = 60;duel.ataco2 = 60;
                duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                duel.dea[0] = 60;duel.dea[1] = 60;
                duel.quiac(196);duel.activa = 0;duel.ali = 0;
            }
            duel.cs[0] = 60;
        }
    }

/**
 * Deals damage equal to aumento of the opponent's attacker and then ends its attack. For example,
 * a value of 1800 makes lp1c -1800 and message 19 carries 1800. With ataca2 at 60 the card ends
 * with no effect.
 */
public void activa197() {
        if (duel.activa == 197) {
            if (duel.ataca2 < 60) {
                duel.lp1c = -duel.aumento(duel.ataca2, 0, 0);
                duel.lp1 += duel.lp1c;
                duel.scamoslp();
                duel.retardo(100);
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, duel.aumento(duel.ataca2, 0, 0), "", 0, 0, 0, "");
                duel.atacar2[duel.ataca2] = 0;
                duel.ataca2 = 60;
                duel.ataco2 = 60;
                duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
            }
            duel.quiac(197);
            duel.activa = 0;

        }
    }

/**
 * Ends the attack first, then destroys each opponent monster whose position array for its kind
 * (topo, tpla, topof or tplaf, picked by clasi2) holds 0. That is the tpla value activa374 gives
 * for its ATK choice.
 */
public void activa198() {
        if (duel.activa == 198) {
            duel.ataca2 = 60;
            duel.ataco2 = 60;
            duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
            // Kinds are flipped as in activa51 when they are passed to destruir.
            for (int i = 0; i <= 4; i++) {
                if (duel.ca1opo[i] < 60) {
                    if (duel.clasi2[i] == 1 && duel.topo[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                    }
                    if (duel.clasi2[i] == 0 && duel.tpla[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                    }
                    if (duel.clasi2[i] == 3 && duel.topof[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
                    }
                    if (duel.clasi2[i] == 2 && duel.tplaf[duel.ca1opo[i]] == 0) {
                        duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
                    }
                }
            }
            duel.quiac(198);
            duel.activa = 0;

        }
    }

/**
 * lp2 gains aumento of the attacker, reported with message 19 and 1. The attack itself is left as
 * it is; with no attacker nothing is gained.
 */
public void activa202() {
        if (duel.activa == 202) {

            if (duel.ataca2 < 60) {
                duel.lp2c = duel.aumento(duel.ataca2, 0, 0);
                duel.lp2 += duel.lp2c;
                duel.scamoslp();
                duel.retardo(100);
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, duel.aumento(duel.ataca2, 0, 0), "", 0, 0, 0, "");
            }
            duel.quiac(202);
            duel.activa = 0;

        }
    }

/**
 * Touch prompt; subirmonstruo adds 1 to column 37.
 */
public void activa206() {
        if (duel.activa == 206) {
            if (duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione 1 monstro virado para cima");
                } else {
                    duel.cartelesvarios("Select a monster face up");
                }
                duel.ali = 1;
                duel.cs[0] = 60;
            }
            if (duel.ali == 1 && duel.cs[0] < 60) subirmonstruo(206, 37, 1);
        }
    }

/**
 * Touch prompt; subirmonstruo adds 1 to column 38.
 */
public void activa207() {
        if (duel.activa == 207 && duel.ali == 0) {

                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione 1 monstro virado para cima");
                } else {
                    duel.cartelesvarios("Select a monster face up");
                }
                duel.ali = 1;
                duel.cs[0] = 60;
        }
        if (duel.activa == 207 && duel.ali == 1 && duel.cs[0] < 60) subirmonstruo(207, 38, 1);
    }

/**
 * Trap flip prompt like activa70; the touch goes to voltearYDestruir with class "Trampa".
 */
public void activa263() {
        if (duel.activa == 263&& duel.ali == 0) {
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.cartelesvarios("Seleciona una carta trampa boca arriba o abajo!");
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    duel.cartelesvarios("Selecione uma carta de armadilha virada para cima ou para baixo!");
                } else {
                    duel.cartelesvarios("Select a trap card face up or down!");
                }
                duel.ali = 1;duel.cs[0] = 60;
        }
        if (duel.activa == 263 && duel.ali == 1 && duel.cs[0] < 60) voltearYDestruir(263, "Trampa");
    }

/**
 * 500 damage per occupied opponent zone. For example, three monsters give lp1c -1500 and message
 * 20 carries 1500. With none, a zero change is still sent and the card ends.
 */
public void activa266() {
        if (duel.activa == 266) {
            int m = 0;
            for (int i = 0; i < 5; i++) {
                if (duel.ca1opo[i] < 60) {
                    m += 1;
                }
            }
            duel.lp1c = (m * -500);
            duel.lp1 += duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, m * 500, "", 0, 0, 0, "");
            duel.quiac(266);
            duel.activa = 0;

        }
    }

/**
 * Empties both hands, makes each side draw five, and pays the 258 bonus to a side that drew all
 * five.
 */
public void activa275() {
        if (duel.activa == 275) {
            // Each card in either hand (popo or ppla 1) goes to destruir; the two arrays are
            // checked at the same index in one loop.
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 1) {
                    duel.destruir(i, 0);
                    duel.retardo(100);
                }
                 if (duel.players[i]!=""&&duel.ppla[i] == 1) {
                    duel.destruir(i, 1);
                    duel.retardo(100);
                }
            }
            // The copies of card 258 are counted after the hands are emptied and before the draws,
            // so the count covers only cards already face up in the spell/trap state.
            int b = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                if (duel.ppla[i] == 3&&duel.fpla[i]==0&&duel.players[i].equals(duel.tonombres[258])) {
                    b += 1;
                }
            }
            int b2 = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                if (duel.popo[i] == 3&&duel.fopo[i]==0&&duel.abuelos[i].equals(duel.tonombres[258])) {
                    b2 += 1;
                }
            }
            // Each side draws in index order until five are drawn; h and h2 record how many really
            // came, and the lose test below compares them with 5.
            int h = 0;
            for (int i = 0; i <= 59; i++) {
                if (!duel.players[i].equals("")&&duel.ppla[i] == 0&& h < 5) {
                    duel.ppla[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    h += 1;
                    duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                }
            }
            int h2 = 0;
            for (int i = 0; i <= 59; i++) {
                if (!duel.abuelos[i].equals("")&&duel.popo[i] == 0 && h2 < 5) {
                    duel.popo[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    h2 += 1;
                }
            }
            // The bonus is paid to each side independently, even if the other side failed its
            // draw.
            if (h == 5) {
                duel.lp2 += b * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b * 500, "", 0, 0, 0, "");
            }
            if (h2 == 5) {
                duel.lp1 += b2 * 500;
                duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b2 * 500, "", 0, 0, 0, "");
            }
            // The card ends only when both draws succeed. Otherwise resulmodt decides the duel and
            // activa stays set.
            if (h == 5 && h2 == 5) {
                duel.quica(275);
                duel.activa = 0;
            }
            // a player who could not draw all five cards loses the duel
            if (h < 5 && h2 < 5) {
                duel.getContenidoHTML("en", "gop" + "00", 1);
                duel.resulmodt(3, 2);
            } else if (h < 5) {
                duel.getContenidoHTML("en", "gop" + "10", 1);
                duel.resulmodt(2, 2);
            } else if (h2 < 5) {
                duel.getContenidoHTML("en", "gop" + "01", 1);
                duel.resulmodt(1, 2);
            }

        }
    }

/**
 * Deals 800, with the same steps and message as activa54.
 */
public void activa276() {
        if (duel.activa == 276) {
            duel.lp1c = -800;
            duel.lp1 += duel.lp1c;
            duel.scamoslp();
            duel.retardo(100);
            duel.crrme = 10;
            duel.rrme = 0;
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 800, "", 0, 0, 0, "");
            duel.quiac(276);
            duel.activa = 0;

        }
    }

/**
 * Shows the spell flip prompt once, then waits for a touch.
 */
public void activa277() {
        if (duel.activa == 277 && duel.ali == 0) {
            if (duel.smultiidioma("Español").equals("Español")) {
                duel.cartelesvarios("Seleciona una carta magica boca arriba o abajo!");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                duel.cartelesvarios("Selecione uma carta mágica virada para cima ou para baixo!");
            } else {
                duel.cartelesvarios("Select a magic card face up or down");
            }
            duel.ali = 1;
            duel.cs[0] = 60;
        }
        if (duel.activa == 277 && duel.ali == 1 && duel.cs[0] < 60) {
            int n = duel.cs[0], k = duel.cs[1];
            boolean enzona = false;
            // enzona requires the touched card to sit in a spell/trap row of its own kind: ca2mio
            // for kind 1, ca2opo for kind 0. Kinds 2 and 3 never match.
            for (int s = 0; s < 5; s++) enzona |= k == 1 && duel.ca2mio[s] == n || k == 0 && duel.ca2opo[s] == n;
            boolean magica = duel.mostrardetalle(1, duel.nombresDe(k)[n]).equals("Magica");
            int[] cara = duel.caraDe(k);
            // a face-down card is turned face up: a spell is destroyed, any other card turned face down again
            if (enzona && (magica || cara[n] != 0)) {
                if (magica) {
                    duel.computeResult(n, k);
                } else {
                    // A card that is not a spell is set face up, redrawn, held for retardo(1000),
                    // then set back to 7; the card ends anyway.
                    cara[n] = 0;
                    duel.redibujar();
                    duel.retardo(1000);
                    cara[n] = 7;
                }
                duel.quiac(277);
                duel.ali = 0;
                duel.activa = 0;
            }
            duel.cs[0] = 60;
        }
    }

/**
 * Destroys both spell/trap rows, with kind 1 for ca2mio and kind 0 for ca2opo.
 */
public void activa278() {
        if (duel.activa == 278) {
            for (int i = 0; i < duel.ca2mio.length; i++) {
                if (duel.ca2mio[i] < 60) {
                    duel.destruir(duel.ca2mio[i], 1);
                    duel.redibujar();
                }
            }
            for (int i = 0; i < duel.ca2mio.length; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.destruir(duel.ca2opo[i], 0);
                    duel.redibujar();
                }
            }
            // Then only the first card in state 4 goes, with abuelos checked before players at
            // each index.
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 4) {
                    duel.destruir(i, 0);
                    duel.retardo(100);
                    break;
                }
                 if (duel.players[i]!=""&&duel.ppla[i] == 4) {
                    duel.destruir(i, 1);
                    duel.retardo(100);
                    break;
                }
            }
            duel.quiac(278);
            duel.activa = 0;

        }
    }

/**
 * Opponent-only version of activa278: ca2opo and the first opponent card in state 4.
 */
public void activa279() {
        if (duel.activa == 279) {
            for (int i = 0; i < duel.ca2mio.length; i++) {
                if (duel.ca2opo[i] < 60) {
                    duel.destruir(duel.ca2opo[i], 0);
                    duel.redibujar();
                }
            }
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 4) {
                    duel.destruir(i, 0);
                    duel.retardo(100);
                    break;
                }
            }
            duel.quiac(279);
            duel.activa = 0;

        }
    }

/**
 * Like activa275, but each side draws as many cards as it lost from the hand.
 */
public void activa371() {
        if (duel.activa == 371) {
            // tb1 counts the opponent's destroyed hand cards and bounds its draws (h2); tb2 does
            // the same for the player (h). For example, if the player had 3 and the opponent 0,
            // the player must draw 3, and h2 == tb1 holds at 0.
            int tb1 = 0;
            int tb2 = 0;
            for (int i = 0; i < 60; i++) {
                if (duel.abuelos[i]!=""&&duel.popo[i] == 1) {
                    duel.destruir(i, 0);
                    tb1++;
                    duel.retardo(100);
                }
                 if (duel.players[i]!=""&&duel.ppla[i] == 1) {
                    duel.destruir(i, 1);
                    tb2++;
                    duel.retardo(100);
                }
            }
            int b = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                if (duel.ppla[i] == 3&&duel.fpla[i]==0&&duel.players[i].equals(duel.tonombres[258])) {
                    b += 1;
                }
            }
            int b2 = 0;
            for (int i = 0; i < duel.ppla.length; i++) {
                if (duel.popo[i] == 3&&duel.fopo[i]==0&&duel.abuelos[i].equals(duel.tonombres[258])) {
                    b2 += 1;
                }
            }
            // h < tb2 stops the draws at the count lost, so a side with an empty hand draws
            // nothing and cannot lose here.
            int h = 0;
            for (int i = 0; i <= 59; i++) {
                if (!duel.players[i].equals("")&&duel.ppla[i] == 0&& h < tb2) {
                    duel.ppla[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    h += 1;
                    duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                }
            }
            int h2 = 0;
            for (int i = 0; i <= 59; i++) {
                if (!duel.abuelos[i].equals("")&&duel.popo[i] == 0 && h2 < tb1) {
                    duel.popo[i] = 1;
                    duel.retardo(100);
                    duel.crrme = 2;
                    duel.rrme = 0;
                    duel.enviar(22, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "");
                    h2 += 1;
                }
            }
            // Each bonus is paid when that side's draw count is met; the card ends only when both
            // are met.
            if (h == tb2) {
                duel.lp2 += b * 500;
                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b * 500, "", 0, 0, 0, "");
            }
            if (h2 == tb1) {
                duel.lp1 += b2 * 500;
                duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, b2 * 500, "", 0, 0, 0, "");
            }
            if (h == tb2 && h2 == tb1) {
                duel.quiac(371);
                duel.activa = 0;
            }
            // a player who could not draw as many cards as were destroyed loses the duel
            if (h < tb2 && h2 < tb1) {
                duel.getContenidoHTML("en", "gop" + "00", 1);
                duel.resulmodt(3, 2);
            } else if (h < tb2) {
                duel.getContenidoHTML("en", "gop" + "10", 1);
                duel.resulmodt(2, 2);
            } else if (h2 < tb1) {
                duel.getContenidoHTML("en", "gop" + "01", 1);
                duel.resulmodt(1, 2);
            }

        }
    }



	/**
	 * Looks for a face-up card named tonombres[0] of a main kind in the player's zone. Every such
	 * zone has atacar set to 0.
	 */
	public void activa373() {
		if (duel.activa == 373) {
			int enc = 0;
			for (int i = 0; i < 5; i++) {
				if (duel.ca1mio[i] < 60) {
					if (duel.clasi[i] == 1 && duel.players[duel.ca1mio[i]].equals(duel.tonombres[0]) && duel.fpla[duel.ca1mio[i]] == 0) {
						duel.atacar[i] = 0;
						enc = 1;
					}
					if (duel.clasi[i] == 0 && duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[0]) && duel.fopo[duel.ca1mio[i]] == 0) {
						duel.atacar[i] = 0;
						enc = 1;
					}
				}
			}

			// With such a card found, every opponent monster goes to destruir with its flipped
			// kind. Either way the card ends with quiac.
			if (enc == 1) {
				for (int i = 0; i <= duel.ca1mio.length - 1; i++) {
					if (duel.ca1opo[i] < 60) {
						if (duel.clasi2[i] == 1 || duel.clasi2[i] == 3) {
							duel.destruir(duel.ca1opo[i], duel.clasi2[i] - 1);
							duel.redibujar();
						}
						if (duel.clasi2[i] == 0 || duel.clasi2[i] == 2) {
							duel.destruir(duel.ca1opo[i], duel.clasi2[i] + 1);
							duel.redibujar();
						}
					}
				}
				duel.quiac(373);
				duel.activa = 0;
			} else {
				duel.quiac(373);
				duel.activa = 0;
			}
		}
	}

	/**
	 * Needs a face-up card named tonombres[4] of the player's; without one the card ends at once.
	 */
	public void activa399() {
		if (duel.activa == 399) {
			int enc = 0;
			for (int i = 0; i < 5; i++) {
				if (duel.ca1mio[i] < 60) {
					if (duel.clasi[i] == 1 && duel.players[duel.ca1mio[i]].equals(duel.tonombres[4]) && duel.fpla[duel.ca1mio[i]] == 0) {
						enc = 1;
					}
					if (duel.clasi[i] == 0 && duel.abuelos[duel.ca1mio[i]].equals(duel.tonombres[4]) && duel.fopo[duel.ca1mio[i]] == 0) {
						enc = 1;
					}

				}
			}

			if (enc == 1) { // Abro cartel de selecciona monstruo opo
				if (duel.ali == 0) {
					if (duel.smultiidioma("Español").equals("Español")) {
						duel.cartelesvarios("Seleciona un monstruo de tu adversario!");
					} else if (duel.smultiidioma("Español").equals("Portugues")) {
						duel.cartelesvarios("Selecione um monstro do seu oponente!");
					} else {
						duel.cartelesvarios("Select a monster of your opponent");
					}
					duel.ali = 1;
					duel.cs[0] = 60;
				} else if (duel.cs[0] < 60) {
					// tocado(true) < 5 means the touch is in the opponent zone. The monster goes
					// to destruir with the touched kind unchanged, and message 11 repeats the
					// number and kind.
					if (tocado(true) < 5) {
						duel.destruir(duel.cs[0], duel.cs[1]);
						duel.enviar(11, duel.cs[0], duel.cs[1], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
						duel.quiac(399);
						duel.activa = 0;
						duel.ali = 0;
					}
					duel.cs[0] = 60;
				}
			} else {
				duel.quiac(399);
				duel.activa = 0;
			}

		}
	}

	// Miedo lo oscuro
	public void activa374() {
		// Two-choice menu (menun 8), shown once; the handler waits while opcion is -1. Choices 0
		// and 1 differ only in tpla, 0 or 7.
		if (duel.activa == 374) {
			if (duel.ali == 0) {
				duel.menun = 8;
				if (duel.smultiidioma("Español").equals("Español")) {
					duel.cartelesvarios("LLama a Miedo a la Oscuridad! \n LLamar en ATK o en DEF");
				} else if (duel.smultiidioma("Español").equals("Portugues")) {
					duel.cartelesvarios("Chame o Medo do Escuro! \n Chame ATK ou DEF");
				} else {
					duel.cartelesvarios("Summon Fear of the Dark! \n Summon in ATK or in DEF");
				}
				duel.ali = 1;
				duel.funmen();
			}
			if (duel.opcion != -1) {
				if (duel.opcion == 0) {
					// A graveyard entry (cemente, ccemente 1) is revived if a chain entry of the
					// player's (pcadena 1, ccadena 1) is named card 374 and the graveyard card has
					// the same name. So every graveyard copy of 374 found this way is summoned.
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1
										&& duel.players[duel.cadena[19 - h]].equals(duel.tonombres[374]) && duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									// En ATK
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 0;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									// The graveyard entry is freed at once, and the compaction
									// pass below closes the gap.
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									break;
								}
							}
						}
					}
				}
				if (duel.opcion == 1) {
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1
										&& duel.players[duel.cadena[19 - h]].equals(duel.tonombres[374]) && duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 7;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									break;
								}
							}
						}
					}
				}
				// Compacto el cementerio.
				for (int p = 0; p < 75; p++) {
					// One forward pass moves each card down into an emptied place just before it,
					// and the freed place is tested again at the next step. For example, 7, 60, 9,
					// 12 becomes 7, 9, 12, 60.
					if (duel.cemente[p] == 60 && p < 74) {
						if (duel.cemente[p + 1] < 60) {
							duel.cemente[p] = duel.cemente[p + 1];
							duel.ccemente[p] = duel.ccemente[p + 1];
							duel.cemente[p + 1] = 60;
						}
					}
				}

				// quica, not quiac, ends this card, and opcion, cartel and ali are reset for the
				// next menu.
				duel.quica(374);
				duel.cartel = 0;
				duel.opcion = -1;
				duel.ali = 0;
				duel.activa = 0;
			}
		}

	}

	// Desesperacion de la oscuridad
	public void activa375() {
		// Same flow as activa374 for card 375, with the same two choices and the same graveyard
		// compaction.
		if (duel.activa == 375) {
			if (duel.ali == 0) {
				duel.menun = 8;
				if (duel.smultiidioma("Español").equals("Español")) {
					duel.cartelesvarios("LLama a Desesperacion de la Oscuridad! \n LLamar en ATK o en DEF");
				} else if (duel.smultiidioma("Español").equals("Portugues")) {
					duel.cartelesvarios("LLama a Desesperacion de la Oscuridad! \n LLamar en ATK o en DEF");
				} else {
					duel.cartelesvarios("Summon a Despair of the dark \n Summon in ATK or in DEF");
				}
				duel.ali = 1;
				duel.funmen();
			}
			if (duel.opcion != -1) {
				if (duel.opcion == 0) {
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1
										&& duel.players[duel.cadena[19 - h]].equals(duel.tonombres[375]) && duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									// En ATK
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 0;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									break;
								}
							}
						}
					}
				}
				if (duel.opcion == 1) {
					for (int j = 0; j < 75; j++) {
						if (duel.ccemente[j] == 1 && duel.cemente[j] < 60) {
							for (int h = 0; h < 20; h++) {
								if (duel.cadena[19 - h] < 60 && duel.pcadena[19 - h] == 1 && duel.ccadena[19 - h] == 1 && duel.players[duel.cadena[19 - h]].equals(duel.tonombres[375])
										&& duel.players[duel.cemente[j]].equals(duel.players[duel.cadena[19 - h]])) {
									duel.ppla[duel.cemente[j]] = 2;
									duel.fpla[duel.cemente[j]] = 0;
									duel.tpla[duel.cemente[j]] = 7;
									// Para colocarme en el mio
									for (int i = 0; i < 5; i++) {
										if (duel.ca1mio[i] == 60) {
											duel.ca1mio[i] = duel.cemente[j];
											duel.clasi[i] = 1;
											duel.enviar(5, duel.ca1mio[i], 1, 0, 0, 0, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
											for (int z = 0; z <= duel.totequip - 1; z++) {
												duel.equipo1[i][z] = 0;
											}// coloco equipo en 0
											duel.atacar[i] = 1;
											break;
										}
									}
									duel.cemente[j] = 60;
									duel.crrme = 5;
									duel.rrme = 0;
									break;
								}
							}
						}
					}
				}
				// Compacto el cementerio.
				for (int p = 0; p < 75; p++) {
					if (duel.cemente[p] == 60 && p < 74) {
						if (duel.cemente[p + 1] < 60) {
							duel.cemente[p] = duel.cemente[p + 1];
							duel.ccemente[p] = duel.ccemente[p + 1];
							duel.cemente[p + 1] = 60;
						}
					}
				}

				duel.quica(375);
				duel.cartel = 0;
				duel.opcion = -1;
				duel.ali = 0;
				duel.activa = 0;
			}
		}
	}

	/**
	 * Brings one graveyard card back to the player's first free zone. efn10[0] is the kind to look
	 * for: 1 (players), 3 (mideckfs), 0 (abuelos) or 2 (abudeckfs). efca[10] is the card whose
	 * name must be matched, and efn10[1] is the mode the card takes.
	 */
	public void activa378() {
		if (duel.activa == 378) {
			
			for (int i = 0; i < duel.ca1mio.length; i++) {
				int carta = duel.ca1mio[i];
			}
			
			// Ahora los selecionados.
			duel.ataca2 = 60;
			for (int i = 0; i < 75; i++) {
				// Index i walks both graveyards together, and the first match ends the loop. For
				// the player's main kind, a revived card named 453 gets atacar 2 and anything else
				// 1.
				if (duel.ccemente[i] == 1 && duel.efn10[0] == 1 && duel.cemente[i] < 60 && duel.players[duel.cemente[i]].equals(duel.players[duel.efca[10]])) {
					duel.ppla[duel.cemente[i]] = 2;
					duel.fpla[duel.cemente[i]] = 0;
					duel.tpla[duel.cemente[i]] = duel.efn10[1];
					for (int j = 0; j < 5; j++) {
						if (duel.ca1mio[j] == 60) {
							duel.ca1mio[j] = duel.cemente[i];
							duel.clasi[j] = 1;
							duel.position[j] = 0;
							duel.enviar(5, duel.ca1mio[j], 1, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
							duel.enviar(17, duel.ca1mio[j], 1, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
							for (int z = 0; z <= duel.totequip - 1; z++) {
								duel.equipo1[j][z] = 0;
							}// coloco equipo en 0
							if (duel.players[duel.ca1mio[j]].equals(duel.tonombres[453])) {
								duel.atacar[j] = 2;
							} else {
								duel.atacar[j] = 1;
							}
							break;
						}
					}
					duel.cemente[i] = 60;
					duel.crrme = 5;
					duel.rrme = 0;
					break;
				} else {
					// The player's fusion kind takes pplaf 2 and clasi 3. atacar is not set for it
					// here.
					if (duel.ccemente[i] == 3 && duel.efn10[0] == 3 && duel.cemente[i] < 60 && duel.mideckfs[duel.cemente[i]].equals(duel.mideckfs[duel.efca[10]])) {
						duel.pplaf[duel.cemente[i]] = 2;
						duel.fplaf[duel.cemente[i]] = 0;
						duel.tplaf[duel.cemente[i]] = duel.efn10[1];
						for (int j = 0; j < 5; j++) {
							if (duel.ca1mio[j] == 60) {
								duel.ca1mio[j] = duel.cemente[i];
								duel.clasi[j] = 3;
								duel.position[j] = 0;
								duel.enviar(5, duel.ca1mio[j], 3, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
								duel.enviar(17, duel.ca1mio[j], 3, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
								for (int z = 0; z <= duel.totequip - 1; z++) {
									duel.equipo1[j][z] = 0;
								}// coloco equipo en 0
								break;
							}
						}
						duel.cemente[i] = 60;
						duel.crrme = 5;
						duel.rrme = 0;
						break;
					} else { // Segundo el del contrario.
						// An opponent card comes over with clasi 0 and popo 6, the state activa408
						// also gives an opponent card moved to the player's side. Messages 5 and
						// 17 are both sent for its zone.
						if (duel.ccemente2[i] == 0 && duel.efn10[0] == 0 && duel.cemente2[i] < 60 && duel.abuelos[duel.cemente2[i]].equals(duel.abuelos[duel.efca[10]])) {
							duel.popo[duel.cemente2[i]] = 6;
							duel.fopo[duel.cemente2[i]] = 0;
							duel.topo[duel.cemente2[i]] = duel.efn10[1];
							for (int j = 0; j < 5; j++) {
								if (duel.ca1mio[j] == 60) {
									duel.ca1mio[j] = duel.cemente2[i];
									duel.clasi[j] = 0;
									duel.position[j] = 0;
									duel.enviar(5, duel.ca1mio[j], 0, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
									duel.enviar(17, duel.ca1mio[j], 0, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
									for (int z = 0; z <= duel.totequip - 1; z++) {
										duel.equipo1[j][z] = 0;
									}// coloco equipo en 0
									if (duel.abuelos[duel.ca1mio[j]].equals(duel.tonombres[453])) {
										duel.atacar[j] = 2;
									}
									break;
								}
							}
							duel.cemente2[i] = 60;
							duel.crrme = 5;
							duel.rrme = 0;
							break;

						} else {
							// An opponent fusion card comes over with popof 6 and clasi 2.
							if (duel.ccemente2[i] == 2 && duel.efn10[0] == 2 && duel.cemente2[i] < 60 && duel.abudeckfs[duel.cemente2[i]].equals(duel.abudeckfs[duel.efca[10]])) {
								duel.popof[duel.cemente2[i]] = 6;
								duel.fopof[duel.cemente2[i]] = 0;
								duel.topof[duel.cemente2[i]] = duel.efn10[1];
								for (int j = 0; j < 5; j++) {
									if (duel.ca1mio[j] == 60) {
										duel.ca1mio[j] = duel.cemente2[i];
										duel.clasi[j] = 2;
										duel.position[j] = 0;
										duel.enviar(5, duel.ca1mio[j], 2, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
										duel.enviar(17, duel.ca1mio[j], 2, 0, 0, 0, j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
										for (int z = 0; z <= duel.totequip - 1; z++) {
											duel.equipo1[j][z] = 0;
										}// coloco equipo en 0
										break;
									}
								}
								duel.cemente2[i] = 60;
								duel.crrme = 5;
								duel.rrme = 0;
								break;
							}
						}

					}

				}
			}
			// Compacto el cementerio.
			for (int p = 0; p < 75; p++) {
				if (duel.cemente[p] == 60 && p < 74) {
					if (duel.cemente[p + 1] < 60) {
						duel.cemente[p] = duel.cemente[p + 1];
						duel.ccemente[p] = duel.ccemente[p + 1];
						duel.cemente[p + 1] = 60;
					}
				}
			}

			// Compacto el cementerio del contrario.
			for (int p = 0; p < 75; p++) {
				if (duel.cemente2[p] == 60 && p < 74) {
					if (duel.cemente2[p + 1] < 60) {
						duel.cemente2[p] = duel.cemente2[p + 1];
						duel.ccemente2[p] = duel.ccemente2[p + 1];
						duel.cemente2[p + 1] = 60;
					}
				}
			}

			// The cleanup runs whether or not a match was found: efca[10] goes to -1, efn10 to 60,
			// and message 23 carries index 10.
			duel.quiac(378);
			duel.activa = 0;
			duel.efca[10] = -1;
			duel.efn10[0] = 60;
			duel.efn10[1] = 60;
			duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 10, 0, "");
		}
	}


/*
 * Card activation handlers: each one runs only while duel.activa holds its own number,
 * then clears it once its effect is done.
 */
  // activa 386 :
  public void activa386() {
    // Nothing to apply: the card passes to quica and activa is cleared.
    if (duel.activa == 386) {
      duel.quica(386);
      duel.activa = 0;
    }
  }
  // activa 387 :
  public void activa387() {
    // Two-effect menu (menun 8), shown once; the handler waits while opcion is -1.
    if (duel.activa == 387) {
      if (duel.ali == 0) {
        duel.menun = 8;
        if (duel.smultiidioma("Español").equals("Español")) {
          duel.cartelesvarios("activa uno de estos efectos: \n _Aumenta tus life points en 1200 puntos \n _Disminuye los life points de tu adversario en 800 puntos");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {
          duel.cartelesvarios("ative um destes efeitos: \n _Aumente seus pontos vitais em 1200 pontos \n _Diminua os pontos vitais do seu oponente em 800 pontos");
        } else {
          duel.cartelesvarios("activate an effect: \n _Increase your life points by 1200 \n _Descreases your opponent\ufffds life points by 800");
        }
        duel.ali = 1;
        duel.funmen();
      }
      // opcion 0 gains 1200 for lp2, and opcion 1 deals 800 to lp1 with the same steps as
      // activa54. Any other value ends the card with no LP change.
      if (duel.opcion != -1) {
        if (duel.opcion == 0) {
          duel.lp2c = 1200;
          duel.lp2 += duel.lp2c;
          duel.scamoslp();
          duel.retardo(100);
          duel.crrme = 11;
          duel.rrme = 0;
          duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1200, "", 0, 0, 0, "");
        }
       if (duel.opcion == 1) {
         duel.lp1c = -800;
         duel.lp1 += duel.lp1c;
         duel.scamoslp();
         duel.retardo(100);
         duel.crrme = 10;
         duel.rrme = 0;
         duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 800, "", 0, 0, 0, "");
       }
        duel.quiac(387);
        duel.cartel = 0;
        duel.opcion = -1;
        duel.ali = 0;
        duel.activa = 0;
      }
    }
  }
  // activa 388 :
  public void activa388() {
    // Destroys every face-up monster of type "Pez" (mostrardetalle(0, name)) in both zones. Player
    // slots use clasi as stored. For opponent slots the name array and face array follow the
    // flipped kind, so clasi2 0 reads players and fpla, and destruir gets clasi2 flipped.
    if (duel.activa == 388) {
      for (int i=0; i<=duel.ca1mio.length-1; i++) {
        if (duel.ca1mio[i]<60) {
          if (duel.clasi[i]==1 && duel.fpla[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1mio[i]]).equals("Pez")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==0 && duel.fopo[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[i]]).equals("Pez")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==3 && duel.fplaf[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[i]]).equals("Pez")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==2 && duel.fopof[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[i]]).equals("Pez")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
        }
      }
      // retardo(0) follows each destruction, as in the player loop above.
      for (int i=0; i<=duel.ca1opo.length-1; i++) {
        if (duel.ca1opo[i]<60) {
          if (duel.clasi2[i]==0 && duel.fpla[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Pez")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==1 && duel.fopo[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Pez")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==2 && duel.fplaf[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Pez")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==3 && duel.fopof[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Pez")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
        }
      }
      duel.quiac(388);
      duel.activa = 0;
    }
  }
  // activa 389 :
  public void activa389() {
    // Same as activa388 for type "Roca".
    if (duel.activa == 389) {
      for (int i=0; i<=duel.ca1mio.length-1; i++) {
        if (duel.ca1mio[i]<60) {
          if (duel.clasi[i]==1 && duel.fpla[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1mio[i]]).equals("Roca")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==0 && duel.fopo[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[i]]).equals("Roca")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==3 && duel.fplaf[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[i]]).equals("Roca")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==2 && duel.fopof[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[i]]).equals("Roca")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
        }
      }
      for (int i=0; i<=duel.ca1opo.length-1; i++) {
        if (duel.ca1opo[i]<60) {
          if (duel.clasi2[i]==0 && duel.fpla[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Roca")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==1 && duel.fopo[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Roca")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==2 && duel.fplaf[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Roca")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==3 && duel.fopof[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Roca")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
        }
      }
      duel.quiac(389);
      duel.activa = 0;
    }
  }
  // activa 390 :
  public void activa390() {
    // Same as activa388 for type "Insecto".
    if (duel.activa == 390) {
      for (int i=0; i<=duel.ca1mio.length-1; i++) {
        if (duel.ca1mio[i]<60) {
          if (duel.clasi[i]==1 && duel.fpla[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1mio[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==0 && duel.fopo[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==3 && duel.fplaf[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==2 && duel.fopof[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
        }
      }
      for (int i=0; i<=duel.ca1opo.length-1; i++) {
        if (duel.ca1opo[i]<60) {
          if (duel.clasi2[i]==0 && duel.fpla[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==1 && duel.fopo[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==2 && duel.fplaf[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==3 && duel.fopof[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Insecto")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
        }
      }
      duel.quiac(390);
      duel.activa = 0;
    }
  }
  // activa 391 :
  public void activa391() {
    // Same as activa388 for type "Maquina".
    if (duel.activa == 391) {
      for (int i=0; i<=duel.ca1mio.length-1; i++) {
        if (duel.ca1mio[i]<60) {
          if (duel.clasi[i]==1 && duel.fpla[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1mio[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==0 && duel.fopo[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==3 && duel.fplaf[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
          if (duel.clasi[i]==2 && duel.fopof[duel.ca1mio[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1mio[i],duel.clasi[i]);
              duel.retardo(0);
            }
          }
        }
      }
      for (int i=0; i<=duel.ca1opo.length-1; i++) {
        if (duel.ca1opo[i]<60) {
          if (duel.clasi2[i]==0 && duel.fpla[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==1 && duel.fopo[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==2 && duel.fplaf[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]+1);
              duel.retardo(0);
            }
          }
          if (duel.clasi2[i]==3 && duel.fopof[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[i]]).equals("Maquina")) {
              duel.destruir(duel.ca1opo[i],duel.clasi2[i]-1);
              duel.retardo(0);
            }
          }
        }
      }
      duel.quiac(391);
      duel.activa = 0;
    }
  }

	/**
	 * Same as activa388 for type "Demonio".
	 */
	public void activa392(){
	   if(duel.activa==392){
	for(int z=0;z<=duel.ca1mio.length-1;z++){
		if(duel.ca1mio[z]<60){
		 if(duel.clasi[z]==1&&duel.fpla[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[z]]).equals("Demonio")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==0&&duel.fopo[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[z]]).equals("Demonio")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==3&&duel.fplaf[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[z]]).equals("Demonio")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==2&&duel.fopof[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[z]]).equals("Demonio")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
	  }
	}
    				
	for(int h=0;h<=duel.ca1opo.length-1;h++){
		if(duel.ca1opo[h]<60){
			if(duel.clasi2[h]==0&&duel.fpla[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
    				duel.retardo(0);
    			}	
    				if(duel.clasi2[h]==1&&duel.fopo[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
    				duel.retardo(0);
    			}
    				if(duel.clasi2[h]==2&&duel.fplaf[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
    				duel.retardo(0);
    			}
    				if(duel.clasi2[h]==3&&duel.fopof[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[h]]).equals("Demonio")){
    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
    				duel.retardo(0);
    			}
		}
	}	
		
    				 
   duel.quiac(392);
	 duel.activa=0;
	  }
	}
	/**
	 * Same as activa388 for type "Guerrero".
	 */
	public void activa393(){
		   if(duel.activa==393){
		for(int z=0;z<=duel.ca1mio.length-1;z++){
			if(duel.ca1mio[z]<60){
			 if(duel.clasi[z]==1&&duel.fpla[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi[z]==0&&duel.fopo[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi[z]==3&&duel.fplaf[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi[z]==2&&duel.fopof[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[z]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
	    				duel.retardo(0);
	    			}
		  }
		}
	    				
		for(int h=0;h<=duel.ca1opo.length-1;h++){
			if(duel.ca1opo[h]<60){
				if(duel.clasi2[h]==0&&duel.fpla[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}	
	    				if(duel.clasi2[h]==1&&duel.fopo[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==2&&duel.fplaf[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==3&&duel.fopof[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[h]]).equals("Guerrero")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
			}
		}	
			
	    				 
	   duel.quiac(393);
		 duel.activa=0;		 
				     
	   }
	}
	
/**
 * Same as activa388 for type "Lanzador de Conjuros".
 */
public void activa394(){
	   if(duel.activa==394){
	 for(int z=0;z<=duel.ca1mio.length-1;z++){
		 if(duel.ca1mio[z]<60){
		 if(duel.clasi[z]==1&&duel.fpla[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==0&&duel.fopo[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==3&&duel.fplaf[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
    				if(duel.clasi[z]==2&&duel.fopof[duel.ca1mio[z]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[z]]).equals("Lanzador de Conjuros")){
    				duel.destruir(duel.ca1mio[z],duel.clasi[z]);
    				duel.retardo(0);
    			}
		  }
	  }
	  for(int h=0;h<=duel.ca1opo.length-1;h++){
		  if(duel.ca1opo[h]<60){
			  if(duel.clasi2[h]==0&&duel.fpla[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}	
	    				if(duel.clasi2[h]==1&&duel.fopo[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==2&&duel.fplaf[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]+1);
	    				duel.retardo(0);
	    			}
	    				if(duel.clasi2[h]==3&&duel.fopof[duel.ca1opo[h]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1opo[h]]).equals("Lanzador de Conjuros")){
	    				duel.destruir(duel.ca1opo[h],duel.clasi2[h]-1);
	    				duel.retardo(0);
	    			}
			  }
		  }
	   duel.quiac(394);		
	  duel.activa=0;
	  }
	}

/**
 * Sets efca[11] to 1 and sends message 23 with index 11; nothing else changes here.
 */
public void activa398(){
	   if(duel.activa==398){
		duel.efca[11]=1;
	    duel.enviar(23,0,0,0,0,0,0,0,0,0,0,0,0,0,"",0,11,0,"");
		duel.quiac(398);
		duel.activa=0;
	   }
	}
	
	public void activa295(){
		// The ali guard shows the prompt once; the touched monster (cs) resolves it below.
		if(duel.activa==295&&duel.ali==0){
			if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Seleciona un monstruo en posicion de ataque!");
			else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Selecione um monstro em posição de ataque!");
			else duel.cartelesvarios("Select a monster in attack position");
			duel.ali=1;duel.cs[0] = 60;
		}
		// the touched monster of the computer's zone (cs) in attack goes to defence position
		if (duel.activa == 295 && duel.ali == 1 && duel.cs[0] < 60) {
			int n = duel.cs[0], k = duel.cs[1], s = monstruoEn(n, k);
			// Mode 0 becomes 7 while the face stays as it was; message 9 carries both, with zone
			// index s - 5.
			if (s >= 5 && duel.modoDe(k)[n] == 0) {
				duel.modoDe(k)[n] = 7;
				duel.enviar(9, n, k, 0, duel.caraDe(k)[n], 7, s - 5, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " ");
				duel.quiac(295);duel.activa = 0;duel.ali = 0;
			}
			duel.cs[0] = 60;
		}
	}
	
	/**
	 * Adds 1 to column 49 for each of the player's face-up "Maquina" monsters, in four passes by
	 * kind (1, 3, 0, 2). With none, the card still ends.
	 */
	public void activa372(){
		if(duel.activa==372){
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60){
			 if(duel.clasi[a]==1&&duel.fpla[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.players[duel.ca1mio[a]]).equals("Maquina")){
     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
     		} 
			}
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60)if(duel.clasi[a]==3&&duel.fplaf[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.mideckfs[duel.ca1mio[a]]).equals("Maquina")){
	     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
	     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
	     		  }
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60)if(duel.clasi[a]==0&&duel.fopo[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.abuelos[duel.ca1mio[a]]).equals("Maquina")){
	     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
	     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
	     		  }
			for(int a=0;a<5;a++)if(duel.ca1mio[a]<60)if(duel.clasi[a]==2&&duel.fopof[duel.ca1mio[a]]==0)if(duel.mostrardetalle(0,duel.abudeckfs[duel.ca1mio[a]]).equals("Maquina")){
	     		  duel.equipo1[a][49]=duel.equipo1[a][49]+1;
	     		  duel.enviar(25,0,0,0,0,0,a,0,1,49,0,0,0,0,"",0,0,0,"");
	     		  }			
			     duel.quiac(372);		
			  duel.activa=0;
			  }
		}
	
	
	/**
	 * dea[0] holds the discards still owed: 60 before the first prompt, then 3, then 2 and 1. The
	 * prompt text is picked from it.
	 */
	public void activa377(){
		if(duel.activa==377&&duel.ali==0){
			duel.menun=8;
			 // The first prompt sets dea[0] to 3. Later prompts, at 2 or 1, ask whether to discard
			 // another, and funmen opens a menu each time.
			 if(duel.dea[0]==60){
			 if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Descarta un monstruo de tu mano!");
			 else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Descarte um monstro da sua mão!");
			 else duel.cartelesvarios("Discard a monster of your hand!");
			 duel.dea[0]=3;
			 }else if(duel.dea[0]==2){
			 if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Quieres descartar otro monstruo de tu mano ? \n Si o No");
		     else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Quer descartar outro monstro da sua mão? \nSim ou Não");
			 else duel.cartelesvarios("You want to discard another monster from your hand ? \n Yes or No");
			 }else if(duel.dea[0]==1){
		     if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Quieres descartar otro monstruo de tu mano ? \n Si o No");
		     else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Quer descartar outro monstro da sua mão? \nSim ou Não");
			 else duel.cartelesvarios("You want to discard another monster from your hand ? \n Yes or No");
			 }
			  duel.ali=1;
			  duel.cs[0]=60;
			  duel.funmen();
		}else if(duel.activa==377&&duel.ali==1&&duel.cs[0]<60){
			// A touched monster of the hand (cs) is discarded and dea[0] counts it down; the third ends the card.
			if(duel.cs[1]==1&&duel.ppla[duel.cs[0]]==1&&!duel.mostrardetalle(1,duel.players[duel.cs[0]]).equals("Magica")&&!duel.mostrardetalle(1,duel.players[duel.cs[0]]).equals("Trampa")){
				duel.computeResult(duel.cs[0],1);
				duel.dea[0]--;
				duel.ali=0;
				if(duel.dea[0]==0){duel.quiac(377);duel.dea[0]=60;duel.menun=0;duel.closeDialog();duel.activa=0;}
			}
			duel.cs[0]=60;
		}
	}
	
	

    /**
     * Touch prompt; subirmonstruo adds 1 to column 44.
     */
    public void activa292(){
		if(duel.activa==292&&duel.ali==0){
			if(duel.smultiidioma("Español").equals("Español"))duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			else if(duel.smultiidioma("Español").equals("Portugues"))duel.cartelesvarios("Selecione 1 monstro virado para cima");
			 else duel.cartelesvarios("Select a monster face up");
			duel.ali=1;
		    duel.cs[0]=60;
		}
		if(duel.activa==292&&duel.ali==1&&duel.cs[0]<60)subirmonstruo(292,44,1);
	 }



/**
 * Needs exactly three face-up copies of 369 in the spell/trap state (ppla 3, fpla 0). quica(369)
 * runs right after the count, whatever the count is.
 */
public void activa369(){
    if(duel.activa==369){
    int cuan=0;
    	for(int l=0;l<60;l++){
    			 if(duel.players[l].equals(duel.tonombres[369])&&duel.ppla[l]==3&&duel.fpla[l]==0)cuan++;
    		 }
    		 // With three copies, the player draws three in index order and counts the copies of
    		 // 258 first.
    		 duel.quica(369);
    		if(cuan==3){
    			int contanti=0;
    			for(int t=0;t<duel.ppla.length;t++){
    				if(duel.ppla[t]==3&&duel.fpla[t]==0)if(duel.players[t].equals(duel.tonombres[258]))contanti++;
    			}
       			int primero=0;
    		for(int p=0;p<=59;p++){
    			if(!duel.players[p].equals("")&&duel.ppla[p]==0&&primero<3){
        	    duel.ppla[p]=1;
        		duel.retardo(100);
        		duel.crrme=2;
        		duel.rrme=0;
        		duel.enviar(22,p,1,0,7,0,0,0,0,0,0,0,0,0,"",1,0,0,"");
        		primero++;
    			}
    		}
    		// After three draws, lp2 gains 500 per copy of 258, the three 369 copies go to
    		// destruir, and lp2 gains 2100 more. For example, two copies of 258 give 1000 then
    		// 2100, 3100 in all. With fewer than three draws the duel is lost as in activa118.
    		if(primero==3){
    		duel.lp2c=500;
    		duel.lp2=duel.lp2+(duel.lp2c*contanti);
    		duel.scamoslp();
    		duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,500*contanti,"",0,0,0,"");
            duel.retardo(0);
            duel.retardo(0);
            for(int l=0;l<60;l++){
    			 if(duel.players[l].equals(duel.tonombres[369])&&duel.ppla[l]==3&&duel.fpla[l]==0)duel.destruir(l,1);
            	}
    		duel.lp2c=2100;
    		duel.lp2=duel.lp2+duel.lp2c;
    		duel.scamoslp();
    		duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,2100,"",0,0,0,"");
          	duel.retardo(0);
           	duel.activa=0;
    		}
            if(primero<3){
            	duel.getContenidoHTML("en","gop10",1);
   		      duel.retardo(0);
   		      duel.resulmodt(2,2);    
   		     }
             
    			}
    		duel.activa=0;
    }
}

/**
 * Activation handlers that check the current activation code, prompt the player with messages in the
 * selected language, and update the duel state.
 */

	
	@Override
	public void activa364() {
		// Face-up touch prompt; equiparmonstruo links card 364 to the touched monster.
		if (duel.activa==364){
		if (duel.ali==0){
			if (duel.smultiidioma("Español").equals("Español")){
				duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			} else  if (duel.smultiidioma("Español").equals("Portugues")){
				duel.cartelesvarios("Selecione 1 monstro virado para cima");
			} else {
				duel.cartelesvarios("Select a monster face up");
			}
			duel.ali=1;
			duel.cs[0]=60; 
		}
		if (duel.ali==1 && duel.cs[0]<60) equiparmonstruo(364);
		}	
		
	}

	@Override
	public void activa366() {
		// Face-up touch prompt; equiparmonstruo links card 366.
		if (duel.activa==366){
		if (duel.ali==0){
			if (duel.smultiidioma("Español").equals("Español")){
				duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			} else  if (duel.smultiidioma("Español").equals("Portugues")){
				duel.cartelesvarios("Selecione 1 monstro virado para cima");
			} else {
				duel.cartelesvarios("Select a monster face up");
			}
			duel.ali=1;
			duel.cs[0]=60;
		}
		if (duel.ali==1 && duel.cs[0]<60) equiparmonstruo(366);
		}
	}


	@Override
	public void activa459() {
		// Face-up touch prompt; equiparmonstruo links card 459.
		if (duel.activa==459){
		if (duel.ali==0){
			if (duel.smultiidioma("Español").equals("Español")){
				duel.cartelesvarios("Seleciona 1 monstruo boca arriba");
			} else  if (duel.smultiidioma("Español").equals("Portugues")){
				duel.cartelesvarios("Selecione 1 monstro virado para cima");
			} else {
				duel.cartelesvarios("Select a monster face up");
			}
			duel.ali=1;
			duel.cs[0]=60; 
		}
		if (duel.ali==1 && duel.cs[0]<60) equiparmonstruo(459);
		}
	}

	@Override
	public void activa529() {
		// Face-up touch prompt; equiparmonstruo links card 529.
		if (duel.activa==529){
	 		 if (duel.ali==0){
	 			 if (duel.smultiidioma("Español").equals("Español")){
			    		duel.cartelesvarios("Seleciona 1 monstruo boca arriba");		 
	 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		  				duel.cartelesvarios("Selecione 1 monstro virado para cima");	
		  			}  else {
		  				duel.cartelesvarios("Select a monster face up");
		  			}
	 			 duel.ali=1;
				 duel.cs[0]=60;
	 		 }
	 		 if (duel.ali==1 && duel.cs[0]<60) equiparmonstruo(529);
	 	 }
		
	}

	/**
	 * The player's equip card carta stands on the face-up monster touched (eligio, celigio of its spell/trap zone, as
	 * equiparo puts the computer's), which BattleCalc then counts for that monster; the card stays on the field.
	 */
	private void equiparmonstruo(int carta) {
		// monstruoarriba tests the touch and clears cs[0] itself on failure, so returning here
		// leaves the prompt open.
		if (monstruoarriba() < 0) return;
		// The equip slot is found in one of two ways. If entradacadena gives a chain entry, the
		// slot holding that entry's card is used. Otherwise it is the first slot holding carta
		// with no monster linked yet (eligio 60). If neither exists, the card still ends but links
		// to nothing.
		int c = duel.entradacadena(carta, 1);
		for (int e = 0; e < 5; e++) {
			if (duel.ca2mio[e] < 60 && (c >= 0 ? duel.ca2mio[e] == duel.cadena[c]
					: duel.eligio[e] == 60 && duel.players[duel.ca2mio[e]].equals(duel.tonombres[carta]))) {
				duel.eligio[e] = duel.cs[0];
				duel.celigio[e] = duel.cs[1];
				break;
			}
		}
		duel.quica(carta);
		duel.cs[0] = 60;
		duel.ali = 0;
		duel.activa = 0;
	}
	
	/** The zone of the touched card (cs) in the opponent's monster row (opo) or the player's; 5 when it is not there. */
	private int tocado(boolean opo) {
		int s=monstruoEn(duel.cs[0], duel.cs[1]);
		// For example, a touch that monstruoEn finds at slot 7 gives 2 when opo is true and 5 when
		// opo is false.
		return opo ? (s>=5 ? s-5 : 5) : (s>=0 && s<5 ? s : 5);
	}

	/**
	 * The touched monster of the opponent (cs) comes to the player's first free monster zone as
	 * Duel_ActivaOpo.activaso408 takes the player's; efnch (reserveSlots) records it and its kind.
	 */
	@Override
	public void activa408() {
		if (duel.activa==408){  
			if (duel.ali==0){
				 if (duel.smultiidioma("Español").equals("Español")){
		    		duel.cartelesvarios("Seleciona 1 monstruo de tu oponente");		 
	 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		  				duel.cartelesvarios("Selecione 1 monstro do seu oponente");	
		  			}  else {
		  				duel.cartelesvarios("Select a monster from your opponent");
		  			} 
			   duel.ali=1;
			   duel.cs[0]=60;
			} else if (duel.cs[0]<60) {
				int i=tocado(true);
				if (i<5) {
					duel.efnch[0]=duel.cs[0];
					duel.efnch[1]=duel.cs[1];
					// The first free player zone takes the monster with its kind unchanged. The
					// whole equipo2 row is copied into equipo1, so its modifiers follow it. poli
					// moves over when column 73 is reached, and poli2 is left at -1.
					for (int j=0; j<=4; j++) {
						if (duel.ca1mio[j]!=60) continue;
						duel.ca1mio[j]=duel.cs[0];
						duel.clasi[j]=duel.cs[1];
						for (int k=0; k<=duel.totequip-1; k++) {
							duel.equipo1[j][k]=duel.equipo2[i][k];
							if (k==73) {duel.poli[j]=duel.poli2[i];duel.poli2[i]=-1;}
						}
						// The position becomes 2 for odd kinds and 6 for even ones, the same pairs
						// activa497 reads as the player's face-up monsters.
						duel.posDe(duel.cs[1])[duel.cs[0]]=duel.cs[1]%2==1 ? 2 : 6;
						// A destination zone with atacar -1 gets 0. Otherwise atacar becomes 1, or
						// 2 for a main-kind card named 453, as in activa378.
						if (duel.atacar[j]>-1) {
							duel.atacar[j]=duel.cs[1]<2 && duel.nombresDe(duel.cs[1])[duel.cs[0]].equals(duel.tonombres[453]) ? 2 : 1;
						} else {duel.atacar[j]=0;}
						// position is raised to 1 if it was below, and messages 35 and 5 report
						// the move.
						if (duel.position[j]<1) duel.position[j]=duel.position[j]+1;
						duel.ca1opo[i]=60;
						duel.enviar(35, duel.cs[0], duel.cs[1], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
						duel.enviar(5, duel.cs[0], duel.cs[1], 0, duel.caraDe(duel.cs[1])[duel.cs[0]], duel.modoDe(duel.cs[1])[duel.cs[0]], j, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
						break;
					}
					// The card ends once the touch was valid, even if no free zone was found
					// inside the loop.
					duel.quiac(408);
					duel.activa=0;
					duel.ali=0;
				}
				duel.cs[0]=60;
			}
		   }
	}
	
	
	@Override
	public void activa409() {
		// First call: counts the player's face-up copies of 258, draws three in index order, and
		// pays 500 per copy. For example, two copies give 1000. It then asks for two discards,
		// with dea[0] set to 2.
		if (duel.activa==409){ 
			if (duel.ali==0){
			// The count is taken before the draws.
			int p2life=0;
			for (int i=0;i<duel.ppla.length;i++){
				if (duel.ppla[i]==3  && duel.fpla[i]==0){
					if (duel.players[i].equals(duel.tonombres[258])){
						p2life++;
					}
				}
			}
			int fichas=0;
			for (int z=0;z<=59;z++){
				if (!duel.players[z].equals("") && duel.ppla[z]==0 && fichas<3){
					duel.ppla[z]=1;
					duel.retardo(100);
					duel.crrme=2;duel.rrme=0;
					fichas++;
					duel.enviar(22,z,1,0,7,0,0,0,0,0,0,0,0,0,"",1,0,0,"");
				}
			}
			// With fewer than three draws, the duel is lost as in activa118, and ali stays 0.
			if (fichas>2){
				duel.lp2+=p2life*500;
				duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,p2life*500,"",0,0,0,"");
				 if (duel.smultiidioma("Español").equals("Español")){
		   			 duel.cartelesvarios("Descarta dos cartas de tu mano!");
		   		   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		   				 duel.cartelesvarios("Descarte duas cartas da sua mão!");
		   			}  else {
		   				 duel.cartelesvarios("Discard two cards from your hand!");
		   			}
				duel.dea[0]=2;  
				duel.ali=1;
				duel.cs[0]=60;
			}
			if (fichas<3){
				duel.getContenidoHTML("en","gop10",1);
				if (duel.smultiidioma("Español").equals("Español")){
					duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");
					duel.retardo(0);
				 }else if (duel.smultiidioma("Español").equals("Portugues")){
					duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");
					duel.retardo(0);
				 }else {
					duel.cartelesvarios("You can not draw more cards.You lost the Duel!");
					 duel.retardo(0);
				 }
				duel.resulmodt(2,2);
				}
		 } else if (duel.cs[0]<60) {
			// A touched card of the hand (cs) is discarded; dea[0] counts the two down, as descartaro(2) discards
			// the computer's, and the second ends the card.
			if (duel.cs[1]==1 && duel.ppla[duel.cs[0]]==1) {
				duel.computeResult(duel.cs[0],1);
				duel.dea[0]--;
				if (duel.dea[0]==0) {duel.quiac(409);duel.dea[0]=60;duel.ali=0;duel.activa=0;}
			}
			duel.cs[0]=60;
		 }
			}
	}

	@Override
	public void activaet() { 
		// Serves 17 equip cards, each needing one monster type; the activa number picks etet. The
		// outer test lets the body run on the first call (ali 0) or when a touch is pending. The
		// first call prompts, later calls pass the touch to equipartocado, and cs[0] is cleared
		// either way.
		if (duel.activa==39 || duel.activa==40 || duel.activa==41 || duel.activa==42 || duel.activa==43|| duel.activa==87|| duel.activa==88 || duel.activa==89 || duel.activa==90 || duel.activa==91 || duel.activa==92 || duel.activa==93|| duel.activa==95 || duel.activa==96 || duel.activa==97|| duel.activa==154|| duel.activa==254){
  		     if (duel.ali==0 || duel.cs[0]<60){
  			 String etet="";
  			 if (duel.activa==39) { etet="Guerrero";} 
  			 if (duel.activa==40) { etet="Bestia";} 
  			 if (duel.activa==41) { etet="Zombi";} 
  			 if (duel.activa==42) { etet="Lanzador de Conjuros";} 
  			 if (duel.activa==43) { etet="Agua";} 
  			 if (duel.activa==87) { etet="Demonio";}
  			 if (duel.activa==88) { etet="Insecto";}
  			 if (duel.activa==89) { etet="Planta";}
  			 if (duel.activa==90) { etet="Hada";}
  			 if (duel.activa==91) { etet="Dragon";}
  			 if (duel.activa==92) { etet="Trueno";}
  			 if (duel.activa==93) { etet="Guerrero Bestia";}
  			 if (duel.activa==95) { etet="Maquina";}
   			 if (duel.activa==96) { etet="Dinosaurio";}
   			 if (duel.activa==97) { etet="Bestia Alada";}
   			 if (duel.activa==154) { etet="Maquina";}
   			 if (duel.activa==254) { etet="Insecto";} 
  			 if (duel.ali==0){

  		    	if (duel.smultiidioma("Español").equals("Español")){
  		     		  duel.cartelesvarios("Seleciona un monstruo tipo "+etet+"!");	 
   	 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
    		  				duel.cartelesvarios("Selecione um tipo de monstro "+etet+"!");	
    		  			}  else {
    		  				// Only the English prompt passes the type name through smultiidioma;
    		  				// the Spanish and Portuguese ones use it as stored.
    		  				duel.cartelesvarios("Select a monster type "+duel.smultiidioma(etet)+"!");	
    		  			}
  		    	 duel.ali=1;
  		   	 }
  			 else equipartocado(0, etet);
  			 duel.cs[0]=60;
  		   }
  		   }
  
	}

	@Override
	public void activaea() {
		// Same pattern as activaet for 7 cards that each need one value of mostrardetalle(1,
		// name); 160 and 253 both want "Fuego".
		if (duel.activa==131 || duel.activa==158 || duel.activa==159 || duel.activa==160 || duel.activa==188 || duel.activa==214 || duel.activa==253){
   		  if (duel.ali==0 || duel.cs[0]<60){
   			  String etet="";
   			 if (duel.activa==131) { etet="Agua";} 
   			 if (duel.activa==158) { etet="Viento";} 
   			 if (duel.activa==159) { etet="Luz";} 
   			 if (duel.activa==160) { etet="Fuego";} 
   			 if (duel.activa==188) { etet="Oscuridad";}
   			 if (duel.activa==214) { etet="Tierra";}
   			 if (duel.activa==253) { etet="Fuego";}
   			 if (duel.ali==0){
  	    	if (duel.smultiidioma("Español").equals("Español")){
  	     		  duel.cartelesvarios("Seleciona un monstruo de "+etet+"!");	 
   			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
		  				duel.cartelesvarios("Selecione um monstro "+etet+"!");	
		  			}  else {
		  				duel.cartelesvarios("Select a monster of "+duel.smultiidioma(etet)+"!");	
		  			}
  	    	 duel.ali=1;
   			 }
   			 else equipartocado(1, etet);
   			 duel.cs[0]=60;
   		  }
   		 }
	}

	/**
	 * The choice of activaet (dato 0, the type) and activaea (dato 1, the attribute): the touched face-up monster
	 * (cs) of either monster zone whose type or attribute is etet takes the equip card activa, as equiparo puts
	 * the computer's on its monster; the card stays on the field (quica) and the duel goes on.
	 */
	private void equipartocado(int dato, String etet) {
		// The touch must be a monster in a zone (monstruoEn) whose mostrardetalle(dato, name)
		// equals etet. Being face up is then checked by monstruoarriba inside equiparmonstruo.
		if (duel.cs[0]<60 && monstruoEn(duel.cs[0], duel.cs[1])>=0 && duel.mostrardetalle(dato, duel.nombresDe(duel.cs[1])[duel.cs[0]]).equals(etet)) equiparmonstruo(duel.activa);
	}
 

	@Override
	public void activa507() {
		// Equip prompt for card 507, shown once; the touch is then tested against the two names
		// below.
		if (duel.activa==507){
  		 
   			 if (duel.ali==0){
 				 if (duel.smultiidioma("Español").equals("Español")){
				    		duel.cartelesvarios("Seleciona a Dama Arpía o Hermanas de la Dama Arpía !");		 
		 			   }  else  if (duel.smultiidioma("Español").equals("Portugues")){
			  				duel.cartelesvarios("Selecione Lady Harpy ou Irmãs de Lady Harpy !");	
			  			}  else {
			  				duel.cartelesvarios("Select Harpy Lady or Sisters of the Harpy Lady !");
			  			}
 				 duel.ali=1;
   			 }
   			 else if (duel.cs[0]<60) {
   				 // the touched face-up Harpie Lady or Sisters of the player's gets 507, as activaso507 equips the computer's
   				 String nombre=duel.nombresDe(duel.cs[1])[duel.cs[0]];
   				 // Same slot search as equiparmonstruo. Only a face-up card in the player's zone
   				 // named like card 504 or 505 qualifies.
   				 int c=duel.entradacadena(507, 1);
   				 if (tocado(false)<5 && duel.caraDe(duel.cs[1])[duel.cs[0]]==0 && (nombre.equals(duel.tonombres[504]) || nombre.equals(duel.tonombres[505]))) {
   					 for (int s=0; s<5; s++) {
   						 if (duel.ca2mio[s]<60 && (c>=0 ? duel.ca2mio[s]==duel.cadena[c] : duel.eligio[s]==60 && duel.players[duel.ca2mio[s]].equals(duel.tonombres[507]))) {
   							 duel.eligio[s]=duel.cs[0];
   							 duel.celigio[s]=duel.cs[1];
   							 break;
   						 }
   					 }
   					 duel.quica(507);
   					 duel.activa=0;
   					 duel.ali=0;
   				 }
   			 }
   			 // This reset runs on every call, so the prompt branch needs none of its own and any
   			 // touch that fails is dropped.
   			 duel.cs[0]=60;
		}
		
	}

	@Override
	public void activa431() {
		// Only opens the two-choice menu once (menun 8, ali 1). This handler does not read the
		// answer or end the card.
		if (duel.activa==431 && duel.ali==0){//cara o cruz
			duel.menun=8;   
   			 
   			  if (duel.smultiidioma("Español").equals("Español")){
		    	  duel.cartelesvarios("Eligue Cara o cruz!");
		    	  duel.funmen();
			 }else if (duel.smultiidioma("Español").equals("Portugues")){
				  duel.cartelesvarios("Escolha cara ou coroa!");
		    	  duel.funmen(); 
			 }else {
				 duel.cartelesvarios("Choose face or cross!");
		    	  duel.funmen();
			 }
			 duel.ali=1;
		}
	}
	
	@Override
	public void activa433() {
		// Rolls gene from 1 to 6, as (int)(random * 6) + 1. For example, 0.5 gives 3 + 1 = 4.
		if (duel.activa==433){
			// die roll from 1 to 6
			int gene=(int) (Math.random()*(6))+1;
			// The roll is sent (message 43) and stored in numani, nframe and settip only when
			// numani is 0. A roll made while numani is set is still applied but not sent.
			if (duel.numani==0){
				duel.enviar(43,gene,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");				
				duel.numani=gene;duel.nframe=1;
				duel.settip=3;
			}
			duel.retardot(1100);
			// Each of the player's face-up monsters gets gene added to column 59, with a message
			// 25 per monster. numani is reset at the end, because activa is always 0 by then.
			for (int m=0;m<=duel.ca1mio.length -1;m++){
				if (duel.ca1mio[m]<60){//hay carta
					if (duel.clasi[m]==1 && duel.fpla[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi[m]==0 && duel.fopo[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi[m]==3 && duel.fplaf[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi[m]==2 && duel.fopof[duel.ca1mio[m]]==0){
						duel.equipo1[m][59]=duel.equipo1[m][59]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,1,59,0,0,0,0,"",0,0,0,"");
					}	
				}
			}
			duel.quiac(433);duel.activa=0;
			if (duel.numani>0 && duel.activa==0){
				duel.numani=0;						
			}
		}
	}
	
	@Override
	public void activa434() {
		 // Same as activa433 for the opponent's face-up monsters: column 60 of equipo2 and message
		 // 25 with 0.
		 if (duel.activa==434){
			// die roll from 1 to 6
		 	int gene=(int) (Math.random()*(6))+1;
			if (duel.numani==0){
				duel.enviar(43,gene,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");				
				duel.numani=gene;duel.nframe=1;
				duel.settip=3;
			}
			duel.retardot(1100);
			for (int m=0;m<=duel.ca1mio.length -1;m++){
				if (duel.ca1opo[m]<60){//hay carta
						if (duel.clasi2[m]==1 && duel.fopo[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi2[m]==0  && duel.fpla[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi2[m]==3 && duel.fopof[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}
					if (duel.clasi2[m]==2 && duel.fplaf[duel.ca1opo[m]]==0){
						duel.equipo2[m][60]=duel.equipo2[m][60]+gene;
						duel.enviar(25,0,0,0,0,0,m,0,0,60,0,0,0,0,"",0,0,0,"");
					}	
				}
			}
			duel.quiac(434);duel.activa=0;
			if (duel.numani>0 && duel.activa==0){
				duel.numani=0;						
			}
		}
	}

	/**
	 * The player's ritual carta (its ritual monster monstruo) waits at its prompt for sacrifices: the touched monster of
	 * the player's field or hand (cs, not the ritual monster) goes to the graveyard and its level is added to dea[0], as
	 * activaso435 does for the computer; its prompt (ali 0) then asks again or offers ATK or DEF. Another card: no change.
	 */
	private void sacrificioRitual(int carta, int monstruo) {
		if (duel.activa!=carta) return;
		// Clearing cs[0] while the prompt is pending drops any touch made before the prompt was
		// shown.
		if (duel.ali==0) duel.cs[0]=60;
		// Touches are ignored while menun is 8, the state set when the ATK/DEF menu opens.
		if (duel.ali==1 && duel.menun!=8 && duel.cs[0]<60) {
			String nombre=duel.nombresDe(duel.cs[1])[duel.cs[0]];
			// propio holds for a hand card of kind 1 or for any card in the player's monster
			// zones.
			boolean propio=duel.cs[1]==1 && duel.ppla[duel.cs[0]]==1;
			for (int s=0;s<5;s++) if (duel.ca1mio[s]==duel.cs[0] && duel.clasi[s]==duel.cs[1]) propio=true;
			if (propio && !nombre.equals(duel.tonombres[monstruo]) && !duel.mostrardetalle(1, nombre).equals("Magica") && !duel.mostrardetalle(1, nombre).equals("Trampa")) {
				// mostrardato(2, name) is added to the sum. For example, sacrifices of 4 and 5
				// take dea[0] from 0 to 9, past the 8 that activa435 needs.
				duel.dea[0]=duel.dea[0]+duel.mostrardato(2, nombre);
				duel.destruir(duel.cs[0], duel.cs[1]);
				duel.ali=0;
			}
			duel.cs[0]=60;
		}
	}

	@Override
	public void activa435() { 
		// sacrificioRitual runs first, so a sacrifice accepted in this call (ali back to 0) leads
		// straight to the next prompt below.
		sacrificioRitual(435, 436);
		if (duel.activa==435){
   		  if (duel.ali==0){
		  // dea[0] at 60 means unused, so it is zeroed before the sum starts.
		  if (duel.dea[0]==60){
			  duel.dea[0]=0;
		  }
   	   	  // Below 8 the sacrifice prompt is shown with cartel 1. At 8 or more the ATK/DEF menu
   	   	  // opens instead (menun 8), and both blocks can run in one call only if dea[0] changes
   	   	  // between them.
   	   	  if (duel.dea[0]<8){
			  duel.cartel=1;
			 if (duel.smultiidioma("Español").equals("Español")){
		      		duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");
		   		  duel.funmen(); 
		   		 }else if (duel.smultiidioma("Español").equals("Portugues")){
					  duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");
			    	  duel.funmen(); 
				 }else {
					 duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");
					 duel.funmen(); 
				 } 
			  duel.ali=1;
   	   	 }
   	   	  // Reaching the menu does not end the card; activa and dea[0] stay as they are.
   	   	  if (duel.dea[0]>=8){
   	   		 duel.menun=8;   
   			  if (duel.smultiidioma("Español").equals("Español")){
		    	  duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");
		    	  duel.funmen(); 
			 }else if (duel.smultiidioma("Español").equals("Portugues")){
				  duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF?");
		    	  duel.funmen(); 
			 }else {
				 duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");
		    	  duel.funmen(); 
			 }
			  duel.ali=1;
		   	 } 
   		}
	}
	}

	@Override
	public void activa437() {
		// Same flow as activa435 for ritual 437 with monster 438 and a sum of 8.
		sacrificioRitual(437, 438);
		if (duel.activa==437){
		   		 	  if (duel.ali==0){
	   		   	 	  	if (duel.dea[0]==60){  
	   		   		  		  duel.dea[0]=0;
	   	   	   	   	  	}
	   	   	   	   	  	if (duel.dea[0]<8){  
	   	   		   		  	duel.cartel=1;
	   			    		if (duel.smultiidioma("Español").equals("Español")){
	   				     		duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");
	   		    		  		duel.funmen(); 
	   			    		}else if (duel.smultiidioma("Español").equals("Portugues")){
	   							duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");
		   					   	duel.funmen(); 
	   							}else {
	   								duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");
	   								duel.funmen(); 
	   							} 
	   				  	 	  	duel.ali=1;
	   	   		   	 	  	}
	   	   		   	 	  	if (duel.dea[0]>=8){  
	   	   		   				 duel.menun=8;   
	   	   		   				 if (duel.smultiidioma("Español").equals("Español")){
	   	   		   					 duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");
	   	   		   					 duel.funmen(); 
	   	   		   				 }else if (duel.smultiidioma("Español").equals("Portugues")){
	   	   			     				duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF?");
	   	   			    	  			duel.funmen(); 
	   	   		   					}else {
	   			   		   				duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");
	   			   		   				duel.funmen(); 
	   			   		   			} 
	   	   		   					duel.ali=1;
	   	   		   	   		 	} 
	   		   				}
						}
	}

	@Override
	public void activa439() {
	 // Nothing to apply: the card passes to quica and activa is cleared.
	 if (duel.activa==439){
		 duel.quica(439);
		 duel.activa=0;
	 }		 
	}

	@Override
	public void activa485() {
		// dgdt counts copies of card 485 still in the player's deck (ppla 0).
		if (duel.activa==485){
    		int dgdt=0;
    		for (int ld=0;ld<60;ld++){ 
    			if (duel.players[ld].equals(duel.tonombres[485])){
    				if (duel.ppla[ld]==0){
    					dgdt++;
    				}
    			}
    		}
	  		 // The first prompt (dea[0] 60) asks whether to discard a copy to fetch more; later
	  		 // ones, when dgdt is above 0, ask for another. ali becomes 1 and the menu opens even
	  		 // if neither text was set.
	  		 if (duel.ali==0){
			   	  duel.menun=8;
			   	  if (duel.dea[0]==60){
			   			if (duel.smultiidioma("Español").equals("Español")){
					    		duel.cartelesvarios("Quieres Descartar Dragon de Trueno de tu mano para añadir hasta 2 Dragon de Trueno de tu deck a tu mano ?");
					    	}else if (duel.smultiidioma("Español").equals("Portugues")){
					    	 	duel.cartelesvarios("Quer descartar o Thunder Dragon da sua mão para adicionar até 2 Thunder Dragon do seu deck à sua mão?");
					    	}else {
					    		duel.cartelesvarios("Do you want to Discard Thunder Dragon from your hand to add up to 2 Thunder Dragon from your deck to your hand?");
					    	}
			   		  //1ºquiere descartar      
			   		  }else if (dgdt>0){ 				            	
			   			  if (duel.smultiidioma("Español").equals("Español")){
			   		    		duel.cartelesvarios("Quieres añadir otro Dragon de Trueno de tu deck a tu mano ?");
			   		    	}else if (duel.smultiidioma("Español").equals("Portugues")){
			   		    	 	duel.cartelesvarios("Quer adicionar outro Dragão do Trovão do seu deck à sua mão?");
			   		    	}else {
			   		    		duel.cartelesvarios("Do you want to add another Thunder Dragon from your deck to your hand ?");
			   		    	}			   					  	 
			   		  } 
                      duel.ali=1;
                      duel.funmen();
					  }
   			}
	}
	
	

/**
 * Activation handlers for several card effects (ids 488 to 528). Each handler checks
 * the current activation code and the prompt state, then shows the matching on-screen
 * messages in Spanish, Portuguese or English and updates the duel state.
 */
    public void activa488(){
	   	// Destroys every monster of both zones for which tieneeq reports 1. For the opponent, the
	   	// kind passed to tieneeq and to destruir is clasi2 flipped; for example, clasi2 1 is
	   	// passed as 0.
	   	if (duel.activa == 488) {
	   	   for (int p=0; p<=4; p++) {
	   	   	if (duel.ca1opo[p] < 60) {
	  	      if (duel.clasi2[p] == 1 && duel.tieneeq(duel.ca1opo[p],0) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]-1);
	  	      if (duel.clasi2[p] == 0 && duel.tieneeq(duel.ca1opo[p],1) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]+1);
	  	      if (duel.clasi2[p] == 3 && duel.tieneeq(duel.ca1opo[p],2) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]-1);
	  	      if (duel.clasi2[p] == 2 && duel.tieneeq(duel.ca1opo[p],3) == 1) duel.destruir(duel.ca1opo[p],duel.clasi2[p]+1);
	   	   	}
	   	   }
	       // For the player's side both calls use clasi as stored, and the board is redrawn after
	       // each destruction.
	       for (int i2=0; i2<=duel.ca1mio.length-1; i2++) {
	     	   if (duel.ca1mio[i2] < 60 && duel.tieneeq(duel.ca1mio[i2],duel.clasi[i2]) == 1) {
	     		  duel.destruir(duel.ca1mio[i2],duel.clasi[i2]);
			      duel.redibujar();
	     	   }
	       }     
		   duel.quiac(488);
	       duel.activa = 0;
	    }
	} 
    /**
     * If the opponent is attacking, the attack ends with message 30.
     */
    public void activa489() {
    	if (duel.activa == 489) {
    	   	if (duel.ataca2<60) {
    	   		duel.ataca2=60;
    	   		duel.ataco2=60;
    	   		duel.enviar(30,0,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");  
    	   		// nphase becomes 4 and message 45 carries 10. With no attack, the card ends with
    	   		// no change.
    	   		duel.nphase = 4;
    	   		duel.enviar(45,10,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");
    	   	}
    		duel.quiac(489);
    		duel.activa = 0;
    	}
    }
	/**
	 * The player's 491-493, 527 and 528 wait at their prompt for their sacrifice: the touched monster of the player's
	 * field named tonombres[sacrificio] with tonombres[equipo] on it goes to the graveyard, dea[0] counts it, its sign
	 * ends (cartel 0) and the prompt (ali 0) offers ATK or DEF. Another card: no change.
	 */
	private void sacrificioEquipado(int sacrificio, int equipo) {
		if (duel.ali==0) duel.cs[0]=60;
		if (duel.ali==1 && duel.menun!=8 && duel.cs[0]<60) {
			// Every pair of player zone s and spell/trap slot e is tested. The zone must hold the
			// touched card named sacrificio, and slot e must hold card equipo linked to it through
			// eligio and celigio. The ali == 1 test stops a second match after the first.
			for (int s=0;s<5;s++) for (int e=0;e<5;e++) {
				if (duel.ali==1 && duel.ca1mio[s]==duel.cs[0] && duel.clasi[s]==duel.cs[1] && duel.nombresDe(duel.cs[1])[duel.cs[0]].equals(duel.tonombres[sacrificio])
						&& duel.ca2mio[e]<60 && duel.eligio[e]==duel.cs[0] && duel.celigio[e]==duel.cs[1] && duel.players[duel.ca2mio[e]].equals(duel.tonombres[equipo])) {
					duel.destruir(duel.cs[0], duel.cs[1]);
					// dea[0] is set to 1, not added to, so one sacrifice meets the dea[0] >= 1
					// test of the callers.
					duel.dea[0]=1;
					duel.ali=0;
					duel.cartel=0;
				}
			}
			duel.cs[0]=60;
		}
	}
    public void activa491y492y493() {
		// 491, 492 and 493 share one flow: a sacrifice of card 490 carrying card 494.
		if (duel.activa == 491 || duel.activa == 492 || duel.activa == 493) sacrificioEquipado(490, 494);
		if ((duel.activa == 491 || duel.activa == 492 || duel.activa == 493) && duel.ali == 0) {
			// dea[0] at 60 is zeroed to start. Below 1 the sacrifice prompt shows with cartel 1,
			// and at 1 the ATK/DEF menu opens.
			if (duel.dea[0]==60) duel.dea[0]=0;
	    	if (duel.dea[0]<1) {
	    		duel.cartel = 1;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Debes sacrificar a 'Petit Moth' en tu campo!"); duel.funmen(); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Você deve sacrificar 'Petit Moth' em seu campo!"); duel.funmen(); }
	    		else { duel.cartelesvarios("You must sacrifice 'Petit Moth' in your field!"); duel.funmen(); }
				duel.ali=1;
	    	}
	    	if (duel.dea[0]>=1) {
	    		duel.menun=8;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Monstruo en ATK o DEF ?"); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Monster em ATK ou DEF?"); }
	    		else { duel.cartelesvarios("Call Monster in ATK or DEF?"); }
	    		duel.funmen(); duel.ali=1;
	    	}
		}    
    }   	        	   
    public void activa494() {
		if (duel.activa == 494 && duel.ali == 0) {
			if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona un monstruo a Petit Moth !"); }
			else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione um monstro para Petit Moth!"); }
			else { duel.cartelesvarios("Select a monster to Petit Moth !"); }
			duel.ali = 1;
			duel.cs[0] = 60;
		}    	    	
		// the touched face-up Petit Moth of the player's gets 494 from the chain as its equip, as activaso494 does
		else if (duel.activa == 494 && duel.cs[0] < 60) {
			int i2 = tocado(false), c = duel.entradacadena(494, 1);
			// Requires a chain entry for 494 and a player-zone monster of kind 1 that is face up
			// and named like card 490.
			if (i2 < 5 && c >= 0 && duel.cs[1] == 1 && duel.fpla[duel.cs[0]] == 0 && duel.players[duel.cs[0]].equals(duel.tonombres[490])) {
				// The chain card takes the first free spell/trap slot as ppla 3 face up, linked
				// through eligio and celigio, and the monster's column 73 grows by 1.
				for (int j3 = 0; j3 < 5; j3++) {
					if (duel.ca2mio[j3] == 60) {
						duel.ca2mio[j3] = duel.cadena[c];
						duel.ppla[duel.cadena[c]] = 3;
						duel.fpla[duel.cadena[c]] = 0;
						duel.poli[j3] = 0;
						duel.eligio[j3] = duel.cs[0];
						duel.celigio[j3] = 1;
						duel.equipo1[i2][73] = duel.equipo1[i2][73] + 1;
						duel.enviar(7, duel.cadena[c], 1, 0, 0, 0, j3, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
						duel.enviar(25, 0, 0, 0, 0, 0, i2, 0, 1, 73, 0, 0, 0, 0, "", 0, 0, 0, "");
						break;
					}
				}
				duel.quica(494);
				duel.activa = 0;
				duel.ali = 0;
			}
			duel.cs[0] = 60;
		}
    }
    /**
     * Two effects: effect 1 switches the opponent's attacker to defence, and effect 2 equips 497
     * on one of the player's monsters.
     */
    public void activa497() {
    	if (duel.activa == 497 ) {
    		if (duel.ali == 0) {
    			int ok2 = 0;
    			for (int q = 0; q < 60; q++) {
    				// ok2 becomes 1 when any face-up monster is on the player's side, using the
    				// four state pairs. The fusion pairs are only tested for indexes below 15.
    				if ((duel.ppla[q] == 2 && duel.fpla[q] == 0) || (duel.popo[q] == 6 && duel.fopo[q] == 0) || (q<15 && ((duel.pplaf[q] == 2 && duel.fplaf[q] == 0) || (duel.popof[q] == 6 && duel.fopof[q] == 0)))) {
    					ok2 = 1; break;
    				}
    			}
    			// With an attack and a monster available, ok2 becomes 2 and the three-way menu
    			// opens. With an attack and no monster, opcion 0 forces effect 1. Without an
    			// attack, opcion 1 runs effect 2 alone.
    			if (duel.ataca2<60) {
    				if (ok2==1) {
    					ok2 = 2;
    				}
    				else {
    					duel.opcion = 0;
    				}
    			}
    			// the menu waits for its choice (opcion -1); with no attack, effect 2 alone (opcion 1)
    			if (ok2 > 0) duel.opcion = ok2 == 2 ? -1 : 1;
	    		if (duel.smultiidioma("Español").equals("Español")) {
	    			if (ok2 == 1) { duel.cartelesvarios("Selecciona a un monstruo tuyo"); }
	    			if (ok2 == 2) { duel.menun = 8; duel.cartelesvarios("activa cualquier efecto! \n 1) Cambiar a defensa monstruo atacante \n 2) Aumentar ATK a un monstruo tuyo que eligas \n 3) Ambos efectos"); }
	    		}
	    		else if (duel.smultiidioma("Español").equals("Portugues")) {
	    			if (ok2 == 1) { duel.cartelesvarios("Selecione seu monstro"); }
	    			if (ok2 == 2) { duel.menun = 8; duel.cartelesvarios("ative qualquer efeito! \n 1) Mude o monstro atacante para defesa \n 2) Aumente o ATK de um monstro de sua escolha \n 3) Ambos os efeitos"); }
	    		}
	    		else {
	    			if (ok2 == 1) { duel.cartelesvarios("Select a monster of yours"); }
	    			if (ok2 == 2) { duel.menun = 8; duel.cartelesvarios("activate any effect! \n 1) Switch to attacking monster defense \n 2) Increase ATK to a monster of your choice \n 3) Both effects"); }
	    		}
				duel.ali=1;	duel.funmen();duel.cs[0]=60;
    		}
    		// effect 2 (alone, or after the attacker's step): the touched face-up monster of the player's (cs) takes 497
    		// as its equip, +500 ATK (BattleCalc's column 74), as activaso497 equips the computer's with equiparo
    		if (duel.ali == 1 && duel.cs[0] < 60 && duel.menun != 8 && duel.opcion != 0 && (duel.opcion != 2 || duel.dea[0] == 1)) {
    			int s = monstruoarriba();
    			if (s >= 0 && s < 5) {equiparmonstruo(497);duel.cartel = 0;duel.opcion = -1;duel.dea[0] = 60;}
    			duel.cs[0] = 60;
    		}
    		if (duel.opcion != -1) {
    			// Effect 1 runs once and is marked by dea[0] becoming 1. The attacker in mode 0 is
    			// switched to 7 through the array for its kind, message 9 is sent for its zone,
    			// and ataca2 is cleared. With opcion 2, ali is reset so the next block prompts for
    			// effect 2.
    			if (duel.dea[0]==60 && (duel.opcion==0 || duel.opcion==2)) {
    				int c3 = 60, c4 = 1;
    				if (duel.ataca2<60) { c3 = duel.ca1opo[duel.ataca2]; c4 = duel.clasi2[duel.ataca2]; }
    				if (c3<60) {
		    			if (c4 == 1 && duel.popo[c3] == 2 && duel.topo[c3] == 0) {
	    					duel.topo[c3] = 7; duel.fopo[c3] = 0; duel.crrme = 9; duel.rrme = 0;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 1) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," "); 
		    				}
		    			}
		    			if (c4 == 0 && duel.ppla[c3] == 6 && duel.tpla[c3] == 0) {
	    					duel.tpla[c3] = 7; duel.fpla[c3] = 0;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 0) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," ");
		    				}
		    			}
		    			if (c4 == 3 && duel.popof[c3] == 2 && duel.topof[c3] == 0) {
	    					duel.topof[c3] = 7;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 3) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," ");
		    				}
		    			}
		    			if (c4 == 2 && duel.pplaf[c3] == 6 && duel.tplaf[c3] == 0) {
	    					duel.tplaf[c3] = 7;
		    				for (int b=0; b<5; b++) {
		    					if (duel.ca1opo[b] == c3 && duel.clasi2[b] == 2) duel.enviar(9,c3,c4,0,0,7,b,0,0,0,60,60,0,0," ",0,0,0," "); 
		    				}
		    			}    					
    				}
    				duel.dea[0]=1; duel.ataca2 = 60;
    				if (duel.opcion==2) duel.ali = 0;
    			}
    			// opcion 0 ends the card here. opcion 2 shows the monster prompt once dea[0] is 1
    			// and ali is back at 0.
    			if (duel.opcion==0) {
    				duel.quiac(497); duel.cartel = 0; duel.opcion = -1; duel.dea[0]=60; duel.ali=0; duel.activa=0; 
    			}
    			else if (duel.opcion==2 && duel.dea[0]==1 && duel.ali==0) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Selecciona a un monstruo tuyo"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione um monstro seu"); }
		    		else { duel.cartelesvarios("Select a monster of yours"); }
		    		duel.ali = 1; duel.funmen();duel.cs[0] = 60;
    			}
    		}    		    		
    	}
    }  
    /**
     * Opens the deck list for one monster card, once; this handler never ends the card.
     */
    public void activa498() {
		if (duel.activa == 498 && duel.ali == 0) {
			if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Eligue 1 carta de mounstruo de tu deck !"); }
			else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Escolha 1 carta de monstro do seu deck!"); }
			else { duel.cartelesvarios("Choose 1 monster card from your deck !"); }
	        duel.dot = 0; duel.asignarlista();
	        duel.cart2sele4(0,0,0);
	        duel.funmen();
	        duel.ali = 1;
		}    	
    }
    /**
     * valkyr 1: the chain holds the player's 503 while it is still in the hand (ppla 1). Cards
     * 500, 501 and 502 are then tributed in that order into dea[0], dea[1] and dea[2].
     */
    public void activa503() {
    	if (duel.activa == 503) {
    		int valkyr = 0;
    		for (int k=0; k<20; k++) {
    			if (duel.cadena[k] < 60 && duel.ccadena[k]==1 && duel.pcadena[k]==1 && duel.players[duel.cadena[k]].equals(duel.tonombres[503]) && duel.ppla[duel.cadena[k]] == 1) { valkyr = 1; break; }
    		}    		
    		// valkyr 2 replaces 1 when a chain entry of 503 on either side is on the field or in
    		// the graveyard (ppla 2 or 5, popo 6 or 5). The 503 on the player's field is tributed.
    		for (int k=0; k<20; k++) {
    			if ((duel.cadena[k] < 60 && duel.ccadena[k]==1 && duel.pcadena[k]==1 && duel.players[duel.cadena[k]].equals(duel.tonombres[503]) && (duel.ppla[duel.cadena[k]] == 2 || duel.ppla[duel.cadena[k]] == 5)) || (duel.cadena[k] < 60 && duel.ccadena[k]==0 && duel.pcadena[k]==1 && duel.abuelos[duel.cadena[k]].equals(duel.tonombres[503]) && (duel.popo[ duel.cadena[k]] == 6 || duel.popo[duel.cadena[k]] == 5))) { valkyr = 2; break; }
    		}    		
	    	if (duel.ali==1 && duel.cs[0]<60) {
	    		// The touched Alpha, Beta or Gamma (hand or field) is tributed and its number fills the first dea slot
	    		// at 60; the touched Valkyrion on the player's field is tributed, dea[0] takes it and dea[1] 0 calls Alpha.
	    		int k = duel.dea[0]==60 ? 0 : duel.dea[1]==60 ? 1 : 2;
	    		boolean valk = false;
	    		for (int s=0; s<5; s++) valk |= duel.ca1mio[s]==duel.cs[0] && duel.clasi[s]==duel.cs[1] && duel.nombresDe(duel.cs[1])[duel.cs[0]].equals(duel.tonombres[503]);
	    		// The order is enforced by the name test. For example, after card 500 is taken,
	    		// dea is {a, 60, 60}, k is 1, and only a card named 501 is accepted.
	    		if (valkyr==1 && duel.dea[2]==60 && duel.cs[1]==1 && duel.players[duel.cs[0]].equals(duel.tonombres[500+k]) || valkyr==2 && k==0 && valk) {
	    			duel.computeResult(duel.cs[0], duel.cs[1]);
	    			duel.dea[k] = duel.cs[0];
	    			// For valkyr 2, dea[1] is set to 0 so the menu prompt below starts with card
	    			// 500.
	    			if (valkyr==2) duel.dea[1] = 0;
	    			duel.ali = 0;
	    		}
	    		duel.cs[0]=60;
	    	}
	    	// With no pending touch, the prompt picked from dea is shown.
	    	if (duel.ali==0) duel.cs[0]=60;
	    	if (duel.ali==0 && valkyr == 1) {
	    		if (duel.dea[0]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Alfa el Guerrero Magnético en tu campo o mano!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Alpha, o Guerreiro Magnético, em seu campo ou mão!"); }
		    		else { duel.cartelesvarios("Select Alpha the Magnetic Warrior in your field or hand!"); }
		    		duel.ali = 1;
		    		duel.dea[1] = 60; duel.dea[2] = 60;
	    		}
	    		else if (duel.dea[1]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Beta el Guerrero Magnético en tu campo o mano!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Beta, o Guerreiro Magnético, em seu campo ou mão!"); }
		    		else { duel.cartelesvarios("Select Beta the Magnetic Warrior in your field or hand!"); }
		    		duel.ali = 1;
	    		}
	    		else if (duel.dea[2]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Gamma el Guerrero Magnético en tu campo o mano!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Gamma, o Guerreiro Magnético, em seu campo ou mão!"); }
		    		else { duel.cartelesvarios("Select Gamma the Magnet Warrior in your field or hand!"); }
		    		duel.ali = 1;
	    		}
	    		// With all three tributes collected, the ATK/DEF menu follows the third prompt in
	    		// the same call.
	    		if (duel.dea[0]<60 && duel.dea[1]<60 && duel.dea[2]<60) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Valkyrion  en ATK o DEF ?");  duel.funmen(); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Valkyrion em ATK ou DEF ?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Valkyrion in ATK or DEF ?"); duel.funmen(); }
					duel.ali=1;	    			
	    		}
	    	}
	    	if (duel.ali==0 && valkyr == 2) {
	    		if (duel.dea[0]==60) {
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Seleciona a Valkyrion el Guerrero Magno en tu campo!"); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Selecione Valkyrion, o Grande Guerreiro, em seu campo!"); }
		    		else { duel.cartelesvarios("Select Valkyrion the Magna Warrior in your field!"); }
		    		duel.ali = 1;
	    		}
	    		else if (duel.dea[1]==0) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Alfa el Guerrero Magnético en ATK o DEF ?"); duel.funmen(); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Alpha de Guerreiro Magnético em ATK ou DEF ?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Alpha the Magnetic Warrior in ATK or DEF ?"); duel.funmen(); }
					duel.ali=1;		    			
	    		}
	    		else if (duel.dea[1]==1 ) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Beta el Guerrero Magnético en ATK o DEF ?"); duel.funmen(); }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Beta de Guerreiro Magnético em ATK ou DEF?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Beta the Magnetic Warrior in ATK or DEF ?"); duel.funmen(); }
					duel.ali=1;		    			
	    		}	    		
	    		else if (duel.dea[1]==2 ) {
		    		duel.menun=8;
		    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Gamma el Guerrero Magnético en ATK o DEF ?"); duel.funmen();  }
		    		else if (duel.smultiidioma("Español").equals("Portugues")) {  duel.cartelesvarios("Chamar Gamma de Guerreiro Magnético em ATK ou DEF?"); duel.funmen(); }
		    		else { duel.cartelesvarios("Call Gamma the Magnetic Warrior in ATK or DEF ?"); duel.funmen();  }
					duel.ali=1;		
	    		}
	    	}
    	}
    }
    /**
     * Same flow as activa491y492y493, with a sacrifice of card 526 carrying card 529.
     */
    public void activa527() { //Metalmorph
		if (duel.activa == 527) sacrificioEquipado(526, 529);
		if (duel.activa == 527 && duel.ali == 0) {
			if (duel.dea[0]==60) duel.dea[0]=0;
	    	if (duel.dea[0]<1) {
	    		duel.cartel = 1;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Debes sacrificar a 'Zoa' equipada con Metalmorph en tu campo!"); duel.funmen(); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Você deve sacrificar 'Zoa' equipado com Metalmorph em seu campo!"); duel.funmen(); }
	    		else { duel.cartelesvarios("You must sacrifice 'Zoa' equipped with Metalmorph in your field!"); duel.funmen(); }
				duel.ali=1;
	    	}
	    	if (duel.dea[0]>=1) {
	    		duel.menun=8;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Monstruo en ATK o DEF ?"); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Monster em ATK ou DEF ?"); }
	    		else { duel.cartelesvarios("Call Monster in ATK or DEF?"); }
	    		duel.funmen(); duel.ali=1;
	    	}
		}    	
    }
    /**
     * Same flow with a sacrifice of card 69 carrying card 529.
     */
    public void activa528() { //Metalmorph
		if (duel.activa == 528) sacrificioEquipado(69, 529);
		if (duel.activa == 528 && duel.ali == 0) {
			if (duel.dea[0]==60) duel.dea[0]=0;
	    	if (duel.dea[0]<1) {
	    		duel.cartel = 1;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Debes sacrificar a 'Dragon Negro de Ojos Rojos' equipada con Metalmorph en tu campo!"); duel.funmen(); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Você deve sacrificar o 'Red-Eyes Black Dragon' equipado com Metalmorph em seu campo!"); duel.funmen(); }
	    		else { duel.cartelesvarios("You must sacrifice 'Black Dragon with Red Eyes' equipped with Metalmorph in your field!"); duel.funmen(); }
				duel.ali=1;
	    	}
	    	if (duel.dea[0]>=1) {
	    		duel.menun=8;
	    		if (duel.smultiidioma("Español").equals("Español")) { duel.cartelesvarios("Llamar a Monstruo en ATK o DEF ?"); }
	    		else if (duel.smultiidioma("Español").equals("Portugues")) { duel.cartelesvarios("Chamar Monster em ATK ou DEF ?"); }
	    		else { duel.cartelesvarios("Call Monster in ATK or DEF?"); }
	    		duel.funmen(); duel.ali=1;
	    	}
		}    	
    }   

/**
 * Checks the player's deck and hand (ppla 0 or 1) for cards 504 and 505.
 */
public void activa506()
{
	if(duel.activa==506){
		int confirmarmonstruo504=0;
		for (int n=0;n<duel.players.length ;n++ ) {
				if(duel.players[n]!=null&&!duel.players[n].equals("")&&(duel.ppla[n]==0||duel.ppla[n]==1)){
						   if(duel.players[n].equals(duel.tonombres[504])){
								confirmarmonstruo504=1;
								break;
						}
				}
		}	
           int confirmarmonstruo505=0;
		for (int n=0;n<duel.players.length ;n++ ) {
				if(duel.players[n]!=null&&!duel.players[n].equals("")&&(duel.ppla[n]==0||duel.ppla[n]==1)){
						   if(duel.players[n].equals(duel.tonombres[505])){
						   confirmarmonstruo505=1;
								break;
						}
				}
		}
		// When only one is present, opcion is fixed: 0 for 504, 1 for 505. With both or neither,
		// opcion stays as it was, and -1 brings up the choice menu first.
		if(confirmarmonstruo504>0&&confirmarmonstruo505==0){
		duel.opcion=0;
		}
		if(confirmarmonstruo504==0&&confirmarmonstruo505>0){
		duel.opcion=1;
		}
		// Each branch shows its prompt once and returns; this handler never ends the card itself.
		if(duel.ali==0){
		if(duel.opcion==-1){
	               duel.menun=8;
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Seleciona Llamar a \n 1)Dama Arpia \n 2)Hermanas de la Dama Arpía ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Selecione Chamar \n 1)Senhora Harpia \n 2)Irmãs da Senhora Harpia ?");duel.funmen();}
		else {duel.cartelesvarios("Select Call \n 1) Harpy Lady \n 2) Sisters of the Harpy Lady ?");duel.funmen();}
		       duel.ali=1;
		       return;
		}
		if(duel.opcion==0){
	               duel.menun=8;
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Dama Arpia en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar para Harpy Lady em ATK ou DEF?");duel.funmen();}
		else {duel.cartelesvarios("Call Harpy Lady in ATK or DEF ?");duel.funmen();}
		       duel.ali=1;
		       return;
		}
		if(duel.opcion==1){
	               duel.menun=8;
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Hermanas de la Dama Arpía en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar para as Irmãs da Senhora Harpia em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Sisters of the Harpy Lady in ATK or DEF ?");duel.funmen();}
		       duel.ali=1;
		       return;
		}
		}
	}
}
public void activa521()
{
	if(duel.activa==521&&duel.ali==0){
	// The prompt follows dea: dea[0] at 60 asks for a discard, then dea[1] at 60 asks for a
	// monster.
	if(duel.dea[0]==60){
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Descarta una carta de tu mano!");}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Descarte uma carta da sua mão!");}
		else {duel.cartelesvarios("Discard a card from your hand!");}
		duel.ali=1;
		}
		else if(duel.dea[1]==60){
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Seleciona un monstruo en el campo!");}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Selecione um monstro no campo!");}
		else {duel.cartelesvarios("Select a monster on the field!");}
		duel.ali=1;
		}
		duel.cs[0]=60;
	}
	// the touched card (cs): first the hand card discarded (dea[0]), then the monster on the field destroyed (dea[1])
	else if(duel.activa==521&&duel.cs[0]<60){
		// The discard must be a kind 1 card in the hand. Its number is kept in dea[0], which from
		// then on only serves as "not 60".
		if(duel.dea[0]==60&&duel.cs[1]==1&&duel.ppla[duel.cs[0]]==1){
			duel.dea[0]=duel.cs[0];duel.dea[1]=60;
			duel.destruir(duel.cs[0],1);
			duel.enviar(11,duel.cs[0],1,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");
			duel.ali=0;
		}
		else if(duel.dea[0]!=60&&(tocado(true)<5||tocado(false)<5)){
			duel.destruir(duel.cs[0],duel.cs[1]);
			duel.enviar(11,duel.cs[0],duel.cs[1],0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"");
			duel.dea[0]=60;duel.dea[1]=60;
			duel.quiac(521);duel.activa=0;duel.ali=0;
		}
		duel.cs[0]=60;
	}
}
public void activa522()
{
	if(duel.activa==522&&duel.ali==0){
		   if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Seleciona un monstruo tipo Bestia o Guerrero Bestia !");}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Selecione um monstro do tipo Besta ou Besta Guerreira !");}
		else {duel.cartelesvarios("Select a monster type Beast or Beast Warrior!");}
		duel.ali=1;
		duel.cs[0]=60;
	}
	// the touched Beast or Beast-Warrior (cs) gains its DEF as ATK (counter 76 times efn522), as activaso522 does
	else if(duel.activa==522&&duel.cs[0]<60){
		// tocado(false) is tried first, then tocado(true). mio tells the side and s is the zone, 0
		// to 4. aumento(s, 1 or 0, 1) is stored for that zone, column 76 is incremented, and
		// message 47 (player) or 48 (opponent) is sent.
		int s=tocado(false);boolean mio=s<5;
		if(!mio)s=tocado(true);
		String tipo=duel.mostrardetalle(0,duel.nombresDe(duel.cs[1])[duel.cs[0]]);
		if(s<5&&(tipo.equals("Bestia")||tipo.equals("Guerrero Bestia"))){
			(mio?duel.efn522:duel.ef2n522)[s]=duel.aumento(s,mio?1:0,1);
			(mio?duel.equipo1:duel.equipo2)[s][76]++;
			duel.enviar(mio?47:48,0,0,0,0,0,s,0,0,0,0,0,0,0,"",0,0,0,"");
			duel.enviar(25,0,0,0,0,0,s,0,mio?1:0,76,0,0,0,0,"",0,0,0,"");
			duel.quiac(522);duel.activa=0;duel.ali=0;
		}
		duel.cs[0]=60;
	}
}
public void activa523()
{
	// Like activa139, but it ends with quica. The single draw pays 500 per face-up copy of 258;
	// for example, three copies give 1500. Without a card to draw, the duel is lost.
	if(duel.activa==523){
	int roastyangintotal=0;
	for(int n=0;n<duel.ppla.length;n++){
	if(duel.ppla[n]==3){
	if(duel.fpla[n]==0&&duel.players[n].equals(duel.tonombres[258])){
	roastyangintotal+=1;
	}
	}
	}
	// draw the first card still in the deck
	boolean cc=false;
	for(int n=0;n<60;n++){
	if(!duel.players[n].equals("")&&duel.ppla[n]==0){
	   duel.ppla[n]=1;
	   duel.retardo(100);
	   duel.crrme=2;
	   duel.rrme=0;
	   duel.enviar(22,n,1,0,7,0,0,0,0,0,0,0,0,0,"",1,0,0,"");
	   cc=true;
	   break;
	}
	}
	// The payout and the ending happen only after a draw; the lose branch below leaves activa set.
	if(cc){
	   int ganancia=500*roastyangintotal;
	   duel.lp2+=ganancia;
	   duel.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,ganancia,"",0,0,0,"");
	   duel.quica(523);
	   duel.activa=0;
	}
	if(!cc){
		 duel.getContenidoHTML("en","gop10",1);
		  if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Tu no puedes robar mas cartas.Has Perdido el Duelo!");duel.retardo(0);}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você não pode comprar mais cartas. Você perdeu o duelo!");duel.retardo(0);}
		else {duel.cartelesvarios("You can not draw more cards.You lost the Duel!");duel.retardo(0);}
		duel.resulmodt(2,2);
	}
	}
}
public void activa541()
{
		// Ritual 541 with monster 540 needs a sum of 7. The flow is the same as activa435.
		sacrificioRitual(541, 540);
	if(duel.activa==541&&duel.ali==0){
	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<7){
	duel.cartel=1;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!");duel.funmen();}
		duel.ali=1;
	}
	if(duel.dea[0]>=7){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF ?");duel.funmen();}
	   duel.ali=1;
	}
	}
}
public void activa543()
{
		// Ritual 543 with monster 542 needs a sum of 8.
		sacrificioRitual(543, 542);
	if(duel.activa==543&&duel.ali==0){
	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<8){
	duel.cartel=1;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");duel.funmen();}
		duel.ali=1;
	}
	if(duel.dea[0]>=8){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
	   duel.ali=1;
	}
	}
}
public void activa545()
{
		// Ritual 545 with monster 544 needs a sum of 7.
		sacrificioRitual(545, 544);
	if(duel.activa==545&&duel.ali==0){
		if(duel.dea[0]==60){duel.dea[0]=0;}
			if(duel.dea[0]<7){
		duel.cartel=1;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!");duel.funmen();}
		duel.ali=1;
	}
	if(duel.dea[0]>=7){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
	   duel.ali=1;
	}
	}
}
public void activa547()
{
		// Ritual 547 with monster 546 needs a sum of 8.
		sacrificioRitual(547, 546);
	if(duel.activa==547&&duel.ali==0){
	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<8){
	   duel.cartel=1;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!");duel.funmen();}
	duel.ali=1;
	}
	if(duel.dea[0]>=8){
	   duel.menun=8;
	     if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
	duel.ali=1;
	}
	}
}
public void activa549()
{
		// Ritual 549 with monster 548 needs a sum of 7.
		sacrificioRitual(549, 548);
	if(duel.activa==549&&duel.ali==0){
   	if(duel.dea[0]==60){duel.dea[0]=0;}
		if(duel.dea[0]<7){
       duel.cartel=1;
         if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!");duel.funmen();}
		else {duel.cartelesvarios("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!");duel.funmen();}
    duel.ali=1;
	}
	if(duel.dea[0]>=7){
       duel.menun=8;
		 if(duel.smultiidioma("Español").equals("Español")){duel.cartelesvarios("Llamar a Monstruo de Ritual en ATK o DEF ?");duel.funmen();}
		else if(duel.smultiidioma("Español").equals("Portugues")){duel.cartelesvarios("Chamar Ritual Monster em ATK ou DEF ?");duel.funmen();}
		else {duel.cartelesvarios("Call Ritual Monster in ATK or DEF?");duel.funmen();}
       duel.ali=1;
	}
	}
}


}
