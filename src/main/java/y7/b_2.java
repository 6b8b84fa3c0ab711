/*
 * Abstract set of hooks over x7 and a8 types, reached through the static field b; a_2 calls b.b
 * with each chosen entry, its socket and the fallback flag. The shared Logger a is named after the
 * x7.p_2 class.
 */
package y7;

import com.squareup.okhttp.internal.http.RouteException;

import java.io.IOException;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

import x7.l_2;
import x7.p_2;
import x7.q_2;
import x7.r_2;

public abstract class b_2 {
    public static final Logger a = Logger.getLogger(p_2.class.getName());
    /**
     * b must be assigned before a_2.a runs, or that call fails with a NullPointerException.
     */
    public static b_2 b;

    public abstract void a(l_2.b_2 target, String line);

    public abstract void b(x7.i_2 spec, SSLSocket sslSocket, boolean fallback);

    public abstract boolean c(x7.g_2 connection);

    public abstract void d(x7.g_2 connection, Object owner) throws IOException;

    public abstract void e(p_2 client, x7.g_2 connection, a8.g_2 owner, r_2 request) throws RouteException;

    public abstract c_2 f(p_2 client);

    public abstract boolean g(x7.g_2 connection);

    public abstract e_2 h(p_2 client);

    public abstract a8.p_2 i(x7.g_2 connection, a8.g_2 owner);

    public abstract void j(x7.h_2 pool, x7.g_2 connection);

    public abstract int k(x7.g_2 connection);

    public abstract h_2 l(p_2 client);

    public abstract void m(p_2 client, e_2 resolver);

    public abstract void n(x7.g_2 connection, a8.g_2 owner);

    public abstract void o(x7.g_2 connection, q_2 protocol);
}
