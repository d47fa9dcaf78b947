// Stand-in for Compose's OffsetMapping (transformed to original offsets)
package app.mapping;

public interface TextMapper {
    int map(int offset);
}
