package n7;

/** CoroutineScope. */
public interface a0_2 {
}
