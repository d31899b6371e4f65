/*
 * Tracks closure with a public flag; close only sets it, so calling it again changes nothing.
 */
package s;

public class Resource {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
