/*
 * Unchecked exception type for channel failures, carrying no extra data.
 */
package errors;

public class ChannelException extends RuntimeException {
}
