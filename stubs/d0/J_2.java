// Stand-in for a Compose runtime interface listing items from a group
package d0;

import java.util.List;

public interface J_2 {
    List i(Integer group);
}
