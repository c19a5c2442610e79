/*
 * Schedules Worker subclasses on the platform JobScheduler and routes every job to WorkerService.
 * Both enqueue paths build a job id by hashing the tag, a kind marker and the worker class name.
 * They pass the class name, a periodic flag and the tag as extras, which WorkerService reads back
 * to build and run the worker. Periodic jobs survive reboots only when canReceiveBoot passes,
 * while one-time jobs are never persisted. stopAll cancels this app's scheduled jobs of both
 * kinds, and the object keeps no state of its own.
 */
package sdk.network.data.jobScheduler.implementation

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.annotation.Keep


@Keep
object WorkManagerLite {

    private fun hasBootPermission(context: Context): Boolean {
        val result = context.packageManager.checkPermission(
            android.Manifest.permission.RECEIVE_BOOT_COMPLETED,
            context.packageName
        )
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only the explicit disabled states make this false, since a receiver never toggled at runtime
     * reports DEFAULT.
     */
    private fun isBootReceiverEnabled(context: Context): Boolean {
        val className = sdk.network.platform.receivers.BootCompletedReceiver::class.java

        val componentName = ComponentName(context, className.name)
        val state = context.packageManager.getComponentEnabledSetting(componentName)

        // Enabled and default states both count as enabled
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
    }

    private fun isInstalledOnInternalStorage(context: Context): Boolean {
        // getApplicationInfo throws NameNotFoundException if the lookup fails, and that exception
        // propagates out of canReceiveBoot and enqueue.
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        // Without FLAG_EXTERNAL_STORAGE the app is on internal storage
        return (appInfo.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun canReceiveBoot(context : Context): Boolean {
        // The checks short-circuit in order, so the package lookup in the storage check only runs
        // when the first two checks pass.
        return hasBootPermission(context) &&
                isBootReceiverEnabled(context) &&
                isInstalledOnInternalStorage(context)
    }


    @SuppressLint("MissingPermission")
    @Throws(PackageManager.NameNotFoundException::class)
    fun enqueue(
        request: PeriodicWorkRequest,
        context: Context
    ) {
        // The result decides whether the job is persisted
        val persist = canReceiveBoot(context)

        // For example, tag "sync" and worker com.a.UploadWorker give
        // "sync_periodic_com.a.UploadWorker". Enqueueing the same pair again yields the same id,
        // so the scheduler replaces the earlier job instead of adding a second one.
        val jobId = (request.tag + "_periodic_" +request.workerClass.name).hashCode()

        val componentName = ComponentName(
            context,
            WorkerService::class.java
        )
        var uploadJob  = JobInfo.Builder(jobId, componentName)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(persist)
            .setPeriodic(
                request.repeatIntervalMillis,
                request.flexMillis
            )

        // These keys must match the ones onStartJob reads, because a missing worker_class makes
        // the service drop the job unrun.
        val extras = android.os.PersistableBundle().apply {
            putString("worker_class", request.workerClass.name)
            putBoolean("periodic", true)
            putString("job_tag", request.tag)
        }

        val job = uploadJob.setExtras(extras).build()

        (context.getSystemService(JobScheduler::class.java))!!.schedule(job)
    }

     fun enqueueOneTime(
        request: OneTimeWorkRequest,
        context: Context
    ) {
        // Uses the same id scheme as enqueue, and the "_oneTime_" marker gives a different string
        // from a periodic job with the same tag and class.
        val jobId = (request.tag + "_oneTime_" +request.workerClass.name).hashCode()

        val componentName = ComponentName(
            context,
            WorkerService::class.java
        )


         var uploadJob  = JobInfo.Builder(jobId, componentName)

        // With a delay of 5000, the job becomes eligible after 5000 ms and is forced to run by
        // 6000 ms even without a network. A delay of zero or less adds no timing constraint.
        if (request.delayMillis > 0) {
            uploadJob.setMinimumLatency(request.delayMillis).setOverrideDeadline(request.delayMillis + 1000)
        }

         val extras = android.os.PersistableBundle().apply {
             putString("worker_class", request.workerClass.name)
             putBoolean("periodic", false)
             putString("job_tag", request.tag)
         }

         // Never persisted, so a pending one-time job is lost on reboot.
         val job = uploadJob.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setPersisted(false)
             .setExtras(extras)
             .build()


         (context.getSystemService(JobScheduler::class.java))!!
            .schedule(job)
    }


    fun stopAll(context: Context) {
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Cancels every job this app has scheduled, not just those built here.
        jobScheduler.cancelAll()
    }
}
