package g6;

import android.content.Intent;

/** ActivityResultListener role. */
public interface p_2 {
    boolean a(int requestCode, int resultCode, Intent data);
}
