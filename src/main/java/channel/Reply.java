/*
 * Sends one answer value back to the message's sender.
 */
package channel;

public interface Reply {
    void reply(Object reply);
}
