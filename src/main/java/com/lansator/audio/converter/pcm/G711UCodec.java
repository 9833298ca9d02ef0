/*
 * Builds μ-law lookup tables once at class load and decodes μ-law bytes to 16-bit PCM by table
 * lookup. decodeTable maps each of the 256 code bytes to a sample, and encodeTable maps a 16-bit
 * sample's bit pattern to a code byte.
 */
package com.lansator.audio.converter.pcm;

/**
 * G711Ulaw 编码解码
 */
public class G711UCodec {

	//--------------------------------------------------
	// engineering parameters
	//--------------------------------------------------
	private static final int     QUANT_MASK_U__  = (0x0f);          /* Quantization mask (4 bits). */

	public static final short[] segmentEnds  = {0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF}; /* return 13 maximum bits */

	public static final byte[]  encodeTable  = new byte[0x10000];
	public static final short[]   decodeTable = new short[256];

	static
	{
		//--------------------------------------------------
		// Build LogEncodingTable
		//--------------------------------------------------
		int		segNo, i;
		byte    number;

		for (i = 0; i < 256; ++i) {

			int  t;

			/* Begin with the ones' complement byte. */
			number = (byte) (~i);

			/* Extract and bias the quantization bits.  Then */
			/*  shift up by the segment number and subtract out the bias. */
			t = ((number & QUANT_MASK_U__) << 3) + 0x84;
			t <<= ((number & 0x70) >>> 4);

			// Example: byte 0xFF complements to 0, so t is 0x84 and the entry is 0x84 - 0x84 = 0.
			decodeTable[i]= (short) (((number & 0x80) > 0) ? (0x84 - t) : (t - 0x84));

		}
		for (i = 0; i <  65536; ++ i) { //for straight encoding of 16-bit PCM samples
			int  t, sign, shift;

			// The index is read as a signed 16-bit sample, so indexes 0x8000 and up are negative
			// samples, and the shift scales the sample to 14 bits.
			t = (short) i >> 2;
			if (t < 0) {
				t = (short) -t;
				sign = 0x7F;
			} else {
				sign = 0xFF;
			}
			if (t > 0x1FDF)
				t = 0x1FDF;
			t += 0x21;
			for(segNo = 0; segNo < 8; ++ segNo){
				if(t <= segmentEnds[segNo])
					break;
			}
			if(segNo >= 8)
				encodeTable[i] = (byte) (0x7F^sign);
			else{
				shift = segNo + 1;
				number = (byte)((segNo << 4) | ((t >> shift) & QUANT_MASK_U__));
				// Example: sample 0 gives t = 0x21, which falls in segment 0 with code bits 0. The
				// result is 0xFF, which decodeTable maps back to 0.
				number = (byte) (sign ^ number);
				encodeTable[i] = number;
			}
		}
	}


	public static void G711uDecoder(short[] PcmSmples, byte[] FrameBuffer, int FrameSize)
	{
		int	i;

		for (i = 0; i < FrameSize; ++i) {          //for each char in the incoming block
			// Masking to 0..255 keeps negative bytes from producing negative indexes.
			PcmSmples[i] = (short) decodeTable[FrameBuffer[i]& 0x000000ff];
		}
	}


}
