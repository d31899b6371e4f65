/*
 * Size and System.nanoTime timestamp of one stream read; DeviceAudioStream reports -1 for a failed
 * read.
 */
package audio;

public class PacketInfo {
    public int sizeInBytes;
    public long timestampNs;

    public PacketInfo(int sizeInBytes, long timestampNs) {
        this.sizeInBytes = sizeInBytes;
        this.timestampNs = timestampNs;
    }
}
