/*
 * Method annotation carrying a string for performance monitoring, kept at runtime.
 */
package nc.pub.iufo.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于性能监控.
 * 
 * 
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PerfWatch {
	/**
	 * A required label; it has no default value.
	 */
	public String value();
}
