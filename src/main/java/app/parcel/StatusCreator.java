/*
 * Rebuilds a Status from a Parcel written in the SafeParcel layout. It first reads the object
 * header to learn where the object ends. It then loops over tagged fields until that end, choosing
 * a branch by each field id. Unknown ids are skipped, and the result is built from the status
 * code, message and pending intent.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position just past this object; the loop must stop there so data
        // after the object is left unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        // Fields absent from the parcel keep these defaults: code 0, null message, null intent.
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of a field header hold the field id
            int fieldId = 0xffff & header;
            if (fieldId == 1) {
                statusCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                statusMessage = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 1000) {
                // Skipping moves past the field's payload; without it the next readInt would land
                // inside field data and misread it as a header.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Field 1000 is read as an int into versionCode.
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the recorded end, such as after a field
        // ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Status(statusCode, statusMessage, pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Needed by Parcelable.Creator for typed arrays; every element starts as null.
        return new Status[size];
    }
}
