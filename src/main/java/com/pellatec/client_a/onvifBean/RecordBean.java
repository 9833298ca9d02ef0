/*
 * Holds data about one recording: its recording token, source id, search token, name, content text
 * and two arrays for track tokens and track types. Nothing here ties the two arrays together or
 * checks that their lengths match. The getters return the stored arrays themselves, so a caller
 * that changes an element changes this object.
 */
package com.pellatec.client_a.onvifBean;

public class RecordBean {
    public String recordingToken;
    public String sourceId;
    public String[] trackToken;
    public String[] trackType;
    public String searchToken;
    public String content;
    public String name;


    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getRecordingToken() {
        return recordingToken;
    }

    public String getSearchToken() {
        return searchToken;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String[] getTrackToken() {
        return trackToken;
    }

    public String[] getTrackType() {
        return trackType;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordingToken(String recordingToken) {
        this.recordingToken = recordingToken;
    }

    public void setSearchToken(String searchToken) {
        this.searchToken = searchToken;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The caller's array reference is stored as is, so later edits to that array show up here.
     */
    public void setTrackToken(String[] trackToken) {
        this.trackToken = trackToken;
    }

    public void setTrackType(String[] trackType) {
        this.trackType = trackType;
    }
}
