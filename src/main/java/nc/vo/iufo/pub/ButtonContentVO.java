/*
 * Describes one report toolbar button: its display name, id, link address and submitted form name,
 * plus flags for grouping, enabled state and submission. A new button starts enabled, not a group,
 * and with its submit value set to the text false. The class only stores values; it has no
 * behavior of its own.
 */
package nc.vo.iufo.pub;

import nc.vo.pub.ValidationException;
import nc.vo.pub.ValueObject;

/**
 * 功能： 报表按钮组太VO类
 */
public class ButtonContentVO extends ValueObject {

    private String name;  //按钮名字

    private String id;    //按钮id

    private String url;   //按钮链接地址

    /**
     * Kept as text, not boolean. setSubmit stores any string it is given without checking.
     */
    private String bSubmit = "false"; //标识是否提交

    private boolean bClosed = false;  //指示按钮是否为组

    private boolean bEnabled = true;  //指示按钮是否有效

    private String func;   //WEB按钮的提交到服务器端的FORM名

    public ButtonContentVO() {
        super();
    }

    /**
     * Returns the group flag held in bClosed.
     */
    public boolean getClosed() {
        return bClosed;
    }

    public boolean getEnabled() {
        return bEnabled;
    }

    /**
     * Returns null, so no entity name is given for this value object.
     */
    public String getEntityName() {
        return null;
    }

    /**
     * 功能：返回提交到服务器端的FORM名
     */
    public String getFunc() {
        return func;
    }

    /**
     * 功能：返回按钮ID
     */
    public String getId() {
        return id;
    }

    /**
     * 功能：返回Name
     */
    public String getName() {
        return name;
    }

    /**
     * 功能：返回提交的值
     */
    public String getSubmit() {
        return bSubmit;
    }


    /**
     * 功能：返回按钮链接地址
     */
    public String getURL() {
        return url;
    }

    public void setClosed(boolean aClosed) {
        bClosed = aClosed;
    }

    public void setEnabled(boolean aEnabled) {
        bEnabled = aEnabled;
    }

    public void setFunc(String aFunc) {
        func = aFunc;
    }

    public void setId(String aId) {
        id = aId;
    }

    public void setName(String aName) {
        name = aName;
    }

    public void setSubmit(String aSubmit) {
        bSubmit = aSubmit;
    }

    public void setURL(String aURL) {
        url = aURL;
    }

    /**
     * Makes no checks, so it never throws.
     */
    public void validate() throws ValidationException {
    }
}
