/*
 * Gathers many unrelated callbacks in one class, and the constant kind chooses which behaviour an
 * instance performs. Every instance keeps two untyped slots, payload and target, and their types
 * depend on the kind and on the constructor that filled them. The behaviours include routing
 * binary channel messages to message or method handlers, feeding audio input buffers to an
 * encoder, settling capture and encoder futures, wrapping an image reader so acquired images carry
 * request tags, editing helpers, glyph checks and building and posting a notification. Each
 * interface method casts the slots to the types its kind expects, so calling a method on an
 * instance of another kind fails with ClassCastException.
 */
package app.bridge;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.BaseBundle;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ChannelObserver;

import audio.AudioSettings;
import audio.AudioSettingsBuilder;
import audio.AudioSource;
import audio.AudioStream;
import audio.AudioStreamException;
import audio.DeviceAudioStream;
import audio.PacketInfo;
import audio.SilentAudioStream;

import callback.AudioCallback;

import capture.CameraImage;
import capture.CaptureException;
import capture.ChannelInfo;
import capture.ListenerTask;
import capture.SettableImage;

import channel.BinaryMessageHandler;
import channel.JsonMethodCodec;
import channel.MessageCodec;
import channel.MessageHandler;
import channel.MethodCallHandler;
import channel.MethodChannel;
import channel.MethodCodec;
import channel.Reply;
import channel.StandardMethodCodec;

import client.CaptureStage;

import com.google.android.gms.common.api.Status;

import compat.InputCompat;

import config.ConfigurationQueue;

import core.CaptureConfig;
import core.ImageAvailableListener;
import core.ImageReaderSource;
import core.TagBundle;

import editing.EditTextWatcher;
import editing.SpannableFactory;

import encoder.BufferProvider;
import encoder.Encoder;
import encoder.EncoderInput;
import encoder.EncoderTask;
import encoder.InputBuffer;
import encoder.TimeProvider;

import errors.ChannelException;
import errors.ReplyException;

import event.Event;

import features.FeatureGroup;
import features.FeatureRegistry;

import flatbuffer.Table;

import function.Assertions;
import function.Supplier;

import futures.FutureCallback;

import glyph.GlyphChecker;
import glyph.GlyphMetadata;
import glyph.GlyphSpan;

import info.ImageInfo;

import input.KeyEventProcessor;

import java.lang.annotation.Annotation;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import keyboard.KeyResponder;
import keyboard.KeyboardManager;

import location.NotificationOptions;
import location.TimeSource;

import mediaspec.AudioSpec;

import messaging.BinaryMessenger;
import messaging.BinaryReply;

import metadata.ImageMetadata;

import notify.NotificationBuilder;
import notify.NotificationManagerHelper;
import notify.NotifyTask;
import notify.SideChannelManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pipeline.CaptureError;
import pipeline.CaptureInput;
import pipeline.CaptureRequest;
import pipeline.CaptureResult;
import pipeline.RequestProcessor;

import platform.Brightness;
import platform.ChannelCallback;
import platform.ConfigEntry;
import platform.MethodResult;
import platform.SystemUiOverlay;

import plugin.PluginBinding;
import plugin.PluginLog;

import rates.SampleRates;

import reader.ImageReaderHandle;

import source.EventSource;

import support.AudioRates;
import support.Logger;
import support.Threads;

import tasks.CompletionListener;
import tasks.Task;
import tasks.TaskCompletion;

import util.ListenerWrapper;
import util.StateChecks;
import util.TimeConverter;

import widget.AppEditText;
import widget.SystemBarStyle;

/**
 * Each interface method below reads payload and target differently, so a method is only valid on
 * instances built for the kind that uses it; the switch statements inside the shared callbacks
 * pick the branch.
 */
public final class ChannelHandler implements CompletionListener, FutureCallback, Supplier, MethodCallHandler, BinaryMessageHandler, TimeProvider, Reply, ImageReaderSource {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    /**
     * First untyped slot. For kind 4 it holds the AudioSource, for kind 19 the ChannelInfo, for
     * kind 24 the pending CaptureRequest and for kind 27 the NotificationBuilder; some methods
     * replace it after construction.
     */
    public Object payload;
    /**
     * Second untyped slot. For kind 4 it holds the BufferProvider that issued the buffer request,
     * and for the image-reader methods the ImageReaderHandle they forward to.
     */
    public Object target;

    public static PluginLog logger;

    /**
     * The size, format, surface, listener and close methods of ImageReaderSource forward straight
     * to the ImageReaderHandle in target; only the two acquire methods add behaviour, by passing
     * images through wrapImage.
     */
    @Override
    public int getHeight() {
        return ((ImageReaderHandle) target).getHeight();
    }

    /**
     * Creates a MethodChannel with the JSON method codec and attaches a handler that receives this
     * instance. Kind 11 uses the "flutter/platform" channel, kind 14 the "flutter/textinput"
     * channel, and any other kind the "flutter/localization" channel. The channel is kept in
     * target and payload stays null.
     */
    public ChannelHandler(BinaryMessenger registrar, int kind) {
        this.kind = kind;
        switch (kind) {
            case 11: {
                ChannelObserver handler = new ChannelObserver(this, 17);
                final MethodChannel channel =
                        new MethodChannel(
                                registrar,
                                "flutter/platform",
                                JsonMethodCodec.INSTANCE);
                this.target = channel;
                channel.setHandler(handler);
                return;
            }
            case 14: {
                // Only the text-input kind uses a ChannelCallback here; the other two branches
                // attach a ChannelObserver.
                ChannelCallback handler =
                        new ChannelCallback(
                                this, 0);
                final MethodChannel channel =
                        new MethodChannel(
                                registrar,
                                "flutter/textinput",
                                JsonMethodCodec.INSTANCE);
                this.target = channel;
                channel.setHandler(handler);
                return;
            }
            // Every kind other than 11 and 14 falls through to this branch.
            default: {
                ChannelObserver handler =
                        new ChannelObserver(
                                this, 14);
                final MethodChannel channel =
                        new MethodChannel(
                                registrar,
                                "flutter/localization",
                                JsonMethodCodec.INSTANCE);
                this.target = channel;
                channel.setHandler(handler);
                return;
            }
        }
    }

    /**
     * Maps each name through SystemUiOverlay.fromValue and keeps it by ordinal: ordinal 0 adds
     * TOP_OVERLAYS, ordinal 1 adds BOTTOM_OVERLAYS, and names with any other ordinal are dropped.
     * For example, names that map to ordinals 1, 0, 1 give [BOTTOM_OVERLAYS, TOP_OVERLAYS,
     * BOTTOM_OVERLAYS], because duplicates are kept. An empty array gives an empty list. An
     * exception from fromValue or getString leaves the method before any list is returned.
     */
    public static ArrayList parseOverlays(ChannelHandler owner, JSONArray names) throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList();
        for (int i = 0; i < names.length(); i++) {
            int ordinal = SystemUiOverlay.fromValue(names.getString(i)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    overlays.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                }
            } else {
                overlays.add(SystemUiOverlay.TOP_OVERLAYS);
            }
        }
        return overlays;
    }

    /**
     * Reads seven optional keys. JSONObject.isNull is true both for a missing key and for an
     * explicit JSON null, so either case leaves that field null in the SystemBarStyle. For
     * example, {"statusBarColor":255} gives statusBarColor 255 and six null fields. The
     * constructor takes, in this order, status bar color, icon brightness and contrast flag, then
     * navigation bar color, icon brightness, divider color and contrast flag. A value of the wrong
     * JSON type makes getInt, getString or getBoolean throw JSONException.
     */
    public static SystemBarStyle parseSystemBarStyle(ChannelHandler owner, JSONObject style) throws NoSuchFieldException, JSONException {
        Integer statusBarColor = style.isNull("statusBarColor") ? null : Integer.valueOf(style.getInt("statusBarColor"));
        Brightness statusBarIconBrightness = style.isNull("statusBarIconBrightness") ? null : Brightness.fromValue(style.getString("statusBarIconBrightness"));
        Boolean statusBarContrastEnforced = style.isNull("systemStatusBarContrastEnforced") ? null : Boolean.valueOf(style.getBoolean("systemStatusBarContrastEnforced"));
        Integer navigationBarColor = style.isNull("systemNavigationBarColor") ? null : Integer.valueOf(style.getInt("systemNavigationBarColor"));
        Brightness navigationBarIconBrightness = style.isNull("systemNavigationBarIconBrightness") ? null : Brightness.fromValue(style.getString("systemNavigationBarIconBrightness"));
        return new SystemBarStyle(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor, navigationBarIconBrightness, style.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(style.getInt("systemNavigationBarDividerColor")), style.isNull("systemNavigationBarContrastEnforced") ? null : Boolean.valueOf(style.getBoolean("systemNavigationBarContrastEnforced")));
    }

    /**
     * Puts the five editing values under fixed keys, boxing the ints unchanged. For example,
     * ("hi", 2, 2, 0, 2) yields text "hi", selectionBase 2, selectionExtent 2, composingBase 0 and
     * composingExtent 2.
     */
    public static HashMap buildEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap editingState = new HashMap();
        editingState.put("text", text);
        editingState.put("selectionBase", Integer.valueOf(selectionBase));
        editingState.put("selectionExtent", Integer.valueOf(selectionExtent));
        editingState.put("composingBase", Integer.valueOf(composingBase));
        editingState.put("composingExtent", Integer.valueOf(composingExtent));
        return editingState;
    }

    /**
     * Returns true only after removing a whole GlyphSpan. That needs a key press without modifier
     * keys, a selection that exists, and a collapsed cursor inside or at the edge of a span. For a
     * span covering [3,5): a backward delete with the cursor at 5 removes 3..5, a forward delete
     * at 3 removes it, and a cursor at 4 removes it in either direction. A backward delete at 3
     * leaves this span alone. Only the first span that matches is removed. A false result means
     * nothing was deleted here.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent keyEvent, boolean isDeleteForward) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Selection reports -1 for an end that is not set, so an editable with no selection
            // returns false.
            if (selectionStart != -1 && selectionEnd != -1) {
                GlyphSpan[] selectionSpanArr;
                if (selectionStart == selectionEnd
                        && (selectionSpanArr =
                        (GlyphSpan[]) editable.getSpans(selectionStart,
                                selectionEnd,
                                GlyphSpan.class)) !=
                        null && selectionSpanArr.length > 0) {
                    for (GlyphSpan selectionSpan : selectionSpanArr) {
                        int spanStart = editable.getSpanStart(selectionSpan);
                        int spanEnd = editable.getSpanEnd(selectionSpan);
                        if ((isDeleteForward && spanStart == selectionStart)
                                || (!isDeleteForward && spanEnd == selectionStart)
                                || (selectionStart > spanStart && selectionStart < spanEnd)) {
                            // Deletes the full span range in one edit, so no part of the span is
                            // left behind.
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Kind 19 decodes a message with the codec in the ChannelInfo held in payload and hands it to
     * the MessageHandler in target. The reply object is a kind 18 ChannelHandler that encodes the
     * handler's answer through the reply method's default branch. Every other kind treats payload
     * as a MethodChannel and target as a MethodCallHandler, and answers through a MethodResult. In
     * both paths a RuntimeException thrown by the handler is logged and still answered, so the
     * sender gets a reply.
     */
    @Override
    public void onMessage(ByteBuffer byteBuffer, BinaryReply binaryReply) throws ChannelException, ReplyException {
        switch (kind) {
            case 19: {
                ChannelInfo channelInfo = (ChannelInfo) this.payload;
                try {
                    ((MessageHandler) this.target).onMessage(((MessageCodec) channelInfo.codec).decodeMessage(byteBuffer), new ChannelHandler(18, this, binaryReply));
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + (String) channelInfo.name, "Failed to handle message", e);
                    // A null reply tells the sender that the message failed without encoding any
                    // error details.
                    binaryReply.reply(null);
                }
                return;
            }
            default: {
                MethodChannel channel = (MethodChannel) this.payload;
                final MethodCodec codec = channel.codec;
                // Decoding happens outside the try, so a failure here reaches the caller of
                // onMessage instead of being turned into an error envelope.
                ChannelHandler methodCall = codec.decodeMethodCall(byteBuffer);
                try {
                    ((MethodCallHandler) this.target).onMethodCall(methodCall, new MethodResult(1, this, binaryReply));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e);
                    // Sends the exception message and full stack trace back in the codec's error
                    // envelope format.
                    binaryReply.reply(codec.encodeErrorEnvelope(e.getMessage(), Log.getStackTraceString(e)));
                }
                return;
            }
        }
    }

    /**
     * Kind 4 fills an encoder input buffer with audio, kind 16 drops a finished encoder input,
     * kind 23 does nothing, and every other kind marks the capture request done.
     */
    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 4: {
                InputBuffer inputBuffer = (InputBuffer) value;
                AudioSource audioSource = (AudioSource) this.payload;
                boolean isSending = audioSource.isSending;
                SilentAudioStream silentStream = audioSource.silentStream;
                AudioStream stream = silentStream;
                DeviceAudioStream audioStream = audioSource.audioStream;
                // Works only while the source is sending and target is still the source's current
                // BufferProvider. A buffer from a replaced provider, or one that arrives after
                // sending stops, is cancelled instead of filled.
                if (isSending && audioSource.bufferProvider == (BufferProvider) this.target) {
                    // While the device stream could not start, reads come from the silent stream
                    // so buffers keep flowing. Each buffer checks whether retryIntervalNanos have
                    // passed since the last attempt: with the last attempt at time t and interval
                    // i, the first buffer at or after t+i tries again. On success the silent
                    // stream stops and later reads use the device stream. On failure the timer
                    // restarts, so the next try waits another full interval.
                    if (audioSource.isRetrying) {
                        Assertions.check(null, audioSource.retryStartNanos > 0L);
                        if (System.nanoTime() - audioSource.retryStartNanos >= audioSource.retryIntervalNanos) {
                            Assertions.check(null, audioSource.isRetrying);
                            try {
                                audioStream.start();
                                Logger.debug("AudioSource", "Retry start AudioStream succeed");
                                silentStream.stop();
                                silentStream.started.set(false);
                                audioSource.isRetrying = false;
                            } catch (AudioStreamException e) {
                                Logger.warnWithCause("AudioSource", "Retry start AudioStream failed", e);
                                audioSource.retryStartNanos = System.nanoTime();
                            }
                        }
                    }
                    if (!audioSource.isRetrying) {
                        stream = audioStream;
                    }
                    // A buffer that was already submitted or cancelled is not read into; the state
                    // check reports it instead.
                    if (!inputBuffer.terminated.get()) {
                        ByteBuffer byteBuffer = inputBuffer.byteBuffer;
                        PacketInfo packetInfo = stream.read(byteBuffer);
                        int sizeInBytes = packetInfo.sizeInBytes;
                        long timestampNs = packetInfo.timestampNs;
                        // A read of zero or fewer bytes cancels the buffer. In both outcomes
                        // sendNextBuffer asks for the next one, which keeps the read loop going.
                        if (sizeInBytes > 0) {
                            if (audioSource.isMuted) {
                                // Overwrite the read samples with silence.
                                byte[] zeroBytes = audioSource.zeroBytes;
                                // The zero array is grown only when too short and is then reused,
                                // so muting does not allocate for each buffer.
                                if (zeroBytes == null || zeroBytes.length < sizeInBytes) {
                                    audioSource.zeroBytes = new byte[sizeInBytes];
                                }
                                // put advances the position by sizeInBytes. The limit is then set
                                // to that end and the position restored, so the buffer window
                                // covers exactly the zeroed bytes.
                                int position = byteBuffer.position();
                                byteBuffer.put(audioSource.zeroBytes, 0, sizeInBytes);
                                ((Buffer) byteBuffer).limit(byteBuffer.position()).position(position);
                            }
                            Executor callbackExecutor = audioSource.callbackExecutor;
                            // Amplitude is measured at most once per 200 units of packet
                            // timestamp, and only when a callback executor is set. Packets in
                            // between skip the scan.
                            if (callbackExecutor != null && timestampNs - audioSource.lastAmplitudeTimestamp >= 200L) {
                                audioSource.lastAmplitudeTimestamp = timestampNs;
                                AudioCallback callback = audioSource.callback;
                                // Only 16-bit PCM is scanned, reading the samples as 16-bit shorts.
                                if (audioSource.audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                                    ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
                                    double maxAmplitude = 0.0;
                                    while (shortBuffer.hasRemaining()) {
                                        maxAmplitude = Math.max(maxAmplitude, Math.abs(shortBuffer.get()));
                                    }
                                    // Normalises the loudest absolute sample to the 16-bit
                                    // maximum. For example, a peak sample of -16384 gives 16384 /
                                    // 32767, about 0.5.
                                    audioSource.amplitude = maxAmplitude / 32767.0;
                                    if (callback != null) {
                                        callbackExecutor.execute(new ListenerTask(7, audioSource, callback));
                                    }
                                }
                            }
                            ((Buffer) byteBuffer).limit(byteBuffer.position() + sizeInBytes);
                            // The encoder takes microseconds, so nanoseconds are divided by 1000.
                            // For example, 1,500,000 ns becomes 1500 µs.
                            inputBuffer.setPresentationTimeUs(timestampNs / 1000L);
                            inputBuffer.submit();
                        } else {
                            Logger.warn("AudioSource", "Unable to read data from AudioStream.");
                            inputBuffer.cancel();
                        }
                        audioSource.sendNextBuffer();
                    } else {
                        StateChecks.checkState("The buffer is submitted or canceled.");
                    }
                } else {
                    inputBuffer.cancel();
                }
                return;
            }
            case 16: {
                Void result = (Void) value;
                ((EncoderTask) this.payload).encoder.pendingInputs.remove((EncoderInput) this.target);
                return;
            }
            // Success needs no action for this kind; only the failure path changes capture state.
            case 23: {
                Void result = (Void) value;
                return;
            }
            default: {
                Void result = (Void) value;
                ((RequestProcessor) this.payload).requestTracker.markDone();
                return;
            }
        }
    }

    @Override
    public void close() {
        ((ImageReaderHandle) this.target).close();
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderHandle) this.target).getImageFormat();
    }

    /**
     * Reads uptime from the TimeSource in payload and converts it with the TimeConverter in
     * target. realtime below follows the same path.
     */
    @Override
    public long uptime() {
        return (Long) ((TimeConverter) this.target).apply(((TimeSource) this.payload).uptime());
    }

    @Override
    public CameraImage acquireNextImage() {
        return wrapImage(((ImageReaderHandle) this.target).acquireNextImage());
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderHandle) this.target).clearOnImageAvailableListener();
    }

    /**
     * Kind 7 defaults: camcorder source (5), 16-bit PCM (2), one channel. Sample rates are resolved
     * from 44100 using the Rational in payload.
     */
    @Override
    public Object get() {
        ((AudioSpec) this.target).getClass();
        // payload carries the Rational passed to the kind 7 constructor, and it takes part in
        // choosing the sample rates.
        Rational rational = (Rational) this.payload;
        Logger.debug("AudioConfigUtil", "Using default AUDIO source: 5");
        Logger.debug("AudioConfigUtil", "Using default AUDIO source format: 2");
        Logger.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1");
        // Asks for 44100 Hz on one channel. The result holds separate capture and encode rates,
        // and each goes to its own builder field.
        SampleRates sampleRates = AudioRates.resolveSampleRates(44100, 1, rational);
        int captureRate = sampleRates.captureRate;
        int encodeRate = sampleRates.encodeRate;
        Logger.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: " + captureRate
                + "Hz. Encode sample rate: " + encodeRate + "Hz.");
        List list = AudioSettings.VALUES;
        AudioSettingsBuilder settingsBuilder = new AudioSettingsBuilder();
        // All five builder fields are first marked -1 and then overwritten, so each field has a
        // chosen value when build runs.
        Integer unset = -1;
        settingsBuilder.audioSource = unset;
        settingsBuilder.captureSampleRate = unset;
        settingsBuilder.encodeSampleRate = unset;
        settingsBuilder.channelCount = unset;
        settingsBuilder.sourceFormat = unset;
        settingsBuilder.audioSource = MediaRecorder.AudioSource.CAMCORDER;
        settingsBuilder.sourceFormat = AudioFormat.ENCODING_PCM_16BIT;
        settingsBuilder.channelCount = 1;
        settingsBuilder.captureSampleRate = captureRate;
        settingsBuilder.encodeSampleRate = encodeRate;
        return settingsBuilder.build();
    }

    /**
     * Kind 4 reports a failed buffer request, kind 16 reports an encoder input failure, kind 23
     * detaches an aborted capture request, and every other kind turns a capture submission failure
     * into a CaptureError.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 4: {
                AudioSource audioSource = (AudioSource) this.payload;
                // Failures from a provider that is no longer current are ignored.
                // IllegalStateException is taken as the provider going inactive and is only
                // logged. Other errors reach the audio callback on its executor, and only when
                // both are set. No new buffer request is made on this path.
                if (audioSource.bufferProvider == (BufferProvider) this.target) {
                    Logger.debug("AudioSource",
                            "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                    if (!(error instanceof IllegalStateException)) {
                        Executor callbackExecutor = audioSource.callbackExecutor;
                        AudioCallback callback = audioSource.callback;
                        if (callbackExecutor != null && callback != null) {
                            callbackExecutor.execute(new ListenerTask(8, callback, error));
                        }
                    }
                }
                return;
            }
            case 16: {
                Encoder encoder = ((EncoderTask) this.payload).encoder;
                // The input is dropped from the pending set before the error is reported, on both
                // the success and failure paths. CodecException and other errors are passed to
                // handleError with different codes.
                encoder.pendingInputs.remove((EncoderInput) this.target);
                if (error instanceof MediaCodec.CodecException) {
                    Throwable codecException = (MediaCodec.CodecException) error;
                    encoder.handleError(codecException.getMessage(), 1, codecException);
                } else {
                    encoder.handleError(error.getMessage(), 0, error);
                }
                return;
            }
            case 23: {
                // The capture stage's fields are read and written only on the main thread, which
                // is checked first.
                Threads.checkMainThread();
                CaptureRequest captureRequest = (CaptureRequest) this.target;
                CaptureStage captureStage = (CaptureStage) this.payload;
                // Only a failure of the request that is still current changes anything, so a late
                // failure of an older request leaves the stage alone.
                if (captureRequest == (CaptureRequest) captureStage.currentRequest) {
                    Logger.warn("CaptureNode", "request aborted, id="
                            + ((CaptureRequest) captureStage.currentRequest).id);
                    final ChannelHandler channelHandler = (ChannelHandler) captureStage.requestHandler;
                    if (channelHandler != null) {
                        // Clearing the handler's payload removes the pending request. If its
                        // images pass through wrapImage, they then get TagBundle.EMPTY.
                        channelHandler.payload = null;
                    }
                    captureStage.currentRequest = null;
                }
                return;
            }
            default: {
                RequestProcessor requestProcessor = (RequestProcessor) this.payload;
                ChannelHandler resultHandler = (ChannelHandler) this.target;
                // target is a ChannelHandler whose payload is the CaptureResult and whose target
                // is the list of CaptureConfigs. An aborted result returns at once and skips both
                // the error report and markDone.
                if (((CaptureResult) resultHandler.payload).aborted) {
                    return;
                }
                Object captureConfig = ((ArrayList) resultHandler.target).get(0);
                Object configIdTag = ((CaptureConfig) captureConfig)
                        .tagBundle.tagMap.get("CAPTURE_CONFIG_ID_KEY");
                // The id comes from the first config's tag bundle and is -1 when that tag is
                // absent.
                int configId = configIdTag == null ? -1 : (Integer) configIdTag;
                boolean isCaptureException = error instanceof CaptureException;
                AudioSettingsBuilder settings = requestProcessor.settings;
                // A CaptureException is reported as it is, and any other error is wrapped in a new
                // CaptureException. Either way the error listener is called on the main thread,
                // and markDone follows.
                if (isCaptureException) {
                    final CaptureException captureException = (CaptureException) error;
                    final CaptureError captureError = new CaptureError(configId, captureException);
                    settings.getClass();
                    Threads.checkMainThread();
                    ((CaptureInput) settings.sourceFormat).errorListener.accept(captureError);
                } else {
                    final CaptureException captureException = new CaptureException("Failed to submit capture request", 2, error);
                    final CaptureError captureError = new CaptureError(configId, captureException);
                    settings.getClass();
                    Threads.checkMainThread();
                    ((CaptureInput) settings.sourceFormat).errorListener.accept(captureError);
                }
                requestProcessor.requestTracker.markDone();
                return;
            }
        }
    }

    /**
     * Tags an acquired image with the pending CaptureRequest in payload. The request's tag key is
     * paired with its first tag value in a one-entry bundle, so tagValues must not be empty. With
     * no pending request the bundle is TagBundle.EMPTY, and a null image is returned as null
     * without consuming the request.
     */
    public SettableImage wrapImage(CameraImage image) {
        if (image == null) {
            return null;
        }
        TagBundle tagBundle;
        if (((CaptureRequest) this.payload) == null) {
            tagBundle = TagBundle.EMPTY;
        } else {
            CaptureRequest captureRequest = (CaptureRequest) this.payload;
            Pair pair = new Pair<>(captureRequest.tagKey, captureRequest.tagValues.get(0));
            ArrayMap map = new ArrayMap<>();
            map.put((String) pair.first, pair.second);
            tagBundle = new TagBundle(map);
        }
        // Clearing payload means a request tags only the first image acquired after it was set;
        // later images get the empty bundle.
        this.payload = null;
        // The wrapper keeps the image's own width, height and timestamp, and carries only the tag
        // bundle from the request.
        return new SettableImage(image,
                new Size(image.getWidth(),
                        image.getHeight()),
                new ImageMetadata(new ImageInfo(null, tagBundle, image.getImageInfo().getTimestamp())));
    }

    /**
     * Answers keyboard-state queries. payload is a ChannelObserver whose handler is the
     * KeyEventProcessor, and target starts as the empty map from the kind 9 constructor. Without a
     * processor the current target map is returned. The method name is read from call.payload. Any
     * method other than "getKeyboardState" gets notImplemented.
     */
    @Override
    public void onMethodCall(ChannelHandler call, MethodResult result) {
        KeyEventProcessor keyEventProcessor = (KeyEventProcessor) ((ChannelObserver) this.payload).handler;
        if (keyEventProcessor == null) {
            result.success((Map) this.target);
            return;
        }
        if (((String) call.payload).equals("getKeyboardState")) {
            try {
                // Collections.unmodifiableMap is a read-only view, so the stored map reflects
                // later changes to the first responder's pressed keys.
                this.target = Collections.unmodifiableMap(
                        ((KeyboardManager) ((KeyResponder[]) keyEventProcessor.responders)[0]).pressedKeys);
            } catch (IllegalStateException e) {
                result.error("error", e.getMessage(), null);
            }
            result.success((Map) this.target);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Kind 13 removes the acknowledged config entry from the queue, because the reply means its
     * settings were received. Every other kind encodes the message with the codec of the
     * ChannelInfo reached through payload and sends it on the BinaryReply in target.
     */
    @Override
    public void reply(Object message) {
        switch (kind) {
            case 13: {
                ConfigurationQueue configurationQueue = (ConfigurationQueue) this.payload;
                ConfigEntry configEntry = (ConfigEntry) this.target;
                ((ConcurrentLinkedQueue) configurationQueue.entries).remove(configEntry);
                if (!((ConcurrentLinkedQueue) configurationQueue.entries).isEmpty()) {
                    Log.e("SettingsChannel",
                            "The queue becomes empty after removing config generation " + configEntry.generation);
                }
                return;
            }
            default:
                ((BinaryReply) this.target).reply(((MessageCodec) ((ChannelInfo) ((ChannelHandler) this.payload).payload).codec).encodeMessage(message));
                return;
        }
    }

    @Override
    public long realtime() {
        return (Long) ((TimeConverter) this.target).apply(((TimeSource) this.payload).realtime());
    }

    @Override
    public int getWidth() {
        return ((ImageReaderHandle) this.target).getWidth();
    }

    @Override
    public CameraImage acquireLatestImage() {
        return wrapImage(((ImageReaderHandle) this.target).acquireLatestImage());
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderHandle) this.target).getSurface();
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderHandle) this.target).getMaxImages();
    }

    /**
     * The handle gets a ListenerWrapper built from this instance and the caller's listener, rather
     * than the listener itself.
     */
    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((ImageReaderHandle) this.target).setOnImageAvailableListener(new ListenerWrapper(3, this, listener), executor);
    }

    /**
     * target may be null, a Map or a JSONObject. Null gives null, and both Map.get and
     * JSONObject.opt give null for a missing key. Any other type goes through StateChecks.fail
     * before null is returned.
     */
    public Object getValue(String key) {
        Object value = target;
        if (value == null) {
            return null;
        }
        else if (value instanceof Map) {
            return ((Map<String, Object>) value).get(key);
        }
        else if (value instanceof JSONObject) {
            return ((JSONObject) value).opt(key);
        }
        StateChecks.fail();
        return null;
    }

    /**
     * Copies the annotations into a new unmodifiable map, so later addAnnotation calls do not
     * change an event already created. With no annotations the event gets the shared empty map.
     */
    public Event createEvent() {
        String eventId = (String) payload;
        HashMap annotationMap = (HashMap) target;
        return new Event(eventId,
                annotationMap == null ? Collections.EMPTY_MAP
                        : Collections.unmodifiableMap(new HashMap<>
                        (annotationMap)));
    }

    /**
     * payload is a ChannelHandler whose payload is a map of pending completions. When the task
     * completes, the completion in target is removed from that map.
     */
    @Override
    public void onComplete(Task task) {
        Map pending = (Map) ((ChannelHandler) payload).payload;
        TaskCompletion completion = (TaskCompletion) target;
        pending.remove(completion);
    }

    /**
     * The empty map in target is what onMethodCall returns as keyboard state until a
     * "getKeyboardState" call replaces it.
     */
    public ChannelHandler(ChannelObserver observer) {
        this.kind = 9;
        this.payload = observer;
        this.target = new HashMap();
    }

    /**
     * Installs a ChannelCallback that refers back to this instance as the observer's handler, and
     * keeps the plugin binding in target.
     */
    public ChannelHandler(PluginBinding binding, ChannelObserver observer) {
        this.kind = 28;
        this.target = binding;
        this.payload = observer;
        observer.handler = new ChannelCallback(this, 10);
    }

    /**
     * Attaches an EditTextWatcher to the text field and makes every editable it creates come from
     * the shared SpannableFactory.
     */
    public ChannelHandler(AppEditText editText) {
        this.kind = 8;
        this.target = editText;
        final EditTextWatcher payload = new EditTextWatcher(editText);
        this.payload = payload;
        editText.addTextChangedListener(payload);
        // Double-checked locking: the unlocked check avoids taking the lock once the factory
        // exists, and the check inside the lock stops two threads from both creating it.
        if (SpannableFactory.instance == null) {
            final Object lock = SpannableFactory.LOCK;
            synchronized (lock) {
                if (SpannableFactory.instance == null) {
                    final SpannableFactory factory = new SpannableFactory();
                    try {
                        // Class.forName with initialize false loads the class without running its
                        // static setup. Any failure is swallowed, so the factory is still
                        // installed and watcherClass stays as it was.
                        SpannableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SpannableFactory.class.getClassLoader());
                    }
                    catch (Throwable t) {}
                    SpannableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(SpannableFactory.instance);
    }

    /**
     * getClass on audioSpec throws NullPointerException for a null spec, so a null spec fails here
     * rather than later in get.
     */
    public ChannelHandler(AudioSpec audioSpec, Rational payload) {
        this.kind = 7;
        audioSpec.getClass();
        this.target = audioSpec;
        this.payload = payload;
    }

    /**
     * The glyph checker stored in payload is what hasGlyph uses to test whether the paint can draw
     * a sequence.
     */
    public ChannelHandler(ChannelInfo channelInfo, FeatureGroup featureGroup, GlyphChecker glyphChecker) {
        this.kind = 6;
        this.target = channelInfo;
        this.payload = glyphChecker;
    }

    public ChannelHandler(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public ChannelHandler(Object target, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * With target null, createEvent gives an empty annotation map until addAnnotation creates one.
     */
    public ChannelHandler(String payload) {
        this.kind = 17;
        this.target = null;
        this.payload = payload;
    }

    /**
     * payload starts null, so images are untagged until a CaptureRequest is stored there.
     */
    public ChannelHandler(ImageReaderHandle imageReader) {
        this.kind = 24;
        this.target = imageReader;
    }

    public ChannelHandler(View view, InputMethodManager imm, ChannelObserver observer) {
        this.kind = 29;
        // InputCompat.prepareView runs only on API 33 (TIRAMISU) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            InputCompat.prepareView(view);
        }
        this.payload = view;
        this.target = imm;
        // Registers this instance as the observer's handler; the view and the input method manager
        // are kept in the two slots.
        observer.handler = this;
    }

    /**
     * Kind 5 keeps the FeatureRegistry singleton with an empty SparseIntArray. Every other kind
     * builds two synchronized weak-keyed maps, which notifyResults copies under their own locks.
     * Weak keys let entries drop out once nothing else refers to the key.
     */
    public ChannelHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                final FeatureRegistry payload = FeatureRegistry.INSTANCE;
                this.target = new SparseIntArray();
                this.payload = payload;
                return;
            default:
                this.target = Collections.synchronizedMap(new WeakHashMap<>());
                this.payload = Collections.synchronizedMap(new WeakHashMap<>());
        }
    }

    /**
     * The event and time sources are accepted but not stored: target holds the annotations.
     */
    public ChannelHandler(String payload, EventSource target, TimeSource timeSource) {
        this.kind = 0;
        this.payload = payload;
    }

    /**
     * Builds a notification builder on a fixed channel id with priority 1 and configures it right
     * away without posting; a later showNotification with post true shows it.
     */
    public ChannelHandler(Context context, NotificationOptions notification) {
        this.kind = 27;
        this.target = context;
        final NotificationBuilder payload = new NotificationBuilder(context, "geolocator_channel_01");
        payload.priority = 1;
        this.payload = payload;
        showNotification(notification, false);
    }

    public ChannelHandler(BinaryMessenger registrar, PackageManager packageManager) {
        this.kind = 12;
        final ChannelObserver handler = new ChannelObserver(this, 22);
        this.target = packageManager;
        // The channel is not stored in a field, and target keeps the PackageManager. This channel
        // uses the standard codec, not JSON.
        new MethodChannel(registrar,
                "flutter/processtext",
                StandardMethodCodec.INSTANCE).setHandler(handler);
    }

    /**
     * Resolves the icon by name and type in the app's package. A result of 0 means no such
     * resource, and the launcher mipmap is used instead. Title and text go through the builder's
     * length limit. Tapping opens the app's launch intent as a new or reset task. When the app has
     * no launch intent, contentIntent is null.
     */
    public void showNotification(NotificationOptions options, boolean post) {
        String iconName = (String) options.icon.payload;
        String iconType = (String) options.icon.target;
        int identifier = ((Context) this.target).getResources().getIdentifier(iconName, iconType, ((Context) this.target).getPackageName());
        if (identifier == 0) {
            Context context = (Context) this.target;
            identifier = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }
        NotificationBuilder builder = (NotificationBuilder) this.payload;
        String title = options.title;
        builder.getClass();
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.notification.icon = identifier;
        builder.contentText = NotificationBuilder.limitCharSequenceLength(options.text);
        Context appContext = (Context) this.target;
        Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        PendingIntent contentIntent = null;
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // FLAG_IMMUTABLE is required on API 31 and later, where a PendingIntent must declare
            // its mutability. FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent
            // that already exists.
            contentIntent = PendingIntent.getActivity(appContext, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        builder.contentIntent = contentIntent;
        // The ongoing flag is set or cleared on every call, so a builder used again follows the
        // latest options.
        if (options.ongoing) {
            builder.notification.flags |= Notification.FLAG_ONGOING_EVENT;
        } else {
            builder.notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        }
        this.payload = builder;
        Integer color = options.color;
        // A null color leaves any earlier color on the builder in place.
        if (color != null) {
            builder.color = color;
            this.payload = builder;
        }
        if (post) {
            Context context = (Context) this.target;
            NotificationManagerHelper managerHelper = new NotificationManagerHelper(context);
            Notification notification = ((NotificationBuilder) this.payload).build();
            BaseBundle extras = notification.extras;
            // When the notification asks for the side channel, it is queued to the lazily created,
            // process-wide SideChannelManager, and any copy posted directly under the same id is
            // cancelled. Otherwise it is posted directly. The fixed id means each post replaces
            // the previous notification.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotifyTask notifyTask = new NotifyTask(context.getPackageName(), 75415, notification);
                synchronized (NotificationManagerHelper.LOCK) {
                    if (NotificationManagerHelper.sideChannelManager == null) {
                        NotificationManagerHelper.sideChannelManager = new SideChannelManager(context.getApplicationContext());
                    }
                    NotificationManagerHelper.sideChannelManager.handler.obtainMessage(0, notifyTask).sendToTarget();
                }
                managerHelper.notificationManager.cancel(null, 75415);
            } else {
                managerHelper.notificationManager.notify(null, 75415, notification);
            }
        }
    }

    /**
     * glyphState caches the result: 0 means not checked yet, 1 means the paint cannot draw the
     * sequence, and 2 means it can. Each metadata is therefore tested at most once, and later
     * calls only compare the cached state. The chars in [start, end) are joined before testing, so
     * a surrogate pair such as an emoji at 1..3 is tested as one sequence.
     */
    public boolean hasGlyph(CharSequence text, int start, int end, GlyphMetadata metadata) {
        if (metadata.glyphState == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.payload;
            int glyphState = 1;
            Table table = metadata.getMetadataTable();
            int offset = table.offset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            glyphChecker.getClass();
            ThreadLocal threadLocal = GlyphChecker.builderCache;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            // A per-thread builder is reused for chars [start, end), saving an allocation per check.
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            for (int index = start; index < end; index++) {
                sb.append(text.charAt(index));
            }
            if (glyphChecker.paint.hasGlyph(sb.toString())) {
                glyphState = 2;
            }
            metadata.glyphState = glyphState;
        }
        return metadata.glyphState == 2;
    }

    /**
     * The target map is created on first use. Annotations are keyed by annotationType, so a second
     * annotation of the same type replaces the first.
     */
    public void addAnnotation(Annotation annotation) {
        if (((HashMap) this.target) == null) {
            this.target = new HashMap();
        }
        ((HashMap) this.target).put(annotation.annotationType(), annotation);
    }

    /**
     * Each map is copied under its own lock, and the copies are walked without holding any lock.
     * When all is false, only entries whose value is true are processed.
     */
    public void notifyResults(boolean all, Status status) {
        HashMap map;
        synchronized (((Map) this.target)) {
            map = new HashMap((Map) this.target);
        }
        HashMap map2;
        synchronized (((Map) this.payload)) {
            map2 = new HashMap((Map) this.payload);
        }
        // A qualifying entry in the first copy ends in StateChecks.fail and a return, so the
        // second loop runs only when no entry there qualifies. When all is false, each value must
        // be a Boolean.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            entry.getKey().getClass();
            StateChecks.fail();
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletion) entry.getKey()).setException(new StatusException(status));
        }
    }
}
