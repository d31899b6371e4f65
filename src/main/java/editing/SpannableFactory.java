package editing;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public class SpannableFactory extends Editable.Factory {
    public static volatile SpannableFactory instance;
    public static final Object LOCK = new Object();
    public static Class watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // A SpannableStringBuilder copies every span, the layout's watcherClass spans included.
        return new SpannableStringBuilder(source);
    }
}
