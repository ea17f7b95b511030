/*
 * Converts java.sql.Date values to and from JSON strings in a "MMM d, yyyy" pattern. FACTORY
 * offers this adapter to the mapper only when the requested raw type is java.sql.Date.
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
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends JsonAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory() {
        @Override
        public final JsonAdapter create(JsonMapper gson, TypeRef type) {
            // Any other type gets null, letting the mapper move on; each match creates a new
            // adapter with its own formatter.
            return type.rawType == java.sql.Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat keeps mutable state and takes month names from the default locale, so read
     * and write both lock this adapter around it.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public java.sql.Date read(JsonReader reader) {
        // Token 9 is consumed with nextNull and mapped to a null date.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }

        String s = reader.nextString();
        synchronized (this) {
            TimeZone originalDefault = dateFormat.getTimeZone();
            try {
                java.util.Date utilDate = dateFormat.parse(s);
                return new java.sql.Date(utilDate.getTime());
            } catch (ParseException e) {
                // A parse failure becomes a JsonDataException carrying the reader's path, with the
                // ParseException kept as its cause.
                throw new JsonDataException(7,
                        "Failed parsing '" + s + "' as SQL Date; at path " + reader.getPath(true), e);
            } finally {
                dateFormat.setTimeZone(originalDefault);
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        java.sql.Date date = (java.sql.Date) value;
        if (date == null) {
            writer.nullValue();
            return;
        }
        String dateString;
        synchronized (this) {
            dateString = dateFormat.format(date);
        }
        writer.value(dateString);
    }
}
