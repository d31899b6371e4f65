package v;

/** Graph state; c is "starting". */
public class k0_2 {
    public static final k0_2 c = new k0_2();
}
