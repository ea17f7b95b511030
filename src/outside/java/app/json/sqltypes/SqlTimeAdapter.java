/*
 * Works like the SQL date adapter but for java.sql.Time, using a 12-hour "hh:mm:ss a" pattern
 * whose a field is the AM/PM marker.
 */
package app.json.sqltypes;

import jsonmap.AdapterFactory;
import jsonmap.JsonDataException;
import jsonmap.JsonMapper;
import jsonmap.JsonAdapter;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import typeinfo.TypeRef;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends JsonAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory() {
        @Override
        public final JsonAdapter create(JsonMapper gson, TypeRef type) {
            // Returns a fresh adapter only for java.sql.Time, and null for every other type.
            return type.rawType == Time.class ? new SqlTimeAdapter() : null;
        }
    };

    /**
     * Shared by read and write under the adapter's lock, since SimpleDateFormat is not safe to use
     * from several threads at once.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader reader) {
        // A token of 9 is consumed as a JSON null, and read returns null.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }

        String s = reader.nextString();
        synchronized (this) {
            // Whatever time zone the format held before parsing is put back in the finally block,
            // whether parsing succeeded or threw.
            TimeZone originalDefault = timeFormat.getTimeZone();
            try {
                Date utilDate = timeFormat.parse(s);
                return new Time(utilDate.getTime());
            } catch (ParseException e) {
                throw new JsonDataException(7,
                        "Failed parsing '" + s + "' as SQL Time; at path " + reader.getPath(true), e);
            } finally {
                timeFormat.setTimeZone(originalDefault);
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        Time time = (Time) value;
        if (time == null) {
            writer.nullValue();
            return;
        }
        String timeString;
        synchronized (this) {
            timeString = timeFormat.format(time);
        }
        writer.value(timeString);
    }
}
