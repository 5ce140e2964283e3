/*
 * Holds the description of one form input field: name, data type, length, whether it is required
 * or enabled, the kind of input control, drop-down items, default value, and an error flag with
 * its message. Type and interface type are plain ints meant to take the constants below, but the
 * setters accept any int. validate() accepts every state and getEntityName() returns null.
 */
package nc.vo.iufo.pub;

import nc.vo.pub.ValidationException;
import nc.vo.pub.ValueObject;

public class InputContentVO extends ValueObject{
	//名称
	private String name;	
	//字段类型
	private int type;
	
	//长度
	private int len;  
	
	//是否必须输入
	private boolean bMustInput = false;
	
	//输入的类型
	private int interfaceType = 0; 
	
	//下拉框的值
	private String[] items;
	
	//主要用途
	private String func;
	
	//字段的缺省值
	private String value;

	//数据验证状态
	private boolean bError = false;
	
	//提示信息
	private String errMessage;
	
	//是否允许输入
	private boolean bEnabled = true;

	//取值标识
	private String id;

	//码表关联类型
	private String codeId;
	//字段类型	
	public final static int CHAR = 0; //字符
	/**
	 * Numeric order is CHAR 0, REAL 1, CODE 2, LOGIC 3, which differs from the declaration order
	 * here.
	 */
	public final static int CODE = 2; //码表
	public final static int REAL = 1;//数值	
	public final static int LOGIC = 3;//逻辑型 
	
	//输入类型
	public final static int TEXTFIELD = 0;//输入框
	public final static int CHOICE = 1;//下拉选择框
	public final static int CHECKBOX = 2;//复选框
	public final static int TEXTPASSWORD = 3;//密码框
	
	public String getCodeId() {
		return codeId;
	}

	/**
	 * Defaults to true, while the error flag and the must-input flag default to false.
	 */
	public boolean getEnabled() {
		return bEnabled;
	}

	public String getEntityName() {
		return null;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public boolean getErrState() {
		return bError;
	}

	public String getFunc() {
		return func;
	}

	public String getId() {
		return id;
	}

	public int getInterfaceType() {
		return interfaceType;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to it show in this object.
	 */
	public String[] getItems() {
		return items;
	}

	public int getLen() {
		return len;
	}

	public boolean getMustInput() {
		return bMustInput;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setCodeId(String aCodeId) {
		codeId = aCodeId;
	}

	public void setEnabled(boolean aEnabled) {
		bEnabled = aEnabled;
	}

	public void setErrMessage(String aErrMessage) {
		errMessage = aErrMessage;
	}

	/**
	 * Sets only the flag; the message set by setErrMessage is kept apart, so clearing the flag
	 * leaves the old text in place.
	 */
	public void setErrState(boolean aErr) {
		bError = aErr;
	}

	public void setFunc(String aFunc) {
		func = aFunc;
	}

	public void setId(String aId) {
		id = aId;
	}

	public void setInterfaceType(int aInterfaceType) {
		interfaceType = aInterfaceType;
	}

	/**
	 * Keeps the caller's array reference, not a copy.
	 */
	public void setItems(String[] aItems) {
		items = aItems;
	}

	public void setLen(int aLen) {
		len = aLen;
	}

	public void setMustInput(boolean aMust) {
		bMustInput = aMust;
	}

	public void setName(String aName) {
		name = aName;
	}

	public void setType(int aType) {
		type = aType;
	}

	public void setValue(String aValue) {
		value = aValue;
	}

	public void validate() throws ValidationException {
	}

}
