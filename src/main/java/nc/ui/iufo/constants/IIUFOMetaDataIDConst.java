/*
 * Holds seven fixed metadata identifiers as compile-time String constants. Code that reads them
 * gets the text copied in when it is compiled, so changing one needs those readers to be
 * recompiled.
 */
package nc.ui.iufo.constants;

public class IIUFOMetaDataIDConst {
	
	//此元数据id只适用于报表，进行区分报表、文本型报表和电子表格型报表
	//报表
	public static final String REPORT = "e4e50462-4fe9-4e0c-8933-4cad2996fe9c";
	
	
	//文本型报表
	public static final String UFOEREPORT = "8b2ff825-ea21-444f-bb00-55830f6961dd";
	
	//电子表格型报表
	public static final String UFOESMART = "0e719edd-a04d-4997-8f0b-ea7f83706bc6";
	
	
	//任务档案
	public static final String TASK = "b503332e-ed70-4265-b0da-fd6941051bc7";
	
	//汇总方案
	public static final String TOTALSCHEME = "47712127-ff00-43bc-aef5-693985ef0fc4";
	
	//校验方案
	public static final String CHECKSCHEME = "e5da2ab2-7d8d-4cc3-8bfd-5f6d168ae7eb";
	
	//任务计划
	public static final String SCHEDULE = "1017f4a3-d77f-4459-a6b2-f0ee32b67ed7";
}
