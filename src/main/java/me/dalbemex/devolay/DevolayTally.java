/*
 * Immutable pair of flags telling whether a source is on program and on preview. Both are fixed at
 * construction and read through the two getters.
 */
package me.dalbemex.devolay;

public class DevolayTally {

    private final boolean isOnProgram;
    private final boolean isOnPreview;

    public DevolayTally(boolean isOnProgram, boolean isOnPreview){
        this.isOnProgram = isOnProgram;
        this.isOnPreview = isOnPreview;
    }

    public boolean isOnPreview(){
        return this.isOnPreview;
    }

    public boolean isOnProgram(){
        return this.isOnProgram;
    }
}
