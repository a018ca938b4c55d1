/*
 * Field marker, kept at runtime, whose object value FlatteningTypeAdapterFactory merges into the
 * enclosing JSON object when writing.
 */
package hr.obnorix.barapp.infrastructure.rest.flatten;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Flatten { }
