/*
 * Adds a GlyphSpan over each supplementary character that a text change puts into spannable text,
 * so every surrogate pair in the edited range is drawn through that span; the before and after
 * callbacks do nothing.
 */
package editing;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import glyph.GlyphSpan;

import widget.AppEditText;

/** Marks each emoji (supplementary code point) of the edited range with a GlyphSpan. */
public class EditTextWatcher implements TextWatcher {
    public final AppEditText editText;

    public EditTextWatcher(AppEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        int charCount;
        // Steps by each code point's char count, so a pair is visited once; e.g. inserting "a"
        // plus one emoji at 0 (count 3) checks index 0, spans 1..3, then stops at 3.
        for (int i = start; i < start + count; i += charCount) {
            charCount = Character.charCount(Character.codePointAt(text, i));
            // Pairs already covered are skipped, so repeated changes add no duplicate spans;
            // exclusive-exclusive keeps text typed at either edge out of the span.
            if (charCount == 2 && spannable.getSpans(i, i + 2, GlyphSpan.class).length == 0) {
                spannable.setSpan(new GlyphSpan(), i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable text) {}
}
