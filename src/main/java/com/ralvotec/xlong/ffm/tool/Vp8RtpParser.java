/*
 * Decodes the VP8 payload descriptor of a raw RTP packet into a Vp8Header, taking the descriptor
 * to start right after a fixed 12-byte RTP header. parseVp8Header reads the first byte, then, only
 * when X is set, an extension byte whose flags decide which optional fields follow, in the order
 * picture ID, TL0PICIDX, TID, KEYIDX. A running offset moves past each field read, and any field
 * beyond the array end keeps its default of false or zero.
 */
package com.ralvotec.xlong.ffm.tool;

/**
 * VP8 RTP payload descriptor parser
 */

public class Vp8RtpParser {

	public static final int VP8_PAYLOAD_DESCRIPTOR_SIZE = 1;

	/**
	 * VP8 Payload Descriptor
	 *
	 *    0 1 2 3 4 5 6 7
	 *   +-+-+-+-+-+-+-+-+
	 *   |X|R|N|S|PartID | (REQUIRED)
	 *   +-+-+-+-+-+-+-+-+
	 *
	 *   X: Extended control bits present flag (I, L, T, K)
	 *   R: Reserved bit
	 *   N: Non-reference frame
	 *   S: Start of partition flag
	 * 	 PartID: Partition index (bits 0-3)
	 */
	public static class Vp8Header {
		public boolean extendedControlPresent; // X
		public boolean nonReferenceFrame;      // N
		public boolean startOfPartition;       // S
		public int partitionIndex;             // PartID

		// Extended control bits (valid only if extendedControlPresent is true)
		public boolean hasPictureId;           // I
		public boolean hasTl0PicIdx;           // L
		public boolean hasTid;                 // T
		public boolean hasKeyIdx;              // K

		// Picture ID (valid only if hasPictureId is true)
		public int pictureId;

		// TL0PICIDX (valid only if hasTl0PicIdx is true)
		public int tl0PicIdx;

		// TID (valid only if hasTid is true)
		public int tid;

		// KEYIDX (valid only if hasKeyIdx is true)
		public int keyIdx;
	}


	/**
	 * Parse VP8 RTP Payload Descriptor
	 *
	 * @param data RTP packet data
	 * @return Vp8Header object; fields keep their defaults where the data is too short
	 */
	public static Vp8Header parseVp8Header(byte[] data) {
		Vp8Header header = new Vp8Header();
		// A packet of 12 bytes or fewer has no descriptor, so every field of the returned header
		// stays false or zero.
		if (data.length > 12) { // RTP header is 12 bytes
			// Parse Payload Descriptor first byte
			byte payloadByte = data[12];
			header.extendedControlPresent = (payloadByte & 0x80) != 0; // X bit (bit 7)
			header.nonReferenceFrame = (payloadByte & 0x20) != 0;      // N bit (bit 5)
			header.startOfPartition = (payloadByte & 0x10) != 0;       // S bit (bit 4)
			header.partitionIndex = payloadByte & 0x0F;                // PartID (bits 0-3)

			// Each optional field below is read at this offset and moves it forward, so their
			// order must match the order on the wire.
			int currentOffset = 13; // Start after first byte of descriptor

			// Parse extended control bits if present
			if (header.extendedControlPresent) {
				if (currentOffset < data.length) {
					byte extensionByte = data[currentOffset];
					header.hasPictureId = (extensionByte & 0x80) != 0;    // I bit
					header.hasTl0PicIdx = (extensionByte & 0x40) != 0;    // L bit
					header.hasTid = (extensionByte & 0x20) != 0;          // T bit
					header.hasKeyIdx = (extensionByte & 0x10) != 0;       // K bit

					currentOffset++;

					// Parse Picture ID if present
					if (header.hasPictureId) {
						if (currentOffset < data.length) {
							byte pictureIdByte = data[currentOffset];
							// High bit set means a two-byte ID: bytes 0x81 0x23 give (0x01 << 8) |
							// 0x23 = 291.
							if ((pictureIdByte & 0x80) != 0) {
								// 15-bit Picture ID
								if (currentOffset + 1 < data.length) {
									header.pictureId = ((pictureIdByte & 0x7F) << 8) | (data[currentOffset + 1] & 0xFF);
								}
								// Advances by two even when the second byte is missing, which
								// makes every later bounds check fail.
								currentOffset += 2;
							} else {
								// 7-bit Picture ID
								header.pictureId = pictureIdByte & 0x7F;
								currentOffset++;
							}
						}
					}

					// Parse TL0PICIDX if present
					if (header.hasTl0PicIdx && currentOffset < data.length) {
						header.tl0PicIdx = data[currentOffset] & 0xFF;
						currentOffset++;
					}

					// Parse TID if present
					if (header.hasTid && currentOffset < data.length) {
						byte tidByte = data[currentOffset];
						// Keeps only the top two bits; a byte of 0xA0 gives 0x80 >> 6 = 2.
						header.tid = (tidByte & 0xC0) >> 6; // Extract bits 6-7
						// TID and KEYIDX share this byte, so stay on it when KEYIDX follows
						if (!header.hasKeyIdx) {
							currentOffset++;
						}
					}

					// Parse KEYIDX if present
					if (header.hasKeyIdx && currentOffset < data.length) {
						// Last field, so the offset is not advanced; takes the low five bits, e.g.
						// 0x3F gives 31.
						header.keyIdx = data[currentOffset] & 0x1F; // Extract bits 0-4
					}
				}
			}
		}
		return header;
	}
}
