// Stand-in for Play services' Api.Client / GoogleApiClient listener types
package api;

public interface Client {
}
