/*
 * Reads and writes java.sql.Timestamp by delegating to a java.util.Date adapter supplied by
 * SqlTimestampFactory, so timestamps take whatever JSON form that adapter produces.
 */
package app.json.sqltypes;

import jsonmap.JsonAdapter;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;
import jsonstream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends JsonAdapter<Timestamp> {
    public final static SqlTimestampFactory FACTORY = new SqlTimestampFactory();

    public final JsonAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(JsonAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        Date date = dateAdapter.read(in);
        // A null from the delegate stays null; otherwise the millisecond value is wrapped in a new
        // Timestamp.
        return (date != null) ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends Date, so the value is passed straight through to the delegate, null
        // included.
        dateAdapter.write(out, value);
    }
}
