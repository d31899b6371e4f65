/*
 * Runs one pickProof call end to end and prints the picker intent and the decoded document instead
 * of asserting anything.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.bridge.ChannelHandler;
import channel.StandardMethodCodec;
import java.io.ByteArrayInputStream;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

// The start: does the host's part, as Dart and the documents UI would, and prints the reply.
@RunWith(RobolectricTestRunner.class)
public class PickProofExample {
    @Test
    public void pickProof() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robolectric.setupContentProvider(ProofProvider.class, "app.proof.docs");
        // While the provider's size column is null, the reported size is the count of these bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(ProofProvider.DOC, new ByteArrayInputStream("%PDF-1.4 bukti".getBytes()));
        // The reply callback runs only when the picker result arrives below, so the intent is
        // printed before the document.
        activity.messenger.deliver("id.tokona/documents",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new ChannelHandler(0, "pickProof", null)), reply -> {
                    // decodeEnvelope throws ReplyException on an error reply, and the byte cast
                    // needs bytes in the reply, as they are under the default limit.
                    Map doc = (Map) StandardMethodCodec.INSTANCE.decodeEnvelope(reply);
                    System.out.println("pickProof -> name=" + doc.get("name") + " type=" + doc.get("type")
                            + " size=" + doc.get("size") + " bytes=\"" + new String((byte[]) doc.get("bytes")) + "\"");
                });
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("picker intent: " + picker.intent);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(ProofProvider.DOC));
    }
}
