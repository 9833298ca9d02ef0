/*
 * Decodes G.711 A-law bytes into 16-bit linear PCM, one sample per input byte; pcm must hold at
 * least aBufSize entries.
 */
package com.lansator.audio.converter.pcm;

public class G711ACodec {

	public static void G711aDecoder(short[] pcm, byte[] aBuf, int aBufSize) {

		for (int i = 0; i < aBufSize; i++) {
			short sign, exponent, data;
			// XOR with 0x55 restores the A-law inverted even bits.
			byte alaw = (byte) (0x55 ^ aBuf[i]);
			sign = (short) (alaw & 0x80);
			exponent = (short) ((alaw & 0x70) >> 4);
			data = (short) (alaw & 0x0f);
			// 取低四位数据
			data = (short) ((data << 4) + 8);
			if (exponent != 0) {
				data += 0x100;
				data = (short) (data << (exponent - 1));
			}
			pcm[i] = (short) ((sign == 0) ? -data : data);
		}

	}
}
