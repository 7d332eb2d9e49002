// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (AndroidX SQLite): the database helper a factory opens; no members are called.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    class Configuration {
    }
}
