// Stand-in for MapLibre's CameraPosition
package org.maplibre.android.camera;

public final class CameraPosition {
}
