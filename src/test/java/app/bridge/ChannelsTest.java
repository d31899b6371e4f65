/*
 * Robolectric tests of the activity's engine messenger. They cover method-call envelopes in the
 * standard and JSON codecs, codec round trips and exact encodings, a basic message channel, and
 * the platform, text input, localization, process-text, keyboard and settings channels the
 * activity answers. Each call is encoded, delivered, and its returned buffer decoded, so replies
 * are asserted at once.
 */
package app.bridge;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.MainActivity;
import capture.ChannelInfo;
import channel.*;
import engine.EngineMessenger;
import errors.ReplyException;
import java.nio.ByteBuffer;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import platform.ConfigEntry;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    static final MethodCodec S = StandardMethodCodec.INSTANCE, J = JsonMethodCodec.INSTANCE;
    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity and messenger.
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    EngineMessenger m = a.messenger;

    ByteBuffer raw(String ch, MethodCodec c, String method, Object args) {
        // This deliver overload returns the reply buffer, which is null when the method is not
        // implemented.
        return m.deliver(ch, c.encodeMethodCall(new ChannelHandler(0, method, args)));
    }

    Object call(String ch, MethodCodec c, String method, Object args) {
        return c.decodeEnvelope(raw(ch, c, method, args));
    }

    static ReplyException err(MethodCodec c, ByteBuffer b) {
        // An error envelope surfaces as a ReplyException from decodeEnvelope.
        return assertThrows(ReplyException.class, () -> c.decodeEnvelope(b));
    }

    @Test
    public void methodChannelEnvelopesInBothCodecs() {
        for (MethodCodec c : new MethodCodec[]{S, J}) {
            // Each loop pass registers a handler on t for its own codec.
            new MethodChannel(m, "t", c).setHandler((call, r) -> {
                switch ((String) call.payload) {
                    case "ok": r.success(call.getValue("x")); break;
                    case "err": r.error("E", "bad", 7); break;
                    case "boom": throw new IllegalStateException("boom");
                    default: r.notImplemented();
                }
            });
            assertEquals(5, call("t", c, "ok", Map.of("x", 5)));
            ReplyException e = err(c, raw("t", c, "err", null));
            assertEquals(Arrays.asList("E", "bad", 7), Arrays.asList(e.code, e.getMessage(), e.details));
            // notImplemented yields a null buffer rather than an envelope.
            assertNull(raw("t", c, "other", null));
            ByteBuffer b = raw("t", c, "boom", null);
            // A handler that throws gets an error envelope carrying the stack trace text, which
            // names this test class.
            assertTrue(new String(b.array(), UTF_8).contains("at app.bridge.ChannelsTest"));
            e = err(c, b);
            // Its code is error and its message is the exception's message.
            assertEquals("error boom", e.code + " " + e.getMessage());
        }
    }

    @Test
    public void codecsRoundTripTheirValues() {
        MessageCodec s = (MessageCodec) S, j = (MessageCodec) J;
        Map v = new HashMap();
        v.put("n", null);
        // Strings of 300 and 70000 characters need lengths wider than one and two bytes, while the
        // int key 7 and the null value cover non-string keys and nulls.
        v.put(7, Arrays.asList(true, false, -5, 1L << 40, 1.5, "é", "a".repeat(300), "b".repeat(70000)));
        v.put("m", Map.of("k", List.of(2.25)));
        assertEquals(v, s.decodeMessage(s.encodeMessage(v)));
        List bytes = (List) s.decodeMessage(s.encodeMessage(List.of(1, new byte[]{1, 2})));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) bytes.get(1));
        ChannelHandler c = S.decodeMethodCall(S.encodeMethodCall(new ChannelHandler(0, "f", v)));
        // A decoded method call holds the name in payload and the arguments in target.
        assertEquals(Arrays.asList("f", v), Arrays.asList(c.payload, c.target));
        List jv = Arrays.asList(null, true, 2, 2.5, "q\"é", Map.of("k", List.of(1)));
        // JSON decoding yields a JSON array whose text keeps the escaped quote and the raw é.
        assertEquals("[null,true,2,2.5,\"q\\\"é\",{\"k\":[1]}]", j.decodeMessage(j.encodeMessage(jv)).toString());
        assertEquals("q\"é", j.decodeMessage(j.encodeMessage("q\"é")));
        c = J.decodeMethodCall(J.encodeMethodCall(new ChannelHandler(0, "f", Map.of("x", 1))));
        assertEquals("f 1", c.payload + " " + c.getValue("x"));
        // Insertion order fixes the byte layout compared below.
        Map x = new LinkedHashMap();
        x.put("i", 1);
        x.put("l", 1L << 32);
        x.put("d", 1.5);
        x.put("s", "é");
        x.put("a", Arrays.asList(true, null));
        // Map of 5; the double's type byte is at 25, its value aligned to 32.
        byte[] want = {13, 5, 7, 1, 'i', 3, 1, 0, 0, 0, 7, 1, 'l', 4, 0, 0, 0, 0, 1, 0, 0, 0,
            7, 1, 'd', 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -8, 63,
            7, 1, 's', 7, 2, -61, -87, 7, 1, 'a', 12, 2, 1, 0};
        assertArrayEquals(want, s.encodeMessage(x).array());
        assertEquals(x, s.decodeMessage(ByteBuffer.wrap(want)));
        // JSON encoding emits UTF-8 text with no spaces.
        assertEquals("{\"k\":[1,2.5,\"é\"]}", new String(j.encodeMessage(Map.of("k", List.of(1, 2.5, "é"))).array(), UTF_8));
    }

    @Test
    public void basicMessageChannel() {
        ChannelInfo ci = new ChannelInfo();
        ci.name = "b";
        ci.codec = S;
        MessageCodec s = (MessageCodec) S;
        // The handler built with 19 uses the channel info's codec to decode the message and encode
        // the reply.
        m.setMessageHandler("b", new ChannelHandler(19, ci, (MessageHandler) (msg, r) -> r.reply(msg + "!")));
        assertEquals("hi!", s.decodeMessage(m.deliver("b", s.encodeMessage("hi"))));
        m.setMessageHandler("b", new ChannelHandler(19, ci, (MessageHandler) (msg, r) -> { throw new RuntimeException(); }));
        // A throwing handler gives a null reply rather than an exception from deliver.
        assertNull(m.deliver("b", s.encodeMessage("hi")));
    }

    @Test
    public void platformChannelStylesWindow() {
        String p = "flutter/platform";
        View d = a.getWindow().getDecorView();
        // Keeping only the top overlay hides the navigation bar and leaves the status bar shown.
        assertNull(call(p, J, "SystemChrome.setEnabledSystemUIOverlays", List.of("SystemUiOverlay.top")));
        int f = d.getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, f & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
        assertNull(call(p, J, "SystemChrome.setSystemUIOverlayStyle",
                Map.of("statusBarColor", 0xff112233, "statusBarIconBrightness", "Brightness.dark", "systemNavigationBarColor", 0xff445566)));
        assertEquals(0xff112233, a.getWindow().getStatusBarColor());
        assertEquals(0xff445566, a.getWindow().getNavigationBarColor());
        // Dark status icons turn on the light-status-bar flag.
        assertNotEquals(0, d.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // An unknown overlay name is answered with the code error.
        assertEquals("error", err(J, raw(p, J, "SystemChrome.setEnabledSystemUIOverlays", List.of("x"))).code);
        // SystemNavigator.pop returns no reply buffer.
        assertNull(raw(p, J, "SystemNavigator.pop", null));
    }

    @Test
    public void textInputShowsAndHidesKeyboard() {
        String t = "flutter/textinput";
        call(t, J, "TextInput.show", null);
        // show and hide drive the input method manager's soft input state.
        assertTrue(shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        call(t, J, "TextInput.hide", null);
        assertFalse(shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        assertNull(raw(t, J, "TextInput.setClient", null));
        assertEquals(Map.of("text", "ab", "selectionBase", 1, "selectionExtent", 2, "composingBase", 0, "composingExtent", -1),
                ChannelHandler.buildEditingState("ab", 1, 2, 0, -1));
    }

    @Test
    public void localizationAnswersStringResource() {
        String l = "flutter/localization", g = "Localization.getStringResource";
        assertEquals("Proof", call(l, J, g, Map.of("key", "app_name")));
        // An unknown resource key answers null, not an error.
        assertNull(call(l, J, g, Map.of("key", "nope")));
    }

    @Test
    public void processTextListsActions() {
        String p = "flutter/processtext", q = "ProcessText.queryTextActions";
        // With no activity handling PROCESS_TEXT the map is empty; once one is registered, it maps
        // the activity class name to its label.
        assertEquals(Map.of(), call(p, S, q, null));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "x";
        ri.activityInfo.name = "x.Translate";
        ri.nonLocalizedLabel = "Translate";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), ri);
        assertEquals(Map.of("x.Translate", "Translate"), call(p, S, q, null));
    }

    @Test
    public void keyboardStateFollowsKeyEvents() {
        String k = "flutter/keyboard", g = "getKeyboardState";
        a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30));
        // A pressed key maps scan code 30 to the logical key code, and key up removes the entry.
        assertEquals(Map.of(30, KeyEvent.KEYCODE_A), call(k, S, g, null));
        a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0, 0, 0, 30));
        assertEquals(Map.of(), call(k, S, g, null));
        assertNull(raw(k, S, "other", null));
    }

    @Test
    public void settingsSentAndAcknowledged() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        ConfigEntry e = new ConfigEntry(); // stays queued; the entry start queues is the next one
        // The entry is added before setup, so it is queued ahead of whatever start adds.
        c.get().configurationQueue.entries.add(e);
        List<Map.Entry<String, ByteBuffer>> sent = c.setup().get().messenger.sent;
        assertEquals(1, sent.size());
        assertEquals("flutter/settings", sent.get(0).getKey());
        // Exactly one settings message is sent on start, and its configurationId is one past the
        // pre-queued entry's generation.
        assertEquals(e.generation + 1, ((JSONObject) JsonMethodCodec.INSTANCE.decodeMessage(sent.get(0).getValue())).opt("configurationId"));
        // Afterwards the pre-queued entry is the only one left.
        assertEquals(List.of(e), List.copyOf(c.get().configurationQueue.entries));
    }
}
