/*
 * Holds one scanned item's fields behind plain getters and setters, so scanning code can fill it,
 * list screens can toggle its selection flag, and Gson can store it as JSON. The icon is kept out
 * of that JSON. Equality and hashing look only at path, name and number. Two beans with the same
 * three values therefore match in sets and lists even when their size, type, time or selection
 * differ.
 */
package com.soldadex.pclone.model;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * One scanned item: picture, video, contact, music or app (type 0..4). Stored as JSON by
 * ShareUtils, so the icon is transient.
 */
public class FileInfoBean {
    private String name;
    private String path;
    private long size;
    private int type;
    private String time;
    private String content;
    private String number;
    private boolean select;
    /**
     * Gson skips transient fields by default, so the Drawable is never written. A bean read back
     * from JSON has a null icon until setDrawable is called again.
     */
    private transient Drawable drawable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileInfoBean)) return false;
        FileInfoBean that = (FileInfoBean) o;
        // Objects.equals treats two nulls as equal, so contact entries with no path still compare
        // by name and number. Leaving select out means toggling selection never changes whether
        // two beans are equal.
        return Objects.equals(path, that.path) && Objects.equals(name, that.name)
                && Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal beans hash alike. Changing path,
        // name or number while a bean sits in a hash set or map makes it unfindable there.
        return Objects.hash(path, name, number);
    }
}
