// Stand-in for Play services' internal connection listener
package apiinternal;

public interface ConnectionListener {
}
