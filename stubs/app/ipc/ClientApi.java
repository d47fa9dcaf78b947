// Stand-in for Play services' GoogleApi client
package app.ipc;

public class ClientApi {
}
