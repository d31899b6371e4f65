/*
 * Declares the operations a delegate offers: active, enabled, visible and mode queries, listener,
 * observer and name setters, applying a config with new keys, reading keys, label and tracks, and
 * reset.
 */
package app.bridge;

import androidx.lifecycle.ChannelObserver;

import client.ClientConfig;
import client.ClientListener;

import common.FeatureInfo;

import java.util.Set;

public interface ServiceDelegate {
    boolean isActive();
    void setListener(ClientListener listener);

    void apply(ClientConfig config, Set newKeys);

    Set getKeys();

    void setName(String name);

    int getMode();

    boolean isEnabled();

    FeatureInfo[] getTracks();

    void reset();

    void setObserver(ChannelObserver observer);

    String getLabel();

    boolean isVisible();
}
