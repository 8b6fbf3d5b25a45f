// Stand-in for a transport SDK's event store on SQLite (not served here): gives its database; insert stores nothing.
package storage;

import android.database.sqlite.SQLiteDatabase;

public class AccountAccessor implements EventStore {

    private SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void insert(com.applovin.exoplayer2.a.d_2 event) {
    }

    // Formats ids as an SQL list, for example (1, 2, 3).
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(", ");
            }
            list.append(id);
        }
        return list.append(')').toString();
    }
}
