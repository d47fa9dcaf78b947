// Stand-in for Play services' default request metadata
package parcels;

import metadata.RequestMetadata;

public final class MetadataFactory {
    public static RequestMetadata defaults() {
        return new RequestMetadata();
    }
}
