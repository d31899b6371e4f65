package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AppEditText extends EditText {
    public AppEditText(Context context) {
        super(context);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
