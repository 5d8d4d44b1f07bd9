/*
 * Copies a prebuilt SQLite file from the app's assets into the app's database folder on first run,
 * then answers lookups against its content tables. The constructor sets the static DATABASE_PATH
 * and then calls createDatabase, which copies the asset only when no file exists at that path.
 * Each list method runs one query through getReadableDatabase and turns the rows into BaBau
 * objects holding a title, and sometimes content or a quantity. Each getContent method looks up a
 * title or type and returns a single BaBau with its detail text. The schema comes entirely from
 * the asset, so onCreate creates nothing.
 */
package com.telvadex.babauenglish.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telvadex.babauenglish.model.BaBau;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TrieuTrungDataBaseHelper extends SQLiteOpenHelper {
	// The Android's default system path of your application database.
	public static String DATABASE_PATH;
	// Database Version
	public static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "BaBauDB.sqlite";
	/**
	 * Set only by openDatabase; a handle separate from the connection SQLiteOpenHelper manages
	 * itself.
	 */
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	public TrieuTrungDataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// checkDataBase and copyDataBase read this static path, so it must be set before
		// createDatabase runs. It is the folder where SQLiteOpenHelper keeps this database.
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
		// A failed copy throws Error, which is not an Exception, so it escapes this catch and ends
		// construction.
		try {
			createDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void createDatabase() throws IOException {
		boolean dbExist = checkDataBase();
		if(dbExist){
			Log.v("DB Exists", "db exists");

		}
		// Presence is judged by the file existing. A failed copy deletes the file below, so the
		// next start copies again.
		if (!dbExist) {

			// Opening through the helper creates the database folder and an empty file at the
			// target path before the copy writes over it.
			this.getReadableDatabase();
			try {
				// The helper's connection is closed before the file underneath it is replaced.
				this.close();
				copyDataBase();
				openDatabase();
			} catch (IOException e) {
				// Removing the partial file stops checkDataBase from treating a broken copy as
				// present on the next start.
				db_delete();
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Checks only that the file exists, not its contents or version.
	 */
	private boolean checkDataBase() {
		boolean checkDB = false;
		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;
			File dbFile = new File(myPath);
			checkDB = dbFile.exists();
		} catch (SQLiteException e) {
		}
		return checkDB;
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1 at end of stream; for example, a 3000-byte
	 * asset takes writes of 1024, 1024 and 952 bytes. The streams stay open if a read or write
	 * throws.
	 */
	private void copyDataBase() throws IOException {
		String outFileName = DATABASE_PATH + DATABASE_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		byte[] buffer = new byte[1024];
		int length;

		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myInput.close();
		myOutput.flush();
		myOutput.close();
	}

	/**
	 * Removes only the main database file; the message prints only when a file was there.
	 */
	public void db_delete() {
		File file = new File(DATABASE_PATH + DATABASE_NAME);
		if (file.exists()) {
			file.delete();
			System.out.println("delete database file.");
		}
	}

	/**
	 * Opens the copied file read-write into myDataBase.
	 */
	public void openDatabase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME,
				null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Closes myDataBase if openDatabase set it, then the helper's own connection.
	 */
	public synchronized void closeDataBase() throws SQLException {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Left empty: the tables come from the asset copy, not from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Only deletes the file. A fresh copy is made only when createDatabase runs again, which
	 * happens in the constructor.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			Log.v("Database Upgrade", "Database version higher than old.");
			db_delete();
		}
	}

	/**
	 * Builds one BaBau per BaBauTable row whose TenLoaiCon equals cate exactly, taking the title
	 * from column 3. Returns an empty list when nothing matches. The context parameter is not
	 * read, here or in the other query methods.
	 */
	public ArrayList<BaBau> getAllLabelBaBau (Context context,String cate) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM BaBauTable where TenLoaiCon=?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cate)});

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(3);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Column 2 of every CookingTable row becomes the title, in the table's stored order.
	 */
	public ArrayList<BaBau> getAllMonAn (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM CookingTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(2);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	/**
	 * Column 1 becomes the title. BenhTable, FashionTable, SexTable, MeoHayTable and AlbumTable
	 * below follow the same pattern.
	 */
	public ArrayList<BaBau> getAllThuoc (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM DungThuocTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
	public ArrayList<BaBau> getAllBenh (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM BenhTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
	public ArrayList<BaBau> getAllThoiTrang (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM FashionTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
	public ArrayList<BaBau> getAllSex (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM SexTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Besides the title, joins columns 2 and 3 with a space into soluong. A null column shows up
	 * as the text "null" in the joined string.
	 */
	public ArrayList<BaBau> getAllDoDung (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM DoDungTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				String soluong = cursor.getString(2)+" "+cursor.getString(3);
				item.setTitle(title);
				item.setSoluong(soluong);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
	public ArrayList<BaBau> getAllMeoHay (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM MeoHayTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	/**
	 * Reads the type=1 rows of ThoTruyenTable; getAllTruyen reads the same table with type=2.
	 */
	public ArrayList<BaBau> getAllTho (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM ThoTruyenTable where type=1";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	public ArrayList<BaBau> getAllTruyen (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM ThoTruyenTable where type=2";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	public ArrayList<BaBau> getAllNhac (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "SELECT  * FROM AlbumTable";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	/**
	 * Albums 5 and 6 keep the table's stored order; every other album is sorted by songName. The
	 * int is written into the SQL as a quoted literal, so 3 gives albumID='3'.
	 */
	public ArrayList<BaBau> getAllSong (Context context, int albumid) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery;
		if(albumid == 5 || albumid == 6){
			selectQuery = "SELECT  * FROM SongTable where albumID='"+albumid+"'";
		}
		else
			selectQuery = "SELECT  * FROM SongTable where albumID='"+albumid+"' order by songName";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				BaBau item = new BaBau();
				String title = cursor.getString(1);
				// Column 1 becomes the title and column 2 the content.
				String content = cursor.getString(2);
				item.setTitle(title);
				item.setContent(content);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	/**
	 * Filters TenBeTable by the caller's type string, passed as a bound argument.
	 */
	public ArrayList<BaBau> getAllBe (Context context,String type) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "select * from TenBeTable WHERE type=?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	/**
	 * Reads the type '1' rows of TenConTable; getAllChonTen reads the type '0' rows.
	 */
	public ArrayList<BaBau> getAllNamSinh (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "select * from TenConTable WHERE type='1'";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(1);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	public ArrayList<BaBau> getAllChonTen (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "select * from TenConTable WHERE type='0'";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				// Joins columns 1 and 2 with a space to form the displayed title.
				String title = cursor.getString(1)+" "+cursor.getString(2);
				item.setTitle(title);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	/**
	 * Unlike the other lists, the title comes from column 0 and the content from column 1 of
	 * Videos.
	 */
	public ArrayList<BaBau> getAllVideoBe (Context context) {
		ArrayList<BaBau> result = new ArrayList<BaBau>();
		String selectQuery = "select * from Videos";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				BaBau item = new BaBau();
				String title = cursor.getString(0);
				String content = cursor.getString(1);
				item.setTitle(title);
				item.setContent(content);
				result.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}

	/**
	 * Both filters are prefix matches: "abc" becomes "abc%", so a longer ItemName starting with
	 * the given title also matches. SQLite LIKE ignores case for ASCII letters. When several rows
	 * match, each overwrites the content, so the last row's column 5 is returned. With no match,
	 * the BaBau comes back with no content set.
	 */
	public BaBau getAllContentBaBau (Context context,String cate,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM BaBauTable where TenLoaiCon like ? and ItemName like ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{cate+"%", title+"%"});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(5);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}
	
	/**
	 * Prefix match on title. The last matching row supplies both the content (column 4) and the
	 * image (column 5).
	 */
	public BaBau getContentMonAn (Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM CookingTable where title like ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{title+"%"});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(4);
				String image = cursor.getString(5);
				item.setContent(content);
				item.setImage(image);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}
	
	/**
	 * Exact match on title, unlike the LIKE lookups; the content is column 3.
	 */
	public BaBau getContentThuoc (Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM DungThuocTable where title=?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(title)});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(3);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}
	
	/**
	 * Exact match; BenhTable keeps its content in column 2.
	 */
	public BaBau getContentBenh (Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM BenhTable where title=?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(title)});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(2);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}
	
	/**
	 * Prefix LIKE match, as in getContentSex and getContentMeoHay; the content is column 3.
	 */
	public BaBau getContentThoiTrang (Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM FashionTable where title like ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{title+"%"});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(3);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}
	
	public BaBau getContentSex(Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM SexTable where title like ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{title+"%"});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(3);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}
	
	/**
	 * Exact match; the content is column 4, after the two quantity columns that getAllDoDung
	 * joins.
	 */
	public BaBau getContentDoDung(Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM DoDungTable where title=?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(title)});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(4);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}
	
	public BaBau getContentMeoHay(Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM MeoHayTable where title like ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{title+"%"});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(3);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}

	/**
	 * No type filter, so it finds rows listed by both getAllTho and getAllTruyen.
	 */
	public BaBau getContentTho (Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM ThoTruyenTable where title like ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{title+"%"});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(3);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}

	/**
	 * Prefix match on title in TenConTable, returning column 2.
	 */
	public BaBau getContentNamSinh (Context context,String title) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM TenConTable where title like ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{title+"%"});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(2);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}

	/**
	 * Matches by type rather than title, so when many rows share that type, the last row's content
	 * wins.
	 */
	public BaBau getContentTenBe (Context context,String type) {
		BaBau item = new BaBau();
		String selectQuery = "SELECT  * FROM TenConTable where type=?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});

		if (cursor.moveToFirst()) {
			do {
				String content = cursor.getString(2);
				item.setContent(content);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return item;
	}

}
