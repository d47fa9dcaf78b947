// Stand-in for Flutter's MethodCall
package p8;

import java.util.Map;

public final class m_2 {
    public final String a;
    public final Object b;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        if (b == null) {
            return null;
        }
        if (b instanceof Map) {
            return (T) ((Map<?, ?>) b).get(key);
        }
        // Unlike Flutter's MethodCall, JSONObject arguments throw here.
        throw new ClassCastException();
    }
}
