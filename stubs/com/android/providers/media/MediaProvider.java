// Stand-in for the phone's media store (Android's MediaProvider, authority "media"): rows made from the files a run adds
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One table of files over all external volumes. A row is added by inserting a file's path (_data); the
 * provider reads its name, folder (the bucket), size, type, dates and image size from the disk, and
 * whether it is in the trash from its name. Each insert or update takes the next generation, as
 * MediaStore.getGeneration reports it.
 */
public class MediaProvider extends ContentProvider {
    /** A file in the trash is named .trashed-<expiry>-<name> in its folder. */
    private static final Pattern TRASHED_NAME = Pattern.compile("\\.trashed-\\d+-(.+)");

    private final String version = UUID.randomUUID().toString();
    private SQLiteDatabase db;
    private long generation;

    @Override
    public boolean onCreate() {
        // The table lives in memory only, so its rows last for one run, while Android's media
        // store keeps them in a database on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume_name TEXT, _data TEXT,"
                + " _display_name TEXT, _size INTEGER, mime_type TEXT, media_type INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER, date_modified INTEGER, width INTEGER,"
                + " height INTEGER, duration INTEGER, orientation INTEGER DEFAULT 0, is_favorite INTEGER DEFAULT 0,"
                + " is_trashed INTEGER DEFAULT 0, xmp BLOB, _special_format INTEGER DEFAULT 0, generation_added INTEGER,"
                + " generation_modified INTEGER)");
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        String volume = uri.getPathSegments().get(0);
        if (volume.equals(MediaStore.VOLUME_EXTERNAL)) {
            volume = MediaStore.VOLUME_EXTERNAL_PRIMARY;
        }
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        int mediaType = mimeType == null ? FileColumns.MEDIA_TYPE_NONE
                : mimeType.startsWith("image/") ? FileColumns.MEDIA_TYPE_IMAGE
                : mimeType.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO
                : mimeType.startsWith("audio/") ? FileColumns.MEDIA_TYPE_AUDIO : FileColumns.MEDIA_TYPE_NONE;
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns.VOLUME_NAME, volume);
        Matcher trashed = TRASHED_NAME.matcher(file.getName());
        if (trashed.matches()) {
            row.put(MediaStore.MediaColumns.IS_TRASHED, 1);
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, trashed.group(1));
        } else {
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        }
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        row.put(FileColumns.MEDIA_TYPE, mediaType);
        File folder = file.getAbsoluteFile().getParentFile();
        row.put(MediaStore.MediaColumns.BUCKET_ID, folder.getPath().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        // Only images get a width and height, read from the file's header. datetaken, duration and
        // orientation stay empty or 0 on every row. Android's media scanner fills those columns
        // from the file's metadata, and it gives videos their dimensions too.
        if (mediaType == FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            row.put(MediaStore.MediaColumns.WIDTH, Math.max(bounds.outWidth, 0));
            row.put(MediaStore.MediaColumns.HEIGHT, Math.max(bounds.outHeight, 0));
        }
        generation++;
        row.put(MediaStore.MediaColumns.GENERATION_ADDED, generation);
        row.put(MediaStore.MediaColumns.GENERATION_MODIFIED, generation);
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri(volume), db.insertOrThrow("files", null, row));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
    }

    /** Trashed rows are left out unless QUERY_ARG_MATCH_TRASHED asks for them (MATCH_INCLUDE) or for them only (MATCH_ONLY). */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        Bundle queryArgs = args != null ? args : Bundle.EMPTY;
        List<String> params = new ArrayList<>();
        int trashed = queryArgs.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE);
        String where = where(uri, queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), params,
                trashed == MediaStore.MATCH_INCLUDE ? null : trashed == MediaStore.MATCH_ONLY ? "is_trashed = 1" : "is_trashed = 0");
        String limit = queryArgs.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                ? String.valueOf(queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT)) : null;
        return db.query("files", projection, where,
                params.toArray(new String[0]), null, null, queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    /** Sets the given columns (e.g. is_trashed) on the matching rows, which take the next generation. */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> params = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, params, null);
        // Only the rows change. A file set to is_trashed keeps its name on disk, while Android's
        // provider renames it to the .trashed- form and sets when it expires.
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns.GENERATION_MODIFIED, ++generation);
        return db.update("files", row, where, params.toArray(new String[0]));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> params = new ArrayList<>();
        // Only rows are removed and the files stay on disk, unlike Android's provider, which
        // deletes the file of each removed item.
        return db.delete("files", where(uri, selection, selectionArgs, params, null), params.toArray(new String[0]));
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every uri, while Android's provider answers with the item's MIME type.
        return null;
    }

    /**
     * get_version and get_generation answer MediaStore.getVersion and getGeneration. create_trash_request
     * answers with the PendingIntent of the system's confirmation screen, whose intent carries the items
     * (clip data) and the values to set on them.
     */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        switch (method) {
            case "get_version":
                out.putString(Intent.EXTRA_TEXT, version);
                return out;
            case "get_generation":
                out.putLong(Intent.EXTRA_INDEX, generation);
                return out;
            case "create_trash_request": {
                Intent intent = new Intent("com.android.providers.media." + method);
                intent.setClipData(extras.getParcelable("clip_data", android.content.ClipData.class));
                intent.putExtra("content_values", extras.getParcelable("content_values", ContentValues.class));
                out.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                return out;
            }
            default:
                return super.call(method, arg, extras);
        }
    }

    /** A row's file, read-only. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // mode is ignored and the file always opens read-only, while Android's provider opens
            // it for writing when the mode asks and the caller may write.
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /** A thumbnail request (ContentResolver.loadThumbnail) gets the whole file, which the caller scales down. */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        return openAssetFile(uri, "r");
    }

    /** The WHERE clause of the uri's scope, the extra clause (if any) and the selection; params gets their arguments. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> params, String extra) {
        List<String> where = new ArrayList<>();
        scope(uri, where, params);
        if (extra != null) {
            where.add(extra);
        }
        addSelection(selection, selectionArgs, where, params);
        return where.isEmpty() ? null : String.join(" AND ", where);
    }

    /** content://media/<volume>/file|images/media|video/media|audio/media[/<id>]; "external" is every external volume. */
    private static void scope(Uri uri, List<String> where, List<String> params) {
        List<String> segments = uri.getPathSegments();
        if (!segments.get(0).equals(MediaStore.VOLUME_EXTERNAL)) {
            where.add("volume_name = ?");
            params.add(segments.get(0));
        }
        String collection = segments.size() > 1 ? segments.get(1) : "file";
        int mediaType = collection.equals("images") ? FileColumns.MEDIA_TYPE_IMAGE
                : collection.equals("video") ? FileColumns.MEDIA_TYPE_VIDEO
                : collection.equals("audio") ? FileColumns.MEDIA_TYPE_AUDIO : -1;
        if (mediaType != -1) {
            where.add("media_type = ?");
            params.add(String.valueOf(mediaType));
        }
        String last = segments.get(segments.size() - 1);
        if (segments.size() > 2 && last.matches("\\d+")) {
            where.add("_id = ?");
            params.add(last);
        }
    }

    private static void addSelection(String selection, String[] selectionArgs, List<String> where, List<String> params) {
        if (selection != null) {
            where.add("(" + selection + ")");
            if (selectionArgs != null) {
                params.addAll(Arrays.asList(selectionArgs));
            }
        }
    }
}
