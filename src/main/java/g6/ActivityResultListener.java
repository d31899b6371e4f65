/*
 * Listener for activity results that returns whether it handled the result.
 */
package g6;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
