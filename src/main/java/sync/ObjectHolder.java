package sync;

import app.media.hash.CloudIdResult;
import java.util.List;

/**
 * The native sync API the channels serve. The operations behind MediaMethodHandler live on
 * FileHasher; instance stands for the API's companion.
 */
public interface ObjectHolder {
    Object instance = new Object();

    List<CloudIdResult> getCloudIdForAssetIds(List<String> assetIds);
}
