package uap.pub.ae.meta.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 元数据模型注解
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MetaModel {
	/**
	 * 元数据的名称，默认值
	 */
	String title();

	/**
	 * 资源文件目录
	 */
	String resDir() default "";

	/**
	 * 资源文件ID
	 */
	String resID() default "";

	/**
	 * 功能描述
	 */
	String description() default "";
	
	/**
	 * 图标
	 */
	String icon() default "";
}
