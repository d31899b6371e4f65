package i0;

public interface o2 {
    void a(r2_2 session, p2_2 error);
}
