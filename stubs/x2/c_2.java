// Stand-in for Glance's GlanceId
package x2;

public interface c_2 {
}
