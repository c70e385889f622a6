package videoapp.core.common.dpcreator;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Reads the device's photos from the media store, newest first, grouped by album (bucket) name. */
public final class GalleryAlbums {
    private GalleryAlbums() {
    }

    public static LinkedHashMap<String, ArrayList<ImageData>> load(Context context) {
        LinkedHashMap<String, ArrayList<ImageData>> albums = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // Without the storage permission the query throws: the picker then shows no album.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String album = cursor.getString(1) != null ? cursor.getString(1) : "";
                ArrayList<ImageData> images = albums.get(album);
                if (images == null) {
                    images = new ArrayList<>();
                    albums.put(album, images);
                }
                images.add(new ImageData(cursor.getLong(0), album, cursor.getString(2)));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return albums;
    }
}
