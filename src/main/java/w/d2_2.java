/*
 * Stores one boolean, which m overwrites with each value passed in.
 */
package w;

public class d2_2 {
    public boolean v;

    public void m(boolean value) {
        this.v = value;
    }
}
