/*
 * Parcelable holder for a text and two packed ARGB colors. Colors left at their default of 0 count
 * as unset in ColorFallbacks. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR links the two when Android unparcels the object.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ColorTextItem implements Parcelable {

    @Nullable
    public String text;

    @ColorInt
    public int textColor;

    @ColorInt
    public int backgroundColor;

    public ColorTextItem() {
    }

    public ColorTextItem(Parcel in) {
        // Reads must stay in the order text, textColor, backgroundColor; if either side is
        // reordered, every value that follows is read into the wrong field.
        text = in.readString();
        textColor = in.readInt();
        backgroundColor = in.readInt();
    }

    public static final Creator<ColorTextItem> CREATOR = new Creator<ColorTextItem>() {
        @Override
        public ColorTextItem createFromParcel(Parcel in) {
            return new ColorTextItem(in);
        }

        @Override
        public ColorTextItem[] newArray(int size) {
            return new ColorTextItem[size];
        }
    };

    /**
     * Builds size blank items whose text is null and whose colors are 0. A size of zero or less
     * returns an empty list.
     */
    public static List<ColorTextItem> createList(int size) {
        List<ColorTextItem> listData = new ArrayList<ColorTextItem>();
        for (int i = 1; i <= size; i++) {
            ColorTextItem item = new ColorTextItem();
            listData.add(item);
        }
        return listData;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isTextEmpty() {
        // True for both null and an empty string.
        return TextUtils.isEmpty(text);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
    }
}
