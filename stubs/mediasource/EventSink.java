// Stand-in for a Media3 media-source event sink
package mediasource;

public interface EventSink {
    void consume(conversion.ConverterHolder value);
}
