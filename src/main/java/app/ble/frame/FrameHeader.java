/*
 * Immutable header holding a one-byte type and a short code.
 */
package app.ble.frame;

public final class FrameHeader {
    public final byte type;
    public final short code;

    public FrameHeader(byte type, short code) {
        this.type = type;
        this.code = code;
    }
}
