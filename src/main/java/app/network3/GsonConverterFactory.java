/*
 * Builds converters for a given Java type. Both kinds look up a TypeAdapter for the type through
 * the shared GsonHelper and pair it with that helper. Request bodies use GsonRequestBodyConverter
 * and responses use p_2.
 */
package app.network3;

import json.GsonHelper;
import json.TypeAdapter;

import com.google.firebase.messaging.p_2;
import com.google.gson.reflect.TypeToken;

import rest.Converter;
import rest.ConverterFactory;
import rest.RequestOptions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends ConverterFactory {
    public final GsonHelper gson;

    public GsonConverterFactory(GsonHelper gson) {
        this.gson = gson;
    }

    @Override
    public Converter requestConverter(Type type) {
        // Only the type chooses the adapter for request bodies.
        TypeAdapter adapter = this.gson.getAdapter(new TypeToken(type));
        GsonHelper helper = this.gson;
        return new GsonRequestBodyConverter(helper, adapter);
    }

    @Override
    public Converter responseConverter(Type type, Annotation[] annotationArr, RequestOptions requestOptions) {
        // The annotations and request options are not read, so every response of the same type
        // gets the same kind of converter.
        TypeAdapter adapter = this.gson.getAdapter(new TypeToken(type));
        GsonHelper helper = this.gson;
        return new p_2(helper, adapter);
    }
}
