package app.camera;

import java.io.OutputStream;

/**
 * A receipt printer's MAC address and connection flag.
 */
public class BluetoothPrinter {
    public boolean connected;
    public String address;

    public BluetoothPrinter(String address) {
        this.address = address;
    }

    /**
     * Runs the connect body (CameraSessionTask case 0): the RFCOMM stream, or null on failure.
     */
    public OutputStream connect() {
        return (OutputStream) new CameraSessionTask(this, null, 0).invoke(null, null);
    }
}
