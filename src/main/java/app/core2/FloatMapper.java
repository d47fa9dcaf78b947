/*
 * Maps one float to another; the implementations here transform velocities or deltas.
 */
package app.core2;

public interface FloatMapper {
   float transform(float value);
}
