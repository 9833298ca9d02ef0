/*
 * Decodes a shortened VP9 payload descriptor from a raw RTP packet into a Vp9Header, assuming a
 * fixed 12-byte RTP header before it. parseVp9Header reads X, N, S and E from the first byte,
 * then, only when X is set, the I, L, P and V flags and an optional 7- or 15-bit picture ID;
 * fields beyond the array end keep their defaults.
 */
package com.ralvotec.xlong.ffm.tool;

/**
 * VP9 RTP payload descriptor parser (simplified)
 */
public class Vp9RtpParser {

	/**
	 * VP9 Payload Descriptor
	 *
	 * First byte format (simplified):
	 *
	 *    0 1 2 3 4 5 6 7
	 *   +-+-+-+-+-+-+-+-+
	 *   |X|R|N|S|E|R|R|R| (REQUIRED)
	 *   +-+-+-+-+-+-+-+-+
	 *
	 *   X: Extended control bits present flag (I, L, P, V)
	 *   R: Reserved bits
	 *   N: Non-reference frame
	 *   S: Start of partition flag
	 *   E: End of partition flag
	 */
	public static class Vp9Header {
		public boolean extendedControlPresent; // X
		public boolean nonReferenceFrame;      // N
		public boolean startOfPartition;       // S
		public boolean endOfPartition;         // E

		// Extended control bits (valid only if extendedControlPresent is true)
		public boolean hasPictureId;           // I
		public boolean hasFlexibleMode;        // P
		public boolean hasLayerIndices;        // L
		public boolean hasSsData;              // V

		// Picture ID (valid only if hasPictureId is true)
		public int pictureId;

		// Layer index fields (not filled by this parser)
		public int tid;       // Temporal ID
		public int u;         // U: switching up point
		public int pdiff;     // Predicted Diff
		public int tl0PicIdx; // Temporal layer zero index

		public int partitionIndex;
	}

	/**
	 * Parse VP9 RTP Payload Descriptor
	 *
	 * @param data RTP packet data
	 * @return Vp9Header object; fields keep their defaults where the data is too short
	 */
	public static Vp9Header parseVp9Header(byte[] data) {
		Vp9Header header = new Vp9Header();
		// Packets of 12 bytes or fewer return an all-default header.
		if (data.length > 12) { // RTP header is 12 bytes
			// Parse Payload Descriptor first byte
			byte payloadByte = data[12];
			header.extendedControlPresent = (payloadByte & 0x80) != 0; // X bit (bit 7)
			// N, S and E sit in bits 5, 4 and 3; bit 6 is reserved.
			header.nonReferenceFrame = (payloadByte & 0x20) != 0;      // N bit (bit 5)
			header.startOfPartition = (payloadByte & 0x10) != 0;       // S bit (bit 4)
			header.endOfPartition = (payloadByte & 0x08) != 0;         // E bit (bit 3)

			int currentOffset = 13; // Start after first byte of descriptor

			// Parse extended control bits if present
			if (header.extendedControlPresent) {
				if (currentOffset < data.length) {
					byte extensionByte = data[currentOffset];
					header.hasPictureId = (extensionByte & 0x80) != 0;    // I bit
					// Each flag is tested by its own mask, so assigning P before L changes
					// nothing.
					header.hasFlexibleMode = (extensionByte & 0x20) != 0; // P bit
					header.hasLayerIndices = (extensionByte & 0x40) != 0; // L bit
					header.hasSsData = (extensionByte & 0x10) != 0;       // V bit

					currentOffset++;

					// Parse Picture ID if present
					if (header.hasPictureId) {
						if (currentOffset < data.length) {
							byte pictureIdByte = data[currentOffset];
							// Two-byte form when the high bit is set: 0xFF 0x01 gives (0x7F << 8)
							// | 0x01 = 32513; the offset is not advanced since no later field is
							// read.
							if ((pictureIdByte & 0x80) != 0) {
								// 15-bit Picture ID
								if (currentOffset + 1 < data.length) {
									header.pictureId = ((pictureIdByte & 0x7F) << 8) | (data[currentOffset + 1] & 0xFF);
								}
							} else {
								// 7-bit Picture ID
								header.pictureId = pictureIdByte & 0x7F;
							}
						}
					}
				}
			}
		}
		// tid, u, pdiff, tl0PicIdx and partitionIndex are never assigned here, so they are always
		// zero.
		return header;
	}
}
