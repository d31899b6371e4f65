/*
 * Registers a method channel that answers one call, "pickProof", by opening the system document
 * picker for PDF and common image types, then replies with the chosen file's name, MIME type and
 * size, plus its contents when they fit a byte limit. onMethodCall stores the caller's reply in
 * pendingResult and launches the picker; onActivityResult matches the request code, clears
 * pendingResult and sends a single reply. The activity attach and detach hooks keep
 * activityBinding current and add or remove this plugin as a result listener, so a call made while
 * no activity is attached fails at once. Only one pick can be outstanding at a time.
 */
package documentpicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.bridge.ChannelHandler;

import c6.FlutterPlugin;
import c6.FlutterPluginBinding;

import channel.MethodCallHandler;
import channel.MethodChannel;
import channel.StandardMethodCodec;

import d6.ActivityAware;
import d6.ActivityPluginBinding;

import g6.ActivityResultListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import platform.MethodResult;

import w5.EngineActivityBinding;

public final class DocumentPickerPlugin implements FlutterPlugin, ActivityAware, MethodCallHandler, ActivityResultListener {
    public MethodChannel channel;
    public ActivityPluginBinding activityBinding;
    /**
     * Reply for the open picker; while it is non-null a pick is in progress and further calls are
     * answered with BUSY.
     */
    public MethodResult pendingResult;
    /**
     * Byte limit for the current pick, set on each call and read again in onActivityResult.
     */
    public long maxBytes;

    /**
     * Lets onActivityResult tell this plugin's picker result apart from results meant for other
     * listeners.
     */
    private static final int PICK_PROOF_REQUEST = 31249;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        MethodChannel channel = new MethodChannel(flutterPluginBinding.binaryMessenger, "id.tokona/documents", StandardMethodCodec.INSTANCE);
        channel.setHandler(this);
        this.channel = channel;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        MethodChannel channel = this.channel;
        if (channel != null) {
            channel.setHandler(null);
        }
        this.channel = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activityBinding = binding;
        ((EngineActivityBinding) binding).addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivity() {
        ActivityPluginBinding binding = activityBinding;
        if (binding != null) {
            ((EngineActivityBinding) binding).resultListeners.remove(this);
        }
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // A configuration change runs the same path as a fresh attach, so the listener is
        // registered again on the new binding.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onMethodCall(ChannelHandler call, MethodResult result) {
        // The method name comes from the call's payload; every other name is answered with
        // notImplemented.
        if (!((String) call.payload).equals("pickProof")) {
            result.notImplemented();
            return;
        }
        ActivityPluginBinding binding = activityBinding;
        Activity activity = binding == null ? null : ((EngineActivityBinding) binding).activity;
        if (activity == null) {
            result.error("UNAVAILABLE", "Layar belum siap.", null);
            return;
        }
        if (pendingResult != null) {
            result.error("BUSY", "Pemilih berkas sedang terbuka.", null);
            return;
        }

        Number rawMax = (Number) call.getValue("maxBytes");
        // With no maxBytes argument the limit is 5 * 1024 * 1024 = 5,242,880 bytes; any Number is
        // accepted, so both int and long values from the caller work.
        maxBytes = rawMax != null ? rawMax.longValue() : 5L * 1024L * 1024L;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        "application/pdf", "image/jpeg", "image/png", "image/webp"
                });
        // Stored before launching; if the launch throws it is cleared again so the next call is
        // not rejected as BUSY.
        pendingResult = result;
        try {
            activity.startActivityForResult(intent, PICK_PROOF_REQUEST);
        } catch (Exception error) {
            pendingResult = null;
            result.error("UNAVAILABLE", error.getMessage(), null);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_PROOF_REQUEST) {
            // Returning false leaves results with other request codes to the other listeners.
            return false;
        }
        MethodResult result = pendingResult;
        if (result == null) {
            // A matching result with no pending reply is consumed but answered to no one.
            return true;
        }
        // Cleared before any reply is sent, so a new pick can start even if reading below throws.
        pendingResult = null;
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            // A cancelled pick or a missing URI replies null rather than an error.
            result.success(null);
            return true;
        }
        try {
            ActivityPluginBinding binding = activityBinding;
            ContentResolver resolver = ((EngineActivityBinding) binding).activity.getContentResolver();
            String name = "bukti-transfer";
            // -1 means the provider gave no size; it cannot exceed a non-negative limit, so such a
            // file falls through to the streamed read, where the limit is checked chunk by chunk.
            long size = -1L;
            try (Cursor cursor = resolver.query(
                    uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                        name = cursor.getString(nameIndex);
                    }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        size = cursor.getLong(sizeIndex);
                    }
                }
            }
            String type = resolver.getType(uri);
            if (type == null) {
                type = "";
            }
            // A provider-reported size over the limit yields metadata with no "bytes" entry, and
            // the stream is never opened; for example, 6,000,000 bytes against the default limit.
            if (size > maxBytes) {
                result.success(MapsKt.mapOf(new Pair[]{new Pair("name", name), new Pair("type", type), new Pair("size", size)}));
                return true;
            }
            byte[] bytes = null;
            try (InputStream input = resolver.openInputStream(uri)) {
                if (input != null) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // For example, with a limit of 100,000 bytes and full 65,536-byte reads, the
                    // second read brings total to 131,072, so reading stops and that chunk is
                    // never written to output.
                    byte[] buffer = new byte[64 * 1024];
                    long total = 0L;
                    while (true) {
                        int read = input.read(buffer);
                        if (read < 0) {
                            bytes = output.toByteArray();
                            break;
                        }
                        total += read;
                        // Stop reading once the file exceeds the allowed size.
                        if (total > maxBytes) {
                            bytes = null;
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                }
            }
            if (bytes == null) {
                // Report a size just over the limit so the caller sees the file as too large.
                result.success(MapsKt.mapOf(new Pair[]{new Pair("name", name), new Pair("type", type), new Pair("size", maxBytes + 1L)}));
            } else {
                // Here size is the count of bytes actually read, which may differ from what the
                // provider reported.
                result.success(MapsKt.mapOf(new Pair[]{new Pair("bytes", bytes), new Pair("name", name),
                        new Pair("type", type), new Pair("size", (long) bytes.length)}));
            }
        } catch (Exception error) {
            // Any exception from the query, type lookup or stream becomes READ_FAILED;
            // pendingResult was already cleared above.
            result.error("READ_FAILED", error.getMessage(), null);
        }
        return true;
    }
}
