/*
 * Holds a text paint plus a static per-thread cache slot for builders.
 */
package glyph;

import android.text.TextPaint;

public class GlyphChecker {
    public static final ThreadLocal builderCache = new ThreadLocal();
    public final TextPaint paint;

    public GlyphChecker(TextPaint paint) {
        this.paint = paint;
    }
}
