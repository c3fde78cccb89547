package app.util;

import java.util.ArrayList;

/** Holds the photo editor and the drawable ids of the frames that its frame list offers. */
public final class FrameList {
    public final Object owner;
    public final Object items;

    public FrameList(Object owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }
}
