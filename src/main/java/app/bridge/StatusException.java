package app.bridge;

import com.google.android.gms.common.api.Status;

/**
 * A Play-services call that failed with the Status it carries.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
