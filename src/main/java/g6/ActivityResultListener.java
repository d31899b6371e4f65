package g6;

import android.content.Intent;

/** ActivityResultListener role. */
public interface ActivityResultListener {
    boolean a(int requestCode, int resultCode, Intent data);
}
