/*
 * Holds the settings for one timed transfer run and starts it as soon as it is built. The
 * constructor stores host, port, path, connection count, warmup and test seconds, chunk size and
 * log, then calls start(). That launches a DownloadTask with code 0 when mode is 0 and code 2 for
 * any other mode, passing this worker along. fail() logs how long the run took, aborts the
 * SpeedTest and reports the error.
 */
package com.gartaren.speedtest.core.worker;

import com.gartaren.speedtest.core.SpeedTest;
import com.gartaren.speedtest.core.base.TransferResult;
import com.gartaren.speedtest.core.download.DownloadTask;
import com.gartaren.speedtest.core.log.LogEntry;

public final class TransferWorker {
    public final SpeedTest speedTest;
    /**
     * Base time for the elapsed milliseconds that fail() logs.
     */
    public final long startTime;
    public TransferResult result = null;
    public long lastUpdate = 0;
    public long totalBytes = 0;
    /**
     * While true, start() launches no new task.
     */
    public boolean finished = false;

    public final String host;
    public final int port;
    public final String path;
    public final int connections;
    public final int warmupSeconds,testSeconds;
    public final int chunkSize;
    public final LogEntry log;

    /**
     * 0 selects the download path; any other value selects the upload path in both start() and
     * fail().
     */
    public final int mode;
    public Thread thread;

    public TransferWorker(SpeedTest speedTest, String host, int port, String path, int connections, int warmupSeconds, int testSeconds, int chunkSize, LogEntry log, long startTime, int mode) {
        this.mode=mode;
        // Both branches assign the same fields and call start(); start() must come after every
        // assignment because the DownloadTask receives this worker.
        switch(mode){
            case 1:
                this.speedTest = speedTest;
                this.startTime = startTime;
                this.host = host;
                this.port = port;
                this.path = path;
                this.connections = connections;
                this.warmupSeconds = warmupSeconds;
                this.testSeconds = testSeconds;
                this.chunkSize = chunkSize;
                this.log = log;
                start();
                break;
            default:
                this.speedTest = speedTest;
                this.startTime = startTime;
                this.host = host;
                this.port = port;
                this.path = path;
                this.connections = connections;
                this.warmupSeconds = warmupSeconds;
                this.testSeconds = testSeconds;
                this.chunkSize = chunkSize;
                this.log = log;
                start();
                break;
        }
    }

    public final void start(){
        switch(mode){
            case 0:
                if(!finished)new DownloadTask(0,this).start();
                break;
            default:
                if(!finished)new DownloadTask(2,this).start();
                break;
        }
    }
    public final void fail(String error){
        switch(mode){
            case 0:
                // Elapsed time is the current clock minus startTime, so a run begun 1500 ms
                // earlier logs "took 1500ms".
                speedTest.logger.log("Download: FAILED (took " + (System.currentTimeMillis() - startTime) + "ms)");
                // The abort happens before the error is reported.
                speedTest.abort();
                speedTest.reportError(error);
                break;
            default:
                speedTest.logger.log("Upload: FAILED (took " + (System.currentTimeMillis() - startTime) + "ms)");
                speedTest.abort();
                speedTest.reportError(error);
                break;
        }
    }
}
