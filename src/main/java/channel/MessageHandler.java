/*
 * Handles one decoded incoming message and answers through the given Reply.
 */
package channel;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
