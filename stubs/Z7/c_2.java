// Stand-in for the service-discovery plugin's service record (name a, type b, port c, host d, attributes e)
package Z7;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public String a;
    public String b;
    public int c;
    public String d;
    public Map<String, String> e;

    public c_2(String name, String type) {
        this.a = name;
        this.b = type;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", a);
        map.put("type", b);
        map.put("port", c);
        map.put("host", d);
        map.put("attributes", e);
        return map;
    }
}
