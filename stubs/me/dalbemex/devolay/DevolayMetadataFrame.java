/*
 * Stand-in for the NDI runtime's metadata frame: the XML text a receiver fills on a METADATA
 * capture. The stand-in receiver yields no frames, so it stays empty.
 */
package me.dalbemex.devolay;

public class DevolayMetadataFrame {
    private String data;

    public String getData() {
        return data;
    }

    public void close() {
        data = null;
    }
}
