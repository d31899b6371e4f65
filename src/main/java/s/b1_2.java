package s;

public class b1_2 {
    public d3 c;
}
