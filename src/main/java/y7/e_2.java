/*
 * One-method interface that maps a host name to an InetAddress array, throwing
 * UnknownHostException.
 */
package y7;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface e_2 {
    InetAddress[] a(String host) throws UnknownHostException;
}
