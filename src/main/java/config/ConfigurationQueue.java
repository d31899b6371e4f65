package config;

import java.util.concurrent.ConcurrentLinkedQueue;

import platform.ConfigEntry;

/** Settings sent to Dart, not yet acknowledged. */
public class ConfigurationQueue {
    public final ConcurrentLinkedQueue<ConfigEntry> entries = new ConcurrentLinkedQueue<>();
}
