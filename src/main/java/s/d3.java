package s;

public class d3 {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
