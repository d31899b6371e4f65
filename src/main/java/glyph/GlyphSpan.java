/*
 * Replacement span that sizes its range by the paint's measured text width and draws the same
 * characters at the baseline, so the text looks unchanged while layout treats it as one unit.
 */
package glyph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** One emoji, drawn as its text. */
public class GlyphSpan extends ReplacementSpan {
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float leadingEdge, int top, int baseline, int bottom, Paint paint) {
        canvas.drawText(text, start, end, leadingEdge, baseline, paint);
    }
}
