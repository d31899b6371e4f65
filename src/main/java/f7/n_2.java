/*
 * Holds one untyped public field, h, with no other behavior.
 */
package f7;

public class n_2 {
    public Object h;
}
