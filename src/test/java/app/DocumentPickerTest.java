/*
 * Robolectric tests for pickProof on the documents channel. Each call goes through the activity's
 * messenger in the standard codec and its reply is collected, while the picker's result is fed
 * back through the shadow activity. ProofProvider supplies the name, size and type, and a
 * registered stream supplies the bytes.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.bridge.ChannelHandler;
import channel.StandardMethodCodec;
import errors.ReplyException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DocumentPickerTest {
    private static final String CHANNEL = "id.tokona/documents";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Replies are kept in arrival order, and errorPaths reads them by index, so every call there
     * must add exactly one entry.
     */
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Robolectric.setupContentProvider(ProofProvider.class, "app.proof.docs");
        // row is static, so it is reset here after a test changes the size column.
        ProofProvider.row = new Object[]{"bukti.pdf", null};
    }

    private void call(String method, Map args) {
        activity.messenger.deliver(CHANNEL, StandardMethodCodec.INSTANCE.encodeMethodCall(new ChannelHandler(0, method, args)), reply -> {
            try {
                // A null reply means the method was not implemented; an error envelope is kept as
                // its code, so tests can compare plain strings.
                replies.add(reply == null ? "not implemented" : StandardMethodCodec.INSTANCE.decodeEnvelope(reply));
            } catch (ReplyException e) {
                replies.add(e.code);
            }
        });
    }

    private Object pick(Map args, InputStream stream, int resultCode) {
        shadowOf(activity.getContentResolver()).registerInputStream(ProofProvider.DOC, stream);
        call("pickProof", args);
        // The picker's reply comes only after this launch is answered, so the newest reply is read
        // afterwards.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, resultCode, new Intent().setData(ProofProvider.DOC));
        return replies.get(replies.size() - 1);
    }

    @Test
    public void pickProofRepliesWithTheDocument() {
        Map doc = (Map) pick(null, new ByteArrayInputStream("%PDF".getBytes()), Activity.RESULT_OK);
        assertArrayEquals("%PDF".getBytes(), (byte[]) doc.get("bytes"));
        assertEquals("bukti.pdf", doc.get("name"));
        assertEquals("application/pdf", doc.get("type"));
        // With the size column null, size is the count of bytes read, 4 for %PDF; with no
        // arguments maxBytes defaults to 5 MiB, which is 5242880.
        assertEquals(4, doc.get("size"));
        assertEquals(5L * 1024 * 1024, activity.documentPicker.maxBytes);
    }

    @Test
    public void documentsOverTheLimitComeWithoutBytes() {
        ProofProvider.row = new Object[]{"big.pdf", 20L};
        Map doc = (Map) pick(Collections.singletonMap("maxBytes", 8), new ByteArrayInputStream(new byte[9]), Activity.RESULT_OK);
        // A size column of 20 is reported as is, and with the column null the 9 bytes read give 9;
        // both are over the 8-byte limit, so bytes are left out.
        assertEquals(20, doc.get("size"));
        assertFalse(doc.containsKey("bytes"));
        ProofProvider.row = new Object[]{"big.pdf", null};
        doc = (Map) pick(Collections.singletonMap("maxBytes", 8), new ByteArrayInputStream(new byte[9]), Activity.RESULT_OK);
        assertEquals(9, doc.get("size"));
        assertFalse(doc.containsKey("bytes"));
    }

    @Test
    public void errorPaths() {
        assertNull(pick(null, new ByteArrayInputStream(new byte[1]), Activity.RESULT_CANCELED));
        call("pickProof", null);
        call("pickProof", null);
        // Index 0 holds the cancelled pick's null; a second call while the first picker is still
        // open answers BUSY.
        assertEquals("BUSY", replies.get(1));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Answering that open picker with OK but no data intent replies null.
        assertNull(replies.get(2));
        InputStream broken = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("gone"); }
        };
        assertEquals("READ_FAILED", pick(null, broken, Activity.RESULT_OK));
        call("other", null);
        assertEquals("not implemented", replies.get(4));
        // A result with request code 1 is not consumed.
        assertFalse(activity.activityBinding.onActivityResult(1, Activity.RESULT_OK, null));
        activity.documentPicker.onDetachedFromActivity();
        call("pickProof", null);
        // Once detached, the picker answers UNAVAILABLE.
        assertEquals("UNAVAILABLE", replies.get(5));
        controller.destroy();
        // Destroying the activity removes the channel's handler from the messenger.
        assertFalse(activity.messenger.handlers.containsKey(CHANNEL));
    }
}
