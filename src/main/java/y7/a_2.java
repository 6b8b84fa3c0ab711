/*
 * Walks an ordered list of x7.i_2 entries to choose the next one whose f(SSLSocket) accepts the
 * socket. It remembers its position across calls, so each retry resumes after the last choice.
 * a(SSLSocket) returns the choice and passes it to the static b_2.b. b(IOException) then uses the
 * failure type and the saved flags to decide whether calling a again is worthwhile.
 */
package y7;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class a_2 {
    private final List<x7.i_2> a;
    /**
     * b is the index where the next search starts; d becomes true once any failure is reported; c
     * records whether an entry after the last choice also accepts the socket.
     */
    private int b = 0;
    private boolean d;
    private boolean c;

    public a_2(List<x7.i_2> connectionSpecs) {
        this.a = connectionSpecs;
    }

    private boolean c(SSLSocket sslSocket) {
        for (int i = b; i < a.size(); i++) {
            if (a.get(i).f(sslSocket)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: with three entries where only index 1 accepts, b becomes 2 and c reports whether
     * index 2 accepts. If no entry from b onward accepts, UnknownServiceException is thrown and b
     * is unchanged.
     */
    public x7.i_2 a(SSLSocket sslSocket) throws UnknownServiceException {
        x7.i_2 connectionSpec = null;
        int i = this.b;
        int size = this.a.size();
        while (true) {
            if (i >= size) {
                break;
            }
            x7.i_2 spec = this.a.get(i);
            if (spec.f(sslSocket)) {
                connectionSpec = spec;
                this.b = i + 1;
                break;
            }
            i++;
        }
        if (connectionSpec == null) {
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + this.d
                            + ", modes=" + this.a
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }
        this.c = c(sslSocket);
        b_2.b.b(connectionSpec, sslSocket, this.d);
        return connectionSpec;
    }

    // Marks the next attempt as a fallback and tells whether another spec is worth trying.
    public boolean b(IOException exception) {
        this.d = true;
        if (exception instanceof ProtocolException) {
            return false;
        }
        if (exception instanceof InterruptedIOException) {
            return false;
        }
        // A handshake failure caused by a CertificateException, a peer-unverified failure, or any
        // other type gives false. Handshake and SSL protocol failures give true only when c shows
        // that a later entry exists.
        if (!(exception instanceof SSLHandshakeException) || !(exception.getCause() instanceof CertificateException)) {
            return (!(exception instanceof SSLPeerUnverifiedException)) && ((exception instanceof SSLHandshakeException) || (exception instanceof SSLProtocolException)) && this.c;
        }
        return false;
    }
}
