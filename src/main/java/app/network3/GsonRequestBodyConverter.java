/*
 * Serialises an object to JSON with its TypeAdapter into an in-memory buffer. It then wraps the
 * bytes in a RequestBody tagged as UTF-8 JSON.
 */
package app.network3;

import json.GsonHelper;
import json.TypeAdapter;

import jsonstream.JsonWriter;

import common.SinkOutputStream;

import rest.Converter;
import rest.RequestBody;

import netmodel.MediaType;

import netutil.MediaTypes;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import bytes.Buffer;
import bytes.ByteString;

public final class GsonRequestBodyConverter implements Converter {
    /**
     * Parsed once and shared by every body that this class builds.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaTypes.parse("application/json; charset=UTF-8");
    public final GsonHelper gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(GsonHelper gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public Object convert(Object obj) {
        Buffer buffer = new Buffer();
        // The UTF-8 writer matches the charset declared in MEDIA_TYPE_JSON.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new SinkOutputStream(2, buffer), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, obj);
        // Closing flushes characters held by the writers into the buffer. Reading the buffer
        // before this step could miss the end of the JSON.
        jsonWriter.close();
        // Reads size bytes, which is the whole serialised body.
        ByteString content = buffer.readByteString(buffer.size);
        return new RequestBody(MEDIA_TYPE_JSON, content);
    }
}
