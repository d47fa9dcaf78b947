// Stand-in for Compose's TextContextMenuBuilderScope
package menubuilder;

import androidx.collection.MutableObjectList;
import kotlin.jvm.functions.Function1;
import menu.MenuComponent;

public final class MenuBuilder {
    public final MutableObjectList<MenuComponent> components = new MutableObjectList<>();
    public final MutableObjectList<Function1<MenuComponent, Boolean>> filters = new MutableObjectList<>();

    public void addFilter(Function1<MenuComponent, Boolean> filter) {
        filters.add(filter);
    }
}
