package transport.tls;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketFactory wrapper that delegates all socket creation. Only the layered createSocket
 * overload forces the TLS handshake immediately and records its duration in lastHandshakeMillis.
 */
public final class HandshakeTimingSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    public long lastHandshakeMillis;

    public HandshakeTimingSocketFactory(SSLSocketFactory sSLSocketFactory) {
        this.delegate = sSLSocketFactory;
        // -1 means no handshake has completed yet; a failed handshake never updates this value.
        this.lastHandshakeMillis = -1L;
    }

    @Override
    public Socket createSocket() throws IOException {
        return this.delegate.createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String str, int i2, boolean z2) throws IOException {
        // elapsedRealtimeNanos is monotonic, so wall-clock changes cannot distort the measurement.
        long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The delegate must return an SSLSocket here, or the cast throws ClassCastException.
        SSLSocket sSLSocket = (SSLSocket) this.delegate.createSocket(socket, str, i2, z2);
        try {
            sSLSocket.startHandshake();
        } catch (IOException e) {
            try {
                // Closes the half-open socket; any failure to close is attached as a suppressed
                // exception, so the handshake error stays primary.
                sSLSocket.close();
            } catch (IOException e2) {
                e.addSuppressed(e2);
            }
            throw e;
        }
        // Integer division truncates to whole milliseconds: 250,000,000 ns gives 250, and 999,999
        // ns gives 0.
        this.lastHandshakeMillis = (SystemClock.elapsedRealtimeNanos() - jElapsedRealtimeNanos) / 1000000L;
        return sSLSocket;
    }

    @Override
    public Socket createSocket(String str, int i2) throws IOException {
        return this.delegate.createSocket(str, i2);
    }

    @Override
    public Socket createSocket(String str, int i2, InetAddress inetAddress, int i3) throws IOException {
        return this.delegate.createSocket(str, i2, inetAddress, i3);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i2) throws IOException {
        return this.delegate.createSocket(inetAddress, i2);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i2, InetAddress inetAddress2, int i3) throws IOException {
        return this.delegate.createSocket(inetAddress, i2, inetAddress2, i3);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
