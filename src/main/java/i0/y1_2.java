/*
 * Holds one untyped public field, l, with no other behavior.
 */
package i0;

public class y1_2 {
    public Object l;
}
