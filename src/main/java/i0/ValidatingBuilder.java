package i0;

/** isValid() is whether the configuration is valid. */
public class ValidatingBuilder {
    public boolean valid = true;

    public boolean isValid() {
        return valid;
    }
}
