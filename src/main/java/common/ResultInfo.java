package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

// A connection result (safe-parcel ids: versionCode 1, statusCode 2, intent 3, message 4).
public final class ResultInfo {
    public static final Parcelable.Creator<ResultInfo> CREATOR = new Parcelable.Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel p) {
            int end = ParcelReader.readHeader(p), versionCode = 0, statusCode = 0;
            PendingIntent intent = null;
            String message = null;
            while (p.dataPosition() < end) {
                int hdr = p.readInt();
                switch ((char) hdr) {
                    case 1: versionCode = ParcelReader.readInt(hdr, p); break;
                    case 2: statusCode = ParcelReader.readInt(hdr, p); break;
                    case 3: intent = ParcelReader.readParcelable(p, hdr, PendingIntent.CREATOR); break;
                    case 4: message = ParcelReader.readString(hdr, p); break;
                    default: ParcelReader.skipField(hdr, p);
                }
            }
            ParcelReader.finishObject(end, p);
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
