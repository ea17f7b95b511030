/*
 * Builds a SqlTimestampAdapter only when java.sql.Timestamp is requested, fetching the mapper's
 * own java.util.Date adapter at that moment to delegate to.
 */
package app.json.sqltypes;

import jsonmap.AdapterFactory;
import jsonmap.JsonMapper;
import jsonmap.JsonAdapter;

import typeinfo.TypeRef;

import java.sql.Timestamp;

public class SqlTimestampFactory implements AdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public final <T> JsonAdapter<T> create(JsonMapper gson, TypeRef<T> typeToken) {
        Class<T> rawType = (Class<T>) typeToken.rawType;
        // Returning null tells the mapper this factory does not handle the type.
        if (rawType != Timestamp.class) return null;

        final JsonAdapter<java.util.Date> dateTypeAdapter = gson.getAdapter(new TypeRef<java.util.Date>(
                java.util.Date.class));

        return (JsonAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
    }
}
