package com.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's database. It is built on first open from the SQL script assets/database.sql,
 * whose statements each end with ";" at the end of a line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "bnalphabet.db";
    private static final String SCRIPT = "database.sql";
    private static final int DB_VERSION = 1;
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Opens the database, building it from the script when it does not exist yet.
     */
    public void openDataBase() throws SQLException {
        getWritableDatabase();
    }

    /**
     * The helper's version builds and upgrades the database when it is opened, so there is
     * nothing left to do here.
     */
    public static void manageDatabase(Context context) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(SCRIPT);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (scanner.hasNext()) {
                String statement = scanner.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read " + SCRIPT, e);
        }
    }

    /**
     * The script drops each table before creating it, so running it again rebuilds the data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
