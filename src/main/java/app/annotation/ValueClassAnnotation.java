/*
 * Runtime-visible annotation naming a class, plus a nullSafe flag defaulting to true.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueClassAnnotation {
   Class value();

   boolean nullSafe() default true;
}
