// Stand-in for a library consumer
package common;

public interface Acceptor {
    void accept(Object value);
}
