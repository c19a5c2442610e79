/*
 * Steps a shared BrivoLor through its periodic work from the numbered FTimer callbacks. Each
 * callback reads and rewrites fields of `duel` directly, so a counter changed in one callback is
 * what the next callback sees. Which work runs is chosen mostly by selecion, subsel, nphase and
 * the trampa/activa flags: countdowns fall toward zero, actusa and publi wrap at limits that
 * differ by screen, and duel actions and result checks run while the game sits in selecion 4.
 * Cloud calls are handed to a per-call background executor, and view changes are posted to the UI
 * thread.
 */
package com.brivolor.maallasia

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class Duel_Timer( duel: BrivoLor) : FTimer {
    var vueltas = 8

    var lastframe = SystemClock.elapsedRealtime()

    var duel: BrivoLor

    init {
        this.duel = duel
    }

    /**
     * contas falls by one per call, and at 0 with cargo 1 it is reset to 10, so the start-up block
     * runs on every 11th call for as long as cargo stays 1.
     */
    override fun metodoTimer1(){

        if(duel.contas>0){
            duel.contas--
        }else if(duel.cargo==1){

            duel.contas=10
            if(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)!= duel.diaactual){
                duel.retardot(1000)
            }else{
                duel.retardot(2000)
            }
            duel.inicio=1

            // The version notice and the daily reset never both start in one pass: while
            // versionanterior is below codeversion in selecion 0, the reset coroutine is not
            // launched.
            if(duel.versionanterior<duel.codeversion&&duel.selecion==0){
                duel.cartelVersion(0)
            }else{
                // the day's reward and cards (CardDatabase.runDailyReset, the fuller twin of DialogoDiario),
                // off this step: its notice waits for the main thread
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { duel.duelFragment2.runDailyReset() }
            }

        }
        // publicartel falls by one per call, and only at exactly 0 is textv1 hidden through
        // runOnUiThread, because views must be changed on the main thread; since it stays at 0,
        // the hide is posted again on each later call, and negative values do nothing.
        if(duel.selecion==4&&duel.subsel==2){
            if(duel.publicartel>0){
                duel.publicartel--

            }else if(duel.publicartel==0){
                duel.runOnUiThread { duel.textv1?.setVisibility(View.GONE) }
            }

        }

        if(duel.selecion==4&&duel.subsel==1){
            if(duel.publicartel>0){
                duel.publicartel--

            }else if(duel.publicartel==0){
                duel.runOnUiThread {   duel.textv1?.setVisibility(View.GONE) }
            }

        }
        // In selecion 3 the same countdown runs whatever subsel is.
        if(duel.selecion==3){
            if(duel.publicartel>0){
                duel.publicartel--

            }else if(duel.publicartel==0){
                duel.runOnUiThread {  duel.textv1?.setVisibility(View.GONE) }
            }

        }
        // the day's coin and diamond banners over the menu (trackerHolder, difficulty2: 5) go after five seconds
        if(duel.selecion==0&&duel.trackerHolder>0){
            duel.trackerHolder--
        }
        if(duel.selecion==0&&duel.difficulty2>0){
            duel.difficulty2--
        }
        // runtask is raised for the length of this block, so a call that arrives while it is true
        // skips jfases, the actusa step and both Gearfried effects.
        if(duel.selecion==4&&duel.runtask==false){
            duel.runtask=true
            // Requires no pending activation or trap on either side, ataca2 idle at 60, both LPs
            // positive and the computer's deck dealt (an abuelos entry non-empty; decks 10-19 hold one blank slot,
            // which the shuffle may put first).
            if(duel.activa==0&&duel.activa2==0&&duel.trampa==0&&duel.trampa2==0&&duel.ataca2==60&&duel.selecion==4&&duel.lp2>0&&duel.lp1>0&&duel.ccartas==0&&duel.esper==0&&duel.abuelos.any { it != "" }&&duel.settip==0){
               duel.jfases()
            }
            // Here actusa cycles through 0 to 5, so a value of 5 becomes 0; selecion 5 wraps after
            // 4 and the online list branch after 10.
            if(duel.actusa<5){
                duel.actusa++
            }else{
                duel.actusa=0
            }

            // Both effects run on every pass of this block, whether or not jfases ran.
            duel.caballeroGearfriedEfectomio()
            duel.caballeroGearfriedEfectoopo()
            duel.runtask=false
        }else if(duel.selecion==5){

            if(duel.actusa<4){
                duel.actusa++
            }else{
                duel.actusa=0
            }

        }else if(duel.selecion==3&&duel.online==1&&duel.dred==1){
            if(duel.subsel==0){
                if(duel.actusa<10){
                    duel.actusa++
                }else{
                    duel.actusa=0
                }
                // actusa reaches 10 once every 11 calls, and on that call onlinever is filled
                // first; onlinerec is requested only once onlinever's first entry is non-empty,
                // and errors such as an empty array are only printed.
                if(duel.actusa==10){
                    try {
                    if(duel.onlinever[0][0]==""){
                        duel.listaonline(0,0,"")
                    }else  if(duel.onlinerec[0][0]==""){
                        duel.listaonline(1,0,"")
                    }
                    }catch (e: Exception) {
                        System.out.println("Error al armar lista")
                    }
                }
            }
        }

    }
    override fun metodoTimer2(){


    }
    override fun metodoTimer3(){

        if(duel.selecion<4){
            duel.publi++

            if(duel.publi>=80&&duel.subsel==0){
                duel.publi=0
                duel.cartel=0
                duel.retardot(900)
                duel.ocultar(1,"cartel")
                // Online, the hide also sends "sest", drops online, dred and subsel to 0 and calls
                // grabar(22); offline it calls mostrarp instead.
                if(duel.online==1){
                    duel.getContenidoHTML("sest", "0", 0)
                    duel.online=0
                    duel.dred=0
                    duel.subsel=0
                    duel.grabar(22)
                 }else{
                    duel.mostrarp()
                }

            }else if(duel.publi>20&&duel.subsel==0){
                duel.publi=0
                duel.cartel=0
                duel.retardot(900)
                duel.ocultar(1,"cartel")
             }
        }
        if(duel.selecion>4){
            duel.publi++
            if(duel.publi>15){
                duel.publi=0
                duel.cartel=0
                duel.retardot(900)
                duel.ocultar(1,"cartel")
             }
        }
        if(duel.selecion==4){
            duel.publi++
            if(duel.publi>7&&duel.mmenn==13){
                duel.publi=0
            }
        }

        // online, the rock-paper-scissors step's picks and play order come in the same way
        if(duel.selecion==4&&duel.subsel==0||duel.online==1&&duel.setppt==1){
            try {
                duel.actualizar()
            }catch (e: Exception) {

            }
        }
    }
    override fun metodoTimer4(){

        if(duel.selecion==4){

            // Taken together, the two ranges reset all four attack fields to 60 for every nphase
            // except 3 and 9.
            if(duel.nphase>3&&duel.nphase<9){
                duel.ataca=60
                duel.ataco=60
                duel.ataca2=60
                duel.ataco2=60

            }

            if(duel.nphase>9||duel.nphase<3){
                duel.ataca=60
                duel.ataco=60
                duel.ataca2=60
                duel.ataco2=60

            }

        }

        try {
            tarea2()
        }catch (e: Exception) {

        }
    }
    override fun metodoTimer5(){

        asyntareas()

        // Once backtime is set to 0, successive calls give 1, 2, 3, 4, then -1, where it stays;
        // any value outside 0 to 3 becomes -1.
        if(duel.backtime>-1&&duel.backtime<4){
           duel.backtime++
        }else{
          duel.backtime=-1
        }

    }
    override fun metodoTimer9(){

    }
    override fun metodoTimer8(){


        // A new single-thread executor is made on each call, so its tasks run one after another on
        // its own thread; shutdown at the end still lets tasks already queued finish after this
        // method returns.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper()) //para mostrar codigo en la UI donde este
        if(duel.selecion==0&&duel.login==1){
            // once after a sign-in
            duel.login=0
            executor.execute {
                System.out.println("vnubeverificarusuario mail:"+duel.usergoogleid)
                duel.vnubeverificarusuario()
                handler.post(object : Runnable {
                    override fun run() {
                    }
                })
            }

        }

        if(duel.nubeopcion==1) {
            executor.execute {
                    duel.nubeopcion=0
                    duel.vnubegrabarcartas(1)

                    handler.post(object : Runnable {
                        override fun run() {
                        }
                    })
                }
            }

        if(duel.nubeopcion==2) {
            executor.execute {
                duel.nubeopcion=0
                // numdeck values 0, 1 and 2 map to vnubegrabarcartas 2, 3 and 4; any other numdeck
                // saves nothing, though nubeopcion is still cleared.
                if(duel.numdeck==0){
                    duel.vnubegrabarcartas(2)
                }
                if(duel.numdeck==1){
                    duel.vnubegrabarcartas(3)
                }
                if(duel.numdeck==2){
                    duel.vnubegrabarcartas(4)
                }

                handler.post(object : Runnable {
                    override fun run() {
                    }
                })
            }
        }



        executor.shutdown()
    }
    override fun metodoTimer6(){



    }
    override fun metodoTimer7(){


    }
    /**
     * rrm and rrme make each iniciarm call happen once until they are set back to 0; the second
     * call also waits for crrme to be positive.
     */
    public fun tarea2() {


        if (duel.rrm == 0) {
            duel.iniciarm(0, 0)
            duel.rrm = 1
        }
        if (duel.rrme == 0 && duel.crrme > 0) {
            duel.iniciarm(1, duel.crrme)
            duel.rrme = 1
        }
    }
    public fun asyntareas(){

        if(duel.trampa==0&&duel.trampa2==0&&duel.activa==0&&duel.activa2==0&&duel.selecion==4
        ){


            // nphase 2 to 5 and 8 to 10 get both continuas calls, 6 and 11 only the first, and 1
            // and 7 neither.
            if(duel.nphase!=1&&duel.nphase!=7) {

                duel.continuas(0,0)

            }
            if(duel.nphase>1&&duel.nphase<6) {

                duel.continuas(1,0)

            }
            if(duel.nphase>7&&duel.nphase<11) {

                duel.continuas(1,0)

            }

            duel.desesp()


                duel.lose4.exodia(duel)


            if(duel.lp2<=0||duel.lp1<=0){
                System.out.println("lp1: "+ duel.lp1+"lp2: "+ duel.lp2)
                duel.retardot(2000)

                System.out.println("lp1: "+ duel.lp1+"lp2: "+ duel.lp2)

            }


            // Result 3 is given for both LPs at 0 or below only when ataca and ataca2 are both 60,
            // so pending attacks hold back the result; result 1 means only lp1 is down, and result
            // 2 means only lp2 is down.
            if(  duel.lp2<=0&& duel.lp1<=0){
                if(duel.ataca==60&&duel.ataca2==60){

                    if(duel.selecion==4){
                        System.out.println("resultmod 1")
                        duel.resulmodt(3,0)
                    }
                }

            }else   if( duel.lp1<=0&& duel.lp2>0){

                if(duel.selecion==4){
                    System.out.println("resultmod 2")
                    duel.resulmodt(1,0)
                }

            }else   if( duel.lp2<=0&& duel.lp1>0){

                if(duel.selecion==4){
                    System.out.println("resultmod 3")
                    duel.resulmodt(2,0)
                }
            }
        }


        if(duel.selecion==4&&duel.cartel==0&&duel.mmenn==0&&duel.lose4.aexodia( duel)==0&&duel.menun==0){
            // espere is set around ataque and cleared after the catch, so it is back to 0 even
            // when ataque throws.
            if(duel.espere==0){
                duel.espere=1
                if (duel.mmenn == 12) {    duel.retardot(1000)   }
                if (duel.mmenn == 13) {    duel.retardot(1000)   }
               try {
                    duel.ataque()
                }catch (rrr: Exception) {
                   System.out.println("ataque Exception rrr.message: "+rrr.message)
                    System.out.println("ataque Exception rrr.toString(): "+rrr.toString())

                }
                duel.espere=0
            }

        }


        // The chain runs only with no trap or activation pending on either side, ejecc at 0 and
        // mmenn at 0.
        if(duel.selecion==4&&duel.trampa==0&&duel.trampa2==0&&duel.activa==0&&duel.activa2==0&&duel.ejecc==0&&duel.mmenn==0){
            duel.ejecutarcadena()
        }

        if( duel.activa> 0&&duel.selecion==4  &&duel.trampa==0&&duel.trampa2==0&&duel.mmenn==0
        ) {
            duel.pactivasb()


        }
        // pactivaso runs only when dred is 0; with dred 1, the enviar(44, …) call below is sent on
        // each call in which trampa and activa are 0, without checking trampa2 or activa2.
        if(
            ( duel.trampa==0&&duel.trampa2==0) &&duel.activa2> 0&&duel.selecion==4  && duel.dred==0&&duel.mmenn==0
        ) {
            duel.pactivaso()
        }
        if(( duel.trampa==0 && duel.activa==0) && duel.selecion==4 && duel.dred==1){
            duel.enviar(44 , 0,1,0,1,0 ,0,0,1,1,60 ,60,0,0," ",0,0,0," ")
        }



        // Drawing comes last, after every state change made in this pass.
        if(duel.selecion==4){
            duel.pintado()
        }




    }

}
