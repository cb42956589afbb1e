package app.error;

/** Carries a failure on, with a code telling where it was wrapped. */
public class WrappedException extends RuntimeException {
    public final int code;

    public WrappedException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
