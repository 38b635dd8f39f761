/*
 * Message describing a playback request: an audio id, a START, PAUSE or RESUME command and the
 * index of the list it came from. All values are set at construction and read only through
 * getters.
 */
package com.talveno.haoshuimian.MVP.model;

public class PlayMusicBusModel {
    private final String  did;
    private final PlayCommand command;
    private       int          listIndex;


    public PlayMusicBusModel(int listIndex, String did, PlayCommand command) {
        this.did = did;
        this.command = command;
        this.listIndex = listIndex;
    }

    public String getDid() {
        return did;
    }

    public PlayCommand getCommand() {
        return command;
    }

    /**
     * Integer.MAX_VALUE marks the recommend list, so no ordinary list index may take that value.
     */
    public boolean isRecommendList(){
        return listIndex == Integer.MAX_VALUE;
    }

    public int getListIndex() {
        return listIndex;

    }

    public enum PlayCommand{
        START,
        PAUSE,
        RESUME
    }
}
