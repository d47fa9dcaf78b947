// Stand-in for Kotlin's MatchResult (a: groupValues)
package a9;

import java.util.regex.Matcher;

public final class k {
    private final Matcher matcher;

    public k(Matcher matcher) {
        this.matcher = matcher;
    }

    // groupValues: the whole match, then each group ("" for a group that did not match)
    public java.util.List a() {
        return new E8.D_2() {
            @Override
            public Object get(int index) {
                String group = matcher.group(index);
                return group == null ? "" : group;
            }

            @Override
            public int size() {
                return matcher.groupCount() + 1;
            }
        };
    }
}
