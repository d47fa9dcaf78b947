// Stand-in for Compose's bring-into-view request
package app.compose;

import app.coroutines.PendingRequest;

public class FetcherHolder {
    public PendingRequest request;
}
