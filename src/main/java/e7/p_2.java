package e7;

public interface p_2 {
    Object e(Object scope, Object completion);
}
