/*
 * Wires the app's platform side at startup. It creates the messenger and builds channel handlers
 * and the keyboard channel on it, then sends the current display settings. Next it attaches the
 * document picker, first to the engine and then to this activity. Key events and activity results
 * are forwarded to the objects built here. onDestroy detaches the picker in the reverse order.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ChannelObserver;

import app.bridge.ChannelHandler;

import c6.FlutterPluginBinding;

import channel.JsonMethodCodec;
import channel.MethodChannel;
import channel.StandardMethodCodec;

import config.ConfigurationQueue;

import documentpicker.DocumentPickerPlugin;

import engine.EngineMessenger;

import input.KeyEventProcessor;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import keyboard.KeyboardManager;

import platform.ConfigEntry;

import w5.EngineActivityBinding;

/**
 * The launcher: makes the engine stand-in's messenger, binds the system channels and registers the
 * document picker with the engine and with this activity.
 */
public class MainActivity extends Activity {
    public EngineMessenger messenger;
    /**
     * Pending settings generations; each send queues an entry that the matching reply handler
     * receives.
     */
    public final ConfigurationQueue configurationQueue = new ConfigurationQueue();
    public final DocumentPickerPlugin documentPicker = new DocumentPickerPlugin();
    public KeyEventProcessor keyEventProcessor;
    public EngineActivityBinding activityBinding;
    private FlutterPluginBinding pluginBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare view fills the window and is made focusable so it can take focus in touch mode.
        View view = new View(this);
        view.setFocusableInTouchMode(true);
        setContentView(view);
        // Created first, because every handler, channel and binding below is built on it.
        messenger = new EngineMessenger();
        new ChannelHandler(messenger, 11).payload = this;
        new ChannelHandler(messenger, 0).payload = this;
        new ChannelHandler(messenger, getPackageManager());
        ChannelHandler textInput = new ChannelHandler(messenger, 14);
        ChannelObserver textInputObserver = new ChannelObserver(textInput, 29);
        textInput.payload = textInputObserver;
        new ChannelHandler(view, getSystemService(InputMethodManager.class), textInputObserver);
        keyEventProcessor = new KeyEventProcessor(new KeyboardManager());
        // This observer has no owner; it carries the key-event processor in its handler field and
        // is wrapped for the flutter/keyboard channel, which uses the standard binary codec.
        ChannelObserver keyboard = new ChannelObserver(null, 9);
        keyboard.handler = keyEventProcessor;
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE).setHandler(new ChannelHandler(keyboard));
        // Runs only after the messenger exists, since sendSettings posts through it.
        sendSettings();
        pluginBinding = new FlutterPluginBinding(messenger);
        documentPicker.onAttachedToEngine(pluginBinding);
        activityBinding = new EngineActivityBinding(this);
        documentPicker.onAttachedToActivity(activityBinding);
    }

    /**
     * Queues a new configuration generation; the engine's reply (kind 13) drops it again.
     */
    private void sendSettings() {
        ConfigEntry entry = new ConfigEntry();
        ((ConcurrentLinkedQueue) configurationQueue.entries).add(entry);
        Configuration config = getResources().getConfiguration();
        HashMap settings = new HashMap();
        settings.put("textScaleFactor", config.fontScale);
        settings.put("alwaysUse24HourFormat", DateFormat.is24HourFormat(this));
        // Only UI_MODE_NIGHT_YES counts as dark; night-mode no and undefined both report "light".
        settings.put("platformBrightness", (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light");
        // Tags the settings with the generation of the entry just queued.
        settings.put("configurationId", entry.generation);
        ChannelHandler reply = new ChannelHandler(13, configurationQueue, entry);
        messenger.send("flutter/settings", JsonMethodCodec.INSTANCE.encodeMessage(settings),
                bytes -> reply.reply(JsonMethodCodec.INSTANCE.decodeMessage(bytes)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityBinding.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The processor sees each key first; only an event it does not handle falls back to the
        // default dispatch.
        return keyEventProcessor.onKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Detaches in reverse order of attachment, activity first and then engine, before the
        // activity itself is torn down.
        documentPicker.onDetachedFromActivity();
        documentPicker.onDetachedFromEngine(pluginBinding);
        super.onDestroy();
    }
}
