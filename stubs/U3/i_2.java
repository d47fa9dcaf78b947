// Stand-in for Media3's WebvttParserUtil.validateWebvttHeaderLine
package U3;

public final class i_2 {
    public static void c(U2.t_2 input) throws R2.G_2 {
        String line = input.n(java.nio.charset.StandardCharsets.UTF_8);
        // Only a WEBVTT prefix is checked, where Media3 matches the whole line against a header
        // pattern.
        if (line == null || !line.startsWith("WEBVTT")) {
            throw new R2.G_2("Expected WEBVTT. Got " + line);
        }
    }
}
