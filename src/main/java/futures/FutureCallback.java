/*
 * Callback that receives either a result on success or a throwable on failure.
 */
package futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
