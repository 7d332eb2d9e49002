/*
 * Owns one SQLiteOpenHelper, the four DAOs, a single-thread query executor and a registry of
 * per-table observers. DAOs call database() for every statement and notifyTableChanged after every
 * write. Observers registered for a table then run on the writer's thread. The first database()
 * call opens the file and, when the file is new, creates all tables and the message index.
 */
package com.norritec.meet.call.people.livechat.messages.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's local cache: messages, conversations, user profiles and active users in one SQLite
 * file. The DAOs may be used from any thread; SQLiteDatabase serialises the writes.
 */
public class AppDatabase {
    private static final String NAME = "meet_chat_cache.db";
    private static final int VERSION = 1;

    /**
     * volatile so a thread that sees a non-null instance also sees its fields fully built, as the
     * unlocked check in getInstance needs.
     */
    private static volatile AppDatabase instance;

    private final Context appContext;
    private final SQLiteOpenHelper helper;
    // Table name -> callbacks run after a DAO write to that table (used by the LiveData queries).
    private final Map<String, Set<Runnable>> tableObservers = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor queryExecutor;
    /**
     * Built before the constructor body runs. Each DAO only keeps this reference and reaches the
     * helper later through database().
     */
    private final MessageDao messageDao = new MessageDao(this);
    private final ConversationDao conversationDao = new ConversationDao(this);
    private final UserProfileDao userProfileDao = new UserProfileDao(this);
    private final ActiveUserCacheDao activeUserCacheDao = new ActiveUserCacheDao(this);

    /** One database per application; a new application (as in each Robolectric test) gets its own. */
    public static AppDatabase getInstance(@NonNull Context context) {
        // Falls back to the given context when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppDatabase db = instance;
        // Compared by identity, so a different application object builds a fresh instance that
        // replaces the cached one. The second check under the lock stops two threads from both
        // building it.
        if (db == null || db.appContext != app) {
            synchronized (AppDatabase.class) {
                db = instance;
                if (db == null || db.appContext != app) {
                    db = new AppDatabase(app);
                    instance = db;
                }
            }
        }
        return db;
    }

    private AppDatabase(Context appContext) {
        this.appContext = appContext;
        this.helper = new SQLiteOpenHelper(appContext, NAME, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created. The index makes per-chat
                // lookups ordered by timestamp cheap.
                db.execSQL(MessageDao.CREATE_TABLE);
                db.execSQL(MessageDao.CREATE_INDEX);
                db.execSQL(ConversationDao.CREATE_TABLE);
                db.execSQL(UserProfileDao.CREATE_TABLE);
                db.execSQL(ActiveUserCacheDao.CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // One thread with an unbounded queue runs submitted queries one at a time, in submission
        // order. The thread is a daemon; with core timeout on, it ends after 30 idle seconds and
        // starts again for the next task.
        queryExecutor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "AppDatabase-query");
            t.setDaemon(true);
            return t;
        });
        queryExecutor.allowCoreThreadTimeOut(true);
    }

    public MessageDao messageDao() {
        return messageDao;
    }

    public ConversationDao conversationDao() {
        return conversationDao;
    }

    public UserProfileDao userProfileDao() {
        return userProfileDao;
    }

    public ActiveUserCacheDao activeUserCacheDao() {
        return activeUserCacheDao;
    }

    /** Empties every table in one transaction (used after the account is deleted). */
    public void clearAllTables() {
        // Deletes inside one transaction, so if a delete throws, none of the four tables is
        // emptied. Observers are told only after the commit.
        String[] tables = {MessageDao.TABLE, ConversationDao.TABLE, UserProfileDao.TABLE, ActiveUserCacheDao.TABLE};
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            for (String table : tables) db.delete(table, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (String table : tables) notifyTableChanged(table);
    }

    SQLiteDatabase database() {
        // SQLiteOpenHelper keeps the opened database, so calling this for each statement does not
        // reopen the file.
        return helper.getWritableDatabase();
    }

    Executor queryExecutor() {
        return queryExecutor;
    }

    void addTableObserver(String table, Runnable observer) {
        // Each table gets a set, so adding the same observer twice keeps one entry. The
        // copy-on-write set lets observers be added or removed while notifyTableChanged iterates.
        tableObservers.computeIfAbsent(table, t -> new CopyOnWriteArraySet<>()).add(observer);
    }

    void removeTableObserver(String table, Runnable observer) {
        Set<Runnable> observers = tableObservers.get(table);
        if (observers != null) observers.remove(observer);
    }

    void notifyTableChanged(String table) {
        Set<Runnable> observers = tableObservers.get(table);
        if (observers == null) return;
        // Observers run synchronously on the calling thread, before the DAO write method returns.
        for (Runnable observer : observers) observer.run();
    }
}
