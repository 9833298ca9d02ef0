/*
 * Regroups incoming 16-bit samples into chunks of exactly capacity samples and passes each full
 * chunk to an ISliceOutput. Samples left over from one input call stay in buffer and are completed
 * by the next call; clear discards them.
 */
package me.dalbemex.devolay.play.aac;

public class BufferSlice {
    public short[] buffer = null;
    public int position = 0;
    public final int capacity;

    public BufferSlice(int capacity) {
        this.capacity = capacity;
        buffer = new short[capacity];
    }

    public void input(short[] dst, int dstLen, int timestamp, int nalMaxSize, ISliceOutput sliceOutput) {
        int residue = dstLen;
        int surplus = -1;
        int isize = -1;
        while (residue > 0) {
            surplus = Math.min(residue, capacity - position);
            // Gives each chunk a timestamp scaled from where it starts in the input; for example,
            // with dstLen 2000, nalMaxSize 1000 and timestamp 5000, the second chunk (residue
            // 1040) gets 960*1000/2000+5000 = 5480.
            isize = (dstLen - residue - position) * nalMaxSize / dstLen + timestamp;
            if (dstLen - residue + surplus > dst.length) {
                return;
            }
            System.arraycopy(dst, dstLen - residue, buffer, position, surplus);
            position += surplus;
            residue -= surplus;
            if (position == capacity) {
                sliceOutput.onOutput(buffer, isize);
                position = 0;
            }
        }
    }

    public void clear() {
        position = 0;
    }

    public interface ISliceOutput {
        void onOutput(short[] buffer, int timestamp);
    }
}
