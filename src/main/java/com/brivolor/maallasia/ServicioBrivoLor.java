/*
 * Started Android service that runs a Timer every 6 seconds and periodically checks how many days
 * have passed since a stored day-of-year. The check reads ultimodia from the private file dsdp.txt
 * and compares it with today, handling a single year change. After a gap of two or more days, it
 * stores today and posts a notification in Spanish or English that opens BrivoLor. The tick
 * counter, stored day and timer objects are instance fields shared by the timer thread and the
 * lifecycle callbacks.
 */
package com.brivolor.maallasia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ServicioBrivoLor extends Service {

    private static final  String TAG = "ServicioBrivoLor";
    /**
     * The system calls this for each start request, so ejecutartimer may run again while the timer
     * is already active.
     */
    public int onStartCommand(Intent intent, int flags, int idArranque) {
        ejecutartimer();
        //Caso en el que el servicio se aborta debido a problemas de memoria
        return START_STICKY;
    }

    /**
     * cantdias holds the day gap computed by calculatiempo; ultimodia holds the stored
     * day-of-year, with 0 meaning none is recorded yet.
     */
    int cantdias = 0;
    int ultimodia = 0;

    /**
     * Tick counter. Starting at 5 makes the first check fire on the fifth tick, about 24 s after
     * start.
     */
    int cuenta=5;
    Boolean espa = false;   // true si el idioma del sistema es español


    /**
     * Returning null means the service cannot be bound and works only when started.
     */
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind()");
        return null;
    }


    public void onCreate() {
        super.onCreate();

        espa = (Locale.getDefault().getLanguage().equals("es"));

        Log.i(TAG, "onCreate() , service started...");
    }


    Timer timer=null;
    TimerTask timerTask = null;


    public void ejecutartimer(){

        // A new Timer and task are built only when no timer exists, which happens on the first
        // start or after onLowMemory has cleared both.
        if(timer==null) {
            timer = new Timer();
            if(timerTask==null) {
                timerTask = new TimerTask() {
                    @Override
                    public synchronized void run() {
                        // run executes on the Timer's background thread, so the file I/O and the
                        // notification in calculatiempo run off the main thread.
                        if(cuenta<10) {

                            cuenta++;
                            System.out.println("Servicio en "+(60-(cuenta*6))+"Segundos");
                        }


                        // Trace from cuenta=5: the ticks print 24, 18, 12, 6 and 0 (60-cuenta*6).
                        // At 10 the same tick resets cuenta to 0 and checks, so each later check
                        // needs ten ticks, or 60 s.
                        if(cuenta>=10)
                        {
                            cuenta=0;


                            calculatiempo();


                        }
                    }
                };
            }
        }

        if(timer!=null &&timerTask!=null ) {
            try {
                // The first run is immediate, then runs repeat every 6000 ms. Scheduling the
                // already-scheduled task again throws IllegalStateException, which is caught below
                // while the existing schedule keeps running.
                timer.scheduleAtFixedRate(timerTask, 0, 6000);
            }
            catch (Exception eTimer){
                Log.i(TAG, "timer , timer run ...");
            }
        }

    }  // El timer se dispara cada 6 segundos; calculatiempo cada 10 disparos


        public void calculatiempo(){


            // If dsdp.txt is missing, empty or not a number, ultimodia keeps its in-memory value.
            recuperar();
            Calendar calendar = Calendar.getInstance();

            int diaactual=calendar.get(Calendar.DAY_OF_YEAR);

            // With no recorded day, today is seeded and saved, so the gap below is 0 and no
            // notification is sent.
            if(ultimodia==0)

            {
                ultimodia=diaactual;
                grabar();
            }

            cantdias=diaactual-ultimodia;

            // Example: stored 364, today 3, previous year 365 days gives 3-364 = -361, plus 365 =
            // 4 days.
            if(cantdias<0)
            {
                // Cambio de año: se suman los días del año anterior
                Calendar anterior = Calendar.getInstance();
                anterior.add(Calendar.YEAR, -1);
                cantdias+=anterior.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            // Si difieren 2 o más días mostrar mensaje por notificador
            if(cantdias>=2)

            {
                // Asignar nuevo día

                ultimodia=diaactual;



                // grabo por las dudas con nuevo dia
                cantdias=0;


                // Today is saved before notifying, so a further notification needs another gap of
                // at least two days counted from now.
                grabar();


                // Mostrar mensaje por notificación

                System.out.println("Lanza notificacion");





                    try {

                        // The fixed id 2 makes a newer notification replace one that is still
                        // shown.
                        if ( espa) {

                            Notificar("Juega BrivoLor !!!", "Hace unos dias no juegas,juega ahora para gana coins y cartas !!!",2);


                        } else {

                            Notificar("Play BrivoLor !!!", "You haven't played a few days ago, play now to win coins and cards !!!",2);


                        }


                    }

                    catch (Exception eidioma){

                        System.out.println("Error Lanza notificacion");
                    }

            }

        }


    public IBinder onUnBind(Intent intent) {
        Log.i(TAG, "onUnBind()");
        return null;
    }

    public void onStop() {
        Log.i(TAG, "onStop()");
    }
    public void onPause() {
        Log.i(TAG, "onPause()");
    }
    @Override
    public void onDestroy() {

        Log.i(TAG, "onCreate() , service stopped...");
        try{
            // If onLowMemory has already nulled the timer, this throws NullPointerException, which
            // the catch logs.
            timer.cancel();
        }
        catch (Exception eTimer) {
            Log.i(TAG, "timer , timer cancel service...");
        }
    }
    @Override
    public void onLowMemory() {
        Log.i(TAG, "onLowMemory()");
        try{
            // A cancelled Timer accepts no new tasks, so both references are cleared and the next
            // start builds fresh ones.
            timer.cancel();
            timer = null;
            timerTask = null;
        }
        catch (Exception eTimer) {
            Log.i(TAG, "timer , timer cancel service...");
        }
    }

    public  void  Notificar(String titulo, String texto, int idnoti) {



        // A tap opens BrivoLor on top of its declared parent back stack.
        Intent intent = new Intent(ServicioBrivoLor.this, BrivoLor.class);

        // Create the TaskStackBuilder
        TaskStackBuilder stackBuilder = TaskStackBuilder
                .create(ServicioBrivoLor.this)
                .addNextIntentWithParentStack( intent );

// Get the PendingIntent containing the entire back stack
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Context context = getApplicationContext();
        NotificationManager notificationManager;
        NotificationCompat.Builder mBuilder;


        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(context, "CanalDuelPro01");



        // Channels exist only from Android O; recreating an existing channel id does not change
        // its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            CharSequence adminChannelName = "BrivoLor01";
            String adminChannelDescription = "BrivoLor01 Notificaciones";

            NotificationChannel adminChannel;
            adminChannel = new NotificationChannel("CanalDuelPro01", adminChannelName, NotificationManager.IMPORTANCE_LOW);
            adminChannel.setDescription(adminChannelDescription);
            adminChannel.enableLights(true);
            adminChannel.enableVibration(true);
            notificationManager.createNotificationChannel(adminChannel);

            mBuilder = new NotificationCompat.Builder(context, "CanalDuelPro01");
        }



        //Vincular el Intent con nuestra notificación
        mBuilder.setContentIntent(pendingIntent);


        Bitmap imagendelanoti = BitmapFactory.decodeResource(context.getResources(), R.drawable.icono_small);

        mBuilder.setSmallIcon(R.drawable.icono_small);

        mBuilder.setLargeIcon(imagendelanoti);

        mBuilder.setContentTitle(titulo);   // Titulo de la notificacion

        mBuilder.setContentText(texto);


        mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(texto));  //  < --- es para que no corte notificaciones largas y las muestre completas eso


        mBuilder.setChannelId("CanalDuelPro01");


        notificationManager.notify(idnoti,mBuilder.build());

    }

    // Guarda el último día en el fichero interno dsdp.txt
    public void grabar() {

        String textoultimodia = String.valueOf(ultimodia);

        try {

            // MODE_PRIVATE replaces the previous content, so the file holds a single decimal
            // number.
            OutputStreamWriter fout = new OutputStreamWriter(openFileOutput("dsdp.txt", Context.MODE_PRIVATE), StandardCharsets.UTF_8);
            fout.write(textoultimodia);
            fout.close();
        } catch (Exception ex) {

            Log.e("Ficheros", "Seccion ServicioBrivoLor: Error al grabar fichero desde memoria interna");
        }

    }

    public void recuperar() {
        try {

            // try-with-resources closes the stream even when reading or parsing fails.
            try (FileInputStream fis = openFileInput("dsdp.txt")) {
            // An empty file makes available() return 0, which BufferedReader rejects as a buffer
            // size, so that case ends in the catch like a missing file.
            BufferedReader fin = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8),
                    fis.available());   // Si posee algo lo lee

            String aux = fin.readLine();

            fin.close();

            if (aux != null && !aux.equals("")) {

                // A non-numeric line throws NumberFormatException, which the outer catch handles.
                ultimodia = Integer.parseInt(aux);

            }
            }

        } catch (Exception ex) {    // Si no posee nada

            Log.e("Ficheros", "Seccion ServicioBrivoLor: Error al leer fichero desde memoria interna");
        }
    }

}
