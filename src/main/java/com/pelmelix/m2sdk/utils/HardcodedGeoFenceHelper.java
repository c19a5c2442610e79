/*
 * Decides whether the SDK counts as blocked by checking two fixed lists. MCC strings are matched
 * against the operator code read from the phone, and company IDs are matched against a range and a
 * set. isBlocked needs both to match, so the MCC check acts as the gate and the company check runs
 * only after it passes.
 */
package com.pelmelix.m2sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.pelmelix.m2sdk.configuration.M2InternalConfiguration;
import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.Set;

public final class HardcodedGeoFenceHelper {
    public final Set<String> blockedMccs;
    /**
     * The bounds are inclusive, so every ID from 300 through 399 counts as blocked.
     */
    public final kotlin.Pair<Integer, Integer> companyIdRange;
    public final Set<Integer> blockedCompanyIds;

    public HardcodedGeoFenceHelper() {
        kotlin.collections.l_2.r0(new String[]{"BR", "IN"});
        blockedMccs = kotlin.collections.l_2.r0(new String[]{"724", "404", "405", "406"});
        companyIdRange = new kotlin.Pair<>(300, 399);
        blockedCompanyIds = kotlin.collections.l_2.r0(new Integer[]{204, 205, 241, 242, 245, 231, 232, 233, 234, 235, 236, 237, 238});
    }

    // Blocked when the company ID lies in the blocked range or in the blocked list
    public final boolean isCompanyBlocked(M2InternalConfiguration config) {
        M2SDKLogger.Companion.i("HardcodedGeoFenceHelper", config.getCompanyConfig().getCompanyId() + " is blocked companyID:" + (config.getCompanyConfig().getCompanyId() >= ((Number) companyIdRange.getFirst()).intValue() && config.getCompanyConfig().getCompanyId() <= ((Number) companyIdRange.getSecond()).intValue()));
        // Outside the range the answer comes from the set alone: ID 204 gives true and ID 250
        // gives false. An ID such as 350 skips this branch and returns true.
        if (config.getCompanyConfig().getCompanyId() < ((Number) companyIdRange.getFirst()).intValue() || config.getCompanyConfig().getCompanyId() > ((Number) companyIdRange.getSecond()).intValue()) {
            Set<Integer> set = blockedCompanyIds;
            Integer valueOf = Integer.valueOf(config.getCompanyConfig().getCompanyId());
            boolean contains = set.contains(valueOf);
            return contains;
        }
        blockedCompanyIds.contains(Integer.valueOf(config.getCompanyConfig().getCompanyId()));
        return true;
    }

    public final boolean isMccBlocked(Context context) {
        // "phone" is the telephony service name, which is why the cast to TelephonyManager below
        // holds.
        Object systemService = context.getSystemService("phone");
        kotlin.Pair operatorCodes = TelephonyInfo.getOperatorCodes((TelephonyManager) systemService);
        String str = (String) operatorCodes.getFirst();
        // When no MCC is available, for example with no SIM or no network, the device is treated
        // as not blocked.
        if (str == null) {
            M2SDKLogger.Companion.i("HardcodedGeoFenceHelper", "MCC read from phone is null");
            return false;
        }
        boolean contains = blockedMccs.contains(str);
        M2SDKLogger.Companion.i("HardcodedGeoFenceHelper", "contains MCC of blocked region? " + contains);
        return contains;
    }

    public final boolean isBlocked(Context context, M2InternalConfiguration config) {
        // The && short-circuits, so when the MCC is not blocked the company check and its log line
        // never run.
        return isMccBlocked(context) && isCompanyBlocked(config);
    }
}
