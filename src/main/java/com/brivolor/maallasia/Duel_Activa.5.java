package com.brivolor.maallasia;

/*
 * Card activation handlers: each one runs only while duel.activa holds its own number,
 * then clears it once its effect is done.
 */
public class Duel_Activa implements FActiva {
  BrivoLor duel;
  // activa 386 :
  public void activa386() {
    if (duel.activa == 386) {
      // This uses quica, not quiac, which the other handlers call.
      duel.quica(386);
      duel.activa = 0;
    }
  }
  // activa 387 :
  public void activa387() {
    if (duel.activa == 387) {
      // This handler runs in two passes. The first call, with ali 0, shows the menu once. Later
      // calls skip the menu and wait until opcion is no longer -1.
      if (duel.ali == 0) {
        duel.menun = 8;
        // Only the exact strings "Español" and "Portugues" choose a translation. Any other value
        // gets the English text.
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
      // Any opcion other than -1 closes the effect, even one that matches neither branch. In that
      // case no life points change, but the card is still removed and the state is reset.
      if (duel.opcion != -1) {
        if (duel.opcion == 0) {
          // Option 0 is the first menu line. It adds 1200 to lp2, and the message sends the same
          // 1200 with code 19.
          duel.lp2c = 1200;
          duel.lp2 += duel.lp2c;
          duel.scamoslp();
          duel.retardo(100);
          duel.crrme = 11;
          duel.rrme = 0;
          duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1200, "", 0, 0, 0, "");
        }
       if (duel.opcion == 1) {
         // Option 1 stores -800 as the change to lp1, but the message with code 20 sends the
         // positive 800.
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
        // Putting opcion back to -1 and ali back to 0 lets the next activation of 387 show the
        // menu again. If they were left set, that activation would finish at once with the old
        // choice.
        duel.opcion = -1;
        duel.ali = 0;
        // activa is cleared only after a choice, so until then every call re-enters this handler.
        duel.activa = 0;
      }
    }
  }
  // activa 388 :
  public void activa388() {
    if (duel.activa == 388) {
      // clasi is read with the same index as ca1mio, so it must be at least as long as ca1mio.
      for (int i=0; i<=duel.ca1mio.length-1; i++) {
        // Entries of 60 or more are skipped; only values below 60 are used as indexes into the
        // card arrays.
        if (duel.ca1mio[i]<60) {
          // The four checks are separate ifs, but clasi[i] holds one value, so at most one of them
          // matches. The matching flag array must hold 0 for the card to be looked at.
          if (duel.clasi[i]==1 && duel.fpla[duel.ca1mio[i]]==0) {
            // The type is matched by exact, case-sensitive string equality, so the text must match
            // the spelling used here.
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
      // The second pass uses ca1opo with the parallel array clasi2, which numbers its slots
      // differently from clasi.
      for (int i=0; i<=duel.ca1opo.length-1; i++) {
        if (duel.ca1opo[i]<60) {
          if (duel.clasi2[i]==0 && duel.fpla[duel.ca1opo[i]]==0) {
            if (duel.mostrardetalle(0,duel.players[duel.ca1opo[i]]).equals("Pez")) {
              // Opponent codes are the pairwise swap of the own-side codes, so +1 or -1 converts
              // them to the code destruir takes. For example, clasi2 0 reads players and passes 1,
              // and clasi2 1 reads abuelos and passes 0.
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
      // The card is removed and activa cleared after both sweeps, even if nothing was destroyed.
      duel.quiac(388);
      duel.activa = 0;
    }
  }
  // activa 389 :
  public void activa389() {
    if (duel.activa == 389) {
      // Same sweep as activa388, matching "Roca" instead of "Pez".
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
    if (duel.activa == 390) {
      // Same sweep as activa388, matching "Insecto".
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
    if (duel.activa == 391) {
      // Same sweep as activa388, matching "Maquina", written without an accent.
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
}
