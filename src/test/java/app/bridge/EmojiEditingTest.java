/*
 * Robolectric tests of ChannelHandler's emoji editing on an AppEditText. They cover installing one
 * shared editable factory and watcher that wraps emoji in glyph spans, deleting a whole span from
 * a cursor at or inside it, and caching a paint's glyph check in glyph metadata.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.view.KeyEvent;
import editing.SpannableFactory;
import flatbuffer.Table;
import glyph.GlyphChecker;
import glyph.GlyphMetadata;
import glyph.GlyphSpan;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import widget.AppEditText;

@RunWith(RobolectricTestRunner.class)
public class EmojiEditingTest {
    /**
     * One emoji as a surrogate pair, two chars long, which is why its spans end two past their
     * start.
     */
    static final String EMOJI = "\uD83D\uDE00";
    AppEditText et = new AppEditText(RuntimeEnvironment.getApplication());
    static final KeyEvent DEL = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

    @Test
    public void setupInstallsOneFactoryAndWatcher() {
        // The factory is a static singleton, so it is cleared first to see this test create it.
        SpannableFactory.instance = null;
        new ChannelHandler(et);
        SpannableFactory f = SpannableFactory.instance;
        new ChannelHandler(new AppEditText(RuntimeEnvironment.getApplication()));
        // A second view reuses the same factory.
        assertSame(f, SpannableFactory.instance);
        assertNotNull(SpannableFactory.watcherClass);
        // The view's private factory field is read by reflection to confirm the factory was
        // installed.
        assertSame(f, ReflectionHelpers.getField(et, "mEditableFactory"));
        et.setText("a");
        et.getText().append(EMOJI);
        Editable t = et.getText();
        GlyphSpan[] spans = t.getSpans(0, 3, GlyphSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, t.getSpanStart(spans[0]));
        // Appending after "a" gives one span over the pair, [1,3).
        assertEquals(3, t.getSpanEnd(spans[0]));
    }

    // Text "ab" + emoji + "c": the watcher's span covers [2,4).
    String del(KeyEvent k, int s, int e, boolean fwd, boolean deleted) {
        et.setText("ab" + EMOJI + "c");
        Editable t = et.getText();
        if (s < 0) Selection.removeSelection(t); else Selection.setSelection(t, s, e);
        // The return value says whether a span was deleted, and the text is returned for
        // comparison.
        assertEquals(deleted, ChannelHandler.deleteSpanAtCursor(t, k, fwd));
        return t.toString();
    }

    @Test
    public void deleteSpanAtCursorDeletesWholeSpan() {
        new ChannelHandler(et);
        assertEquals("abc", del(DEL, 4, 4, false, true));
        assertEquals("abc", del(DEL, 2, 2, true, true));
        // Deleting backward from the span end, forward from its start, or backward from inside it
        // removes the whole pair.
        assertEquals("abc", del(DEL, 3, 3, false, true));
    }

    @Test
    public void deleteSpanAtCursorFalsePaths() {
        new ChannelHandler(et);
        String all = "ab" + EMOJI + "c";
        KeyEvent shift = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON);
        assertEquals(all, del(shift, 4, 4, false, false));
        assertEquals(all, del(DEL, 2, 4, false, false));
        assertEquals(all, del(DEL, -1, -1, false, false));
        assertEquals(all, del(DEL, 1, 1, false, false));
        // A shift-modified key, a range selection, no selection, a cursor outside the span and
        // forward delete from its end all leave the text unchanged.
        assertEquals(all, del(DEL, 4, 4, true, false));
    }

    @Test
    public void hasGlyphAsksPaintOncePerMetadata() {
        int[] asked = {0};
        TextPaint paint = new TextPaint() {
            @Override
            public boolean hasGlyph(String s) {
                asked[0]++;
                return s.equals(EMOJI);
            }
        };
        ChannelHandler h = new ChannelHandler(null, null, new GlyphChecker(paint));
        // vtable at 0 (size 10, slot 8 -> 4), table at 12.
        ByteBuffer b = ByteBuffer.allocate(20).putShort(0, (short) 10).putShort(8, (short) 4).putInt(12, 12);
        // Both metadata objects read the same table.
        Table table = new Table(b, 12);
        GlyphMetadata present = new GlyphMetadata(table), absent = new GlyphMetadata(table);
        assertTrue(h.hasGlyph("a" + EMOJI, 1, 3, present));
        assertTrue(h.hasGlyph("a" + EMOJI, 1, 3, present));
        // The second call is answered from the metadata, so the paint was asked once and the state
        // set to 2.
        assertEquals(2, present.glyphState);
        assertFalse(h.hasGlyph("ab", 0, 2, absent));
        assertFalse(h.hasGlyph("ab", 0, 2, absent));
        assertEquals(1, absent.glyphState);
        // The check runs once per metadata object, two paint calls in all.
        assertEquals(2, asked[0]);
    }
}
