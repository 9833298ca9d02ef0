/*
 * Finds separators in one of three modes set by mode: a character matcher, a literal string, or a
 * fixed piece length. findSeparator gives where the next separator starts and separatorEnd where
 * the following piece starts; the separator must have the type its mode expects, or the casts
 * throw ClassCastException.
 */
package app.util.guava;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import splitter.FixedLengthSeparator;

public final class SplitterIterator extends SplittingIterator {

        public final int mode; //0 char, 1 string, 2 length
        public final SeparatorStrategy separator;

        public SplitterIterator(SeparatorStrategy separator, Splitter splitter, CharSequence toSplit, int mode) {
            super(splitter, toSplit);
			this.mode = mode;
            this.separator = separator;
        }

        @Override
        public int separatorEnd(int separatorPosition) {
			switch (mode) {
				case 0 :
					return separatorPosition + 1;
				case 1 :
					return separatorPosition + ((StringSeparator)this.separator).string.length();
			}
			// Any mode other than 0 and 1, fixed length included, treats the separator as
			// zero-width.
			return separatorPosition;
        }

        @Override
        public int findSeparator(int startPosition) {
			switch (mode) {
				case 0:
					return ((CharMatcher) ((CharMatcherSeparator) this.separator).matcher).indexIn(sequence, startPosition);
				case 1:
					StringSeparator stringSeparator = (StringSeparator)this.separator;
					int separatorLength = stringSeparator.string.length();
					// Naive scan: with sequence "a,,b" and separator ",," the last start tried is
					// 2, the match is found at 1, and separatorEnd then gives 3.
					int maxSeparatorIndex = sequence.length() - separatorLength;
					cs :
					for (int p = startPosition; p <= maxSeparatorIndex; p++) {
						for (int i = 0; i < separatorLength; i++) {
							if (sequence.charAt(i + p) != stringSeparator.string.charAt(i)) {
								continue cs;
							}
						}
						return p;
					}
					return -1;
				default :
					// With "abcdefg" and length 3, starts 0 and 3 give 3 and 6, while start 6
					// gives 9, which is past the end, so -1 is returned.
					int p = startPosition + ((FixedLengthSeparator)this.separator).length;
					if (p < sequence.length()) {
						return p;
					} else {
						return -1;
					}
			}
        }
    }
