/*
 * Opens one shared SQLite database and serves the app's reads of words, letters and category
 * entries from it. initDB must run first: every query method reads the static rdb handle it sets,
 * and closeDB nulls that handle again. The list-building queries map each row into a Word with the
 * Bengali text plus image and audio file names. Cursor-returning methods leave the cursor open for
 * the caller.
 */
package com.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.model.Word;

import java.util.ArrayList;

public class DatabaseAccessor {
    /**
     * Non-null only between initDB and closeDB; it serves as the flag for whether the handles are
     * open.
     */
    public static DatabaseHelper myDbHelper;
    private static final String BN_ALPHABET_TABLE = "bn_word";
    public static SQLiteDatabase wdb = null;
    public static SQLiteDatabase rdb = null;

    /**
     * Only the first call after startup or after closeDB opens anything, so repeated calls reuse
     * the same helper and handles.
     */
    public static final synchronized void initDB(Context context)
            throws Exception {
        if (myDbHelper == null) {
            myDbHelper = new DatabaseHelper(context);
            myDbHelper.openDataBase();
            rdb = myDbHelper.getReadableDatabase();
            wdb = myDbHelper.getWritableDatabase();
        }
    }

    /**
     * Nulling all three fields lets a later initDB open the database again; a call with nothing
     * open does nothing.
     */
    public static final synchronized void closeDB() {
        if (myDbHelper != null) {
            myDbHelper.close();
            rdb.close();
            wdb.close();
            myDbHelper = null;
            rdb = null;
            wdb = null;
        }
    }

    /**
     * Counts sqlite_master rows of type table with the given name; any exception is printed and
     * yields false.
     */
    public static final boolean doesExistsTable(String tableName) {
        boolean exists = false;
        String SQL = "SELECT COUNT(*) FROM sqlite_master WHERE "
                + "(type='table') AND (name=?)"
                + "ORDER BY name;";
        Cursor cursor = null;
        try {
            cursor = rdb.rawQuery(SQL, new String[]{String.valueOf(tableName)});
            while (cursor.moveToNext()) {
                int count = Integer.parseInt(cursor.getString(0));
                if (count > 0) {
                    exists = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exists;
    }

    /**
     * Matches the category string exactly after one rename: "waterAnimals", in any letter case,
     * becomes "water_animals". If rawQuery throws, null is returned; if a later step throws, the
     * rows read so far are returned.
     */
    public static ArrayList<Word> getAllEnvironments(String category) {
        ArrayList<Word> arrayList = null;
        Cursor cursor = null;
        try {
            if(category.equalsIgnoreCase("waterAnimals")){
                category = "water_animals";
            }
            cursor = rdb.rawQuery("SELECT * FROM environment where category = ?;", new String[]{category});
            arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                Word word = new Word();
                word.setWordBangla(cursor.getString(cursor.getColumnIndex("native_word")));
                word.setImageFile(cursor.getString(cursor.getColumnIndex("image_file")));
                word.setAudioFile(cursor.getString(cursor.getColumnIndex("audio_file")));

                arrayList.add(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Rows come sorted by bn_word, and both file names are built from en_word: an en_word of "cat"
     * gives "cat.png" and "cat.mp3". Returns null if the query itself throws.
     */
    public static ArrayList<Word> getAllIntroduceInfo(String category) {
        ArrayList<Word> arrayList = null;
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM introductiontbl WHERE category=? ORDER BY bn_word ASC";
            Log.e("appdebug","-> " + sql);
            cursor = rdb.rawQuery(sql, new String[]{String.valueOf(category)});
            arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                Word word = new Word();
                word.setWordBangla(cursor.getString(cursor.getColumnIndex("bn_word")));
                word.setImageFile(cursor.getString(cursor.getColumnIndex("en_word"))+".png");
                word.setAudioFile(cursor.getString(cursor.getColumnIndex("en_word"))+".mp3");

                arrayList.add(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * The returned cursor already points at its first row and is still open, so the caller reads
     * it straight away and must close it. SQL errors are logged and rethrown, not swallowed.
     */
    public static Cursor getTestData() {
        try {
            String sql = "SELECT * FROM bn_word";
            Cursor cursor = rdb.rawQuery(sql, null);
            if (cursor != null) {
                cursor.moveToNext();
            }
            return cursor;
        } catch (SQLException mSQLException) {
            Log.e("DatabaseProblem", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Returns an open cursor over the id and word_3 columns; the caller closes it.
     */
    public static Cursor getTestquestion(Integer integer) {
        String quiz = "SELECT id,word_3 FROM bn_word where id =" + integer;
        return rdb.rawQuery(quiz, null);
    }

    /**
     * Letter index is zero-based while row ids start at 1. Columns 0 to 3 hold the four words and
     * columns 4 to 7 their matching objects, so column i pairs with i + 4. For index 2 it reads
     * row id 3 and builds Words numbered 9 to 12.
     */
    public static ArrayList<Word> getWordsByLetter(int index) {
        ArrayList<Word> arrayList = new ArrayList<Word>();
        String[] params = {"word_3", "field3", "field4", "word_4", "object_1", "object2", "object3", "object4"};
        String[] args = new String[1];
        args[0] = String.valueOf(index + 1);
        int i;
        //four words of the letter and their object names
        Cursor cursor = rdb.query(BN_ALPHABET_TABLE, params, "id = ?", args, "", "", "");
        if (cursor != null) {
            cursor.moveToFirst();//position on the matching row
            for (i = 0; i <= 3; i++) {
                arrayList.add(new Word(index * 4 + i + 1, cursor.getString(i), cursor.getString(i + 4)));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Looks up the letter's a_id, then lists every word row with that a_id, numbered from 0. Each
     * word is lower-cased with all spaces removed, and the same text is passed as both string
     * arguments.
     */
    public static ArrayList<Word> getWordsByLetter(String letter) {
        int id = get_id(letter.trim());
        ArrayList<Word> al = new ArrayList<Word>();
        String[] params = {"word"};
        String[] args = {String.valueOf(id)};
        Cursor cursor = rdb.query("word", params, "a_id = ?", args, "", "", "");
        if (cursor != null) {
            int i = 0;
            while (cursor.moveToNext()) {
                al.add(new Word(i++, cursor.getString(0).toLowerCase().replace(" ", "").trim(), cursor.getString(0).toLowerCase().replace(" ", "").trim()));
                Log.e("appdebug", letter + "  =" + cursor.getString(0).toLowerCase().replace(" ", "").trim());
            }
            cursor.close();
        }
        return al;
    }
    /**
     * Returns 0 when the letter is not found in the alphabet table.
     */
    private static int get_id( String letter) {

        String idQuery="SELECT a_id FROM alphabet where alphabet = ?";
        Cursor cursor= rdb.rawQuery(idQuery,new String[]{letter});
        Log.e("Total", "" + cursor.getCount());
        int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;//0 is no letter's id, so it finds no words
        cursor.close();
        return id;
    }

    /**
     * Unlike getWordsByLetter(int), i is used directly as the row id, with no offset.
     */
    public static String getWordEnglish(int i) {
        String word;
        String[] params = {"object_1"};
        String[] args = {String.valueOf(i)};
        Cursor cursor = rdb.query(BN_ALPHABET_TABLE, params, "id = ?", args, "", "", "");
        cursor.moveToFirst();
        word = cursor.getString(0);
        cursor.close();
        return word;
    }
}
