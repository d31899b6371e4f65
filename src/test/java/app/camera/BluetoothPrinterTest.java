/*
 * Tests BluetoothPrinter.connect under Robolectric's Bluetooth shadows. With the adapter on,
 * connect returns a stream whose bytes reach the RFCOMM socket for the printer's address, and it
 * sets connected. With the adapter off, with a socket whose connect throws, or with a socket left
 * unconnected, it returns null and clears connected.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterTest {
    static final String MAC = "00:11:22:33:44:55";
    final BluetoothAdapter ad = BluetoothAdapter.getDefaultAdapter();

    BluetoothSocket socket() throws IOException {
        // Builds a socket for the same address and service UUID; the test reads the printer's
        // bytes back through this socket's output sink.
        return ad.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    @Test
    public void connectsAndWrites() throws IOException {
        shadowOf(ad).setEnabled(true);
        BluetoothPrinter p = new BluetoothPrinter(MAC);
        OutputStream out = p.connect();
        assertTrue(p.connected);
        out.write(PrinterCommands.SELECT_CODE_PAGE);
        byte[] got = new byte[3];
        // All three command bytes must arrive in a single read.
        assertEquals(3, shadowOf(socket()).getOutputStreamSink().read(got));
        assertArrayEquals(PrinterCommands.SELECT_CODE_PAGE, got);
    }

    /** A printer that is off: connect throws while set to, else leaves the socket unconnected. */
    @Implements(BluetoothSocket.class)
    public static class RefusingSocket extends ShadowBluetoothSocket {
        /**
         * Static, so the values persist across connect calls; refusal starts non-null, so connect
         * throws until the test clears it.
         */
        static IOException refusal = new IOException("off");
        static int closes;

        @Implementation
        protected void connect() throws IOException {
            if (refusal != null) {
                throw refusal;
            }
        }

        @Implementation
        protected void close() throws IOException {
            closes++;
        }
    }

    @Test
    @Config(shadows = RefusingSocket.class)
    public void adapterOffOrConnectFailureGivesNull() throws IOException {
        BluetoothPrinter p = new BluetoothPrinter(MAC);
        // connected is preset to true before each attempt, so the assertions prove that a failed
        // connect resets it.
        p.connected = true;
        shadowOf(ad).setEnabled(false);
        assertNull(p.connect());
        assertFalse(p.connected);
        shadowOf(ad).setEnabled(true);
        p.connected = true;
        assertNull(p.connect());
        assertFalse(p.connected);
        // From here connect returns normally but the socket is never connected, and the printer
        // must still report failure.
        RefusingSocket.refusal = null;
        assertNull(p.connect());
        assertFalse(p.connected);
        // Three failed attempts, yet only two socket closes are counted.
        assertEquals(2, RefusingSocket.closes);
    }
}
