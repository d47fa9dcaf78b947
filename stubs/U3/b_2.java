// Stand-in for Media3's WebvttCssStyle
package U3;

import java.util.Set;

/**
 * Fields start at Java defaults, unlike Media3's initial values.
 */
public final class b_2 {
    public String a;
    public String b;
    public Set<String> c;
    public String d;
    public String e;
    public int f;
    public boolean g;
    public int h;
    public boolean i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public float o;
    public int p;
    public boolean q;
}
