/*
 * Packs variable-width codes into bytes, lowest bits first, and writes them as blocks of at most
 * 254 bytes, each preceded by its length byte. The code width follows nextCode and clearPending,
 * and the end code flushes all pending bits and the last short block.
 */
package image.lzw;

import java.io.IOException;
import java.io.OutputStream;

/**
 * LZW编码器类
 */
public final class LzwEncoder {
    // 像素数组
    public byte[] pixels;

    // 初始代码大小
    public int initCodeSize;

    // 结束代码
    public int endCode;

    // 最大代码
    public int maxCode;

    // 代码大小
    public int codeSize;

    // 初始代码大小
    public int initialCodeSize;

    // 哈希表大小
    public int hashSize;

    // 哈希表
    public int[] hashKeys;

    // 哈希码
    public int[] hashCodes;

    // 下一个代码
    public int nextCode;

    // 需要进行的清除操作
    public boolean clearPending;

    // 前缀码
    public int prefixCode;

    // 包缓冲区
    public byte[] packetBuffer;

    // 包长度
    public int packetLength;

    // 位缓冲区
    public int bitBuffer;

    // 位计数
    public int bitCount;

    // 位掩码
    public int[] bitMasks;

    // 按当前代码大小把一个代码写入位缓冲区，满254字节时按块输出
    public final void writeCode(int code, OutputStream outs) throws IOException {
        // 输出单个代码到输出流
        bitBuffer &= bitMasks[bitCount];

        // 将代码追加到位缓冲区
        if (bitCount > 0)
            bitBuffer |= (code << bitCount);
        else
            bitBuffer = code;

        // For example, with 3 bits pending and codeSize 9, bitCount becomes 12, so one byte is
        // emitted and 4 bits stay.
        bitCount += codeSize;
        while (bitCount >= 8) {
            // 字节单元
            packetBuffer[packetLength++] = (byte) (bitBuffer & 0xff);
            if (packetLength >= 254) {
                // 清空缓冲区
                if (packetLength > 0) {
                    outs.write(packetLength);
                    outs.write(packetBuffer, 0, packetLength);
                    packetLength = 0;
                }
            }
            bitBuffer >>= 8;
            bitCount -= 8;
        }

        // 如果下一个代码大于最大代码，或者需要清除，则调整代码大小
        if (nextCode > maxCode || clearPending) {
            // The width changes only after the current code is written, so that code keeps the old
            // width.
            if (clearPending) {
                // With initialCodeSize 9, this resets maxCode to 511.
                maxCode = (1 << (codeSize = initialCodeSize)) - 1;
                clearPending = false;
            } else {
                ++codeSize;
                // At 12 bits maxCode is 4096, not 4095, so the width grows again only if nextCode
                // passes 4096.
                if (codeSize == 12)
                    maxCode = 4096;
                else
                    maxCode = (1 << codeSize) - 1;
            }
        }

        // 如果代码为结束代码，则刷新数据
        if (code == endCode) { // 缓冲区内还有数据，刷新它
            // The last byte may hold fewer than 8 real bits; bitCount then turns negative, which
            // ends the loop.
            while (bitCount > 0) {
                // 字节单元
                packetBuffer[packetLength++] = (byte) (bitBuffer & 0xff);
                if (packetLength >= 254) {
                    // 清空缓冲区
                    if (packetLength > 0) {
                        outs.write(packetLength);
                        outs.write(packetBuffer, 0, packetLength);
                        packetLength = 0;
                    }
                }
                bitBuffer >>= 8;
                bitCount -= 8;
            }

            // 清空缓冲区
            if (packetLength > 0) {
                // Writes the final short block and resets packetLength for the next stream.
                outs.write(packetLength);
                outs.write(packetBuffer, 0, packetLength);
                packetLength = 0;
            }
        }
    }
}
