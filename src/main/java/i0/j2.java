package i0;

public class j2 {
    public final Object value;

    public j2(Object value) {
        this.value = value;
    }
}
