/*
 * Returns every value unchanged.
 */
package app.core2;

public final class IdentityMapper implements FloatMapper {
   @Override
   public final float transform(float original) {
      return original;
   }
}
