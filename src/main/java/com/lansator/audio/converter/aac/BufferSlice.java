/*
 * Cuts short samples into slices of exactly capacity samples, carrying a partial slice across
 * calls in buffer and offset, and hands each full slice on with an interpolated time.
 */
package com.lansator.audio.converter.aac;

public class BufferSlice {


  public   interface  ISliceOutput {
        public  void  onOutput(short[] data, int timeOffset);
    }


    public final  int capacity;

    public  BufferSlice(int capacity) {
        this.capacity = capacity;
        this.buffer = new short[capacity];;
    }

    public short[] buffer = null;

    public int offset = 0;

    /**
     * 将数据按 capacity 切片，每满一片回调一次，时间按在 size 中的位置线性插值
     */
    public  void  input(short[] data, int size, int timeOffset, int duration, ISliceOutput output) {

        int remaining = size;

        while (remaining > 0) {

            int count = Math.min(remaining, (this.capacity - this.offset));
            int position = size - remaining;
            // The slice start time scales its position in this call onto duration. For capacity
            // 960, size 1920, duration 40 and timeOffset 1000, slices are stamped 1000 and 1020.
            int that = (position - this.offset) * duration / size + timeOffset;

            if ((position + count) > data.length) {

                return;
            }

            System.arraycopy(data, position, buffer, this.offset, count);

            this.offset += count;

            remaining -= count;

            if (this.offset == this.capacity) {
               // The same buffer array is passed every time and refilled by the next slice, so
               // receivers must copy it before returning.
               output.onOutput(buffer, that);
               this.offset = 0;
            }
        }


    }

    public void clear() {
        this.offset = 0;
    }



}
