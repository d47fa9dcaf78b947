/*
 * The bit operations walk the chain of segments recursively, taking 64 off the index at each hop,
 * so bit 70 is bit 6 of the second segment. In the wrapping mode every call is forwarded to inner,
 * and bits is subtracted from the reported positions and length. In the accumulating mode bits
 * holds a packed two-float offset, with x in the high 32 bits and y in the low 32, and inner holds
 * the axis, or null for free movement. Only toString reads mode; the other members rely on the
 * constructor having set inner to the right type.
 */
package app.core2;

// Serves as a 64-bit segment of a growable bit set (further bits live in the chained segment),
// as a position-offsetting input/output wrapper, or as an axis-aware drag accumulator, depending on mode.
public final class ChainedBitSet implements extractor.ByteInput, extractor.TrackSink {
   /**
    * This is either 64 flags, a byte offset subtracted from positions, or a packed x/y offset,
    * depending on which constructor built the object.
    */
   public long bits;
   /**
    * This is the next segment, a wrapped ByteInput/TrackSink, or a ScrollAxis; each method casts
    * it to the type its own use needs.
    */
   public Object inner;
   public final int mode;

   public ChainedBitSet(long bits, int mode, Object inner) {
      super();
      this.mode = mode;
      this.bits = bits;
      this.inner = inner;
   }

   public ChainedBitSet(extractor.ByteInput source, long peekLimit) {
      super();
      this.mode = 2;
      this.inner = source;
      // The source must already be at or past peekLimit, so the positions reported here start at
      // zero or above.
      util.Guards.require(source.getPosition() >= peekLimit);
      this.bits = peekLimit;
   }

   public ChainedBitSet(ScrollAxis axis, long initialOffset) {
      super();
      this.mode = 0;
      this.inner = axis;
      this.bits = initialOffset;
   }

   public ChainedBitSet() {
      super();
      this.mode = 1;
      this.bits = 0L;
   }

   /**
    * Clears this segment and every later one, but keeps the segments allocated.
    */
   public void clearAll() {
      this.bits = 0L;
      ChainedBitSet next = (ChainedBitSet)this.inner;
      if (next != null) {
         next.clearAll();
      }

   }

   /**
    * An index past the last segment does nothing instead of allocating.
    */
   public void clearBit(int index) {
      if (index >= 64) {
         ChainedBitSet next = (ChainedBitSet)this.inner;
         if (next != null) {
            next.clearBit(index - 64);
         }
      } else {
         long current = this.bits;
         long mask = 1L << index;
         this.bits = current & ~mask;
      }

   }

   /**
    * Counts the set bits at positions below count across the chain. Example: bits 0b1011 and count
    * 2 give mask 0b11 and a result of 2. With count 64 or more and no next segment, all 64 bits
    * are counted.
    */
   public int countBitsBelow(int count) {
      ChainedBitSet next = (ChainedBitSet)this.inner;
      int setBits;
      if (next == null) {
         if (count >= 64) {
            setBits = Long.bitCount(this.bits);
         } else {
            long bitMask = 1L << count;
            setBits = Long.bitCount(this.bits & (bitMask - 1L));
         }
      } else if (count < 64) {
         setBits = Long.bitCount(this.bits & (1L << count) - 1L);
      } else {
         setBits = Long.bitCount(this.bits) + next.countBitsBelow(count - 64);
      }

      return setBits;
   }

   public void ensureInner() {
      if ((ChainedBitSet)this.inner == null) {
         this.inner = new ChainedBitSet();
      }

   }

   /**
    * Reading an index of 64 or more allocates the missing next segments, which then read as false.
    */
   public boolean getBit(int index) {
      if (index >= 64) {
         this.ensureInner();
         return ((ChainedBitSet)this.inner).getBit(index - 64);
      } else {
         return (this.bits & 1L << index) != 0L;
      }
   }

   /**
    * Bits at index and above move up one place, and the new value goes into index.
    */
   public void insertBit(int index, boolean value) {
      if (index >= 64) {
         this.ensureInner();
         ((ChainedBitSet)this.inner).insertBit(index - 64, value);
      } else {
         long current = this.bits;
         // the top bit is shifted out and carried into the next segment
         boolean carry = (current & Long.MIN_VALUE) != 0L;
         long lowMask = (1L << index) - 1L;
         // Example: bits 0b101 with insertBit(1, true) gives lowMask 0b1, then (0b100 << 1) | 0b1
         // = 0b1001, and setBit(1) makes it 0b1011.
         this.bits = (current & ~lowMask) << 1 | current & lowMask;
         if (value) {
            this.setBit(index);
         } else {
            this.clearBit(index);
         }

         // An existing next segment always gets a bit inserted at 0, even a false carry, so its
         // bits keep lining up with the shift in this one.
         if (carry || (ChainedBitSet)this.inner != null) {
            this.ensureInner();
            ((ChainedBitSet)this.inner).insertBit(0, carry);
         }
      }

   }

   /**
    * Deletes the bit at index and moves every higher bit down one place, across segments. The
    * return value says whether the bit was set.
    */
   public boolean removeBit(int index) {
      if (index >= 64) {
         this.ensureInner();
         return ((ChainedBitSet)this.inner).removeBit(index - 64);
      } else {
         boolean wasSet = false;
         long mask = 1L << index;
         long current = this.bits;
         if ((this.bits & mask) != 0L) {
            wasSet = true;
         }

         this.bits = current & ~mask;
         long lowMask = mask - 1L;
         long cleared = this.bits;
         // Bit index is already cleared, and when index > 0 the masked low bits are zero. So the
         // rotate moves the high part down by one and leaves bit 63 empty, ready for the next
         // segment's bit 0. Example: 0b1011 with index 1 gives 0b1001, then a high part of 0b1000
         // rotates to 0b100, for a result of 0b101.
         long shiftedHigh = Long.rotateRight(~lowMask & cleared, 1);
         this.bits = lowMask & cleared | shiftedHigh;
         ChainedBitSet next = (ChainedBitSet)this.inner;
         // pull the lowest bit of the next segment into the top of this one
         if (next != null) {
            if (next.getBit(0)) {
               this.setBit(63);
            }

            ((ChainedBitSet)this.inner).removeBit(0);
         }

         return wasSet;
      }
   }

   public void setBit(int index) {
      if (index >= 64) {
         this.ensureInner();
         ((ChainedBitSet)this.inner).setBit(index - 64);
      } else {
         this.bits = this.bits | 1L << index;
      }

   }

   @Override
   public String toString() {
      return switch(this.mode) {
         // Later segments are printed first and joined with "xx", so the most significant bits
         // appear on the left.
         case 1 -> (ChainedBitSet)this.inner == null ? Long.toBinaryString(this.bits) : ((ChainedBitSet)this.inner).toString() + "xx" + Long.toBinaryString(this.bits);
         default -> super.toString();
      };
   }

   @Override
   public boolean peekBytes(byte[] buffer, int offset, int length, boolean allowEnd) {
      return ((extractor.ByteInput)this.inner).peekBytes(buffer, offset, length, allowEnd);
   }

   @Override
   public boolean advancePeek(int length, boolean allowEnd) {
      return ((extractor.ByteInput)this.inner).advancePeek(length, allowEnd);
   }

   @Override
   public boolean readBytes(byte[] buffer, int offset, int length, boolean allowEnd) {
      return ((extractor.ByteInput)this.inner).readBytes(buffer, offset, length, allowEnd);
   }

   @Override
   public long length() {
      // The length is reduced by the same offset as the positions, so it stays consistent with
      // getPosition.
      return ((extractor.ByteInput)this.inner).length() - this.bits;
   }

   @Override
   public void skipBytes(int length) {
      ((extractor.ByteInput)this.inner).skipBytes(length);
   }

   @Override
   public long getPosition() {
      return ((extractor.ByteInput)this.inner).getPosition() - this.bits;
   }

   @Override
   public int trySkip(int length) {
      return ((extractor.ByteInput)this.inner).trySkip(length);
   }

   @Override
   public long peekPosition() {
      return ((extractor.ByteInput)this.inner).peekPosition() - this.bits;
   }

   @Override
   public int tryPeek(byte[] buffer, int offset, int length) {
      return ((extractor.ByteInput)this.inner).tryPeek(buffer, offset, length);
   }

   @Override
   public void finishTracks() {
      ((extractor.TrackSink)this.inner).finishTracks();
   }

   @Override
   public void resetPeek() {
      ((extractor.ByteInput)this.inner).resetPeek();
   }

   @Override
   public void setSeekIndex(extractor.SeekIndex seekIndex) {
      ((extractor.TrackSink)this.inner).setSeekIndex(new extractor.OffsetSeekIndex(this, seekIndex, seekIndex));
   }

   @Override
   public void advancePeek(int length) {
      ((extractor.ByteInput)this.inner).advancePeek(length);
   }

   @Override
   public extractor.SampleSink trackOutput(int id, int type) {
      return ((extractor.TrackSink)this.inner).trackOutput(id, type);
   }

   @Override
   public void peekBytes(byte[] buffer, int offset, int length) {
      ((extractor.ByteInput)this.inner).peekBytes(buffer, offset, length);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws datasource.SourceReadException, datasource.SourceOpenException, datasource.SourceClosedException, datasource.SourceTimeoutException, datasource.SourceAccessException, datasource.SourceFormatException {
      return ((extractor.ByteInput)this.inner).read(buffer, offset, length);
   }

   @Override
   public void readFully(byte[] buffer, int offset, int length) {
      ((extractor.ByteInput)this.inner).readFully(buffer, offset, length);
   }

   /**
    * Horizontal picks the x float from the high 32 bits; any other axis picks y from the low 32
    * bits.
    */
   public float toFloatComponent(long offset) {
      int shift = this.inner == ScrollAxis.Horizontal ? 32 : 0;
      return Float.intBitsToFloat((int)(offset >> shift));
   }

   // Accumulates the pointer movement; once it reaches the threshold, returns the movement beyond it.
   public long addPointerChange(pointer.PointerChange change, float threshold) {
      // The movement is the change from the previous position, and it is added to the total kept
      // in bits. The total keeps growing even after the threshold has been passed.
      long movement = geometry.Offsets.minus(change.position, change.previousPosition);
      long accumulated = geometry.Offsets.plus(this.bits, movement);
      this.bits = accumulated;
      ScrollAxis axis = (ScrollAxis)this.inner;
      // With no axis the threshold is tested against the length of the total; with an axis, only
      // against the size of that axis's component.
      if ((axis == null ? geometry.Offsets.distance(accumulated) : Math.abs(this.toFloatComponent(accumulated))) >= threshold) {
         if (axis == null) {
            long total = this.bits;
            float length = geometry.Offsets.distance(total);
            // The total is scaled to unit length. Example: a total of (6, 8) with threshold 5 has
            // length 10 and unit (0.6, 0.8), so the threshold vector is (3, 4) and the result is
            // (3, 4).
            float unitX = Float.intBitsToFloat((int)(total >> 32)) / length;
            float unitY = Float.intBitsToFloat((int)(total & 0xffffffffL)) / length;
            long unitXBits = Float.floatToRawIntBits(unitX);
            long thresholdVector = geometry.Offsets.times(0xffffffffL & Float.floatToRawIntBits(unitY) | unitXBits << 32, threshold);
            return geometry.Offsets.minus(this.bits, thresholdVector);
         }

         // The axis component shrinks toward zero by the threshold and keeps its sign. Example: a
         // Horizontal total of (-12, 3) with threshold 10 gives remaining -2, and the result is
         // (-2, 3).
         float remaining = this.toFloatComponent(this.bits) - Math.signum(this.toFloatComponent(this.bits)) * threshold;
         long total = this.bits;
         // The cross-axis component is passed through unchanged into its own half of the packed
         // result.
         float crossAxis = Float.intBitsToFloat((int)(axis == ScrollAxis.Horizontal ? total & 0xffffffffL : total >> 32));
         if (axis == ScrollAxis.Horizontal) {
            return (long)Float.floatToRawIntBits(remaining) << 32 | 0xffffffffL & Float.floatToRawIntBits(crossAxis);
         }

         return (long)Float.floatToRawIntBits(crossAxis) << 32 | 0xffffffffL & Float.floatToRawIntBits(remaining);
      }

      // unspecified offset: both components are NaN
      return 9205357640488583168L;
   }
}
