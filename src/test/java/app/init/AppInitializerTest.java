/*
 * Checks that the shared registry holds exactly one observer, tied to CameraExecutors' direct
 * executor, and that publishing v reaches AppInitializer.handler, which is null beforehand.
 */
package app.init;

import static org.junit.Assert.*;

import i0.SharedRegistry;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import q4.CameraExecutors;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    @Test
    public void registersObserverOnce() {
        assertNull(AppInitializer.handler);
        Map observers = SharedRegistry.INSTANCE.registry.observers;
        assertEquals(1, observers.size());
        assertSame(CameraExecutors.directExecutor(), observers.values().iterator().next());
        SharedRegistry.INSTANCE.registry.publish("v");
        assertEquals("v", AppInitializer.handler.value);
    }
}
