package app.camera;

import kotlin.text.Charsets;

public abstract class PrinterCommands {

    static {
        "\n".getBytes(Charsets.UTF_8).getClass();
    }

    public static final byte[] CANCEL_KANJI_MODE = new byte[]{28, 46};

    public static final byte[] SELECT_CODE_PAGE = new byte[]{27, 116, 16};

    /**
     * Entries are selected by position, so reordering rows changes which style each index sends.
     */
    public static final byte[][] TEXT_STYLE_COMMANDS = new byte[][]{
            new byte[]{0x1D, 0x21, 0x00}, // Default text size
            new byte[]{0x1B, 0x4D, 0x01}, // Small text
            new byte[]{0x1B, 0x4D, 0x00}, // Normal text
            new byte[]{0x1D, 0x21, 0x11}, // Double width and height
            new byte[]{0x1D, 0x21, 0x22}, // Triple width and height
            new byte[]{0x1D, 0x21, 0x33} // Quadruple width and height
    };
}
