package v;

/** Stream config of a surface. */
public class n1_2 {
}
