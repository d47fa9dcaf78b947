// Stand-in for merged library helpers
package K4;

public final class z_2 {

    // Kotlin's Regex findNext: the next match from index from, or null
    public static a9.k h(java.util.regex.Matcher matcher, int from, String input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new a9.k(matcher);
    }

    // Room's readForeignKeyFieldMappings: the rows of PRAGMA foreign_key_list, ordered by id and seq
    public static Iterable T(q4.c_2 statement) {
        int idIndex = J4.Q_2.p(statement, "id");
        int seqIndex = J4.Q_2.p(statement, "seq");
        int fromIndex = J4.Q_2.p(statement, "from");
        int toIndex = J4.Q_2.p(statement, "to");
        java.util.ArrayList<k4.h_2> mappings = new java.util.ArrayList<>();
        while (statement.L()) {
            mappings.add(new k4.h_2((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex), statement.A(fromIndex), statement.A(toIndex)));
        }
        java.util.Collections.sort(mappings);
        return mappings;
    }

    // Room's readIndex: the columns and orders of an index by seqno, or null when PRAGMA
    // index_xinfo lacks a needed column
    public static k4.k U(q4.a_2 connection, String name, boolean unique) {
        q4.c_2 statement = connection.N("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = J4.Q_2.p(statement, "seqno");
            int cidIndex = J4.Q_2.p(statement, "cid");
            int nameIndex = J4.Q_2.p(statement, "name");
            int descIndex = J4.Q_2.p(statement, "desc");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            java.util.TreeMap<Integer, String> columns = new java.util.TreeMap<>();
            java.util.TreeMap<Integer, String> orders = new java.util.TreeMap<>();
            while (statement.L()) {
                // A negative cid is the rowid, which is not a column of the index.
                if ((int) statement.getLong(cidIndex) < 0) {
                    continue;
                }
                int seqno = (int) statement.getLong(seqnoIndex);
                columns.put(seqno, statement.A(nameIndex));
                orders.put(seqno, statement.getLong(descIndex) > 0 ? "DESC" : "ASC");
            }
            return new k4.k(name, unique, new java.util.ArrayList<>(columns.values()), new java.util.ArrayList<>(orders.values()));
        } finally {
            statement.close();
        }
    }
    // Hands the parsed cues to the output; no time filtering here.
    public static void j0(A7.a_2 cues, L3.i_2 outputOptions, U2.g_2 output) {
        output.a(cues);
    }
}
