/*
 * Field annotation holding one string for internationalization, kept at runtime for reflection.
 */
package nc.pub.iufo.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在属性上面,用于国际化.
 * 
 * 
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface I18N {
	/**
	 * A required value; there is no default.
	 */
	public String value();
}
