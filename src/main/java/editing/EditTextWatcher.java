package editing;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import glyph.GlyphSpan;

import widget.AppEditText;

// Marks each emoji (supplementary code point) of the edited range with a GlyphSpan.
public class EditTextWatcher implements TextWatcher {
    public final AppEditText editText;

    public EditTextWatcher(AppEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!(s instanceof Spannable)) return;
        Spannable sp = (Spannable) s;
        for (int i = start, n; i < start + count; i += n) {
            n = Character.charCount(Character.codePointAt(s, i));
            if (n == 2 && sp.getSpans(i, i + 2, GlyphSpan.class).length == 0) {
                sp.setSpan(new GlyphSpan(), i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
