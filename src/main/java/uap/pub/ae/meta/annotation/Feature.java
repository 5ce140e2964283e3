package uap.pub.ae.meta.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解类： 顺序号，编号，名称，描述
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Feature {
	/**
	 * 属性的顺序号
	 */
	int sequenceNumber() default 0;

	/**
	 * 属性编码
	 */
	String code() default "";

	/**
	 * 属性名称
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
	 * 属性描述
	 */
	String description() default "";
	
	/**
	 * 数据类型
	 */
	int dataType() default 0;
	
	/**
	 * 属性的数据内容的取值方法，参考IMetaElement定义方法
	 */
	String valueMethod() default "";
	
	/**
	 * 属性的显示属性的方法，参考IMetaElement定义方法
	 */
	String displayValueMethod() default "";
	
	/**
	 * 允许在界面展示和数据获取的时候展示，true：允许；false：不允许
	 */
	boolean visible() default true;
}
