/*
 * Annotation for fields and methods that marks a bean to inject, kept at runtime for reflection.
 */
package nc.pub.iufo.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于注入bean对象.
 * 
 */
@Documented
@Target({ ElementType.FIELD, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
	// Optional property name; it is an empty string when omitted.
	public String property() default "";
}
