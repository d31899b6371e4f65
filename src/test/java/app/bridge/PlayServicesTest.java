/*
 * Round-trips 28 safe-parcel types through a Parcel and checks what their creators read back. A
 * spec array {creator, id, value, id, value, ...} is turned into bytes by w and item. rd reads the
 * bytes back with the spec's creator and requires the whole parcel to be consumed. f and vals
 * reduce specs and read objects to nested lists of plain values that assertEquals can compare. The
 * tests also cover defaults for absent fields, skipping of unknown ids, rejection of malformed
 * headers, failing pending task completions with a Status, and copying annotations into events.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import androidx.versionedparcelable.ParcelImpl;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.*;
import common.FeatureInfo;
import common.ResultInfo;
import event.Event;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parcel.ParcelWriter;
import request.*;
import service.*;
import session.*;
import settings.*;
import source.EventSource;
import state.*;
import tasks.TaskCompletion;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    // Writes spec {creator, id, value, ...} as a safe-parcel object; a List (or array) value is a typed list of
    // Parcelables, nested specs or Strings.
    static void w(Parcel p, Object[] s) {
        // 20293 is the object id every reader here expects (a test below shows 20294 is rejected);
        // the returned offset is handed to endObjectHeader to close the object.
        int o = ParcelWriter.beginObjectHeader(20293, p);
        for (int i = 1; i < s.length; i += 2) {
            int id = (Integer) s[i];
            Object v = s[i + 1];
            if (v instanceof Long) {
                ParcelWriter.writeFieldHeader(p, id, 8);
                p.writeLong((Long) v);
            } else if (v instanceof Float) {
                ParcelWriter.writeFieldHeader(p, id, 4);
                p.writeFloat((Float) v);
            } else if (v instanceof Integer || v instanceof Boolean) {
                ParcelWriter.writeFieldHeader(p, id, 4);
                // A boolean goes out as the int 1 or 0 under a size-4 header, so on the wire it
                // looks exactly like an int field.
                p.writeInt(v instanceof Integer ? (Integer) v : (Boolean) v ? 1 : 0);
            } else if (v instanceof String) ParcelWriter.writeString(p, id, (String) v);
            else if (v instanceof IBinder) ParcelWriter.writeBinder(p, id, (IBinder) v);
            else if (v instanceof Parcelable) ParcelWriter.writeParcelable(p, id, (Parcelable) v, 0);
            else {
                // A List, an int[] or a nested spec gets a variable-size field header carrying the
                // id, so a reader can find the field's end without knowing its contents.
                int f = ParcelWriter.beginObjectHeader(id, p);
                item(p, v);
                ParcelWriter.endObjectHeader(f, p);
            }
        }
        ParcelWriter.endObjectHeader(o, p);
    }

    /**
     * Writes a value with no field header: int arrays and Strings use Parcel's own encodings, a
     * Parcelable writes its own bytes, and a nested spec becomes a complete safe-parcel object.
     */
    static void item(Parcel p, Object v) {
        if (v instanceof int[]) p.writeIntArray((int[]) v);
        else if (v instanceof String) p.writeString((String) v);
        else if (v instanceof Parcelable) ((Parcelable) v).writeToParcel(p, 0);
        else if (v instanceof List) {
            // Typed-list layout: the element count, then for each element a 1 marking it present
            // followed by its bytes. Strings skip the marker because writeString already encodes
            // null. List.of(cm, cm) gives 2, 1, object, 1, object.
            p.writeInt(((List) v).size());
            for (Object x : (List) v) {
                if (!(x instanceof String)) p.writeInt(1);
                item(p, x);
            }
        } else w(p, (Object[]) v);
    }

    /**
     * The final size check proves the reader moved to the very end of the object, even when it
     * skipped unknown fields or left trailing bytes inside a field.
     */
    static Object rd(Object[] s) {
        Parcel p = Parcel.obtain();
        w(p, s);
        p.setDataPosition(0);
        Object r = ((Parcelable.Creator) s[0]).createFromParcel(p);
        assertEquals(p.dataSize(), p.dataPosition());
        return r;
    }

    // Comparable form: a spec is read through its creator, project values become the list of their fields.
    static Object f(Object o) throws Exception {
        // A spec anywhere inside a value is first replaced by the object its creator reads, so
        // nested specs compare against nested read objects.
        if (o instanceof Object[] && ((Object[]) o).length > 0 && ((Object[]) o)[0] instanceof Parcelable.Creator) return f(rd((Object[]) o));
        if (o instanceof Object[]) o = Arrays.asList((Object[]) o);
        if (o instanceof int[]) return Arrays.toString((int[]) o);
        // Calling size() makes a Bundle read from a parcel unpack its map. Without it, toString
        // would print the parcelled data size instead of the entries, and a written Bundle would
        // not match the read one.
        if (o instanceof Bundle) ((Bundle) o).size();
        if (o instanceof Bundle || o instanceof Intent) return o.toString();
        List r = new ArrayList();
        if (o instanceof List) for (Object x : (List) o) r.add(f(x));
        else if (o == null || o.getClass().getName().matches("(java|android)\\..*")) return o;
        else for (Field x : o.getClass().getFields()) if (!Modifier.isStatic(x.getModifiers())) r.add(f(x.get(o)));
        return r;
    }

    /**
     * Takes every second entry from index 2 on, skipping creator and ids: the list an object read
     * from this spec should reduce to.
     */
    static Object vals(Object[] s) throws Exception {
        List r = new ArrayList();
        for (int i = 2; i < s.length; i += 2) r.add(f(s[i]));
        return r;
    }

    @Test
    public void eachTypeReadsBackWhatWasWrittenAndServiceRequestWritesItsLayout() throws Exception {
        PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
        Account acc = new Account("n", "t");
        Binder b1 = new Binder(), b2 = new Binder(), b3 = new Binder();
        Bundle bu = new Bundle();
        bu.putString("k", "v");
        Location loc = new Location("gps");
        loc.setLatitude(1.5);
        FeatureInfo fi = new FeatureInfo("f", 2, 3L);
        // Ids inside a spec need not ascend. For example, lr writes id 8 before id 5 so the values
        // line up with LocationRequest's field order, which makes the readers dispatch on each
        // header's id. Specs nest: st holds ri, rs holds lr, which holds mo, which holds another
        // ModuleInfo spec.
        Object[] ri = {ResultInfo.CREATOR, 1, 1, 2, 2, 3, pi, 4, "m"},
            st = {Status.CREATOR, 1, 8, 2, "s", 3, pi, 4, ri},
            mo = {ModuleInfo.CREATOR, 1, 4, 3, "p", 4, "t", 6, "n", 8, List.of(fi), 7, new Object[]{ModuleInfo.CREATOR, 1, 5}},
            fl = {FlagsInfo.CREATOR, 1, 3, 2, true, 3, false, 4, 5, 5, 6},
            lr = {LocationRequest.CREATOR, 1, 100, 2, 10L, 3, 11L, 8, 12L, 5, 13L, 10, 14L, 6, 15, 7, 1.5f, 9, true, 11, 16L, 12, 17, 13, 18, 15, true, 16, new WorkSource(), 17, mo},
            cm = {CodeMessage.CREATOR, 1, 7, 2, "c"},
            rs = {RequestSettings.CREATOR, 1, lr, 5, List.of(cm, cm), 8, true, 9, false, 11, true, 12, false, 14, 9L},
            fs = {FlagSet.CREATOR, 1, true, 2, false, 3, true, 4, false, 5, true, 6, false},
            po = {PollInfo.CREATOR, 1, 2, 2, 3, 3, 4L, 4, 5L},
            rec = {RecordInfo.CREATOR, 1, 1, 2, 2, 3, 3, 4, 4L, 5, 5L, 6, "a", 7, "b", 8, 8, 9, 9},
            sr = {ServiceRequest.CREATOR, 1, 1, 2, 2, 3, 3, 4, "p", 5, b1, 6, List.of(new Scope(1, "u")), 7, bu, 8, acc, 10, List.of(fi), 11, List.of(fi, fi), 12, true, 13, 13, 14, true, 15, "t"};
        Object[][] rows = {{Scope.CREATOR, 1, 1, 2, "u"}, st, cm, {ItemList.CREATOR, 1, 2, 2, List.of(rec, rec)}, rec,
            {AccountRequest.CREATOR, 1, 1, 2, acc, 3, 3, 4, new GoogleSignInAccount("e")},
            {CallbackRequest.CREATOR, 1, 1, 2, b1, 3, ri, 4, true, 5, false}, fl,
            {ResponseData.CREATOR, 1, bu, 2, List.of(fi), 3, 3, 4, new Object[]{ParamsInfo.CREATOR, 1, fl, 2, true, 3, false, 4, new int[]{1, 2}, 5, 5, 6, new int[]{6}}},
            sr, {StateInfo.CREATOR, 2, 2, 1, true}, {IntentHolder.CREATOR, 1, pi}, {FlagInfo.CREATOR, 1, 1, 2, true},
            {ConnectionRequest.CREATOR, 1, 1, 2, b1, 3, b2, 4, pi, 6, "d"}, rs,
            {ClientRequest.CREATOR, 1, 2, 2, rs, 3, b1, 5, b2, 4, pi, 6, b3, 8, "t"}, mo, {ResultHolder.CREATOR, 1, st},
            {TimeoutInfo.CREATOR, 1, 1L, 2, 2, 3, true, 5, mo},
            {LocationAvailability.CREATOR, 4, 4, 1, 1, 2, 2, 3, 3L, 5, List.of(po, po)}, lr,
            {LocationResult.CREATOR, 1, List.of(loc)}, {RequestBatch.CREATOR, 1, List.of(lr, lr), 2, true, 3, false},
            {StatusResult.CREATOR, 1, st, 2, fs}, fs, po, {SessionInfo.CREATOR, 1, 1, 2, 2, 3, new Intent("i")},
            {TagList.CREATOR, 1, List.of("a", "b"), 2, "n"}};
        // Each read object must reduce to its spec's values, and the creator's newArray must make
        // arrays of exactly the class it reads.
        for (Object[] row : rows) {
            Object r = rd(row);
            assertEquals(r.getClass().getName(), vals(row), f(r));
            assertSame(r.getClass(), ((Parcelable.Creator) row[0]).newArray(1).getClass().getComponentType());
        }
        // Arrays hash by identity, so this only confirms 28 distinct row arrays, that is, no row
        // listed twice.
        assertEquals(28, new HashSet(Arrays.asList(rows)).size());
        // Writes a read ServiceRequest with its own writeToParcel and parses it again, so the
        // project's writer must produce the layout the reader accepts.
        Parcel p = Parcel.obtain();
        ((ServiceRequest) rd(sr)).writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals(vals(sr), f(ServiceRequest.CREATOR.createFromParcel(p)));
        assertEquals(ParcelImpl[].class, new TypedParcelCreator(19).newArray(0).getClass());
    }

    @Test
    public void absentFieldsKeepDefaultsUnknownOnesAreSkippedAndBadInputFails() throws Exception {
        long m = Long.MAX_VALUE;
        // Each case is a spec followed by the field values expected after reading it. Unknown ids
        // (6 and 99 here, 99 and 13 below) must be skipped, and absent fields keep defaults. An
        // empty spec shows the defaults in full, for example PollInfo gives 1, 1, -1, -1.
        Object[][] cases = {{LocationAvailability.CREATOR, 6, true, 99, "x"}, {1000, 1, 1, 0L, null},
            {LocationRequest.CREATOR, 99, 1}, {102, 3600000L, 600000L, 0L, m, m, Integer.MAX_VALUE, 0f, false, -1L, 0, 0, false, new WorkSource(), null},
            {RequestSettings.CREATOR, 13, "x"}, {null, null, false, false, false, false, m},
            {ClientRequest.CREATOR}, {1, null, null, null, null, null, null}, {TimeoutInfo.CREATOR}, {m, 0, false, null},
            {PollInfo.CREATOR}, {1, 1, -1L, -1L}, {RecordInfo.CREATOR}, {0, 0, 0, 0L, 0L, null, null, 0, -1},
            {LocationResult.CREATOR}, {List.of()}, {FeatureInfo.CREATOR, 1, "f"}, {"f", 0, -1L},
            {ServiceRequest.CREATOR}, {0, 0, 0, null, null, List.of(), new Bundle(), null, List.of(), List.of(), false, 0, false, null}};
        // The expected values go through f as well, so List.of() and new Bundle() reduce just like
        // the read ones.
        for (int i = 0; i < cases.length; i += 2) assertEquals(f(cases[i + 1]), f(rd(cases[i])));
        Parcel q = Parcel.obtain();
        // Field 2 is written with a variable-size header and holds an extra int after the string.
        // The reader must jump to the field's end rather than parse that int as another field.
        int o = ParcelWriter.beginObjectHeader(20293, q), s = ParcelWriter.beginObjectHeader(2, q);
        q.writeString("m");
        q.writeInt(0x80005);
        ParcelWriter.endObjectHeader(s, q);
        ParcelWriter.endObjectHeader(o, q);
        q.setDataPosition(0);
        assertEquals("m", CodeMessage.CREATOR.createFromParcel(q).message);
        // Fields by hand: 1 = 7, unknown 9 = 3L, 3 = 5L, 2 = 8, in that order. Four 4-byte headers
        // plus 24 payload bytes make the 40 packed into the outer header's high 16 bits.
        q = Parcel.obtain(); // by hand: id 9 unknown, field 4 absent
        q.writeInt(20293 | 40 << 16);
        q.writeInt(1 | 4 << 16);
        q.writeInt(7);
        q.writeInt(9 | 8 << 16);
        q.writeLong(3);
        q.writeInt(3 | 8 << 16);
        q.writeLong(5);
        q.writeInt(2 | 4 << 16);
        q.writeInt(8);
        q.writeInt(-1); // past the object
        q.setDataPosition(0);
        // Out-of-order ids are fine, id 9 is dropped and absent field 4 keeps -1.
        assertEquals(List.of(7, 8, 5L, -1L), f(PollInfo.CREATOR.createFromParcel(q)));
        // 44 is the 4-byte outer header plus 40 bytes of fields, so the reader stops at the
        // object's end and leaves the trailing -1 unread.
        assertEquals(44, q.dataPosition());
        // Field 1 of CodeMessage holds an int, and an 8-byte long in its place must be rejected.
        assertThrows(BadParcelableException.class, () -> rd(new Object[]{CodeMessage.CREATOR, 1, 5L}));
        // w's object header is two ints, the second being the size. Overwriting the size with 4
        // (shorter than the 8-byte field) or 100 (past the data) must fail. So must, for -1,
        // replacing the first int so the object id reads 20294.
        for (int size : new int[]{4, 100, -1}) {
            Parcel p = Parcel.obtain();
            w(p, new Object[]{CodeMessage.CREATOR, 1, 5});
            p.setDataPosition(size < 0 ? 0 : 4);
            p.writeInt(size < 0 ? 0xFFFF0000 | 20294 : size);
            p.setDataPosition(0);
            assertThrows(BadParcelableException.class, () -> CodeMessage.CREATOR.createFromParcel(p));
        }
    }

    @Test
    public void notifyResultsFailsSelectedCompletionsWhichLeaveThePendingMap() {
        // The handler built with 1 exposes its pending map as payload, each TaskCompletion mapped
        // to a boolean.
        ChannelHandler pending = new ChannelHandler(1);
        Map map = (Map) pending.payload;
        TaskCompletion sel = new TaskCompletion(), other = new TaskCompletion();
        map.put(sel, true);
        map.put(other, false);
        sel.task.addListener(new ChannelHandler(0, pending, sel));
        Status st = new Status(8, "boom", null, null);
        // With false, only the completion mapped to true is failed; afterwards only the one mapped
        // to false remains in the map, still incomplete.
        pending.notifyResults(false, st);
        StatusException e = (StatusException) sel.task.exception;
        assertSame(st, e.status);
        // The message is the code, a colon and the message: 8 and boom give 8: boom.
        assertEquals("8: boom", e.getMessage());
        assertFalse(other.task.complete);
        assertEquals(Map.of(other, false), new HashMap(map));
        // With true, the remaining completion mapped to false is failed with the same Status.
        pending.notifyResults(true, st);
        assertSame(st, ((StatusException) other.task.exception).status);
    }

    @Test
    public void eventsCopyAnnotationsKeyedByType() throws Exception {
        ChannelHandler h = new ChannelHandler("e", new EventSource() {}, null);
        // With nothing added, an event still gets an empty map rather than null.
        assertEquals(Map.of(), h.createEvent().annotations);
        Annotation t1 = getClass().getMethod("eventsCopyAnnotationsKeyedByType").getAnnotation(Test.class),
            t2 = getClass().getMethod("notifyResultsFailsSelectedCompletionsWhichLeaveThePendingMap").getAnnotation(Test.class),
            rw = getClass().getAnnotation(RunWith.class);
        h.addAnnotation(t1);
        h.addAnnotation(rw);
        // t1 and t2 are both @Test annotations, so t2 replaces t1 under the Test key.
        h.addAnnotation(t2);
        Event e = h.createEvent();
        // Added after createEvent, yet e still maps Test to t2, so the event holds its own copy of
        // the annotations.
        h.addAnnotation(t1);
        assertEquals("e", e.name);
        assertEquals(Set.of(Test.class, RunWith.class), e.annotations.keySet());
        assertSame(t2, e.annotations.get(Test.class));
        assertSame(rw, e.annotations.get(RunWith.class));
    }
}
