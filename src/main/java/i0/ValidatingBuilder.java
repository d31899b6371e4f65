package i0;

/** ValidatingBuilder: c() is whether the configuration is valid. */
public class ValidatingBuilder {
    public boolean valid = true;

    public boolean c() {
        return valid;
    }
}
