/*
 * Collects mobile network state for the default data subscription into one SimCard value, which is
 * replaced by a copy on every update. getInstance must run first: it stores the context, looks up
 * the telephony services and builds the initial SimCard. collect then checks permissions and, on
 * the main thread, registers a subscription-change listener and the telephony listeners through
 * updateListeners, which rebuilds them whenever subscriptions change. The public update methods
 * merge cell lists, signal strengths, display overrides, network type and service state into
 * simCard, while getMobileSnapshot rereads data state, network type and roaming before wrapping
 * simCard in a MobileSnapshot. onStop removes the subscription and telephony listeners and
 * restores an initial SimCard, and reset runs onStop and then collect.
 */
package sdk.network.repository.collectors.mobile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager


import app.startup.BaseCollector
import app.startup.StartResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import sdk.data.enums.mobile.DuplexMode
import sdk.data.enums.mobile.NetworkType
import sdk.data.enums.mobile.ServiceStatus
import sdk.data.model.mobile.CellInformation
import sdk.data.model.mobile.MobileDataState
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.mobile.SimCard

import app.telephony.TelephonyCallbackMonitor
import app.telephony.MobileDataObserver
import app.telephony.PhoneStateMonitor

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single shared instance: every field below is process-wide, so getInstance, collect and the
 * update methods all act on the same state, whoever calls them.
 */
object MobileCollector : BaseCollector() {

    /**
     * Set only by the first getInstance call; its isInitialized check is what turns later
     * getInstance calls into no-ops.
     */
    private lateinit var appContext: Context
    /**
     * Manager for the default subscription. getInitializedSimCard, updateSignal,
     * unregisterListener and getMobileSnapshot read through it, while registerListener derives a
     * per-subscription manager from it.
     */
    private lateinit var telephonyManager: TelephonyManager
    lateinit var subscriptionManager: SubscriptionManager

    /**
     * Current state of the data SIM. It is never changed field by field: every update assigns a
     * new copy built from the previous value.
     */
    lateinit var simCard: SimCard
    /**
     * Assigned in collect before it is added. onStop reads it only after isStarted showed a
     * started collector, so by then it is initialized.
     */
    lateinit var subscriptionListener: SubscriptionManager.OnSubscriptionsChangedListener

    /**
     * Read on every access, so getInitializedSimCard and registerListener use the current default
     * data subscription, as getMobileSnapshot does on every call.
     */
    private val defaultSubId: Int get() = SubscriptionManager.getDefaultDataSubscriptionId()
    /**
     * Stops collect from starting twice and onStop from stopping twice; getAndSet in onStop lets
     * only one stop go ahead.
     */
    private val isStarted = AtomicBoolean(false)
    /**
     * Executor that delivers TelephonyCallback events. getInstance builds it for the main thread
     * on every API level.
     */
    lateinit var mainExecutor: Executor
    /**
     * Holds whichever listener registerListener installed: a TelephonyCallback on API 31+, a
     * PhoneStateListener before that. unregisterListener picks the removal call by its runtime
     * type. Below API 31 it is assigned inside a coroutine, so right after registerListener
     * returns it can still hold the previous value.
     */
    var activeListeners: Any? = null
    /**
     * Kept so the next registration can unregister the previous observer first.
     */
    private var mobileDataObserver: MobileDataObserver? = null

    /**
     * Builds a SimCard with no cells for the given manager. The data-enabled flag and data state
     * come from the telephonyManager field, so that field must be assigned before this runs, as
     * getInstance does. Failing reads fall back to UNKNOWN or null instead of throwing.
     */
    @SuppressLint("MissingPermission")
    private fun getInitializedSimCard(subTelephonyManager: TelephonyManager): SimCard {
        val operator = subTelephonyManager.simOperator
        // The operator string is the MCC followed by the MNC. For "12345", mcc is "123" and mnc is
        // "45"; with fewer than three characters both stay empty.
        val sharedMcc = if (operator.length >= 3) operator.substring(0, 3) else ""
        val sharedMnc = if (operator.length >= 3) operator.substring(3) else ""

        // Roaming-enabled is read only on API 29+; older levels store null.
        val sharedIsDataRoamingEnabled =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) subTelephonyManager.isDataRoamingEnabled else null

        val sharedCurrentNetwork = try {
            NetworkType.fromInt(dataNetworkType(subTelephonyManager))
        } catch (e: Exception) {
            NetworkType.UNKNOWN
        }
        val sharedIsDataEnabled =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) try {
                telephonyManager.isDataEnabled
            } catch (e: Exception) {
                null
            } else null

        val sharedMobileDataState = try {
            MobileDataState.fromInt(telephonyManager.dataState)
        } catch (e: Exception) {
            MobileDataState.UNKNOWN
        }
        // Slot 1 and isPrimaryData are fixed values. The subscription id comes from defaultSubId,
        // not from the manager passed in.
        return SimCard(
            slotIndex = 1,
            subscriptionId = defaultSubId,
            carrier = subTelephonyManager.simOperatorName,
            mcc = sharedMcc,
            mnc = sharedMnc,
            eSIM = null,
            isPrimaryData = true,
            country = subTelephonyManager.simCountryIso,
            dataRoamingEnabled = sharedIsDataRoamingEnabled,
            networkType = sharedCurrentNetwork,
            registeredCells = emptyList(),
            isMobileDataOn = sharedIsDataEnabled,
            dataState = sharedMobileDataState,
            roaming = subTelephonyManager.isNetworkRoaming
        )
    }

    /**
     * Location and a phone-state permission are both required. API 33+ accepts the narrower
     * READ_BASIC_PHONE_STATE in place of READ_PHONE_STATE.
     */
    private fun hasPermissions(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        appContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                appContext.checkSelfPermission(Manifest.permission.READ_BASIC_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    } else {
        appContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                appContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Watches the global mobile_data setting; callbacks are delivered on the main looper.
     */
    private fun mobileDataOnObserver(context: Context) {
        val uri = Settings.Global.getUriFor("mobile_data")
        val handler = Handler(Looper.getMainLooper())
        val observer = MobileDataObserver(context, handler)
        // Unregistering the old observer first keeps repeated updateListeners calls from stacking
        // observers on the same URI.
        mobileDataObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        // false means only this exact URI is observed, not URIs below it.
        context.contentResolver.registerContentObserver(uri, false, observer)
        mobileDataObserver = observer
    }

    /**
     * Changes only dataRoamingEnabled in simCard. Below API 29 the current value is left as it is.
     */
    @SuppressLint("MissingPermission")
    private fun refreshDataRoamingEnabled(subscriptionId: Int?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        if (subscriptionId == null) {
            // No active SIM (or SIM unknown) -> no roaming state
            simCard = simCard.copy(dataRoamingEnabled = null)
            return
        }

        // A per-subscription manager is used because the flag belongs to that subscription. Any
        // exception stores null.
        val sharedIsDataRoamingEnabled = try {
            // Get the roaming flag for the specific subscriptionId
            telephonyManager
                .createForSubscriptionId(subscriptionId)
                .isDataRoamingEnabled
        } catch (e: Exception) {
            null
        }

        simCard = simCard.copy(dataRoamingEnabled = sharedIsDataRoamingEnabled)
    }

    /**
     * Installs listeners for the default data subscription as it is at call time. Cells are parsed
     * once up front, so simCard has cells before the first callback arrives, and the mobile_data
     * observer is registered again each time.
     */
    @SuppressLint("MissingPermission")
    private fun registerListener(telephonyManager: TelephonyManager) {
        val subTM = telephonyManager.createForSubscriptionId(defaultSubId)
        updateSimCardCells(subTM.allCellInfo)

        mobileDataOnObserver(appContext)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Modern, unified Telephony Callbacks
            val callback = TelephonyCallbackMonitor()
            subTM.registerTelephonyCallback(mainExecutor, callback)
            activeListeners = callback

        } else {
            // Before API 31 the PhoneStateListener is created and registered on the main thread
            MobileCollector.scope.launch(Dispatchers.Main.immediate) {
                // The listener is created on the main thread. With Main.immediate this runs at
                // once when the caller is already on the main thread, as collect is; otherwise it
                // is queued. Only signal strength changes are requested.
                val phoneStateListener = PhoneStateMonitor()
                subTM.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                activeListeners = phoneStateListener
            }
        }

    }

    /**
     * Removes the listener held in activeListeners through telephonyManager; if it holds neither
     * type, nothing happens. The reference itself stays set.
     */
    private fun unregisterListener()  {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && activeListeners is TelephonyCallback) {
            telephonyManager.unregisterTelephonyCallback(activeListeners as TelephonyCallback)
        } else if (activeListeners is PhoneStateListener) {
            telephonyManager.listen(activeListeners as PhoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
    }

    /**
     * Order matters: registerListener overwrites activeListeners, so the old listener must be
     * removed first or it could no longer be reached. Runs from collect and on every subscription
     * change.
     */
    @SuppressLint("MissingPermission")
    fun updateListeners() {
        unregisterListener()
        registerListener(telephonyManager)
    }

    /**
     * Refreshes the cell list, then on API 29+ lays the strengths from signalStrength over each
     * cell. Below API 29 only the cell refresh happens.
     */
    @SuppressLint("MissingPermission")
    fun updateSignal(signalStrength: SignalStrength) {
        updateSimCardCells(telephonyManager.allCellInfo)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        // Each cell takes the first strength object of its own technology. Two LTE cells both get
        // the same first LTE strength. A cell with no matching strength, or of an unknown type, is
        // kept unchanged.
        val updatedCells = simCard.registeredCells.map { cell ->

            // Find the matching CellSignalStrength object
            val matchingSignalStrength = signalStrength.cellSignalStrengths.firstOrNull { strength ->
                when (cell.type) {
                    "NR" -> strength is CellSignalStrengthNr
                    "LTE" -> strength is CellSignalStrengthLte
                    "WCDMA" -> strength is CellSignalStrengthWcdma
                    "TD-SCDMA" -> strength is CellSignalStrengthTdscdma
                    "GSM" -> strength is CellSignalStrengthGsm
                    "CDMA" -> strength is CellSignalStrengthCdma
                    else -> false
                }
            }

            // NR and LTE copy their technology-specific measurements; WCDMA, TD-SCDMA, GSM and
            // CDMA update only dBm. Unavailable values become null and overwrite earlier values.
            matchingSignalStrength?.let { strength ->
                when (strength) {
                    is CellSignalStrengthNr -> cell.copy(
                        signalStrengthDbm = valid(strength.dbm),
                        ssRsrp = valid(strength.ssRsrp),
                        ssRsrq = valid(strength.ssRsrq),
                        ssSinr = valid(strength.ssSinr)
                    )
                    is CellSignalStrengthLte -> cell.copy(
                        signalStrengthDbm = valid(strength.dbm),
                        rsrp = valid(strength.rsrp),
                        rsrq = valid(strength.rsrq),
                        rssnr = valid(strength.rssnr),
                        cqi = valid(strength.cqi)
                    )
                    else -> cell.copy(signalStrengthDbm = valid(strength.dbm))
                }
            } ?: cell
        }

        simCard = simCard.copy(registeredCells = updatedCells)
    }

    /**
     * Replaces simCard.registeredCells with the registered cells, parsed and filtered; a null list
     * gives an empty cell list. NR and TD-SCDMA are parsed only on API 29+, and any other CellInfo
     * type maps to null, which mapNotNull drops.
     */
    fun updateSimCardCells(cellInfoList: List<CellInfo>?) {
        val registeredCells = cellInfoList.orEmpty().filter { it.isRegistered }

        val parsedCells = registeredCells.mapNotNull { cell ->
            when {
                // 5G (NR)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cell is CellInfoNr -> {
                    // The casts reach the NR-specific identity and strength types. nci is a Long,
                    // so valid() does not apply and both Long.MAX_VALUE and -1 count as missing.
                    // Band entries equal to Int.MAX_VALUE are removed, and band and PLMN lists are
                    // filled only on API 30+, null below that.
                    val identity = cell.cellIdentity as CellIdentityNr
                    val signal = cell.cellSignalStrength as CellSignalStrengthNr
                    CellInformation(
                        type = "NR",
                        mcc = identity.mccString,
                        mnc = identity.mncString,
                        networkOperator = identity.operatorAlphaLong?.toString(),
                        networkOperatorShort = identity.operatorAlphaShort?.toString(),
                        plmns = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) identity.additionalPlmns.toList() else null,

                        areaCode = valid(identity.tac),
                        cellId = identity.nci.takeIf { it != Long.MAX_VALUE && it != -1L },
                        physicalCellId = valid(identity.pci),
                        channelNumber = valid(identity.nrarfcn),
                        bands = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) identity.bands.toList().filter { it != Int.MAX_VALUE } else null,
                        signalStrengthDbm = valid(signal.dbm),
                        ssRsrp = valid(signal.ssRsrp),
                        ssRsrq = valid(signal.ssRsrq),
                        ssSinr = valid(signal.ssSinr)
                    )
                }

                // 4G (LTE)
                cell is CellInfoLte -> {
                    // Operator names and bandwidth need API 28, and additional PLMNs and bands
                    // need API 30; below those levels they are null. ci is widened to Long so it
                    // can share cellId with NR.
                    val identity = cell.cellIdentity
                    val signal = cell.cellSignalStrength
                    CellInformation(
                        type = "LTE",
                        mcc = identity.mccString,
                        mnc = identity.mncString,
                        networkOperator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaLong?.toString() else null,
                        networkOperatorShort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaShort?.toString() else null,
                        plmns = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) identity.additionalPlmns.toList() else null,
                        areaCode = valid(identity.tac),
                        cellId = valid(identity.ci)?.toLong(),
                        physicalCellId = valid(identity.pci),
                        channelNumber = valid(identity.earfcn),
                        bandwidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) valid(identity.bandwidth) else null,
                        timingAdvance = valid(signal.timingAdvance),
                        bands = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) identity.bands.toList().filter { it != Int.MAX_VALUE } else null,
                        signalStrengthDbm = valid(signal.dbm),
                        rsrp = valid(signal.rsrp),
                        rsrq = valid(signal.rsrq),
                        rssnr = valid(signal.rssnr),
                        cqi = valid(signal.cqi)
                    )
                }

                // 3G (WCDMA)
                cell is CellInfoWcdma -> {
                    // WCDMA maps lac to areaCode and psc to physicalCellId, so the (type,
                    // areaCode, cellId) duplicate check below works for this type too.
                    val identity = cell.cellIdentity
                    val signal = cell.cellSignalStrength
                    CellInformation(
                        type = "WCDMA",
                        mcc = identity.mccString,
                        mnc = identity.mncString,
                        networkOperator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaLong?.toString() else null,
                        networkOperatorShort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaShort?.toString() else null,
                        areaCode = valid(identity.lac),
                        cellId = valid(identity.cid)?.toLong(),
                        physicalCellId = valid(identity.psc),
                        channelNumber = valid(identity.uarfcn),
                        signalStrengthDbm = valid(signal.dbm)
                    )
                }

                // 2G (GSM)
                cell is CellInfoGsm -> {
                    val identity = cell.cellIdentity
                    val signal = cell.cellSignalStrength
                    // GSM puts bsic into physicalCellId. Bit error rate is read only on API 29+.
                    CellInformation(
                        type = "GSM",
                        mcc = identity.mccString,
                        mnc = identity.mncString,
                        networkOperator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaLong?.toString() else null,
                        networkOperatorShort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaShort?.toString() else null,
                        areaCode = valid(identity.lac),
                        cellId = valid(identity.cid)?.toLong(),
                        physicalCellId = valid(identity.bsic),
                        channelNumber = valid(identity.arfcn),
                        signalStrengthDbm = valid(signal.dbm),
                        bitErrorRate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) valid(signal.bitErrorRate) else null
                    )
                }

                // CDMA
                cell is CellInfoCdma -> {
                    // This CDMA mapping sets no MCC or MNC, which is why the filter below lets
                    // every CDMA cell through. networkId fills both areaCode and networkId, and
                    // basestationId fills both cellId and basestationId.
                    val identity = cell.cellIdentity
                    val signal = cell.cellSignalStrength
                    // Latitude and longitude come in units of 0.25 seconds of arc, so dividing by
                    // 14400 (4 × 3600) gives degrees: 144000 becomes 10.0. Int.MAX_VALUE means the
                    // value is missing.
                    CellInformation(
                        type = "CDMA",
                        networkOperator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaLong?.toString() else null,
                        networkOperatorShort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaShort?.toString() else null,
                        areaCode = valid(identity.networkId),
                        cellId = valid(identity.basestationId)?.toLong(),
                        signalStrengthDbm = valid(signal.dbm),
                        cdmaEcio = valid(signal.cdmaEcio),
                        systemId = valid(identity.systemId),
                        networkId = valid(identity.networkId),
                        basestationId = valid(identity.basestationId),
                        latitude = if (identity.latitude != Int.MAX_VALUE) identity.latitude / 14400.0 else null,
                        longitude = if (identity.longitude != Int.MAX_VALUE) identity.longitude / 14400.0 else null
                    )
                }

                // TD-SCDMA is handled only on API 29+, where its identity exposes mccString and
                // cpid. Below that it falls to else and is dropped.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cell is CellInfoTdscdma -> {
                    val identity = cell.cellIdentity
                    val signal = cell.cellSignalStrength
                    CellInformation(
                        type = "TD-SCDMA",
                        mcc = identity.mccString, // Use modern string accessor
                        mnc = identity.mncString, // Use modern string accessor
                        networkOperator = identity.operatorAlphaLong?.toString(),
                        networkOperatorShort = identity.operatorAlphaShort?.toString(),

                        areaCode = valid(identity.lac),
                        cellId = valid(identity.cid)?.toLong(),
                        physicalCellId = valid(identity.cpid), // TD-SCDMA specific (CPID)
                        channelNumber = valid(identity.uarfcn), // TD-SCDMA uses UARFCN
                        signalStrengthDbm = valid(signal.dbm)
                    )
                }
                else -> null
            }
        }

        // Example: with simCard mcc "123" and mnc "45", an LTE cell reporting 123/45 passes. A
        // cell from another operator passes only if its MCC and MNC, joined together, equal
        // networkOperator.
        val filteredCells = parsedCells
            .filter {
                // Keeps cells whose MCC and MNC equal the SIM's or the serving network's (the
                // visited one when roaming), and CDMA cells, which carry no MCC or MNC. distinctBy
                // then keeps the first cell for each (type, areaCode, cellId).
                it.type == "CDMA" || it.mnc == simCard.mnc && it.mcc == simCard.mcc ||
                    "${it.mcc}${it.mnc}" == telephonyManager.networkOperator
            }
            .distinctBy { Triple(it.type, it.areaCode, it.cellId) }

        // The filtered list replaces every earlier cell entry rather than merging with it.
        simCard = simCard.copy(registeredCells = filteredCells)
    }

    /**
     * Applies the display override network type to networkType. Below API 30 the NONE override is
     * used instead.
     */
    fun updateSimCardDisplayInfo(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val overrideType = if (Build.VERSION.SDK_INT >= 30)
            telephonyDisplayInfo.overrideNetworkType else
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE

        // Now, update SimCard with only the parts that changed
        val newPrimaryType = NetworkType.fromOverrideNetworkType(overrideType)

        // An override that maps to UNKNOWN leaves the previous networkType in place, so it does
        // not erase a type set by another update.
        if (newPrimaryType != NetworkType.UNKNOWN) {
            simCard = simCard.copy(
                networkType = newPrimaryType,
                isPrimaryData = true
            )
        }
    }

    /**
     * Rereads the data network type and data state from telephonyManager at call time. The
     * networkType and state arguments are not used, so the result matches what getMobileSnapshot
     * would read at that moment.
     */
    @SuppressLint("MissingPermission")
    fun updateSimCardNetworkType(networkType: Int, state: Int) {
        val oldToNewNetworkType = NetworkType.fromInt(dataNetworkType(telephonyManager))
        simCard = simCard.copy(
            networkType = oldToNewNetworkType,
            isPrimaryData = true,
            dataState = MobileDataState.fromInt(telephonyManager.dataState)
        )
    }

    /**
     * Copies operator name, service state and roaming from serviceState, plus duplex mode and cell
     * bandwidths on API 28+. Below API 28, bandwidths become an empty list and duplex mode becomes
     * UNKNOWN.
     */
    @SuppressLint("MissingPermission")
    fun updateSimCardServiceMetadata(serviceState: ServiceState) {
        val dMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            DuplexMode.fromInt(serviceState.duplexMode) else DuplexMode.UNKNOWN
        simCard = simCard.copy(
            isPrimaryData = true,
            carrier = serviceState.operatorAlphaLong,
            serviceState = ServiceStatus.fromInt(serviceState.state),
            roaming = serviceState.roaming,
            duplexMode = dMode,
            bandwidths = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                serviceState.cellBandwidths.toList() else emptyList(),
        )
    }

    /**
     * Needs getInstance first, because it reads appContext and subscriptionManager. Returns
     * ALREADY_STARTED while already started and MISSING_PERMISSIONS without touching any listener;
     * otherwise it returns STARTED after registration.
     */
    override suspend fun collect(): StartResult {
        if (isStarted.get()) return StartResult.ALREADY_STARTED
        if (!hasPermissions()) return StartResult.MISSING_PERMISSIONS

        // The subscription listener needs the main looper
        withContext(Dispatchers.Main) {
            subscriptionListener = object : SubscriptionManager.OnSubscriptionsChangedListener() {
                override fun onSubscriptionsChanged() {
                    updateListeners()
                }
            }
            subscriptionManager.addOnSubscriptionsChangedListener(subscriptionListener)
            // The first registration happens here directly rather than waiting for a subscription
            // change.
            updateListeners()
        }
        // isStarted is set only after registration completes, so an exception during registration
        // leaves the collector marked as stopped.
        isStarted.set(true)
        return StartResult.STARTED
    }

    /** A cell value, or null when the platform reports it unavailable (CellInfo.UNAVAILABLE). */
    private fun valid(value: Int): Int? = value.takeIf { it != CellInfo.UNAVAILABLE }

    /** The data network type; 0 (unknown) when it cannot be read, e.g. without READ_PHONE_STATE. */
    @SuppressLint("MissingPermission")
    private fun dataNetworkType(tm: TelephonyManager): Int = try {
        tm.dataNetworkType
    } catch (e: Exception) {
        0
    }

    /**
     * Initializes once: later calls keep the first context and return the same object.
     * telephonyManager is assigned before getInitializedSimCard, which reads it.
     */
    fun getInstance(appContext: Context): MobileCollector {
        if (!this::appContext.isInitialized) {
            this.appContext = appContext
            subscriptionManager =
                appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            simCard = getInitializedSimCard(telephonyManager)
            // Before API 28 Context.mainExecutor is not available, so this executor posts each
            // task to the main looper through a new Handler.
            mainExecutor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) appContext.mainExecutor
                else Executor { Handler(Looper.getMainLooper()).post(it) }
        }
        return this
    }

    /**
     * Rereads roaming, data state and network type into simCard before returning, so those values
     * are current even without callbacks. Cells and service fields come from the most recent
     * callbacks.
     */
    @SuppressLint("MissingPermission")
    fun getMobileSnapshot(): MobileSnapshot {
        val defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()
        // -1 is the invalid subscription id. It becomes null both in the snapshot and in
        // refreshDataRoamingEnabled, which then clears dataRoamingEnabled.
        val activeSubId: Int? = if (defaultDataSubscriptionId == -1) null else defaultDataSubscriptionId
        refreshDataRoamingEnabled(activeSubId)

        simCard = simCard.copy(
            dataState = MobileDataState.fromInt(telephonyManager.dataState)
        )

        simCard = simCard.copy(
            networkType  = NetworkType.fromInt(dataNetworkType(telephonyManager))
        )

        // Only the data SIM is reported; otherSimCards is always empty.
        return MobileSnapshot(
            dataSubscriptionId = activeSubId,
            dataConnectionSim = simCard,
            otherSimCards = emptyList()
        )
    }

    override suspend fun onStop() {

        // getAndSet makes stopping idempotent: a repeated or concurrent call sees false and
        // returns.
        val wasStarted = isStarted.getAndSet(false)

        if (!wasStarted) return

        subscriptionManager.removeOnSubscriptionsChangedListener(subscriptionListener)
        unregisterListener()
        // A fresh SimCard drops the cells and service fields gathered while running.
        simCard = getInitializedSimCard(telephonyManager)
    }

    /**
     * When the collector is not started, onStop returns at once and this just starts it. The
     * StartResult from collect is discarded.
     */
    override suspend fun reset() {
        onStop()
        collect()
    }
}
