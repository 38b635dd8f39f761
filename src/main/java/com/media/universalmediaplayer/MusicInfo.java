package com.media.universalmediaplayer;

/**
 * One entry of a play queue handed to MusicManager: the track id, its title and how many times it
 * plays in a row (Integer.MAX_VALUE loops without end). Two entries are equal when all three match,
 * so MusicManager can tell an unchanged queue from a new one.
 */
public class MusicInfo {
    public String did;
    public String title;
    public int playnum;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        MusicInfo other = (MusicInfo) o;
        return playnum == other.playnum && same(did, other.did) && same(title, other.title);
    }

    @Override
    public int hashCode() {
        return (did == null ? 0 : did.hashCode()) * 31 + playnum;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
