/*
 * A density with both the density and the font scale fixed at 1.
 */
package app.core2;

public final class UnitDensity implements units.PixelDensity {
   @Override
   public final float density() {
      return 1f;
   }

   @Override
   public final float fontScale() {
      return 1f;
   }
}
