package com.tv.laveolu.mfmtv.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tv.laveolu.mfmtv.model.VideoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalDBHelper extends SQLiteOpenHelper {

    private static final String TEXT_TYPE = " TEXT";
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String COMMA_SEP = ",";
    private static final String SQL_CREATE_FAVOURITE_TABLE = "CREATE TABLE if not exists " + FavouriteVideosTable.TABLE_NAME +
            " (_id INTEGER PRIMARY KEY" +
            COMMA_SEP + FavouriteVideosTable.COLUMN_NAME_VIDEO_CATEGORY + TEXT_TYPE +
            COMMA_SEP + FavouriteVideosTable.COLUMN_NAME_VIDEO_TITLE + TEXT_TYPE +
            COMMA_SEP + FavouriteVideosTable.COLUMN_NAME_VIDEO_DURATION + TEXT_TYPE +
            COMMA_SEP + FavouriteVideosTable.COLUMN_NAME_YOUTUBE_VIDEO_ID + TEXT_TYPE +
            COMMA_SEP + FavouriteVideosTable.COLUMN_NAME_VIDEO_IMAGE + TEXT_TYPE +
            COMMA_SEP + FavouriteVideosTable.COLUMN_NAME_VIDEO_SIZE + TEXT_TYPE + " );";
    private static final String SQL_CREATE_USER_SETTINGS = "CREATE TABLE if not exists " + UserSettingTable.TABLE_NAME +
            " (_id INTEGER PRIMARY KEY" +
            COMMA_SEP + UserSettingTable.COLUMN_NAME_DEVICE_ID + TEXT_TYPE +
            COMMA_SEP + UserSettingTable.COLUMN_NAME_DEVICE_OS + TEXT_TYPE +
            COMMA_SEP + UserSettingTable.COLUMN_NAME_DEVICE_IMEI + TEXT_TYPE +
            COMMA_SEP + UserSettingTable.COLUMN_NAME_DEVICE_IMSI + TEXT_TYPE +
            COMMA_SEP + UserSettingTable.COLUMN_NAME_DEVICE_SIM_SERIAL_NUM + TEXT_TYPE +
            COMMA_SEP + UserSettingTable.COLUMN_NAME_SHOW_VID_WITH_NO_WIFI + INTEGER_TYPE + " )";
    private static final String SQL_DELETE_USER_SETTINGS = "DROP TABLE IF EXISTS " + UserSettingTable.TABLE_NAME;
    private static final String SQL_DELETE_FAVOURITE_TABLE = "DROP TABLE IF EXISTS " + FavouriteVideosTable.TABLE_NAME;

    private static final String SQL_CREATE_VIDEO_TABLE = "CREATE TABLE if not exists " + VideoTable.TABLE_NAME +
            " (_id INTEGER PRIMARY KEY" +
            COMMA_SEP + VideoTable.COLUMN_NAME_VIDEO_CATEGORY + TEXT_TYPE +
            COMMA_SEP + VideoTable.COLUMN_NAME_VIDEO_TITLE + TEXT_TYPE +
            COMMA_SEP + VideoTable.COLUMN_NAME_VIDEO_DURATION + TEXT_TYPE +
            COMMA_SEP + VideoTable.COLUMN_NAME_YOUTUBE_VIDEO_ID + TEXT_TYPE +
            COMMA_SEP + VideoTable.COLUMN_NAME_VIDEO_IMAGE + TEXT_TYPE +
            COMMA_SEP + VideoTable.COLUMN_NAME_VIDEO_SIZE + TEXT_TYPE +
            COMMA_SEP + VideoTable.COLUMN_NAME_FAVOURITED + TEXT_TYPE + " )";
    private static final String SQL_DELETE_VIDEO_TABLE = "DROP TABLE IF EXISTS " + VideoTable.TABLE_NAME;

    public static final String DATABASE_NAME = "LocalDb.db";
    /**
     * Raising this number is the only way to run onUpgrade on installed devices. Editing the
     * create statements alone has no effect once the tables exist.
     */
    public static final int DATABASE_VERSION = 1;
    Context context;
    String androidId;
    String imeiNo;
    String imsiNo;
    String simSerialNo;

    public LocalDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        Log.d("Jordan", "SQL_CREATE_FAVOURITE_TABLE = " + SQL_CREATE_FAVOURITE_TABLE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_USER_SETTINGS);
        db.execSQL(SQL_CREATE_FAVOURITE_TABLE);
        db.execSQL(SQL_CREATE_VIDEO_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Destroy the old tables and create new ones
        db.execSQL(SQL_DELETE_USER_SETTINGS);
        db.execSQL(SQL_DELETE_FAVOURITE_TABLE);
        db.execSQL(SQL_DELETE_VIDEO_TABLE);

        // Upgrading drops all three tables before recreating them, so saved settings, favourites
        // and cached videos are all lost on a version change.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this routes a downgrade through the same drop-and-recreate path. The default
        // SQLiteOpenHelper onDowngrade throws instead.
        onUpgrade(db, oldVersion, newVersion);
    }

    //Tables
    public static abstract class UserSettingTable implements BaseColumns {
        public static final String TABLE_NAME = "user_settings";
        public static final String COLUMN_NAME_DEVICE_ID = "device_id";
        public static final String COLUMN_NAME_DEVICE_OS = "device_os";
        public static final String COLUMN_NAME_DEVICE_IMEI = "device_imei";
        public static final String COLUMN_NAME_DEVICE_IMSI = "device_imsi";
        public static final String COLUMN_NAME_DEVICE_SIM_SERIAL_NUM = "device_simSerialNo";
        public static final String COLUMN_NAME_SHOW_VID_WITH_NO_WIFI = "showVidNoWifi";

    }

    public static abstract class FavouriteVideosTable implements BaseColumns {
        public static final String TABLE_NAME = "favourite_videos";
        public static final String COLUMN_NAME_VIDEO_CATEGORY = "video_category";
        public static final String COLUMN_NAME_VIDEO_TITLE = "video_title";
        public static final String COLUMN_NAME_VIDEO_DURATION = "video_duration";
        public static final String COLUMN_NAME_YOUTUBE_VIDEO_ID = "video_youtube_id";
        public static final String COLUMN_NAME_VIDEO_IMAGE = "video_image";
        public static final String COLUMN_NAME_VIDEO_SIZE = "video_size";

    }

    public static abstract class VideoTable implements BaseColumns {
        public static final String TABLE_NAME = "video";
        public static final String COLUMN_NAME_VIDEO_CATEGORY = "video_category";
        public static final String COLUMN_NAME_VIDEO_TITLE = "video_title";
        public static final String COLUMN_NAME_VIDEO_DURATION = "video_duration";
        public static final String COLUMN_NAME_YOUTUBE_VIDEO_ID = "video_youtube_id";
        public static final String COLUMN_NAME_VIDEO_IMAGE = "video_image";
        public static final String COLUMN_NAME_VIDEO_SIZE = "video_size";
        /**
         * This string is the column name, not a stored value. The create statement, addVideos and
         * updateVideoItemFavourited all refer to the column through it. Changing it changes the
         * schema, and because the tables are created with "if not exists", existing installs only
         * see the change after a DATABASE_VERSION bump.
         */
        public static final String COLUMN_NAME_FAVOURITED = "FALSE";
    }

    //User Setting
    public void addUserSettings(int showVidNoWifi) {
        // This must run before the values are built, because the four device fields are read from
        // instance state that getDeviceIds fills in.
        getDeviceIds();

        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(UserSettingTable.COLUMN_NAME_DEVICE_ID, androidId);
        values.put(UserSettingTable.COLUMN_NAME_DEVICE_IMEI, imeiNo);
        values.put(UserSettingTable.COLUMN_NAME_DEVICE_IMSI, imsiNo);
        values.put(UserSettingTable.COLUMN_NAME_DEVICE_SIM_SERIAL_NUM, simSerialNo);
        values.put(UserSettingTable.COLUMN_NAME_DEVICE_OS, "android");
        values.put(UserSettingTable.COLUMN_NAME_SHOW_VID_WITH_NO_WIFI, showVidNoWifi);

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(UserSettingTable.TABLE_NAME, null, values);
        System.out.println("Inserted into row " + newRowId);
        db.close(); // Closing database connection
    }

    public HashMap<String, String> getUserSettings() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                UserSettingTable._ID,
                UserSettingTable.COLUMN_NAME_DEVICE_ID,
                UserSettingTable.COLUMN_NAME_DEVICE_OS,
                UserSettingTable.COLUMN_NAME_DEVICE_IMEI,
                UserSettingTable.COLUMN_NAME_DEVICE_IMSI,
                UserSettingTable.COLUMN_NAME_DEVICE_SIM_SERIAL_NUM,
                UserSettingTable.COLUMN_NAME_SHOW_VID_WITH_NO_WIFI
        };

        // How you want the results sorted in the resulting Cursor
        String sortOrder = UserSettingTable._ID + " ASC";

        Cursor c = db.query(
                UserSettingTable.TABLE_NAME,  // The table to query
                projection,                               // The columns to return
                null,
                null,                                // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                sortOrder                                 // The sort order
        );

        HashMap<String, String> userSettings = new HashMap<String, String>();
        // Every row writes the same map keys, so with several rows the last one in ascending _id
        // order, the newest, is what callers see. An empty table returns an empty map, never null.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                userSettings.put("id", c.getString(c.getColumnIndexOrThrow(UserSettingTable._ID)));
                userSettings.put("device_id", c.getString(c.getColumnIndexOrThrow(UserSettingTable.COLUMN_NAME_DEVICE_ID)));
                userSettings.put("device_os", c.getString(c.getColumnIndexOrThrow(UserSettingTable.COLUMN_NAME_DEVICE_OS)));
                userSettings.put("device_imei", c.getString(c.getColumnIndexOrThrow(UserSettingTable.COLUMN_NAME_DEVICE_IMEI)));
                userSettings.put("device_imsi", c.getString(c.getColumnIndexOrThrow(UserSettingTable.COLUMN_NAME_DEVICE_IMSI)));
                userSettings.put("device_simSerialNo", c.getString(c.getColumnIndexOrThrow(UserSettingTable.COLUMN_NAME_DEVICE_SIM_SERIAL_NUM)));
                // The preference is stored as INTEGER but read with getString, so a stored 1 comes
                // back as the text "1".
                userSettings.put("showVidNoWifi", c.getString(c.getColumnIndexOrThrow(UserSettingTable.COLUMN_NAME_SHOW_VID_WITH_NO_WIFI)));

            }
        }
        // The cursor is closed before the database, since it reads from that connection.
        c.close();
        db.close(); // Closing database connection
        return userSettings;
    }

    public void updateUserSettingTable(int showVidNoWifi) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(UserSettingTable.COLUMN_NAME_SHOW_VID_WITH_NO_WIFI, showVidNoWifi);

        // Update every row
        String selection = null;
        String[] selectionArgs = null;

        // A null selection updates every row. The count is 0 when addUserSettings has not run yet,
        // and in that case the preference is not saved anywhere.
        int count = db.update(
                UserSettingTable.TABLE_NAME,
                values,
                selection,
                selectionArgs);
        System.out.println("Just updated record "+count+" with wifi warning message show preference");
        db.close(); // Closing database connection
    }

    public void resetUserSettingTable() {
        // A null selection deletes every row. The same rule applies to resetVideoTable and
        // resetFavouriteVideosTable.
        SQLiteDatabase db = this.getWritableDatabase();
        // Define 'where' part of query.
        String selection = null;
        // Specify arguments in placeholder order.
        String[] selectionArgs = null;
        // Issue SQL statement.
        db.delete(UserSettingTable.TABLE_NAME, selection, selectionArgs);
        db.close(); // Closing database connection
    }

    public void getDeviceIds() {
        // ANDROID_ID is read fresh on every call instead of being cached, so it reflects the
        // current value each time addUserSettings runs.
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            TelephonyManager TM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (TM == null) {
                // "0" is written when no telephony service exists, so the columns hold a
                // placeholder rather than null.
                imeiNo = "0";
                imsiNo = "0";
                simSerialNo = "0";
            } else {
                imeiNo = TM.getDeviceId();
                imsiNo = TM.getSubscriberId();
                simSerialNo = TM.getSimSerialNumber();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            System.out.println("Telephony Manager TM returns null");
        }
    }

    //Video Table
    public void addVideos(String show, String video_title, String youtube_video_id, String video_image, String video_size, String video_duration) {
        // Arguments are positional: category, title, YouTube id, image, size, duration. Every new
        // row starts with the favourited column set to "FALSE".
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(VideoTable.COLUMN_NAME_VIDEO_CATEGORY, show);
        values.put(VideoTable.COLUMN_NAME_VIDEO_TITLE, video_title);
        values.put(VideoTable.COLUMN_NAME_VIDEO_DURATION, video_duration);
        values.put(VideoTable.COLUMN_NAME_YOUTUBE_VIDEO_ID, youtube_video_id);
        values.put(VideoTable.COLUMN_NAME_VIDEO_IMAGE, video_image);
        values.put(VideoTable.COLUMN_NAME_VIDEO_SIZE, video_size);
        values.put(VideoTable.COLUMN_NAME_FAVOURITED, "FALSE");

        // Insert the new row
        db.insertOrThrow(VideoTable.TABLE_NAME, null, values);
    }

    public void addVideos(VideoItem videoItem) {
        addVideos(videoItem.getVideoCategory(), videoItem.getVideoTitle(),
                videoItem.getYoutubeId(), videoItem.getVideoImage(),
                videoItem.getVideoSize(), videoItem.getVideoDuration());

    }

    public void addVideos(List<VideoItem> videoItemList) {
        for (VideoItem videoItem : videoItemList) {
            addVideos(videoItem);
        }
    }

    public ArrayList<VideoItem> getVideos(String show) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                VideoTable._ID,
                VideoTable.COLUMN_NAME_VIDEO_CATEGORY,
                VideoTable.COLUMN_NAME_VIDEO_TITLE,
                VideoTable.COLUMN_NAME_VIDEO_DURATION,
                VideoTable.COLUMN_NAME_YOUTUBE_VIDEO_ID,
                VideoTable.COLUMN_NAME_VIDEO_IMAGE,
                VideoTable.COLUMN_NAME_VIDEO_SIZE,
                VideoTable.COLUMN_NAME_FAVOURITED
        };

        // LIKE with a bound argument compares case-insensitively for ASCII and treats % and _ in
        // the category as wildcards. String.valueOf on a null show yields the text "null", so a
        // null category searches for that literal text rather than for NULL cells.
        String selection = VideoTable.COLUMN_NAME_VIDEO_CATEGORY + " LIKE?";
        String[] selectionArgs = {String.valueOf(show)};
        // How you want the results sorted in the resulting Cursor
        String sortOrder = VideoTable._ID + " DESC";

        Cursor c = db.query(
                VideoTable.TABLE_NAME,  // The table to query
                projection,                               // The columns to return
                selection,                                // The columns for the WHERE clause
                selectionArgs,                            // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                sortOrder                                 // The sort order
        );
        ArrayList<VideoItem> videoItemArrayList = new ArrayList<VideoItem>();
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                String videoId = c.getString(c.getColumnIndexOrThrow(VideoTable._ID));
                String videoCategory = c.getString(c.getColumnIndexOrThrow(VideoTable.COLUMN_NAME_VIDEO_CATEGORY));
                String videoTitle = c.getString(c.getColumnIndexOrThrow(VideoTable.COLUMN_NAME_VIDEO_TITLE));
                String youtubeVideoId = c.getString(c.getColumnIndexOrThrow(VideoTable.COLUMN_NAME_YOUTUBE_VIDEO_ID));
                String videoDuration = c.getString(c.getColumnIndexOrThrow(VideoTable.COLUMN_NAME_VIDEO_DURATION));
                String videoImage = c.getString(c.getColumnIndexOrThrow(VideoTable.COLUMN_NAME_VIDEO_IMAGE));
                String videoSize = c.getString(c.getColumnIndexOrThrow(VideoTable.COLUMN_NAME_VIDEO_SIZE));
                String isFavourited = c.getString(c.getColumnIndexOrThrow(VideoTable.COLUMN_NAME_FAVOURITED));

                // The VideoItem constructor is positional, so any reordering here must follow its
                // parameter order: id, category, size, image, duration, title, YouTube id.
                VideoItem videoItem = new VideoItem(videoId, videoCategory, videoSize, videoImage,
                        videoDuration, videoTitle, youtubeVideoId);
                // Boolean.parseBoolean ignores case and treats anything other than "true" as
                // false. So "FALSE" from addVideos gives false, "true" or "TRUE" gives true, and a
                // null or "null" cell gives false.
                videoItem.setFavourited(Boolean.parseBoolean(isFavourited));
                videoItemArrayList.add(videoItem);
            }
        }
        c.close();
        db.close(); // Closing database connection
        return videoItemArrayList;
    }

    public int getSQLiteDbVideosRowCount() {
        String countQuery = "SELECT  * FROM " + FavouriteVideosTable.TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // This counts the rows of the favourite_videos table, loading every row into the cursor to
        // do so.
        int cnt = cursor.getCount();
        db.close();
        cursor.close();
        return cnt;
    }

    public void updateVideoItemFavourited(String videoTitle, String isFavourited) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // String concatenation turns a null argument into the text "null", which getVideos then
        // reads back as not favourited.
        values.put(VideoTable.COLUMN_NAME_FAVOURITED, "" + isFavourited);

        // Which row to update, based on the videoTitle
        String selection = VideoTable.COLUMN_NAME_VIDEO_TITLE + " LIKE ?";
        String[] selectionArgs = {String.valueOf(videoTitle)};

        int row = db.update(
                VideoTable.TABLE_NAME,
                values,
                selection,
                selectionArgs);
        System.out.println("Just updated record "+row+" with videotitle = "+videoTitle);
        db.close(); // Closing database connection
    }

    public void resetVideoTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Define 'where' part of query.
        String selection = null;
        // Specify arguments in placeholder order.
        String[] selectionArgs = null;
        // Issue SQL statement.
        db.delete(VideoTable.TABLE_NAME, selection, selectionArgs);
        db.close(); // Closing database connection
    }

    //Favourite Table
    public void addFavouriteVideos(String show, String video_title, String youtube_video_id, String video_image, String video_size, String video_duration) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(FavouriteVideosTable.COLUMN_NAME_VIDEO_CATEGORY, show);
        values.put(FavouriteVideosTable.COLUMN_NAME_VIDEO_TITLE, video_title);
        values.put(FavouriteVideosTable.COLUMN_NAME_VIDEO_DURATION, video_duration);
        values.put(FavouriteVideosTable.COLUMN_NAME_YOUTUBE_VIDEO_ID, youtube_video_id);
        values.put(FavouriteVideosTable.COLUMN_NAME_VIDEO_IMAGE, video_image);
        values.put(FavouriteVideosTable.COLUMN_NAME_VIDEO_SIZE, video_size);

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(FavouriteVideosTable.TABLE_NAME, null, values);
        Log.d("Jordan", "Inserted into row " + newRowId + "of favourites table");
        db.close(); // Closing database connection
    }

    public void addFavouriteVideos(VideoItem videoItem) {
        addFavouriteVideos(videoItem.getVideoCategory(), videoItem.getVideoTitle(),
                videoItem.getYoutubeId(), videoItem.getVideoImage(),
                videoItem.getVideoSize(), videoItem.getVideoDuration());

    }

    public void addFavouriteVideos(List<VideoItem> videoItemList) {
        for (VideoItem videoItem : videoItemList) {
            addFavouriteVideos(videoItem);
        }
    }

    public void removeFavouriteVideo(String removeTitleFromFavourites) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Define 'where' part of query.
        String selection = FavouriteVideosTable.COLUMN_NAME_VIDEO_TITLE + " LIKE ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(removeTitleFromFavourites)};
        // Issue SQL statement.
        long deletedRow = db.delete(FavouriteVideosTable.TABLE_NAME, selection, selectionArgs);
        // This keeps the flag in the video table in step with the favourites table, so getVideos
        // stops reporting the item as favourited. Both tables are matched by title with LIKE. That
        // makes the match case-insensitive for ASCII, treats % and _ in a title as wildcards, and
        // can touch several rows at once.
        updateVideoItemFavourited(removeTitleFromFavourites, "false");
        Log.d("Jordan", "Deleted row " + deletedRow + "of favourites table");
        db.close(); // Closing database connection
    }

    public ArrayList<VideoItem> getFavouriteVideos() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                FavouriteVideosTable._ID,
                FavouriteVideosTable.COLUMN_NAME_VIDEO_CATEGORY,
                FavouriteVideosTable.COLUMN_NAME_VIDEO_TITLE,
                FavouriteVideosTable.COLUMN_NAME_VIDEO_DURATION,
                FavouriteVideosTable.COLUMN_NAME_YOUTUBE_VIDEO_ID,
                FavouriteVideosTable.COLUMN_NAME_VIDEO_IMAGE,
                FavouriteVideosTable.COLUMN_NAME_VIDEO_SIZE
        };

        String selection = null;
        String[] selectionArgs = null;
        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor c = db.query(
                FavouriteVideosTable.TABLE_NAME,  // The table to query
                projection,                               // The columns to return
                selection,                                // The columns for the WHERE clause
                selectionArgs,                            // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                sortOrder                                 // The sort order
        );
        ArrayList<VideoItem> videoItemArrayList = new ArrayList<VideoItem>();
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                String videoId = c.getString(c.getColumnIndexOrThrow(FavouriteVideosTable._ID));
                String videoCategory = c.getString(c.getColumnIndexOrThrow(FavouriteVideosTable.COLUMN_NAME_VIDEO_CATEGORY));
                String videoTitle = c.getString(c.getColumnIndexOrThrow(FavouriteVideosTable.COLUMN_NAME_VIDEO_TITLE));
                String youtubeVideoId = c.getString(c.getColumnIndexOrThrow(FavouriteVideosTable.COLUMN_NAME_YOUTUBE_VIDEO_ID));
                String videoDuration = c.getString(c.getColumnIndexOrThrow(FavouriteVideosTable.COLUMN_NAME_VIDEO_DURATION));
                String videoImage = c.getString(c.getColumnIndexOrThrow(FavouriteVideosTable.COLUMN_NAME_VIDEO_IMAGE));
                String videoSize = c.getString(c.getColumnIndexOrThrow(FavouriteVideosTable.COLUMN_NAME_VIDEO_SIZE));

                // Same positional order as getVideos. Favourites have no favourited column, so the
                // item's flag is left at whatever VideoItem defaults to.
                VideoItem videoToAdd = new VideoItem(videoId, videoCategory, videoSize,
                        videoImage, videoDuration, videoTitle, youtubeVideoId);
                videoItemArrayList.add(videoToAdd);
            }
        }
        c.close();
        db.close(); // Closing database connection
        return videoItemArrayList;
    }

    public void resetFavouriteVideosTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Define 'where' part of query.
        String selection = null;
        String[] selectionArgs = null;
        // Issue SQL statement.
        db.delete(FavouriteVideosTable.TABLE_NAME, selection, selectionArgs);
        db.close(); // Closing database connection
    }

    /**
     * The query string runs exactly as given, with no bound arguments. Index 0 of the result holds
     * the result cursor, or null when there are no rows or an error occurred. Index 1 always holds
     * a one-column cursor with either "Success" or the exception message.
     */
    public ArrayList<Cursor> getData(String query) {
        //get writable database
        SQLiteDatabase sqlDB = this.getWritableDatabase();
        String[] columns = new String[]{"mesage"};
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor messageCursor = new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);


        try {
            //execute the query results will be save in Cursor c
            Cursor c = sqlDB.rawQuery(query, null);


            //add value to messageCursor
            messageCursor.addRow(new Object[]{"Success"});

            alc.set(1, messageCursor);
            // Statements that return no rows still produce a cursor with count 0, so index 0 stays
            // null for them and that cursor is closed here.
            if (null != c && c.getCount() > 0) {


                alc.set(0, c);
                // The returned cursor is already positioned on its first row, and the caller owns
                // it and must close it.
                c.moveToFirst();

                return alc;
            }
            if (null != c) {
                c.close();
            }
            return alc;
        } catch (SQLException sqlEx) {
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            messageCursor.addRow(new Object[]{"" + sqlEx.getMessage()});
            alc.set(1, messageCursor);
            return alc;
        } catch (Exception ex) {
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            messageCursor.addRow(new Object[]{"" + ex.getMessage()});
            alc.set(1, messageCursor);
            return alc;
        }


    }

}
