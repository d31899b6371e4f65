/*
 * Interface with a single no-argument, no-result method named a.
 */
package h1;

public interface a {
    void a();
}
