package com.ralvotec.xlong.ffm.tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class JpegHeaderGenerator {


    public byte[] generate640x360Header() {
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            // 1. SOI标记
            output.write(0xFF);
            output.write(0xD8);

            // 2. APP0标记 (JFIF)
            writeJfifHeader(output);

            // 3. 量化表
            writeQuantTable(output, 0, lumaQuantTable); // 亮度表
            writeQuantTable(output, 1, chromaQuantTable); // 色度表

            // 4. 帧信息表 (SOF0)
            writeStartOfFrame(output);

            // 5. 哈夫曼表
            writeHuffmanTable(output, true, 0, new int[]{0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0}, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
            writeHuffmanTable(output, false, 0, new int[]{0, 2, 1, 3, 3, 2, 4, 3, 5, 5, 4, 4, 0, 0, 1, 125}, new int[]{
                    0, 1, 2, 3, 11, 4, 5, 12, 21, 6, 31, 7, 13, 41, 8, 51, 61, 9, 22, 71, 14, 32, 81, 91,
                    101, 15, 42, 111, 121, 52, 131, 62, 141, 151, 23, 72, 82, 92, 102, 112, 16, 24, 33, 43, 53, 63,
                    122, 132, 73, 83, 93, 103, 113, 142, 152, 34, 44, 54, 64, 161, 171, 123, 133, 25, 35, 45, 55,
                    65, 74, 84, 94, 104, 114, 153, 162, 172, 181, 26, 36, 46, 56, 66, 75, 85, 95, 105, 115, 124,
                    134, 143, 154, 163, 173, 182, 191, 27, 37, 47, 57, 67, 76, 86, 96, 106, 116, 125, 135, 144, 155,
                    164, 174, 183, 192, 201, 28, 38, 48, 58, 68, 77, 87, 97, 107, 117, 126, 136, 145, 156, 165, 175,
                    184, 193, 202, 211, 29, 39, 49, 59, 69, 78, 88, 98, 108, 118, 127, 137, 146, 157, 166, 176, 185,
                    194, 203, 212, 221, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180,
                    190, 200, 210, 220, 230
            });
            writeHuffmanTable(output, true, 1, new int[]{0, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0}, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
            writeHuffmanTable(output, false, 1, new int[]{0, 2, 1, 2, 4, 4, 3, 4, 7, 5, 4, 4, 0, 1, 2, 0x77},
                    new int[]{0, 1, 2, 3, 11, 4, 5, 21, 31, 6, 12, 41, 7, 51, 61, 8, 13, 22, 71, 32, 81, 91, 101, 9,
                            42, 111, 121, 52, 131, 62, 141, 151, 10, 23, 72, 33, 82, 92, 102, 112, 16, 43, 122, 132, 53, 63,
                            73, 83, 93, 103, 113, 142, 152, 24, 34, 44, 54, 64, 161, 171, 123, 133, 25, 35, 45, 55, 65, 74,
                            84, 94, 104, 114, 153, 162, 172, 181, 26, 36, 46, 56, 66, 75, 85, 95, 105, 115, 124, 134, 143,
                            154, 163, 173, 182, 191, 27, 37, 47, 57, 67, 76, 86, 96, 106, 116, 125, 135, 144, 155, 164, 174,
                            183, 192, 201, 28, 38, 48, 58, 68, 77, 87, 97, 107, 117, 126, 136, 145, 156, 165, 175, 184, 193,
                            202, 211, 29, 39, 49, 59, 69, 78, 88, 98, 108, 118, 127, 137, 146, 157, 166, 176, 185, 194, 203,
                            212, 221, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200,
                            210, 220, 230
                    });

            // 6. 开始扫描
            writeStartOfScan(output);

            return output.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("生成JPEG包头失败", e);
        }

    }

    // ==================== JPEG表定义 ====================

    // 亮度量化表
    public static final byte[] lumaQuantTable = {
            0x03, 0x02, 0x02, 0x03, 0x02, 0x02, 0x03, 0x03, 0x03, 0x03, 0x04, 0x03,
            0x03, 0x04, 0x05, 0x08, 0x05, 0x05, 0x04, 0x04, 0x05, 0x0A, 0x07, 0x07,
            0x06, 0x08, 0x0C, 0x0A, 0x0C, 0x0C, 0x0B, 0x0A, 0x0B, 0x0B, 0x0D, 0x0E,
            0x12, 0x10, 0x0D, 0x0E, 0x11, 0x0E, 0x0B, 0x0B, 0x10, 0x16, 0x10, 0x11,
            0x13, 0x14, 0x15, 0x15, 0x15, 0x0C, 0x0F, 0x17, 0x18, 0x16, 0x14, 0x18,
            0x12, 0x14, 0x15, 0x14
    };

    // 色度量化表
    public static final byte[] chromaQuantTable = {
            0x03, 0x03, 0x03, 0x07, 0x04, 0x04, 0x04, 0x07, 0x05, 0x05, 0x05, 0x0A,
            0x07, 0x07, 0x07, 0x0A, 0x0D, 0x0A, 0x0A, 0x0A, 0x0F, 0x0C, 0x0C, 0x0C,
            0x0F, 0x13, 0x10, 0x10, 0x10, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13,
            0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13,
            0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13, 0x13,
            0x13, 0x13, 0x13, 0x13
    };

    // ==================== JPEG段写入方法 ====================

    // 写入JFIF APP0段
    public static void writeJfifHeader(ByteArrayOutputStream output) throws IOException {
        ByteArrayOutputStream segment = new ByteArrayOutputStream();
        segment.write("JFIF".getBytes());
        segment.write(0x00); // 标识符结束符
        segment.write(0x01); // 版本主
        segment.write(0x01); // 版本次
        segment.write(0x01); // 密度单位
        segment.write(0x00); // X密度高字节
        segment.write(0x48); // X密度低字节 (72 DPI)
        segment.write(0x00); // Y密度高字节
        segment.write(0x48); // Y密度低字节 (72 DPI)
        segment.write(0x00); // 无缩略图
        segment.write(0x00);

        // 写入段头
        output.write(0xFF);
        output.write(0xE0); // APP0标记
        output.write((segment.size() + 2) >> 8); // 段长度高字节
        output.write((segment.size() + 2) & 0xFF); // 段长度低字节
        output.write(segment.toByteArray());
    }

    // 写入量化表段
    public static void writeQuantTable(ByteArrayOutputStream output, int tableId, byte[] table) throws IOException {
        if (table.length != 64) {
            throw new IllegalArgumentException("量化表必须是64字节");
        }

        ByteArrayOutputStream segment = new ByteArrayOutputStream();
        segment.write(tableId);
        segment.write(table);

        output.write(0xFF);
        output.write(0xDB); // DQT标记
        output.write((segment.size() + 2) >> 8); // 段长度高字节
        output.write((segment.size() + 2) & 0xFF); // 段长度低字节
        output.write(segment.toByteArray());
    }

    // 写入哈夫曼表段
    public static void writeHuffmanTable(ByteArrayOutputStream output, boolean isDc, int tableId, int[] codeCounts, int[] symbols) throws IOException {
        if (codeCounts.length != 16) {
            throw new IllegalArgumentException("码长计数数组必须是16个元素");
        }

        ByteArrayOutputStream segment = new ByteArrayOutputStream();

        // 表类型和ID
        int tableType = isDc ? 0x00 : 0x10;
        segment.write(tableType | (tableId & 0x0F));

        // 码长计数
        for (int count : codeCounts) {
            segment.write(count);
        }

        // 符号表
        for (int symbol : symbols) {
            segment.write(symbol);
        }

        output.write(0xFF);
        output.write(0xC4); // DHT标记
        output.write((segment.size() + 2) >> 8); // 段长度高字节
        output.write((segment.size() + 2) & 0xFF); // 段长度低字节
        output.write(segment.toByteArray());
    }

    // 写入开始帧段 (SOF0)
    public static void writeStartOfFrame(ByteArrayOutputStream output) throws IOException {
        ByteArrayOutputStream segment = new ByteArrayOutputStream();

        // 精度 (每个分量8位)
        segment.write(0x08);

        // 高度 (360像素)
        segment.write(0x01); // 高字节
        segment.write(0x68); // 低字节 (0x0168 = 360)

        // 宽度 (640像素)
        segment.write(0x02); // 高字节
        segment.write(0x80); // 低字节 (0x0280 = 640)

        // 分量数
        segment.write(0x03);

        // 亮度分量
        segment.write(0x01); // ID
        segment.write(0x22); // 采样因子
        segment.write(0x00); // 量化表ID

        // 色度分量
        segment.write(0x02); // ID
        segment.write(0x11); // 采样因子
        segment.write(0x01); // 量化表ID

        segment.write(0x03); // ID
        segment.write(0x11); // 采样因子
        segment.write(0x01); // 量化表ID

        output.write(0xFF);
        output.write(0xC0); // SOF0标记
        output.write((segment.size() + 2) >> 8); // 段长度高字节
        output.write((segment.size() + 2) & 0xFF); // 段长度低字节
        output.write(segment.toByteArray());
    }

    // 写入开始扫描段 (SOS)
    public static void writeStartOfScan(ByteArrayOutputStream output) throws IOException {
        ByteArrayOutputStream segment = new ByteArrayOutputStream();

        // 分量数
        segment.write(0x03);

        // 亮度分量
        segment.write(0x01); // 分量ID
        segment.write(0x00); // DC/AC表ID

        // 色度分量
        segment.write(0x02); // 分量ID
        segment.write(0x11); // DC/AC表ID

        segment.write(0x03); // 分量ID
        segment.write(0x11); // DC/AC表ID

        // 频谱选择
        segment.write(0x00);
        segment.write(0x3F);
        segment.write(0x00); // 逐次逼近

        output.write(0xFF);
        output.write(0xDA); // SOS标记
        output.write((segment.size() + 2) >> 8); // 段长度高字节
        output.write((segment.size() + 2) & 0xFF); // 段长度低字节
        output.write(segment.toByteArray());
    }
}
