/*
 * Measures byte traffic between readings of the counters exposed by DataCollectionSource: mobile
 * counters give type 0 records and total counters give type 1 records. The constructor takes the
 * first baselines. Each record call computes the delta from the stored baseline, advances the
 * baseline and, when the delta is usable, appends a sample. Each drain call takes one more
 * reading, sums all samples of its type and clears the list. Negative deltas are held back and
 * folded into a later sample.
 */
package com.pelmelix.m2sdk.data_collection;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.ArrayList;

public final class WifiUsageTracker {
    public final DataCollectionSource source;
    public final M2SDKLogger logger;

    /**
     * Counter values from the previous reading; 0 marks a baseline that still has to be taken.
     */
    public long prevMobileRx;
    public long prevMobileTx;
    public long prevTotalRx;
    public long prevTotalTx;

    public final ArrayList<UsageRecord> mobileSamples;
    public final ArrayList<UsageRecord> wifiSamples;
    /**
     * Latest negative delta waiting for a larger positive one; a second negative delta arriving
     * before that overwrites it.
     */
    public UsageRecord pendingBadMobile;
    public UsageRecord pendingBadWifi;

    public WifiUsageTracker(DataCollectionSource dataCollectionSource) {
        this.source = dataCollectionSource;
        prevMobileTx = DataCollectionSource.getMobileTxBytes();
        prevMobileRx = DataCollectionSource.getMobileRxBytes();
        prevTotalTx = DataCollectionSource.getTotalTxBytes();
        prevTotalRx = DataCollectionSource.getTotalRxBytes();
        mobileSamples = new ArrayList<>();
        wifiSamples = new ArrayList<>();
        logger = M2SDKLogger.Companion.getLogger("WIFI");
    }
    public final void recordMobileUsage() {
        logger.v("WIFI", "begin data usage calculations");

        long currentTx = DataCollectionSource.getMobileTxBytes();
        long currentRx = DataCollectionSource.getMobileRxBytes();

        logger.v("WIFI", "currentTotalMobileTx:" + currentTx);
        logger.v("WIFI", "currentTotalMobileRx:" + currentRx);

        // Difference against the previous counters
        UsageRecord result = new UsageRecord(0,
                currentTx - prevMobileTx,
                currentRx - prevMobileRx);

        logger.v("WIFI", "result.rx:" + result.getRx());
        logger.v("WIFI", "result.tx:" + result.getTx());

        // With no baseline yet (either previous counter 0) and both counters now positive, only
        // the baseline is set and no sample is recorded. For example, previous 0 and current rx
        // 5000, tx 3000 records nothing this round.
        if (((prevMobileRx == 0L || prevMobileTx == 0L) && currentRx > 0 && currentTx > 0)) {
            logger.v("WIFI","first if");
            logger.v("WIFI", "prevTotalMobileRx:" + prevMobileRx);
            logger.v("WIFI", "prevTotalMobileTx:" + prevMobileTx);
            prevMobileRx = currentRx;
            prevMobileTx = currentTx;
        } else {
            // A negative counter reading resets the baselines to 0, so the next positive reading
            // goes through the baseline branch above.
            if (currentRx < 0 || currentTx < 0) {
                logger.v("WIFI","2nd if");
                logger.v("WIFI", "prevTotalMobileRx:" + 0);
                logger.v("WIFI", "prevTotalMobileTx:" + 0);
                prevMobileRx = 0;
                prevMobileTx = 0;
            } else {
                // Counters went backwards: previous tx 9000 and current tx 8600 give tx -400. That
                // delta is parked in pendingBadMobile instead of being stored, and the baseline
                // still moves to the current reading.
                if (result.getTx() < 0 || result.getRx() < 0) {
                    logger.v("WIFI","3rd if");
                    logger.v("WIFI", "prevTotalMobileRx:" + prevMobileRx);
                    logger.v("WIFI", "prevTotalMobileTx:" + prevMobileTx);
                    logger.v("WIFI", "result.rx:" + result.getRx());
                    logger.v("WIFI", "result.tx:" + result.getTx());
                    pendingBadMobile = result;
                    prevMobileRx = currentRx;
                    prevMobileTx = currentTx;
                } else {
                    logger.v("WIFI","last else");
                    // A held-back negative sample is folded into the next sample that outweighs it.
                    if (pendingBadMobile != null) {
                        UsageRecord badUsage = pendingBadMobile;
                        long badTx = Math.abs(badUsage.getTx());
                        long badRx = Math.abs(badUsage.getRx());
                        // Folding needs both parts to be strictly larger than the parked
                        // magnitudes. With parked tx -400, rx -200 and a delta of tx 1000, rx 500,
                        // the stored sample is tx 600, rx 300 and the parked value is cleared. A
                        // delta of tx 300 leaves it parked and is stored unchanged.
                        if (result.getTx() > badTx && result.getRx() > badRx) {
                            logger.v("WIFI","last if");
                            logger.v("WIFI",
                                    "tx:" + result.getTx() + "> badNetTx:" + badTx +
                                    "&& rx:" + result.getRx() + "> badNetRx:" + badRx);
                            result.setTx(badUsage.getTx() + result.getTx());
                            result.setRx(badUsage.getRx() + result.getRx());
                            pendingBadMobile = null;
                        }
                    }
                    mobileSamples.add(result);
                    prevMobileTx = currentTx;
                    prevMobileRx = currentRx;
                }
            }
        }

        // Log the final result using static access to the Companion object.
        M2SDKLogger.Companion.getLogger("WIFI").v("WIFI", "return result tx:" + result.getTx() + " rx:" + result.getRx());
    }
    /**
     * Takes one fresh mobile reading, then sums the type 0 samples and empties the list; samples
     * tx 100, rx 50 and tx 20, rx 10 give tx 120, rx 60. Any exception returns a zeroed record,
     * and if it happens before clear the samples are kept for the next drain.
     */
    public static UsageRecord drainMobileRecords(WifiUsageTracker tracker) {
        try {
            tracker.recordMobileUsage();

            UsageRecord send = new UsageRecord(0, 0, 0);

            ArrayList<UsageRecord> matching = new ArrayList<>();
            for (UsageRecord element : tracker.mobileSamples) {
                if (element.type == 0) {
                    matching.add(element);
                }
            }
            for (UsageRecord usageRecord : new ArrayList<UsageRecord>(matching)) {
                send.rx += usageRecord.rx;
                send.tx += usageRecord.tx;
            }
            tracker.mobileSamples.clear();
            return send;
        } catch (Exception e) {
            return new UsageRecord(0, 0, 0);
        }
    }

    /**
     * Applies the same baseline, reset, parking and folding rules as recordMobileUsage to the
     * total counters, with type 1 records, the pendingBadWifi slot and no logging.
     */
    public final void recordWifiUsage() {
        long currentTx = DataCollectionSource.getTotalTxBytes();
        long currentRx = DataCollectionSource.getTotalRxBytes();
        UsageRecord result = new UsageRecord(1, currentTx - this.prevTotalTx, currentRx - this.prevTotalRx);
        if ((this.prevTotalTx == 0 || this.prevTotalRx == 0) && currentRx > 0 && currentTx > 0) {
            prevTotalRx = currentRx;
            prevTotalTx = currentTx;
        } else if (currentRx < 0 || currentTx < 0) {
            prevTotalRx = 0;
            prevTotalTx = 0;
        } else {
            if (result.tx < 0 || result.rx < 0) {
                pendingBadWifi = result;
                prevTotalRx = currentRx;
                prevTotalTx = currentTx;
            } else {
                if (pendingBadWifi != null) {
                    UsageRecord badUsage = pendingBadWifi;
                    long badTx = Math.abs(badUsage.tx);
                    long badRx = Math.abs(badUsage.rx);
                    if (result.tx > badTx && result.rx > badRx) {
                        result.tx += badUsage.tx;
                        result.rx += badUsage.rx;
                        pendingBadWifi = null;
                    }
                }
                wifiSamples.add(result);
                prevTotalTx = currentTx;
                prevTotalRx = currentRx;
            }
        }
    }

    /**
     * Reads first, then totals the type 1 samples and clears the list; on any exception it returns
     * a zeroed type 1 record.
     */
    public final UsageRecord drainWifiRecords() {
        try {
            UsageRecord dataUsageRecord = new UsageRecord(1, 0L, 0L)
            ;

            recordWifiUsage();

            ArrayList<UsageRecord> matching = new ArrayList<>();
            for (UsageRecord element : this.wifiSamples) {
                if (element.type == dataUsageRecord.type) {
                    matching.add(element);
                }
            }
            for (UsageRecord it : new ArrayList<UsageRecord>(matching)) {
                dataUsageRecord.rx += it.rx;
                dataUsageRecord.tx += it.tx;
            }
            wifiSamples.clear();
            return dataUsageRecord;
        } catch (Exception e) {
            return new UsageRecord(1, 0L, 0L);
        }
    }
}
