package q4;

/** throwOnFailure; F is the failed-result marker a resumed body passes on. */
public final class bd {
    public static final class F {
        public final Throwable e;

        public F(Throwable exception) {
            this.e = exception;
        }
    }

    public static void b(Object result) {
        if (result instanceof F) {
            bd.<RuntimeException>t(((F) result).e);
        }
    }

    static <T extends Throwable> void t(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
