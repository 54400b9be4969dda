/*
 * Keeps node rows in one SQLite table behind a process-wide helper, plus a device id in shared
 * preferences. Callers query, update and delete either with their own where clause and arguments
 * or by a row id. where() and args() choose between the two together, so the clause and its bound
 * value always match. The database is opened through getReadableDatabase or getWritableDatabase on
 * each call rather than held in a field.
 */
package co.lorsavo.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

/**
 * The nodes of every network the phone has seen, one row per node and network. A non-null rowId
 * argument selects the row by its _id instead of the where clause.
 */
public class NodeDatabase extends SQLiteOpenHelper {
	private static final String TABLE = "nodes";

	private static NodeDatabase instance = null;

	private final Context context;

	private NodeDatabase(Context context) {
		super(context, "nodes.db", null, 1);
		this.context = context;
	}

	/**
	 * One helper per application context.
	 */
	public static synchronized NodeDatabase getInstance(Context context) {
		// The Context is compared by reference, so a helper built for a different Context object
		// is replaced rather than reused; passing the same application context each time keeps a
		// single helper.
		if (instance == null || instance.context != context) {
			instance = new NodeDatabase(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// lastaccess, lastcmd, registered and manual default to 0 when an insert leaves them out.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
				+ " desc TEXT, nodeid TEXT, host TEXT, port INTEGER, ostype INTEGER, osversion TEXT,"
				+ " status INTEGER, lastaccess INTEGER DEFAULT 0, lastcmd INTEGER DEFAULT 0,"
				+ " network_id TEXT, network_name TEXT, registered INTEGER DEFAULT 0,"
				+ " manual INTEGER DEFAULT 0, regid BLOB, regtoken BLOB, authmode INTEGER,"
				+ " extradata BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static String where(String rowId, String where) {
		// A non-null rowId overrides the caller's clause completely: rowId "7" turns any where
		// into "_id=?" bound to "7". With rowId null, a null where matches every row.
		return rowId == null ? where : "_id=?";
	}

	private static String[] args(String rowId, String[] args) {
		// Must mirror where(): the single placeholder in "_id=?" takes rowId as its only argument.
		return rowId == null ? args : new String[] { rowId };
	}

	public Cursor queryNodes(String rowId, String[] columns, String where, String[] args,
			String orderBy) {
		return getReadableDatabase().query(TABLE, columns, where(rowId, where),
				args(rowId, args), null, null, orderBy);
	}

	public long insertNode(ContentValues values) {
		// Returns the new row's _id, or -1 when SQLiteDatabase.insert fails.
		return getWritableDatabase().insert(TABLE, null, values);
	}

	public int updateNodes(String rowId, ContentValues values, String where, String[] args) {
		return update(rowId, values, where, args);
	}

	public int update(String rowId, ContentValues values, String where, String[] args) {
		// Returns the number of rows changed, as chosen by where() and args().
		return getWritableDatabase().update(TABLE, values, where(rowId, where), args(rowId, args));
	}

	public int deleteNodes(String rowId, String where, String[] args) {
		return delete(rowId, where, args);
	}

	public int delete(String rowId, String where, String[] args) {
		return getWritableDatabase().delete(TABLE, where(rowId, where), args(rowId, args));
	}

	/**
	 * The device id is made once, on first use, and kept in the application's preferences.
	 */
	DeviceInfo getDeviceInfo() {
		SharedPreferences pref = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		String id = pref.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit() writes synchronously, so the id is stored before it is returned and every
			// later call reads the same value.
			pref.edit().putString("device_id", id).commit();
		}
		return new DeviceInfo(id);
	}
}
