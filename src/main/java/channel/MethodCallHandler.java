/*
 * Handles one decoded method call and reports its outcome through result.
 */
package channel;

import app.bridge.ChannelHandler;

import platform.MethodResult;

public interface MethodCallHandler {
    void onMethodCall(ChannelHandler call, MethodResult result);
}
