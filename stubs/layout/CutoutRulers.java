// Stand-in for Compose's display-cutout rulers
package layout;

public interface CutoutRulers {
    Object left();

    Object top();

    Object right();

    Object bottom();
}
