package z;

/** Closed flag of s.o2 and z.b_2. */
public class Flag {
    public volatile boolean v;

    public boolean b() {
        return v;
    }
}
