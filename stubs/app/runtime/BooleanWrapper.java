// Stand-in for a library holder type
package app.runtime;

public class BooleanWrapper {
}
