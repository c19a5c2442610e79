/*
 * Runs jobs scheduled by WorkManagerLite. onStartJob reads the worker class name from the job
 * extras, builds the worker by reflection with the application context, and runs doWork in a
 * coroutine on the IO dispatcher. Each coroutine is stored by job id so onStopJob can cancel just
 * that one, and onDestroy cancels the shared SupervisorJob to stop them all. Completion is
 * reported through jobFinished without asking for a retry.
 */
package sdk.network.data.jobScheduler.implementation

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context

import androidx.annotation.Keep

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

@Keep
class WorkerService : JobService() {

    private val TAG = "WorkerService"

    /**
     * The SupervisorJob keeps one failing worker coroutine from cancelling the others in the
     * scope.
     */
    private val serviceJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + serviceJob)
    private val jobs = ConcurrentHashMap<Int, Job>()

    override fun onStartJob(params: JobParameters?): Boolean {
        // Returning false tells the scheduler nothing is running, so a job lacking extras or a
        // class name is treated as finished.
        val extras = params?.extras ?: return false
        val workerClassName = extras.getString("worker_class") ?: return false
        val jobId = params?.jobId ?: return false

        val isPeriodic = extras.getBoolean("periodic", false)
        val tag = extras.getString("job_tag", "")


        val workerInstance = try {
            val workerClass = Class.forName(workerClassName)

            // The worker needs a constructor taking a single Context
            val constructor = workerClass.constructors.firstOrNull {
                // isAssignableFrom accepts a parameter typed Context or a supertype such as
                // Object, so a constructor taking Application or Activity does not match.
                it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(Context::class.java)
            } ?: throw NoSuchMethodException("No Context constructor for $workerClassName")

            constructor.newInstance(applicationContext) as sdk.network.data.jobScheduler.implementation.Worker
        } catch (e: Exception) {
            // An unknown class, a missing constructor, a throwing constructor or a class that is
            // not a Worker all end the job here without running it.
            return false
        }

        try {
            if(isPeriodic){
                jobs[jobId] = scope.launch {
                    // CancellationException is rethrown so that a cancel from onStopJob or
                    // onDestroy ends the coroutine before jobFinished. Any other exception becomes
                    // null.
                    val result = try { workerInstance.doWork() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
                    // Either outcome finishes the job without rescheduling
                    when(result) {

                        is sdk.network.data.jobScheduler.implementation.Worker.Result.Success -> {
                        }
                        is  sdk.network.data.jobScheduler.implementation.Worker.Result.Failure -> {
                        }
                        null -> {}
                    }

                    // Passing false asks for no retry, and a periodic job still keeps its next
                    // scheduled run.
                    jobFinished(params, false)
                }
            }else{
                jobs[jobId] = scope.launch {
                    val result = try { workerInstance.doWork() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
                    // Either outcome finishes the job without rescheduling
                    when(result) {

                        is sdk.network.data.jobScheduler.implementation.Worker.Result.Success -> {
                        }
                        is  sdk.network.data.jobScheduler.implementation.Worker.Result.Failure -> {
                        }
                        null -> {}
                    }

                    jobFinished(params, false)
                }
            }
        } catch (e: Exception) {
            return false
        }
        // Returning true tells the scheduler the work continues in the background until
        // jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Cancels only the worker running the stopped job.
        // Returning true asks for rescheduling.
        params?.let { jobs.remove(it.jobId)?.cancel() }
        return true
    }

    override fun onNetworkChanged(params: JobParameters) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every worker coroutine still running in the scope.
        serviceJob.cancel()
    }
}
