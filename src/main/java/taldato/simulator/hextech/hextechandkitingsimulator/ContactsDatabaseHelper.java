/*
 * SQLite store of Cards in a single contacts table of the contactsManager database, version 1.
 * Each row holds a name, skinname, num and deste, and deste names the group a card belongs to,
 * such as "chest". insertContact and loadContacts write and read cards by group, updateContact
 * rewrites rows by a fixed skinname, and deleteContact removes rows by skinname.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class ContactsDatabaseHelper extends SQLiteOpenHelper {

    public ContactsDatabaseHelper(Context context) {
        super(context, "contactsManager", null, 1);
    }

    public int countContacts(){
        // Counts by fetching every row and reading the cursor's row count, so an empty table gives
        // 0.
        String countQuery = "SELECT  * FROM " + "contacts";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();

        return cnt;

    }

    /**
     * Matches every row whose skinname is "a", the value GameTimerTask's Card uses, and overwrites
     * all four columns, setting deste to "chest". It returns the number of rows changed, 0 if none
     * match.
     */
    public int updateContact(Card card) {
    SQLiteDatabase db = this.getWritableDatabase();

    ContentValues values = new ContentValues();
    values.put("name", card.getName());
    values.put("skinname", card.getImageName());
    values.put("num", card.getValue());
    values.put("deste", "chest");

// updating row
    return db.update("contacts", values, "skinname = ?",
            new String[] { "a" });
    }

    public ArrayList<Card> loadContacts(String tableName) {

        ArrayList<Card> itemList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // tableName is matched against the deste column, not used as a table name; an unknown
        // group gives an empty list.
        Cursor cursor = db.query("contacts", new String[] { "id",
                "name", "skinname", "num", "deste" }, "deste=?",
                new String[] { tableName }, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                Card item = new Card();

                item.setName(cursor.getString(1));
                item.setImageName(cursor.getString(2));
                // num is a TEXT column, so it is parsed back; a non-numeric value throws
                // NumberFormatException.
                item.setValue( Integer.parseInt(cursor.getString(3)) );

                Log.i("dbtrace", "aaa");
                itemList.add(item);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return itemList;
    }

    public void insertContact(Card card, String tableName) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", card.getName());
        values.put("skinname", card.getImageName());
        // An int put into the TEXT num column is stored as text, which is why loadContacts parses
        // it.
        values.put("num", card.getValue());
        values.put("deste", tableName);

// inserting row
        db.insert("contacts", null, values);
        db.close();
    }

    public void deleteContact(String skinName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this skinname, duplicates included.
        db.delete("contacts", "skinname = ?",
                new String[] { skinName });
        db.close();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "CREATE TABLE contacts(" + "id INTEGER PRIMARY KEY,name TEXT,"
                + "skinname TEXT," + "num TEXT,"
                + "deste TEXT)";
        db.execSQL(CREATE_CONTACTS_TABLE);

    }

    /**
     * Any version change drops the table, so all stored cards are lost before it is recreated
     * empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS contacts");

        // Create tables again
        onCreate(db);
    }
}
