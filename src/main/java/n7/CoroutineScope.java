package n7;

/** CoroutineScope. */
public interface CoroutineScope {
}
