/*
 * A selectable filter entry, made of an id, a display label and a selection flag, that Android can
 * pass between components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order (int, string, byte), or a rebuilt object gets shifted or corrupt
 * values. The CREATOR field is what the Parcelable framework looks up to rebuild instances. Under
 * Gson, the label is filled from the JSON key "name".
 */
package com.bribemex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivitiesFilterData implements Parcelable {
    /**
     * The marker constructor only delegates to the private no-argument one, so this is the single
     * shared creator.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private int id;
    @SerializedName("name")
    private String label;
    private boolean isSelected;

    public ActivitiesFilterData() {
    }

    public ActivitiesFilterData(Parcel parcel) {
        id = parcel.readInt();
        label = parcel.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isSelected = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLabel(String str) {
        label = str;
    }

    public final void setSelected(boolean z) {
        isSelected = z;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(label);
        parcel.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    public static final class CREATOR implements Creator<ActivitiesFilterData> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ActivitiesFilterData createFromParcel(Parcel parcel) {
            return new ActivitiesFilterData(parcel);
        }

        @Override
        public ActivitiesFilterData[] newArray(int i) {
            // The array comes back filled with nulls; the framework fills the slots.
            return new ActivitiesFilterData[i];
        }
    }
}
