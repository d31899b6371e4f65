/*
 * Reads a connection result from a Parcel in a tagged-field layout. Each field header carries its
 * id, present fields may come in any order, and unknown ids are skipped until the position reaches
 * the object's end.
 */
package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** A connection result (safe-parcel ids: versionCode 1, statusCode 2, intent 3, message 4). */
public final class ResultInfo {
    public static final Parcelable.Creator<ResultInfo> CREATOR = new Parcelable.Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // Fields the parcel omits keep these defaults: both codes 0, intent and message null.
            int versionCode = 0;
            int statusCode = 0;
            PendingIntent intent = null;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the header's low 16 bits as the field id.
                switch ((char) header) {
                    case 1:
                        versionCode = ParcelReader.readInt(header, parcel);
                        break;
                    case 2:
                        statusCode = ParcelReader.readInt(header, parcel);
                        break;
                    case 3:
                        // The pending intent is rebuilt through PendingIntent's own creator.
                        intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 4:
                        message = ParcelReader.readString(header, parcel);
                        break;
                    default:
                        ParcelReader.skipField(header, parcel);
                }
            }
            // Runs once the loop has moved the position to end, closing the object read.
            ParcelReader.finishObject(end, parcel);
            return new ResultInfo(versionCode, statusCode, intent, message);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent intent;
    public final String message;
    public ResultInfo(int versionCode, int statusCode, PendingIntent intent, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.intent = intent;
        this.message = message;
    }
}
