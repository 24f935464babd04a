/*
 * Exercises LocalDBHelper against a real SQLite database under Robolectric, covering the user
 * settings table, the cached video table, the favourites table, the rebuild of a database at
 * another version and the raw query helper. Each test gets a new helper on the application
 * context, so each starts from an empty database. The fixture builders derive a video's image and
 * YouTube id from its title, so an assertion can tell which row came back and in what order.
 */
package com.tv.laveolu.mfmtv.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tv.laveolu.mfmtv.model.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDBHelperTest {

    private Application app;
    private LocalDBHelper helper;

    @Before
    public void setUp() {
        // Phone-state permission is granted before the helper is built, so addUserSettings can
        // read the telephony ids under Robolectric.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        helper = new LocalDBHelper(app);
    }

    /**
     * Builds a video with a null id, a fixed size and duration, and an image and YouTube id taken
     * from the title; for example, "Psalm" gives "Psalm.jpg" and "yt-Psalm".
     */
    private static VideoItem video(String category, String title) {
        return new VideoItem(null, category, "10MB", title + ".jpg", "3:00", title, "yt-" + title);
    }

    /**
     * Keeps the list order, so order-sensitive assertions can compare plain string lists.
     */
    private static List<String> titles(List<VideoItem> videos) {
        List<String> titles = new ArrayList<String>();
        for (VideoItem videoItem : videos) {
            titles.add(videoItem.getVideoTitle());
        }
        return titles;
    }

    /**
     * Every field holds a distinct value, so assertIsTheHymn can catch columns that were swapped
     * on the way in or out.
     */
    private static VideoItem hymn() {
        return new VideoItem(null, "Sermons", "20MB", "https://img.example/m1.jpg",
                "4:00", "Morning Hymn", "yt-hymn");
    }

    private static void assertIsTheHymn(VideoItem hymn) {
        assertEquals("https://img.example/m1.jpg", hymn.getVideoImage());
        assertEquals("Sermons", hymn.getVideoCategory());
        assertEquals("20MB", hymn.getVideoSize());
        assertEquals("4:00", hymn.getVideoDuration());
        assertEquals("yt-hymn", hymn.getYoutubeId());
    }

    /**
     * getData returns two cursors: index 0 holds the rows or null, and index 1 holds a status row
     * whose first column is the message read here.
     */
    private static String message(ArrayList<Cursor> result) {
        Cursor cursor = result.get(1);
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    @Test
    public void firstUseCreatesTheThreeTables() {
        // containsAll rather than equality, because sqlite_master can also list tables the
        // platform adds, such as android_metadata.
        Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name", null);
        List<String> tables = new ArrayList<String>();
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        assertTrue(tables.containsAll(Arrays.asList("favourite_videos", "user_settings", "video")));
    }

    @Test
    public void databaseAtAnotherVersionIsDroppedAndMadeAnew() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                app.getDatabasePath(LocalDBHelper.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE user_settings (_id INTEGER PRIMARY KEY, device_id TEXT)");
        old.execSQL("INSERT INTO user_settings (device_id) VALUES ('old')");
        // A stored version above the helper's own sends SQLiteOpenHelper down its downgrade path
        // the next time the helper opens this file.
        old.setVersion(LocalDBHelper.DATABASE_VERSION + 1);
        old.close();

        // Empty settings prove that the 'old' row did not survive the rebuild, and the later add
        // shows the new table has the helper's columns.
        assertTrue(helper.getUserSettings().isEmpty());
        helper.addUserSettings(1);
        assertEquals("1", helper.getUserSettings().get("showVidNoWifi"));
    }

    @Test
    public void savesTheSettingsWithTheDeviceIds() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7");
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId("imei-7");
        telephony.setSubscriberId("imsi-7");
        telephony.setSimSerialNumber("sim-7");

        helper.addUserSettings(1);

        HashMap<String, String> settings = helper.getUserSettings();
        assertEquals("android-7", settings.get("device_id"));
        assertEquals("imei-7", settings.get("device_imei"));
        assertEquals("imsi-7", settings.get("device_imsi"));
        assertEquals("sim-7", settings.get("device_simSerialNo"));
        // device_os is a fixed value, and showVidNoWifi comes back as the string form of the int
        // that was passed in.
        assertEquals("android", settings.get("device_os"));
        assertEquals("1", settings.get("showVidNoWifi"));
    }

    @Test
    public void noTelephonyServiceSavesZeroForEachTelephonyId() {
        // Hides only the telephony service and passes every other lookup through, so the database
        // and content resolver still work.
        Context noTelephony = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return Context.TELEPHONY_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
        LocalDBHelper noTelephonyHelper = new LocalDBHelper(noTelephony);

        noTelephonyHelper.addUserSettings(0);

        HashMap<String, String> settings = noTelephonyHelper.getUserSettings();
        assertEquals("0", settings.get("device_imei"));
        assertEquals("0", settings.get("device_imsi"));
        assertEquals("0", settings.get("device_simSerialNo"));
    }

    @Test
    public void readsNoSettingsAsEmptyAndTheNewestRowWins() {
        assertTrue(helper.getUserSettings().isEmpty());

        helper.addUserSettings(0);
        helper.addUserSettings(1);

        HashMap<String, String> settings = helper.getUserSettings();
        // The two adds create rows with ids 1 and 2, and the read returns row 2, so the most
        // recently added settings win.
        assertEquals("2", settings.get("id"));
        assertEquals("1", settings.get("showVidNoWifi"));
    }

    @Test
    public void updatesThePreferenceOnlyOnceSettingsAreSaved() {
        // On an empty table the update changes nothing and creates no row; it only takes effect
        // after addUserSettings has saved one.
        helper.updateUserSettingTable(1);
        assertTrue(helper.getUserSettings().isEmpty());

        helper.addUserSettings(0);
        helper.updateUserSettingTable(1);
        assertEquals("1", helper.getUserSettings().get("showVidNoWifi"));
    }

    @Test
    public void resetClearsTheSettings() {
        helper.addUserSettings(1);
        helper.resetUserSettingTable();
        assertTrue(helper.getUserSettings().isEmpty());
    }

    @Test
    public void cachesVideosAndReadsACategoryNewestFirstWhateverItsCase() {
        // The field overload takes category, title, YouTube id, image, size and duration, in that
        // order.
        helper.addVideos("Sermons", "Grace", "yt-Grace", "Grace.jpg", "10MB", "3:00");
        helper.addVideos(hymn());
        helper.addVideos(Arrays.asList(video("SERMONS", "Faith"), video("Music", "Psalm")));

        // Asking for "sermons" matches both "Sermons" and "SERMONS" but not "Music". Rows come
        // back newest first, so the last insert, Faith, leads and Grace comes last.
        ArrayList<VideoItem> sermons = helper.getVideos("sermons");

        assertEquals(Arrays.asList("Faith", "Morning Hymn", "Grace"), titles(sermons));
        assertIsTheHymn(sermons.get(1));
        assertEquals("Faith.jpg", sermons.get(0).getVideoImage());
        assertEquals(Arrays.asList("Psalm"), titles(helper.getVideos("Music")));
    }

    @Test
    public void flagsACachedVideoAsFavouriteAndBack() {
        helper.addVideos(Arrays.asList(video("Music", "Psalm"), video("Music", "Hymn")));

        helper.updateVideoItemFavourited("Psalm", "true");
        ArrayList<VideoItem> music = helper.getVideos("Music");
        // Since the list is newest first, index 0 is Hymn and index 1 is Psalm, so only the second
        // entry carries the flag set by title.
        assertFalse(music.get(0).isFavourited());
        assertTrue(music.get(1).isFavourited());

        helper.updateVideoItemFavourited("Psalm", "false");
        assertFalse(helper.getVideos("Music").get(1).isFavourited());
    }

    @Test
    public void resetClearsTheVideoCache() {
        helper.addVideos(Arrays.asList(video("Music", "Psalm"), video("Music", "Hymn")));
        helper.resetVideoTable();
        assertTrue(helper.getVideos("Music").isEmpty());
    }

    @Test
    public void addsListsAndCountsFavourites() {
        helper.addFavouriteVideos("Music", "Psalm", "yt-Psalm", "Psalm.jpg", "10MB", "3:00");
        helper.addFavouriteVideos(hymn());
        helper.addFavouriteVideos(Arrays.asList(video("Music", "Grace"), video("Music", "Faith")));

        ArrayList<VideoItem> favourites = helper.getFavouriteVideos();

        // Unlike getVideos, favourites come back oldest first, in the order they were added across
        // all three overloads.
        assertEquals(Arrays.asList("Psalm", "Morning Hymn", "Grace", "Faith"), titles(favourites));
        assertIsTheHymn(favourites.get(1));
        assertEquals("Grace.jpg", favourites.get(2).getVideoImage());
        // The count equals the four favourites added, even though the video table holds no rows in
        // this test.
        assertEquals(4, helper.getSQLiteDbVideosRowCount());
    }

    @Test
    public void removingAFavouriteClearsItsFlagInTheCacheAndTheCount() {
        helper.addVideos(video("Music", "Psalm"));
        helper.addFavouriteVideos(Arrays.asList(video("Music", "Psalm"), video("Music", "Hymn")));
        helper.updateVideoItemFavourited("Psalm", "true");

        // Removing a favourite by title drops it from the favourites table and also clears the
        // flag on the cached video with the same title.
        helper.removeFavouriteVideo("Psalm");

        assertEquals(Arrays.asList("Hymn"), titles(helper.getFavouriteVideos()));
        assertEquals(1, helper.getSQLiteDbVideosRowCount());
        assertFalse(helper.getVideos("Music").get(0).isFavourited());
    }

    @Test
    public void resetClearsTheFavourites() {
        helper.addFavouriteVideos(Arrays.asList(video("Music", "Psalm"), video("Music", "Hymn")));
        helper.resetFavouriteVideosTable();
        assertTrue(helper.getFavouriteVideos().isEmpty());
        assertEquals(0, helper.getSQLiteDbVideosRowCount());
    }

    @Test
    public void rawQueryGivesRowsNoneOrTheError() {
        helper.addFavouriteVideos(Arrays.asList(video("Music", "Psalm"), video("Music", "Hymn")));

        ArrayList<Cursor> rows = helper.getData("SELECT video_title FROM favourite_videos ORDER BY _id");
        assertEquals(2, rows.get(0).getCount());
        // getString runs with no move first, so the returned cursor already sits on its first row.
        assertEquals("Psalm", rows.get(0).getString(0));
        assertEquals("Success", message(rows));

        ArrayList<Cursor> none = helper.getData("SELECT * FROM video");
        // A query that matches no rows gives a null cursor but still reports "Success".
        assertNull(none.get(0));
        assertEquals("Success", message(none));

        ArrayList<Cursor> bad = helper.getData("SELECT * FROM no_such_table");
        assertNull(bad.get(0));
        // A failing query also gives a null cursor, and the status row carries SQLite's error
        // text; that text is passed as the assertion message so a failure shows it.
        assertTrue(message(bad), message(bad).contains("no such table"));
    }
}
