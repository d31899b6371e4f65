/*
 * Listener interface that declares no methods.
 */
package client;

public interface ClientListener {
}
