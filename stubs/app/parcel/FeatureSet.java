// Stand-in for Play services' current feature set
package app.parcel;

import app.features.Features;

public final class FeatureSet {
    public static Features current() {
        return new Features();
    }
}
