/*
 * Gson factory that, when writing, lifts the members of each @Flatten property's object value into
 * the enclosing JSON object and drops the wrapper key. create scans the type and its superclasses
 * once for annotated fields that the Excluder keeps for serialization, and records their
 * translated names. If there are none, it returns null so Gson uses another factory. The returned
 * adapter writes through the next delegate into a tree, rewrites that tree, then emits it. Reading
 * goes straight to the delegate, so flattened JSON is not folded back into nested objects.
 */
package hr.obnorix.barapp.infrastructure.rest.flatten;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;

public final class FlatteningTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Single shared instance; the factory keeps no state between create calls.
     */
    private static final TypeAdapterFactory instance = new FlatteningTypeAdapterFactory();

    private FlatteningTypeAdapterFactory() { }

    public static TypeAdapterFactory getInstance() { return instance; }

    /**
     * Passed to toArray only so the result is typed String[]; being empty it can be shared.
     */
    private static final String[] emptyStringArray = new String[0];

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        Class<?> rawType = typeToken.getRawType();
        // These kinds cannot carry annotated instance fields of their own, so returning null hands
        // them to the next factory.
        if (rawType == Object.class || rawType == Void.class || rawType.isPrimitive() || rawType.isArray() ||
                rawType.isInterface() || rawType.isAnnotation() || rawType.isEnum() || rawType.isSynthetic())
            return null;

        final FieldNamingStrategy strategy = gson.fieldNamingStrategy();
        final Excluder excluder = gson.excluder();
        final Collection<String> propertiesToFlatten = new HashSet<>();
        // Stops before Object so inherited @Flatten fields count too; the HashSet collapses
        // duplicate names from shadowed fields.
        for (; rawType != Object.class; rawType = rawType.getSuperclass()) {
            // REFL: declared fields
            for (final Field field : rawType.getDeclaredFields()) {
                // The true argument asks whether the field is excluded for serialization, the only
                // direction this adapter changes.
                if (field.isAnnotationPresent(Flatten.class) && !excluder.excludeField(field, true))
                    propertiesToFlatten.add(strategy.translateName(field));
            }
        }
        // No flattened properties means no rewriting is needed, so Gson's own adapter for the type
        // is used unchanged.
        if (propertiesToFlatten.isEmpty())
            return null;

        // nullSafe makes a null value write JSON null and a JSON null read as null, so write and
        // read never see null.
        return new TypeAdapter<T>() {

            // getDelegateAdapter skips this factory, so the delegate is Gson's normal adapter for
            // the type instead of this one again, which avoids endless recursion.
            private final TypeAdapter<T> delegate = gson.getDelegateAdapter(FlatteningTypeAdapterFactory.this, typeToken);

            @Override
            public void write(final JsonWriter out, final T value) throws IOException {
                // Only an object tree is rewritten; any other tree shape is written unchanged.
                final JsonElement tree = delegate.toJsonTree(value);
                if (tree.isJsonObject()) {
                    final JsonObject object = tree.getAsJsonObject();
                    for (final String propertyName : propertiesToFlatten) {
                        final JsonElement flattenedElement = object.get(propertyName);
                        // A property that is absent, JSON null or a primitive is left where it is.
                        if (flattenedElement != null && flattenedElement.isJsonObject()) {
                            final JsonObject flattenedObject = flattenedElement.getAsJsonObject();
                            // Example: {"a":1,"p":{"x":2,"y":3}} with p flattened becomes
                            // {"a":1,"x":2,"y":3}; a lifted key equal to an existing key replaces
                            // that key's value.
                            switch (flattenedObject.size()) {
                                case 0: break;
                                case 1: {
                                    final String key = flattenedObject.keySet().iterator().next();
                                    object.add(key, flattenedObject.remove(key));
                                    break;
                                }
                                default:
                                    // Keys are copied first because removing entries while
                                    // iterating the live keySet would throw
                                    // ConcurrentModificationException.
                                    for (final String key : flattenedObject.keySet().toArray(emptyStringArray))
                                        object.add(key, flattenedObject.remove(key));
                            }
                            // Runs for every object value, the empty one too, so the wrapper key
                            // never survives.
                            object.remove(propertyName);
                        }
                    }

                }
                // Gson's built-in JsonElement adapter streams the rewritten tree to the writer.
                TypeAdapters.JSON_ELEMENT.write(out, tree);
            }

            // Input is read by the delegate as is, with no unflattening.
            @Override
            public T read(final JsonReader in) throws IOException { return delegate.read(in); }

        }.nullSafe();
    }

}
