package app.init;

import static org.junit.Assert.*;

import i0.h2_2;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import q4.qa;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    @Test
    public void registersObserverOnce() {
        assertNull(AppInitializer.handler);
        Map observers = h2_2.c.a.observers;
        assertEquals(1, observers.size());
        assertSame(qa.a(), observers.values().iterator().next());
        h2_2.c.a.k("v");
        assertEquals("v", AppInitializer.handler.value);
    }
}
