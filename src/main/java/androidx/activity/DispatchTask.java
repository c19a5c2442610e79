/*
 * One Runnable type reused for many unrelated deferred jobs. The constructor stores a kind and two
 * Object slots, and run switches on the kind and casts the slots to the types that case needs. The
 * cases cover fragment view cleanup, Room and WorkManager hand-offs, player WebView events, a
 * blocking UDP receive loop and a UDP send, connection-type counting for metric workers, a
 * date-format error message, and delivery of HTTP request callbacks. Every cast is unchecked, so
 * whoever builds a task must pair the kind with matching objects, or run throws
 * ClassCastException.
 */
package androidx.activity;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.x0;
import androidx.fragment.app.y0;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.networking.beans.request.DeviceInfoMetric;
import com.obrazo.sdk.networking.beans.request.TimeToInteractionMetric;
import com.obrazo.sdk.shortformvideo.PlayerConstants;
import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;
import com.obrazo.sdk.shortformvideo.player.PlayerWebViewClient;
import com.obrazo.sdk.shortformvideo.player.ShortFormVideoPlayerBridge;
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer;
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurementUtils;
import com.obrazo.sdk.trafficprofile.TrafficTask;
import com.obrazo.sdk.trafficprofile.UdpMessageHandler;
import com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageReceiver;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageSender;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageType;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpHandshakeMessage;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpMessage;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpPackageMessage;
import com.obrazo.sdk.utils.ThreadPoolProvider;
import com.obrazo.sdk.utils.TimberUtils;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.workers.CollectCdnDownloadMetricsWorker;
import com.obrazo.sdk.workers.CollectFileTransferMetricsWorker;
import com.obrazo.sdk.workers.CollectPageLoadMetricsWorker;
import com.obrazo.sdk.workers.CollectTtiMetricsWorker;
import com.obrazo.sdk.workers.PageLoadWebViewClient;
import com.brivolor.maallasia.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;

import ovh.karewan.knhttp.common.KnRequest;
import ovh.karewan.knhttp.common.KnResult;
import ovh.karewan.knhttp.error.HttpException;
import ovh.karewan.knhttp.interfaces.RequestCallback;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

// Runs one of several small tasks, selected by kind
public final class DispatchTask implements Runnable {
    /**
     * What first and second hold depends entirely on kind; see the matching case in run.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 3, the fragment-manager removal case; the third argument is not stored.
     */
    public DispatchTask(ArrayList first, x0 second, androidx.fragment.app.i_2 ignored) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                p_2 activity1 = (p_2) this.first;
                s0 presenter = (s0) this.second;
                // Builds an e_2 from the presenter and the activity and passes it to
                // activity1.a.a.
                activity1.a.a(new e_2(presenter, activity1));
                break;
            }
            case 1:{
                androidx.appcompat.app.p_2 activity = (androidx.appcompat.app.p_2) this.first;
                Runnable ableRunnable = (Runnable) this.second;
                // The finally makes activity.a() run even when the wrapped runnable throws; the
                // exception still propagates after that.
                try{
                    ableRunnable.run();
                }finally{
                    activity.a();
                }
                break;
            }
            case 2:{
                androidx.core.content.res.b activity = (androidx.core.content.res.b) this.first;
                Typeface tf = (Typeface) this.second;
                activity.j(tf);
                break;
            }
            case 3:{
                ArrayList list  = (ArrayList) this.first;
                x0 fragmentStateManager  = (x0) this.second;

                // If the manager has already been removed from the list, the task does nothing, so
                // a late or repeated run does not touch the view again.
                if (list.contains(fragmentStateManager)) {
                    list.remove(fragmentStateManager);
                    View container = fragmentStateManager.c.E;
                    int index =  fragmentStateManager.a_4;
                    // Throws NullPointerException here when the container is null, before y0.a is
                    // reached.
                    container.getClass();
                    y0.a(container, index);
                }
                break;
            }
            case 4:{
                MultiInstanceInvalidationClient client  = (MultiInstanceInvalidationClient) this.first;
                String[] tables = (String[]) this.second;
                MultiInstanceInvalidationClient$callback$1.h0(client,tables);
                break;
            }
            case 5: {
                // Cases 5 through 9 only unpack both slots and pass them to a static helper on the
                // first slot's class.
                Runnable runnable = (Runnable) this.first;
                TransactionExecutor executor  = (TransactionExecutor) this.second;
                TransactionExecutor.a(runnable, executor);
                break;
            }

            case 6: {
                WorkerWrapper worker  = (WorkerWrapper) this.first;
                com.google.common.util.concurrent.a_2 future  = (com.google.common.util.concurrent.a_2) this.second;
                WorkerWrapper.a(worker, future);
                break;
            }

            case 7: {
                List cons = (List) first;
                ConstraintTracker constraintTracker = (ConstraintTracker) second;
                ConstraintTracker.a(cons, constraintTracker);
                break;
            }

            case 8: {
                WorkForegroundRunnable task  = (WorkForegroundRunnable) this.first;
                SettableFuture future  = (SettableFuture) this.second;
                WorkForegroundRunnable.a(task , future);
                break;
            }

            case 9: {
                ConstraintTrackingWorker worker  = (ConstraintTrackingWorker) this.first;
                com.google.common.util.concurrent.a_2 future  = (com.google.common.util.concurrent.a_2) this.second;
                ConstraintTrackingWorker.b(worker , future);
                break;
            }
            case 10: {
                ShortFormVideoPlayerBridge yoP = (ShortFormVideoPlayerBridge) this.first;
                String stateStr = (String) this.second;

                PlayerConstants.PlayerState state;
                // Upper-casing with Locale.ROOT lets a lower-case name match its constant under
                // any default locale; under Turkish rules, 'i' would otherwise become a dotted
                // capital. A null or unrecognised name becomes UNKNOWN instead of throwing.
                try {
                    state = PlayerConstants.PlayerState.valueOf(stateStr.toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException | NullPointerException e) {
                    state = PlayerConstants.PlayerState.UNKNOWN;
                }

                // Every listener receives the same resolved state, in the collection's iteration
                // order.
                for (ShortFormVideoPlayerListener listener : yoP.player.getListeners())
                    listener.onPlayerStateChanged(state);
                break;
            }

            case 11: {
                WebView youYoutubePlayerWebView = (WebViewShortFormVideoPlayer) this.first;
                String command = (String) this.second;
                // Evaluates the command string in the player's WebView with no result callback.
                // evaluateJavascript must be called on the WebView's UI thread, so a task of this
                // kind has to run there.
                youYoutubePlayerWebView.evaluateJavascript(command, null);
                break;
            }

            case 12: {
                PlayerWebViewClient youTubePlayerC = (PlayerWebViewClient) this.first;
                WebResourceResponse errorResponseme = (WebResourceResponse) this.second;
                for (ShortFormVideoPlayerListener listener : (Set<ShortFormVideoPlayerListener>) youTubePlayerC.player.listeners) {
                    // Cases 12 to 14 report an HTTP response error, a resource error and an SSL
                    // error as three different ErrorDomain values. The error object is only passed
                    // to toString and is never handed to listeners, so they learn only the domain.
                    WebViewShortFormVideoPlayer.ErrorDomain domain = WebViewShortFormVideoPlayer.ErrorDomain.HTTP_RECEIVE;
                    errorResponseme.toString();
                    listener.onWebViewError(domain);
                }
                break;
            }

            case 13: {
                PlayerWebViewClient youTubePlayer = (PlayerWebViewClient) this.first;
                WebResourceError webResourceError2 = (WebResourceError) this.second;
                for (ShortFormVideoPlayerListener listener : (Set<ShortFormVideoPlayerListener>) youTubePlayer.player.listeners) {
                    WebViewShortFormVideoPlayer.ErrorDomain domain = WebViewShortFormVideoPlayer.ErrorDomain.RECEIVE;
                    webResourceError2.toString();
                    listener.onWebViewError(domain);
                }
                break;
            }

            case 14: {
                PlayerWebViewClient youTubePlayer3 = (PlayerWebViewClient) this.first;
                SslError sslError = (SslError) this.second;
                for (ShortFormVideoPlayerListener listener : (Set<ShortFormVideoPlayerListener>) youTubePlayer3.player.listeners) {
                    WebViewShortFormVideoPlayer.ErrorDomain domain = WebViewShortFormVideoPlayer.ErrorDomain.SSL;
                    sslError.toString();
                    listener.onWebViewError(domain);
                }
                break;
            }

            case 15: {
                UdpMessageReceiver udpMessageReceiver = (UdpMessageReceiver) this.first;
                UdpMessageHandler listener = (UdpMessageHandler) this.second;

                UdpMessageType messageType;
                // 65,536 bytes is enough for any UDP datagram, whose IPv4 payload cannot exceed
                // 65,507 bytes. The same buffer and packet are reused for every receive.
                byte[] receiveBuffer = new byte[65536];
                DatagramPacket receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);

                // The interrupt flag is checked only between receives; socket.receive blocks, so
                // an interrupt takes effect after the current receive returns or throws.
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        udpMessageReceiver.socket.receive(receivePacket);
                        TrafficProfileMeasurementUtils timeDiff = TrafficProfileMeasurementUtils.getInstance();
                        timeDiff.getClass();
                        // The receipt time is read right after receive returns and shifted by the
                        // shared timeOffset, putting it on the same adjusted clock that case 16
                        // uses when it stamps outgoing messages.
                        long currentTime = System.currentTimeMillis() + timeDiff.timeOffset;

                        ByteBuffer buffer = ByteBuffer.wrap(receiveBuffer);
                        buffer.order(ByteOrder.BIG_ENDIAN);
                        // The first four bytes are the message type, read big-endian; for example,
                        // bytes 00 00 00 03 give 3, which is then compared with each
                        // UdpMessageType.value.
                        int messageTypeRaw = buffer.getInt();
                        UdpMessageType[] types = UdpMessageType.values();
                        messageType = null;
                        int typeCount = types.length;

                        // Linear scan over the enum; if no value matches, messageType stays null.
                        for (int index = 0; index < typeCount; ++index) {
                            UdpMessageType type = types[index];
                            if (type.value == messageTypeRaw) {
                                messageType = type;
                                break;
                            }
                        }

                        if (messageType == null) {
                            // An unknown type is reported as a UDP connection failure and the
                            // datagram is dropped, but the loop keeps receiving.
                            listener.measurement.errorListener.onError(TrafficProfileErrorType.UDP_CONNECTION_FAILURE);
                        } else {
                            UdpMessage receivedMessage;
                            // Dispatches through the a_2 switch map, indexed by the enum ordinal;
                            // an ordinal with no case produces no message.
                            switch (com.obrazo.sdk.trafficprofile.udp.a_2.$SwitchMap$com$obrazo$sdk$trafficprofile$udp$UdpMessageType[messageType.ordinal()]) {
                                case 1:
                                    receivedMessage = new UdpHandshakeMessage(receiveBuffer);
                                    UdpHandshakeMessage handshake = (UdpHandshakeMessage) receivedMessage;
                                    ByteBuffer byteBuf = ByteBuffer.wrap(receiveBuffer);
                                    byteBuf.order(ByteOrder.BIG_ENDIAN);
                                    ((Buffer) byteBuf).position(16);
                                    handshake.remotePort = byteBuf.getInt();
                                    int remoteIpAddressLength = byteBuf.getInt();
                                    // The bounds check keeps a corrupt length from reading past
                                    // the buffer; a zero, negative or oversized length leaves
                                    // remoteIpAddress unset.
                                    if (remoteIpAddressLength > 0 && remoteIpAddressLength <= byteBuf.remaining()) {
                                        byte[] remoteIpAddressBytes = new byte[remoteIpAddressLength];
                                        byteBuf.get(remoteIpAddressBytes);

                                        try {
                                            // getByAddress accepts only 4 or 16 bytes; any other
                                            // length throws UnknownHostException, which is caught,
                                            // and the address stays unset.
                                            InetAddress inetAddress = InetAddress.getByAddress(remoteIpAddressBytes);
                                            handshake.remoteIpAddress = inetAddress.getHostAddress();
                                        } catch (UnknownHostException e) {
                                        }
                                    }
                                    break;
                                case 2:
                                    receivedMessage = new UdpMessage(receiveBuffer);
                                    break;
                                case 3:
                                    // Only the package message is given the real datagram length;
                                    // the other types are built from the whole buffer.
                                    receivedMessage = new UdpPackageMessage(receiveBuffer, receivePacket.getLength());
                                    break;
                                case 4:
                                    receivedMessage = new UdpMessage(receiveBuffer);
                                    break;
                                default:
                                    receivedMessage = null;
                            }

                            // The handler receives the parsed message together with the adjusted
                            // receipt time from above.
                            if (receivedMessage != null)
                                listener.handleMessage(receivedMessage, currentTime);
                        }
                    } catch (IOException e) {
                    }
                }
                break;
            }

            case 16: {
                UdpMessageSender udpMessageSender = (UdpMessageSender) this.first;
                UdpMessage UdpMessage = (UdpMessage) this.second;
                try {
                    TrafficProfileMeasurementUtils timeDiff = TrafficProfileMeasurementUtils.getInstance();
                    timeDiff.getClass();
                    // The message is stamped when it is serialized, using the same offset-adjusted
                    // clock as the receive loop, so both ends measure times on one base.
                    byte[] sendData = UdpMessage.toBytes(System.currentTimeMillis() + timeDiff.timeOffset);
                    // getByName can perform a DNS lookup on every send. Both that lookup and
                    // socket.send are blocking network calls, and a failure in either, including
                    // UnknownHostException, is swallowed by the IOException catch.
                    DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, InetAddress.getByName(udpMessageSender.host), udpMessageSender.port);
                    udpMessageSender.socket.send(sendPacket);

                } catch (IOException e) {
                }
                break;
            }

            case 17: {
                CollectCdnDownloadMetricsWorker worker_0  = (CollectCdnDownloadMetricsWorker) this.first;
                Context context = (Context) second;
                try {
                    // Counts each observed change of connection type. A worker holding type A that
                    // now sees B counts one change and stores B; seeing B again counts nothing.
                    // Every error, including OutOfMemoryError, is swallowed and leaves the worker
                    // unchanged.
                    ConnectionType currentConnectionType_0 = TrackingHelper.getInstance().getConnectionType(context);
                    if (currentConnectionType_0 != worker_0.connectionType) {
                        worker_0.connectionTypeChanges++;
                    }
                    worker_0.connectionType = currentConnectionType_0;
                } catch (OutOfMemoryError | Exception e) {
                }
                break;
            }

            case 18: {
                DeviceInfoMetric deviceMetrics = (DeviceInfoMetric) this.first;
                Context context = (Context) this.second;
                try {
                    // Builds a throwaway WebView only to read its default user-agent string; any
                    // failure leaves userAgent unchanged.
                    WebView webView = new WebView(context);
                    deviceMetrics.userAgent = webView.getSettings().getUserAgentString();
                } catch (Exception ignored) {
                }
                break;
            }

            case 19: {
                CollectFileTransferMetricsWorker worker_1 = (CollectFileTransferMetricsWorker) this.first;
                Context context = (Context) second;
                try {
                    // The same change counting as case 17, applied to the file-transfer worker.
                    ConnectionType currentConnectionType_1 = TrackingHelper.getInstance().getConnectionType(context);
                    if (currentConnectionType_1 != worker_1.connectionType) {
                        worker_1.connectionTypeChanges++;
                    }
                    worker_1.connectionType = currentConnectionType_1;
                } catch (OutOfMemoryError | Exception e) {
                }
                break;
            }

            case 20: {
                CollectPageLoadMetricsWorker worker_2 = (CollectPageLoadMetricsWorker) this.first;
                Context context = (Context) second;
                try {
                    // The same change counting as case 17, applied to the page-load worker.
                    ConnectionType currentConnectionType_2 = TrackingHelper.getInstance().getConnectionType(context);
                    if (currentConnectionType_2 != worker_2.connectionType) {
                        worker_2.connectionTypeChanges++;
                    }
                    worker_2.connectionType = currentConnectionType_2;
                } catch (OutOfMemoryError | Exception e) {
                }
                break;
            }

            case 21: {
                PageLoadWebViewClient webviewClient = (PageLoadWebViewClient) first;
                Handler watchDogHandler = (Handler) second;
                // The stop time is recorded first, so it marks when this task ran even if
                // stopLoading then fails.
                webviewClient.stopTime = System.currentTimeMillis();
                WebView webView = webviewClient.worker.webView;
                // When the worker has no WebView, only stopTime is set and finish is never called.
                if (webView != null) {
                    try {
                        webView.stopLoading();
                    } catch (Exception e) {
                        TimberUtils.logError(e);
                        e.getMessage();
                    }
                    // finish still runs after a logged stopLoading failure, because that exception
                    // is caught inside.
                    webviewClient.finish(watchDogHandler);
                }
                break;
            }

            case 22: {
                CollectTtiMetricsWorker worker  = (CollectTtiMetricsWorker) this.first;
                Context context  = (Context) this.second;
                // The same counting as case 17 but with no try, so an exception from
                // getConnectionType propagates out of run.
                ConnectionType currentType = TrackingHelper.getInstance().getConnectionType(context);
                if (currentType != worker.connectionType) {
                    worker.connectionTypeChanges ++;
                }
                worker.connectionType = currentType;
                break;
            }

            case 23: {
                CollectTtiMetricsWorker worker_3  = (CollectTtiMetricsWorker) this.first;
                TimeToInteractionMetric measurement = (TimeToInteractionMetric) this.second;
                try {
                    // Defers the measurement to the shared pool as a kind-5 TrafficTask; a
                    // rejected submit or any other failure is swallowed.
                    ThreadPoolProvider.instance.execute(new TrafficTask(worker_3, 5, measurement));
                } catch (OutOfMemoryError | Exception e) {
                }
                break;
            }

            case 24: {
                JobInfoSchedulerService jobService  = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters  = (JobParameters) this.second;
                // Passing false tells JobScheduler the work is done and should not be rescheduled.
                jobService.jobFinished(jobParameters, false);
                break;
            }

            case 25: {
                com.google.android.material.datepicker.h_2 datePickerInputSelector = (com.google.android.material.datepicker.h_2) first;
                String dateString = (String) second;

                TextInputLayout dateInput = datePickerInputSelector.a;
                DateFormat fullFormat = datePickerInputSelector.c;

                Context context = dateInput.getContext();

                // Builds a three-line error: the generic invalid-format text, then the text that
                // was entered, then a sample date made by formatting j0.h()'s time with
                // fullFormat.
                String errorMessagePattern = context.getString(R.string.mtrl_picker_invalid_format);
                String errorMessageDescription = String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_use),
                        dateString.replace(' ', '\u00A0'));
                String errorMessageSample = String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_example),
                        fullFormat.format(new Date(com.google.android.material.datepicker.j0.h().getTimeInMillis())).replace(' ', '\u00A0'));
                dateInput.setError(errorMessagePattern + "\n" + errorMessageDescription + "\n" + errorMessageSample);
                datePickerInputSelector.a();
                break;
            }

            case 26: {
                kotlinx.coroutines.i_2 job  = (kotlinx.coroutines.i_2) this.first;
                kotlinx.coroutines.android.d_2 markerCoroutine  = (kotlinx.coroutines.android.d_2) this.second;
                job.B(markerCoroutine);
                break;
            }

            case 27: {
                KnRequest request = (KnRequest) this.first;
                KnResult result  = (KnResult) this.second;

                RequestCallback listener = request.listener;
                // An error result (payload holds the HttpException) goes to onFailure; otherwise
                // result.value must be a String. If either throws, the cancel below is skipped.
                if(listener != null && result.payload instanceof HttpException) listener.onFailure((HttpException) result.payload);
                else if(listener != null) listener.onSuccess((String) result.value);
                // cancel runs after the callback in both branches, and also when no listener is
                // set.
                request.cancel();
                break;
            }

            default: {
                KnRequest request = (KnRequest) this.first;
                HttpException exception  = (HttpException) this.second;

                try {
                    // Holding the request's lock, the failure is reported only if the request is
                    // not already executing; executing is then set to true, so a later attempt
                    // reports nothing.
                    synchronized(request) {
                        if(!request.executing && request.listener != null) {
                            request.listener.onFailure(exception);
                        }

                        request.executing = true;
                    }
                } catch (Exception e) {
                    // An exception from the listener is printed and not rethrown, so the cancel
                    // below still runs.
                    e.printStackTrace();
                }

                request.cancel();
            }
        }
    }
}
