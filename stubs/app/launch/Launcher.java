// Stand-in for the web-auth plugin's launcher type
package app.launch;

public interface Launcher {
}
