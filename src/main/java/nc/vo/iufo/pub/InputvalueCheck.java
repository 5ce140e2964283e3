/*
 * Static checks for user-typed strings. One gives a display length in which any char with a
 * non-zero high byte counts as two. The others test that a string holds only ID characters, only
 * digits, or only ASCII letters, or contains nothing outside an allowed name set. Every test
 * returns false for null. The ID, digit and letter tests trim first, and none of the tests rejects
 * an empty string, so an empty or all-space string passes them.
 */
package nc.vo.iufo.pub;

public class InputvalueCheck {
    /**
     * 得到字符串的长度(双字节字符按2计)
     *
     * 字符串为null时返回 -1
     */
    public static int getStrDBLen(String strInput) {
        // -1 marks null input, so it is distinct from the 0 returned for an empty string.
        int iReturn = -1;
        if (strInput != null) {
            iReturn = 0;
            char[] chars = strInput.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (isTwoByteCh(chars[i]))
                    iReturn += 2;
                else
                    iReturn += 1;
            }
        }
        return iReturn;
    }

    /**
     * 功能描述：判断一个字符是否为双字节字符
     * 参数说明：ch 要判断的字符
     * 返回类型：布尔型
     */
    private static boolean isTwoByteCh(char ch) {
        // Tests the high byte of the UTF-16 unit: 'A' (0x0041) gives 0 and counts once, while
        // 0x4E2D gives 0x4E and counts twice, so "ab" plus that char measures 4; every char from
        // 0x0100 up, including Latin letters with accents above that range, counts as two.
        return ((ch >> 8) & 0xff) != 0;
    }

    /**
     * 功能描述：判断字符串是否为合法的ID，只允许包含字母、数字、减号和下划线
     * 入口参数：sId，要判断的字符串
     * 返回类型：布尔型，true表合法，否则不合法
     * 异常处理：无
     */
    public static final boolean isValidId(String sId) {
        if (sId == null)
            return false;
        char[] chars = sId.trim().toCharArray();
        char aChar = 0;
        for (int i = 0; i < chars.length; i++) {
            aChar = chars[i];
            // Letters are limited to ASCII ranges, but Character.isDigit also accepts non-ASCII
            // decimal digits such as full-width ones.
            if ( (aChar < 'a' || aChar > 'z') && (aChar < 'A' || aChar > 'Z') && (!Character.isDigit(aChar)) &&
                    aChar != '-' && aChar != '_') //允许在ID中使用下划线
                return false;
        }
        return true;
    }
    
    public static final boolean isDigit(String sId) {
        if (sId == null)
            return false;
        char[] chars = sId.trim().toCharArray();
        char aChar = 0;
        for (int i = 0; i < chars.length; i++) {
            aChar = chars[i];
            // Any Unicode decimal digit passes, while a sign or decimal point fails, so a true
            // result does not promise an ASCII number.
            if (!Character.isDigit(aChar))
                return false;
        }
        return true;
    }
    
    public static final boolean isLetter(String sId) {
        if (sId == null)
            return false;
        char[] chars = sId.trim().toCharArray();
        char aChar = 0;
        for (int i = 0; i < chars.length; i++) {
            aChar = chars[i];
            if ( (aChar < 'a' || aChar > 'z') && (aChar < 'A' || aChar > 'Z'))
                return false;
        }
        return true;
    }


    /**
     * 该函数是用来通过判断字符串中是否含有特殊字符。
     */
    public static final boolean isValidName(String sName) {
        if (sName == null)
            return false;

        char[] chars = sName.toCharArray();
        char cCur = ' ';
        for (int i = 0; i < chars.length; i++) {
            cCur = chars[i];
            // Character.isLetterOrDigit already admits CJK letters, and isTwoByteCh also admits
            // every char from 0x0100 up, such as full-width punctuation, so only chars below
            // 0x0100 other than letters, digits, underscore, minus, space and parentheses are
            // rejected.
            if ( !Character.isLetterOrDigit(cCur) && cCur != '_' && cCur != '-' && cCur != ' '
                    && cCur != '('
                    && cCur != ')'
                    && !isTwoByteCh(cCur) //允许双字节字符
               )
                return false;
        }
        return true;
    }
}
