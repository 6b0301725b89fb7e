/*
 * Stand-in for the Android port of java.awt.Color that the pdf/ code imports (no registry
 * serves it). On the JVM it hands on to the real java.awt.Color, which iText takes.
 */
package harmony.java.awt;

public class Color extends java.awt.Color {

    public Color(int rgb) {
        super(rgb);
    }

    public Color(int r, int g, int b) {
        super(r, g, b);
    }
}
