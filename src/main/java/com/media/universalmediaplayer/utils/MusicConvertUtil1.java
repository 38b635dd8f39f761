/*
 * Builds MediaMetadataCompat entries from MusicInfo1 records, keeping list order. Each record goes
 * through convertToMediaMetadata, which copies id, play count and title and adds the caller's type
 * as the list index.
 */
package com.media.universalmediaplayer.utils;

import android.support.v4.media.MediaMetadataCompat;

import com.media.universalmediaplayer.MusicInfo1;

import java.util.ArrayList;
import java.util.List;

public class MusicConvertUtil1 {

    public static ArrayList<MediaMetadataCompat> convertToMediaMetadataList(List<MusicInfo1> musicInfos, int type) {
        // Capacity matches the input size; passing a null list fails here.
        ArrayList<MediaMetadataCompat> mediaMetadatas = new ArrayList<>(musicInfos.size());
        for (MusicInfo1 info : musicInfos) {
            MediaMetadataCompat mediaMetadata = convertToMediaMetadata(info,type);
            mediaMetadatas.add(mediaMetadata);
        }
        return mediaMetadatas;
    }

    public static MediaMetadataCompat convertToMediaMetadata(MusicInfo1 info, int type) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, info.did)
                .putString("PLAY_NUM", info.playnum+"")
                .putLong("CUSTOM_METADATA_LIST_INDEX", type)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, info.title);
        return builder.build();
    }
}
