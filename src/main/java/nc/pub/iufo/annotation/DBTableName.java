/*
 * Class-level annotation carrying a table name, kept at runtime for reflective lookup.
 */
package nc.pub.iufo.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在类上面，对应表名.
 * 
 * 
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBTableName {
	/**
	 * The table name; it is required because it has no default.
	 */
	public String value();
}
