/*
 * Matches chars held in an open-addressing hash table where a zero slot means empty, which is why
 * the zero char is tracked apart in matchesNull and skipped by fillBitSet. A long bit mask rejects
 * most misses before any probing.
 */
package app.util.guava;

import java.util.BitSet;

    public final class CharArrayMatcher extends NamedCharMatcher {

        public final char[] chars;
		public final long bitMask;
        public final boolean matchesNull;

        public CharArrayMatcher(char[] characters, long bitMask, boolean containsNull, String description) {
            super(description);
            this.chars = characters;
			this.bitMask = bitMask;
			this.matchesNull = containsNull;
        }

        @Override
        public void fillBitSet(BitSet bitSet){
            if(matchesNull){
                bitSet.set(0);
            }
            for(char c : chars){
                if(c != 0){
                    bitSet.set(c);
                }
            }
        }

        @Override
        public boolean matches(char c) {
            if(c == 0){
                return matchesNull;
            }
			// the bit mask acts as a quick filter before probing the open-addressing table
			if(1 == ((bitMask >> c) & 1)){
                // Java masks a long shift distance to its low six bits, so the filter above reads
                // bit c mod 64; for 'A' (65) it reads bit 1.
                char[] localChars = chars;
				// The table length must be a power of two for this mask to wrap indices; with
				// length 8 the mask is 7, and a probe starting at 6 visits 6, 7, 0, 1 and so on.
				int hashTableMask = localChars.length - 1;
				int startingIndex = Integer.rotateLeft(c * 0xcc9e2d51, 15) * 0x1b873593 & hashTableMask;
				int index = startingIndex;
				// The loop ends at an empty slot or after one full lap, so a full table without c
				// still returns false.
				do {
					char entry = localChars[index];
					if (entry == 0) {
						return false;
					} else if (entry == c) {
						return true;
					}
					index = (index + 1) & hashTableMask;
				} while (index != startingIndex);
            }
			return false;
        }
    }
