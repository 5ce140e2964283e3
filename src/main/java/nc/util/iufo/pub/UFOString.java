/*
 * Collects string helpers for HTML escaping and unescaping, splitting and joining, number and date
 * text, SQL IN lists, SQL LIKE-style matching and byte-length cuts. The class has no instance
 * fields, so creating a UFOString only gives access to the non-static methods. The only shared
 * state is a SecureRandom that randomString creates on first use under initLock, and one
 * SimpleDateFormat that stringToDate and date2string lock before each use. processWebString and
 * rProcessWebString are a matching pair. isLike hands bracket classes to getPosAfterPercent, which
 * relies on inRange, notInRange and inTheRange. cutSpace, modifyHtml and rProcessWebString are
 * built on replaceStr or uiReplaceStr.
 */
package nc.util.iufo.pub;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.sql.Date;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import uap.ae.pub.util.StringUtil;

/**
 * 常用的字符串处理函数.
 *
 */
public class UFOString {

	/**
	 * randomString creates this on first use through double-checked locking; volatile makes the
	 * new instance visible to other threads once it is set.
	 */
	private static volatile Random randGen = null;
	/**
	 * Monitor held only while randGen is created once.
	 */
	private static Object initLock = new Object();

  private static volatile Collator collator = Collator.getInstance();

  /**
   * Entity texts matching what processWebString writes; JSQUOT is a backslash followed by a double
   * quote, the form written for '"'.
   */
  public static final String LT = "&lt;";
  public static final String GT = "&gt;";
  public static final String SPACE = "&nbsp;";
  public static final String AMP = "&amp;";
  public static final String QUOT = "&quot;";
  public static final String JSQUOT = "\\\"";


	public UFOString() {
	}

  /**
   * Strips ASCII spaces, full-width spaces, "&nbsp;" and commas, in that order.
   */
  public String cutSpace(String s)
  {
      // Mode 2 of replaceStr removes every occurrence; a null s becomes "" at the first call, so
      // the result is never null.
      s = replaceStr(s, " ", 2);
      s = replaceStr(s, "　", 2);
      s = replaceStr(s, "&nbsp;", 2);
      s = replaceStr(s, ",", 2);
      return s;
  }

/**
 * 用sKnife反复切分sMain, 返回切出的各段
 */
  public Vector cutsWord(String sMain, String sKnife)
  {
    Vector vList = new Vector();
    String[] sTemp = new String[2];
    sTemp = cutWord(sMain, sKnife);
    // cutWord returns sMain unchanged in slot 0 on a miss, so the loop runs while a knife is
    // found. "a,,b" with "," adds "a", then "" for the empty piece between the commas; the final
    // miss on "b" ends the loop.
    while (!sTemp[0].equals(sMain))
    {
      vList.addElement(sTemp[0]);
      sMain = sTemp[1];
      sTemp = cutWord(sMain, sKnife);
    }

    // The piece after the last knife is kept unless it is empty, so "a," yields only "a".
    if (!sTemp[0].equals(""))
      vList.addElement(sTemp[0]);

    return vList;
  }

/**
 * 在sMain文本里把sKnife切掉, 返回切分的结果
 */
  public String[] cutWord(String sMain, String sKnife)
  {
    // Splits at the first occurrence only: slot 0 holds the text before it and slot 1 the text
    // after. "x=1=2" with "=" gives "x" and "1=2". When sKnife is empty or absent, both slots hold
    // the whole sMain, and callers read that as a miss. A null argument is treated as "".
    String[] sR = new String[2];

    if (sMain == null)
      sMain = "";

    if (sKnife == null)
      sKnife = "";

    int iLen = sKnife.length();

    if (iLen == 0)
    {
      sR[0] = sMain;
      sR[1] = sMain;
      return sR;
    }

    int i = sMain.indexOf(sKnife);

    if (i == -1)
    {
      sR[0] = sMain;
      sR[1] = sMain;
    }
    else
    {
      sR[0] = sMain.substring(0, i);
      sR[1] = sMain.substring(i + iLen);
    }

    return sR;
  }
/**
 *把段落字符串转为HTML段落标签格式.
 */

  public static String divParagraph(String content) {
        // StringTokenizer treats '\r' and '\n' as separate delimiters and skips empty tokens, so
        // blank lines add no paragraph: "a\r\n\r\nb" gives "<p>a</p><p>b</p>".
        StringTokenizer t = new StringTokenizer(content,"\r\n");
        StringBuffer sb = new StringBuffer();
        while (t.hasMoreTokens()) {
              sb.append("<p>"+t.nextToken()+"</p>");
        }
        return sb.toString();
  }


/**
 * 将input中的"<"替换为"&lt;", ">"替换为"&gt;". <br>
 *
 * Parse the given input string and replace any
 * tags ('<', '>') with corresponding escape
 * values for use in HTML output.
 */
  public static String escapeHTMLTags(String input) {
        // When empty strings are passed in, return input
        if (input == null || input.length() == 0) {
              return input;
        }

        // Initialize the char that will be used to test for tags

      char ch = ' ';

        // Iterate through each char in the string
        StringBuffer buf = new StringBuffer(input.length());
        // Only '<' and '>' are rewritten; '&' and quotes pass through unchanged, unlike
        // processWebString.
        for (int i = 0; i < input.length(); ++i) {
              ch = input.charAt(i);

              // If a tag is encountered then replace it
              if (ch == '<') {
                    buf.append("&lt;");
              } else if (ch == '>') {
                    buf.append("&gt;");
              } else {
                    buf.append(ch);
              }
        }
        return buf.toString();
  }

/**
 将为toCollectStrs数值中的各元素链接在一起,中间加入分隔符strSplict,

 如 strSplict=",", toCollectStrs={"a","b","c"}, 则结果为"a,b,c".
 @param strSplict 分隔字符串.
 @param toCollectStrs 待收集字符串.
 @return 收集好的字符串.
 */
  public static String collect(String strSplict, String[] toCollectStrs) {
        // A null or empty array gives "" before the separator is looked at.
        int nLen = toCollectStrs != null ? toCollectStrs.length : 0;
        if (nLen < 1)
              return "";

        // A null or empty separator falls back to ",".
        if (!(strSplict != null && strSplict.length() > 0))
              strSplict = ",";

        String strCollected = null;

        StringBuffer sbCollected = new StringBuffer();

        // Each non-null element is added with the separator in front, and null entries leave no
        // empty slot. "-" with {"a",null,"b"} builds "-a-b", and dropping the leading separator
        // gives "a-b".
        for (int i = 0; i < nLen; i++) {
              if (toCollectStrs[i] != null)
                    sbCollected.append(strSplict + toCollectStrs[i]);
        }

        if (sbCollected.length() > 0)
              strCollected = sbCollected.substring(strSplict.length());
        else
              strCollected = "";

        return strCollected;
  }

/**

//分割字符串

//@param input ：要分割的字符串
//@param dem ：分割标记
//@param String[]:结果集
 */
  public static String[] explode(String input,String dem)
  {
        Vector v=new Vector();
        // Every char of dem is a delimiter of its own, and runs of delimiters give no empty
        // tokens: "1--2-3" with "-" gives {"1","2","3"}. isDate(String) depends on this.
        StringTokenizer t = new StringTokenizer(input, dem);
        while(t.hasMoreTokens())
              v.addElement(t.nextToken());

        String[] cmd=new String[v.size()];
        for(int i=0;i<cmd.length;i++)
              cmd[i]=(String)v.elementAt(i);
        return cmd;
  }
/**
 去掉字符串里所有的','.
 */
  public static String filterComma(String str) {
      String sRe = "";
      if (str == null) {
            return sRe;
      }

      // Keeps every char except ',', so "1,234.5" gives "1234.5"; null gives "".
      for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch != ',') {
                  sRe = sRe + ch;
            }
      }
      return sRe;
  }






/**
 格式化输出一个Double类型到字符串, 小数位两位.
 */
  public static String formatDbToStr(double dbValue) {
        // Two places: 1234.5 gives "1,234.50".
        return formatDbToStr(dbValue, 2);
  }

/**
 格式化输出一个Double类型到字符串
 @param dbValue double值.
 @param deci_digits 小数位数.
 @return 格式化后的字符串.
 */
  public static String formatDbToStr(double dbValue, int deci_digits)  {
        // Zero, including -0.0, gives an empty string rather than "0.00".
        if (dbValue == 0.0) {
              return "";
        }

      // BigDecimal.valueOf takes the decimal value the double prints as, so 2.675 rounds to 2.68.
      BigDecimal decimal= BigDecimal.valueOf(dbValue);

      // Rounding is done here in decimal, and the pattern then adds thousands separators: 1234.567
      // with 2 digits becomes 1234.57 and prints as "1,234.57".
      decimal = decimal.setScale(deci_digits, BigDecimal.ROUND_HALF_UP);

      DecimalFormat format = new DecimalFormat("#,##0.00");

      // Raising the minimum above the pattern's two fraction digits also raises the maximum, so 4
      // digits print four places. With fewer than two, the value is already rounded to that many
      // places.
      format.setMinimumFractionDigits(deci_digits);
      return format.format(decimal.doubleValue());
  }


/**
 按输入的格式输出数字
 */
  public String formatNum(double dbValue, String sFormat)
  {
    // Works on the absolute value; the sign is put back in front at the end.
    Double dbTemp = new Double(Math.abs(dbValue));
    String[] s = new String[2];
    String[] s1 = new String[2];
    int i = 0;
    // The format is split at its first '.'. s[0] is the integer template, and its length is the
    // minimum integer width unless it is exactly "#". Format "000.00" with 7.25 pads "7" to "007".
    s = cutWord(sFormat, ".");

    String sInt = dbTemp.longValue()+"";

    if (!s[0].equals("#"))
    {
      i = s[0].length() - sInt.length();

      if (i > 0)
      {
        for (int n = 0; n < i; n ++)
          sInt = "0" + sInt;
      }
    }

    // With no '.' or nothing after it, only the integer digits are returned and the fraction is
    // dropped.
    if (s[1].equals("") || sFormat.indexOf(".") < 0)
      return ((long) dbValue < 0 ? "-" : "") + sInt;

    // Plain text with at least one fraction digit, as Double's text reads below 1e7.
    BigDecimal dbPoint = BigDecimal.valueOf(dbTemp.doubleValue()).stripTrailingZeros();
    String sPoint = (dbPoint.scale() < 1 ? dbPoint.setScale(1) : dbPoint).toPlainString();

    // The fraction digits are copied as they stand, not cut or padded to the template: 7.25 with
    // "0.0" gives "7.25", and 7.0 gives "7.0".
    s = cutWord(sPoint, ".");

    return (dbValue < 0 ? "-" : "") + sInt + "." + s[1];
  }
/**
 sKnife 和它的前面从sMain中去掉, 返回

 sMain剩下的文本.
 */
  public String getAftStr(String sMain, String sKnife)
  {
    // Returns the text after the first sKnife. A null sMain gives "", and a null, empty or absent
    // sKnife returns sMain whole: "k=v=x" with "=" gives "v=x".
    if (sMain == null)
    {
      sMain = "";
      return sMain;
    }

    if (sKnife == null)
      return sMain;

    int iLen = sKnife.length();

    if (iLen == 0)
      return sMain;

    int i = sMain.indexOf(sKnife);

    if (i == -1)
      return sMain;
    else
      return sMain.substring(i + iLen);

  }



/**
 * 取sMain中最后一个sKnife后面的文本.

 */
  public String getAftStrEnd(String sMain, String sKnife)
  {
    if (sMain == null)
      return "";

    if (sKnife == null || sKnife.equals(""))
        return sMain;

    try
    {
      // Uses the last occurrence: "a/b/c" with "/" gives "c". When sKnife is absent, sMain comes
      // back unchanged.
      int i = sMain.lastIndexOf(sKnife);
      if (i > -1)
        sMain = sMain.substring(i + sKnife.length());
    }
    catch (Exception e)
    {
       return sMain;
    }

    return sMain;
  }

/**

 在sMain文本里找到sKnife, 返回

 sKnife前面的文本
 */
  public String getBefStr(String sMain, String sKnife)
  {
    if (sMain == null)
    {
      sMain = "";
      return sMain;
    }

    if (sKnife == null)
      return sMain;

    int iLen = sKnife.length();

    if (iLen == 0)
      return sMain;

    // First occurrence: "a/b/c" with "/" gives "a".
    int i = sMain.indexOf(sKnife);

    if (i == -1)
      return sMain;
    else
      return sMain.substring(0, i);
  }


/**
 * 取sMain中最后一个sKnife前面的文本; 找不到sKnife时返回sMain
 */
  public String getBefStrEnd(String sMain, String sKnife)
  {
    if (sMain == null)
      return "";

    if (sKnife == null || sKnife.equals(""))
      return sMain;

    try
    {
      // lastIndexOf gives -1 when sKnife is absent, so substring throws and the catch returns
      // sMain unchanged. When it is found, "a/b/c" with "/" gives "a/b".
      sMain = sMain.substring(0, sMain.lastIndexOf(sKnife));
    }
    catch (Exception e)
    {
      return sMain;
    }

    return sMain;
  }
/**
 * String转换为Date函数.

 */
  public Date getDate(String s)
  {
    try
    {
      // Date.valueOf accepts only the year-month-day form with '-' separators; other text makes it
      // throw, and the catch turns that into null.
      return Date.valueOf(s);
    }
    catch (Exception e)
    {
      return null;
    }
  }

/**
 * String转换为double函数.
 */
  public static double getDouble(String s)
  {
    try
    {
      // Accepts anything Double's string constructor parses, such as "1e3". Null or unparsable
      // text gives 0, so a failure looks the same as a real zero.
      Double dTemp = new Double(s);
      return dTemp.doubleValue();
    }
    catch (Exception e)
    {
      return 0;
    }
  }

/**
 得一个串的链接.

 */
  public String getHref(String sURL, String sCaption)
  {
    return "<a href=\"" + sURL + "\">" + sCaption + "</a>";
  }

/**
 * String转换为int函数.

 */
  public static int getInt(String s)
  {
    try
    {
      // Accepts only an optional sign followed by decimal digits within int range; "1.5",
      // out-of-range values and null all give 0.
      Integer iTemp = new Integer(s);
      return iTemp.intValue();
    }
    catch (Exception e)
    {
      return 0;
    }
  }

/**
 按千分位的规则为字符串加上","号
 */
  public static String getNumComma(String oldValue){
        int i=0,j=0;
        int iTemp=0;
        String temp="";

        String newValue = "";

        // A '-' anywhere marks the value as negative. The first char is dropped as the sign, and
        // the '-' is put back in front at the end.
        String txtValue = oldValue.indexOf("-") < 0 ? oldValue : oldValue.substring(1,oldValue.length());

        int period = txtValue.indexOf(".");

        int len = txtValue.length();

        String head = "";//整数部分
        String tail = "";//小数部分
        int begin=0,
            end=0;

        //整数部分的处理
        temp= period < 0 ? txtValue : txtValue.substring(0,period);
          iTemp = temp.length();
          // Integer digits are grouped from the left: j is the size of the short first group, and
          // i counts the groups plus one. "1234567" has j=1 and i=3, giving "1", "234", "567", so
          // "1,234,567". When the length is a multiple of 3, j is 0 and the first pass takes an
          // empty piece; the head length check stops a comma from going before it, so "123456"
          // gives "123,456".
          j=iTemp % 3;
          i=(iTemp-j) / 3 + 1;


          for(int k2=0;k2<i;k2++){
              end=k2*3 + j;
              begin=end < 3 ? 0 : end-3;

              try{
                  head+=temp.substring(begin,end);

                  if(k2 < i-1 && head.length() > 0){
                      head+=",";
                  }
              }catch(Exception e){

              }
          }

         //小数部分的处理

         temp=period < 0 ? "" : txtValue.substring(period,len);
          // The fraction, starting at its '.', is also grouped in threes from the left, skipping
          // the '.': ".1234" gives ".123,4". A last pass can start past the end, as with ".12" or
          // with no fraction at all; substring then throws and the empty catch ignores it.
          iTemp = temp.length();
          j=iTemp % 3;
          i=(iTemp-j) / 3 + 1;

          if(period >= 0) tail+=".";

          for(int k3=0;k3<i;k3++){
              begin=k3*3 + 1;
              end=begin + 3 > iTemp ? iTemp : begin + 3;

              try{
                  tail+=temp.substring(begin,end);

                  if(end < temp.length()){
                      tail+=",";
                  }
              }catch(Exception e){
              }
          }

          if(oldValue.indexOf("-") < 0) {
              newValue = head + tail;
          }else{
              newValue = "-" + head + tail;
          }

        return newValue;


  }

/**
 此函数时过程Like中的处理函数。含义是当在某个串遇到"["时从该位置在串中的位置，返回对应的"]"位置
 */
  private static int getPosAfterPercent(char ch1 , String str2 , int pos)
  {
    // isLike calls this with pos at a '[' in pattern str2 and ch1 as the text char under test. On
    // a match it returns the index of the closing ']', which isLike's loop then steps past. On no
    // match it returns str2.length()+1, which moves isLike's index past the end so the final check
    // fails. Pattern "a[b-d]e" at pos 1 with 'c' returns 5.
    int endPos = 0 ;
    if(str2 != null && str2.length() > 0 && pos < str2.length())
    {
      String str = str2.substring(pos) ;
      char ch = str.charAt(0) ;
      switch(ch)
      {
        case '[':
        {
          endPos = str.indexOf(']') ;
          if(endPos > -1)
        {
          // After '^', the set runs from index 2 up to the ']'; an empty set, as in "[^]", accepts
          // any char. Without '^', "[]" also accepts any char.
          if(str.charAt(1) == '^')
          {
            if(endPos > 2)
            {
              if(!notInRange(str.substring(2 , endPos) , ch1))
              {
                return str2.length() + 1 ;
              }
            }
            return pos + endPos ;
          }
          else
          {
            if(endPos > 1)
            {
              if(!inRange(str.substring(1 , endPos) , ch1))
              {
                return str2.length() + 1 ;
              }
            }
            return pos + endPos ;
          }
          }
          break ;
        }
        case '_':
        {
          return pos + 1 ;
        }
      }
      // Reached for a '[' with no closing ']' and for any other char; the pattern char must then
      // equal ch1 literally.
      if(ch1 != ch)
        return str2.length() + 1 ;
      else
      {
        if(str.length() > 1)
        {
          return pos ;
        }
      }
    }
    return str2.length() + 1;
  }

  //取一个串左端iLen的一个文本段落, 若有汉字, 判断是否显示
  public static String getSect(String s, int iLen)
  {
    String sTemp = "";
    byte[] bTemp = new byte[iLen];
    int n = 0;

    // Cuts the text to iLen chars, then walks back from byte index iLen-1 of the default-charset
    // encoding and counts negative (non-ASCII) bytes until it meets a non-negative one. An odd
    // count is read as a split double-byte char, and one more char is dropped. If every byte
    // checked is negative, the iLen-char text is returned.
    if (s.length() < iLen)
      return s;

    sTemp = s.substring(0, iLen);
    bTemp = sTemp.getBytes();

    for (int i = 0; i < iLen; i ++)
    {
      if(bTemp[iLen - i - 1]<0)
        n++;
      else
      {
        return n % 2 == 1 ? s.substring(0, iLen - 1) : sTemp;
      }
    }

    return sTemp;
  }
/**
 * 任意类型转换为String
 */
  public String getStr(double d)
  {
    // Zero gives "" in each numeric overload. Other values use Java's default text, so 1.0 gives
    // "1.0" and 1e7 gives "1.0E7".
    if (d == 0)
      return "";

    return d + "";
  }
/**
 * 任意类型转换为String
 */
  public String getStr(int i)
  {
    if (i == 0)
      return "";

    return i + "";
  }
/**
 * 任意类型转换为String
 */
  public String getStr(Object obj)
  {
    try
    {
      // A null obj throws inside the try and becomes "".
      return obj.toString();
    }
    catch (Exception e)
    {
      return "";
    }
  }
/**
 * 任意类型转换为String
 */
  public String getStr(String s)
  {
    // isNull covers null and ""; text made only of whitespace is returned as it is.
    if (isNull(s))
      return "";

    return s;
  }
/**
 * 任意类型转换为String
 */
  public String getStr(Date date)
  {
    if (date == null)
      return "";

    // java.sql.Date prints in the same year-month-day form that getDate parses.
    return date.toString();
  }
/**
 *处理从text area框中得到的值，需要去掉尾部的\r\n

 */
  public static final String getTextAreaValue(String strText)
  {
    if (strText == null)
      return null;

    // Only one trailing "\r\n" is removed; a text ending in a lone "\n" is kept whole.
    if (strText.endsWith("\r\n"))
    {
        return strText.substring(0, strText.length()-2);
    }
    else
    {
        return strText;
    }
  }
/**
 判断一个时间串是否为日期
 */
  public boolean hasDate(String s)
  {
    try
    {
      Date d = null;
      // Same test as getDate: true only when Date.valueOf accepts s.
      d = Date.valueOf(s);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
/**
 取一个串的左端iLen的一个文本段落, 若有汉字, 判断是否显示
 */
  public static String hzLeft(String s, int iLen)
  {
    String sTemp = "";
    byte[] bTemp = new byte[iLen];
    int n = 0;

    // Same steps as getSect, giving the same result for the same inputs.
    if (s.length() < iLen)
      return s;

    sTemp = s.substring(0, iLen);

    bTemp = sTemp.getBytes();

    for (int i = 0; i < iLen; i ++)
    {
      if(bTemp[iLen - i - 1]<0)
        n++;
      else
      {
        return n % 2 == 1 ? s.substring(0, iLen - 1) : sTemp;
      }
    }

    return sTemp;

  }
/**
 //链接字符串

//@param input ：要链接的字符串
//@param dem ：链接标记
//@param String:结果
*/

  public static String implode(String input[], String dem)
  {

        String strComb="";

        // Each element is followed by dem, so {"a","b"} with "," builds "a,b," before the trim. A
        // null element appears as "null".
        for(int i=0;i<input.length;i++) {
          strComb += input[i]+dem;
        }

        // Drops the trailing dem. An empty input array makes substring throw unless dem is empty.
        return strComb.substring(0,strComb.length()-dem.length());
  }

  private static boolean inRange(String s , char ch)
  {
    // An empty set accepts everything. A set containing '-' anywhere is read as one range from its
    // first char to its last, so "a-z" spans a to z and "ab-d" spans a to d. Otherwise each char
    // is a single allowed value.
    if(s == null || s.length() == 0)
    {
      return true ;
    }

    if(s.indexOf("-") > -1)
    {
      return inTheRange(ch , s.charAt(0) , s.charAt(s.length() - 1)) ;
    }
    else
    {
      for(int i = 0 ; i < s.length() ; i++)
      {
            if(inTheRange(ch , s.charAt(i) , s.charAt(i)))
            {
              return true ;
            }
      }
    }
    return false ;
  }

  private static boolean inTheRange(char ch , char ch1 , char ch2)
  {
    // Inclusive bounds on char codes; a single-char test passes the same char as both bounds.
    if(ch >= ch1 && ch <= ch2)
      return true ;
    else
      return false ;
  }

/***
* 是否日期，1，3，5，7，8，10，12月为大月

(31天)，其他为小月(30天)，2月分闰年平年，闰年29天
* 平年28天。每四年一个闰年
*/
  private static boolean isDate(int year,int month,  int day)
  {
    boolean bFourYear = false;

    // Days 1 to 28 pass for every month. Days 29 and 30 pass for every month except February. Day
    // 31 passes only for the seven long months. February 29 needs only year % 4 == 0.
    if (month < 1 || month > 12 || day < 1 || day > 31)
      return false;

    if (day <= 28)
      return true;

    if (month == 2)
    {
      if (day == 29)
      {
        return ((year % 4) == 0 ) ? true : false  ;   //是 闰年
      }
      else
      {
        return false;
      }

    }

    if (day < 31)
      return true;

    if (month == 1 ||
             month == 3 ||
             month == 5 ||
             month == 7 ||
             month == 8 ||
             month == 10 ||
             month == 12)
    {
      return true;
    }

    return false;
  }

 /*是，返回真值；否，返回假值
  2000-2-29
 */
  public static boolean isDate(String d)
  {
    try
    {
      // explode drops empty tokens, so "4--2-9" parses like "4-2-9". Fewer than three parts,
      // non-numeric parts or a null d all throw and are caught as false; parts after the day are
      // ignored.
      String s[] = explode(d, "-");

      int year = Integer.parseInt(s[0]);
      int month = Integer.parseInt(s[1]);
      int day = Integer.parseInt(s[2]);

      return isDate(year, month, day);
    }
    catch (Exception e)
    {
      return false;
    }
  }

/**
 判断一个字符串是否为浮点数
 */
  public static boolean isDouble(String s)
  {
    try
    {
      // Same parse as getDouble, so "NaN", "Infinity" and "1e3" all count as doubles.
      Double dTemp = new Double(s);
      return true;
    }
    catch(Exception e)
    {
      return false;
    }
  }
/**
 是否Email地址.
 @param sEmail Email地址.
 @return 是，返回真值；否，返回假值
 */
  public static boolean isEMail(String sEmail)
  {
    int firstAt = 0, lastAt = 0, lastDot = 0;
    // Holds when there is exactly one '@', it is not the first char, and the last '.' of the
    // whole string comes after it.
    firstAt = sEmail.indexOf("@");
    lastAt = sEmail.lastIndexOf("@");
    lastDot = sEmail.lastIndexOf(".");

    return (firstAt > 0 && lastAt == firstAt && firstAt < lastDot);
  }
/**
 判断一个字符串是否为整数
 */
  public static boolean isInt(String s)
  {
    try
    {
      // Integer(String) does not trim, so " 12" gives false; values beyond int range also give
      // false.
      Integer iTemp = new Integer(s);
      return true;
    }
    catch(Exception e)
    {
      return false;
    }
  }

/**
 * 是否为字母或数字.
 * @param value String.
 * @return boolean.
 */
  public static boolean isLetterOrDigit(String value) {
        // Letters must be ASCII, but Character.isDigit also accepts other Unicode digits such as
        // full-width ones. An empty string gives true.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i ++) {
            if ((chars[i] >= 'a' && chars[i] <= 'z') ||
                (chars[i] >= 'A' && chars[i] <= 'Z') ||
                Character.isDigit(chars[i]))
                continue;
            else
                return false; // 有一个字符不符合，立即返回false
        }
        return true; // 都符合，返回true
    }



  /**
   * Matches str1 against the pattern str2 in the style of SQL LIKE. '%' skips to the next
   * occurrence of the following pattern char, '_' takes any one char, '[...]' takes one char from
   * a set or range, and '[^...]' takes one char outside it. After '%' only the first occurrence
   * from the current position is tried, or the last one when that char ends the pattern; there is
   * no other backtracking. Text left over after the pattern fails the match.
   */
  public static boolean isLike(String str1 , String str2)
  {
    // An empty str1 matches only an empty or null str2, or "%".
    if(str1 == null || str1.length() == 0 )
    {
      if(str2 == null || str2.length() == 0)
      {
        return true ;
      }
      else
      {
        return str2.equals("%") ;
      }
    }

    char ch1 ;
    int str1Pos = 0 ;
    String strTemp = null ;
    int i = 0;

    for(i = 0 ;  i < str2.length(); i++)
    {
      //超出了第一个字符串的长度说明在前面就找不到相同的字符
      if(str1Pos >= str1.length())
      {
        // The text ran out before the pattern did, so only a final '%' can still match: "ab"
        // matches "ab%" but not "ab_".
        if(str2.charAt(i) == '%' && i == str2.length() - 1)
        {
          return true;
        }
        return false;
      }

      switch(ch1 = str2.charAt(i))
      {
        case '%':
        {
          if(i < str2.length() - 1)
          {
            char ch2 = str2.charAt(++i);
            // The char after '%' is looked up literally from str1Pos. When it is the last pattern
            // char, the search uses the last occurrence in the whole text so the match can end
            // there: "abcb" against "%b" finds index 3 and matches.
            str1Pos = i == str2.length() - 1 ? str1.lastIndexOf(ch2) : str1.indexOf(ch2, str1Pos);

            if(str1Pos == -1)
            {
              return false;
            }
            str1Pos ++;
          }
          else
          {
            // A '%' that ends the pattern accepts whatever text is left.
            return true;
          }
          break;
        }
        case '_':
        {
          str1Pos ++;
          break;
        }
        case '[':
        {
          // getPosAfterPercent moves i to the closing ']' on a match, or past the pattern's end on
          // a failure, and the check after the loop then returns false.
          i = getPosAfterPercent(str1.charAt(str1Pos) , str2 , i);
          //如果没有找到相应的"]"，或者在[]之中的
          //字符不是符合要求的实际字符的话则失败。

          str1Pos ++;
          break;
        }
        default :
        {
          // Any other pattern char must equal the current text char exactly, with case counted.
          if (inTheRange(str1.charAt(str1Pos), ch1, ch1))
          {
            str1Pos ++;
          }
          else
          {
            return false;
          }

          break ;
        }
      }

    }
    // A normal loop end leaves i equal to str2.length(), while a failed bracket leaves it larger.
    // The text must also be fully used: "abc" against "ab" gives false.
    if(i == str2.length())
      return str1Pos == str1.length() ;
    return false ;
  }
/**
 是否空串.
 */
  public static boolean isNull(String s)
  {
    // Whitespace-only text does not count as null here; isEmpty treats it as empty.
    return (s == null || s == "" || s.length() == 0);
  }

  /**
   * True for null, for "" and for text made only of Character.isWhitespace chars, so " \t" is
   * empty but a no-break space is not.
   */
  public static boolean isEmpty(String str) {
        if (str == null) {
            return true; // 空返回true
        }
        for (int i = 0; i < str.length(); i++) {
            if (! Character.isWhitespace(str.charAt(i))) {
                return false; // 有一个字符不属于空白，均立即返回false
            }
        }
        return true; // 都符合，返回true
    }

  public static String left(String s, int i)
  {
    // Returns the first i chars, or s whole when it has no more than i.
    if (s.length() > i)
      return s.substring(0,i);
    else
      return s;
  }

  //修改HTML文件, 防止入侵
  public String modifyHtml(String sHtml)
  {
    // Matching is case-insensitive and the replacement is lowercase, so "<TD>" becomes "< td>".
    String[] sMark = {"table", "script", "td", "tr", "style"};

    for (int i = 0; i < sMark.length; i ++)
    {
      // The replacement is not empty, so uiReplaceStr replaces every case-insensitive match and
      // "<script>" becomes "< script>". Closing tags are handled by the second call, because
      // "</td" does not contain "<td".
      sHtml = uiReplaceStr(sHtml, "<" + sMark[i], "< " + sMark[i]);
      sHtml = uiReplaceStr(sHtml, "</" + sMark[i], "< /" + sMark[i]);
    }

    return sHtml;
  }

  private static boolean notInRange(String s, char ch)
  {
    // Mirror of inRange: true when ch lies outside the set. getPosAfterPercent calls it only for a
    // set that is not empty.
    if(s == null || s.length() == 0)
    {
      return true ;
    }

    if(s.indexOf("-") > -1)
    {
      return !inTheRange(ch , s.charAt(0) , s.charAt(s.length() - 1)) ;
    }
    else
    {
      for(int i = 0 ; i < s.length() ; i++)
      {
        if(inTheRange(ch , s.charAt(i) , s.charAt(i)))
        {
          return false ;
        }
      }
    }
    return true ;
  }

/**
  * 如果obj转换为String有错, 或结果为空, 则返回sMark
*/
  public String nullToMark(Object obj, String sMark)
  {
    try
    {
      // Covers a null obj, whose toString throws, and an empty toString result; a whitespace-only
      // result is returned as it is.
      String sTemp = obj.toString();
      if (sTemp == null || sTemp.length() <= 0)
        return sMark;

      return sTemp;
    }
    catch (Exception e)
    {
      return sMark;
    }
  }


  /**
   * Passes both arguments straight to StringUtil.splitArray and returns its result.
   */
  public static <T> List<List<T>> splitArray(T[] arrs, int perLength){
	  return StringUtil.splitArray(arrs, perLength);
  }


  /**
   * Only null is mapped to ""; every other string comes back unchanged.
   */
  public static String nullToStr(String str){
	  if(str == null ){
		  return "";
	  }
	  return str;
  }

  //加html标记及转义字符

  public static String processWebString(String s){
        if (s == null){
              return null;
        }

        // '"' becomes backslash-quote (JSQUOT), not &quot;. rProcessWebString turns this output
        // back for these five chars.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
              char c = s.charAt(i);
              if (c == '<') {
                    sb.append("&lt;");
              } else if (c == '>') {
                    sb.append("&gt;");
              } else if (c == ' ') {
                    // Each space becomes &nbsp;, so runs of spaces keep their width in HTML.
                    sb.append("&nbsp;");
              } else if (c == '&') {
                    // Encoding '&' as well means text that already holds "&lt;" comes out as
                    // "&amp;lt;". rProcessWebString then restores the original "&lt;" rather than
                    // "<".
                    sb.append("&amp;");
              } else if (c == '"') {
                    sb.append("\\\"");
              } else {
                    sb.append(c);
              }
        }
        return sb.toString();
    }

    /**
     * Puts a backslash before every single quote so the text can sit inside a single-quoted script
     * string: it's becomes it\'s.
     */
    public static String processScriptSingleQuote(String s){
              if (s == null){
                    return null;
              }

              StringBuffer sb = new StringBuffer();
              char oldChar = '\'';

              for (int i = 0; i < s.length(); i++) {
                    char curChar = s.charAt(i);
                    if (curChar == oldChar) {
                          sb.append("\\");
                          sb.append(curChar);
                    } else{
                          sb.append(curChar);
                    }
              }
              return sb.toString();
        }


  /**
   * Builds length chars, each a digit half the time and otherwise a letter, lower-cased half the
   * time. Digits are therefore as common as all letters together. A length below 1 gives null.
   */
  public static final String randomString(int length){
        if (length < 1){
              return null;
        }

        // Create a pseudo random number generator
        if (randGen == null){
              synchronized (initLock){
                    if (randGen == null){
                          randGen = new SecureRandom();
                    }
              }
        }



        // Create an array of random chars.
        char[] randBuffer = new char[length];
        for (int i=0; i<randBuffer.length; i++)
        {
              if (randGen.nextBoolean())
              {
                  // nextInt(26) is 0 to 25, so this gives 'A' to 'Z'; a second coin flip picks
                  // lower case.
                  char nextLetter = (char)('A' + (randGen.nextInt(26)));
                  if(randGen.nextBoolean())
                  {
                      nextLetter = Character.toLowerCase(nextLetter);
                  }
                  randBuffer[i] = nextLetter;
              }
              else
              {
                  randBuffer[i] = (char)('0' + randGen.nextInt(10));
              }
        }

        return new String(randBuffer);
  }


  /**
    * replaceSpc
    *

    *
    * @param   haystack  the name String of haystack.
    * @param   needle    the name String of needle.
    * @param   replace   the name String of replace.
    * @return  the name String replaced.
    */

  public static String replaceSpcCharacter(String haystack,
                                               String needle,
                                               String replace){
        // Each search goes on from just after the last replacement, so replaced text is not
        // searched again: "aab" with "ab"->"b" gives "ab". An empty needle leaves haystack as it is.
        if ((haystack == null) || (needle == null) || (replace == null) || needle.length() == 0 || needle.equals(replace)){
            return haystack;
        }

        int pos = 0;
        while (true){
            pos = haystack.indexOf(needle, pos);
            if (pos > -1) {
                haystack = haystack.substring(0, pos) +
                           replace +
                           haystack.substring(pos + needle.length());
                // Moving past the inserted text stops a replacement that contains needle from
                // being matched again; "a" to "aa" would otherwise never end.
                pos += replace.length();
            }
            else
                return haystack;
        }
  }

/**
 * 去除sMain中所有的sTrim; iWay为1时对sTrim之后的剩余部分递归处理,
 * 其他值时对去除后拼接的串递归处理.<br>

 */
  public static String replaceStr(String sMain, String sTrim, int iWay){
        int i = 0;
        int iLen = sTrim.length();

        if (sMain == null || sMain.equals(""))
              return "";

        if (sTrim == null || sTrim.equals(""))
              return sMain;

        i = sMain.indexOf(sTrim);

        // Both modes remove every occurrence. Mode 1 recurses only on the text after a match, so
        // pieces joined across a match are not searched again: "aabb" without "ab" gives "ab".
        // Other modes recurse on the joined result, so the same input gives "".
        if (i > -1)    {
              if (iWay == 1)
                    sMain = sMain.substring(0,i) + replaceStr(sMain.substring(i + iLen), sTrim, iWay);
              else {
                    sMain = sMain.substring(0,i) + sMain.substring(i + iLen);
                    sMain=replaceStr(sMain, sTrim, iWay);
              }
        }
        return sMain;
  }
/**
 * 用sRul字符串替换sMain中的sTrim字符串, sRul为空时直接去除sTrim.
 */
  public static String replaceStr(String sMain, String sTrim, String sRul)
  {
      int i = 0;
      int iLen = sTrim.length();

      if (sMain == null || sMain.equals(""))
            return "";

      if (sTrim == null || sTrim.equals(""))
            return sMain;

      if (sRul == null) sRul = "";

      // A null or empty sRul means plain deletion, which is handed to mode 2 of the int overload.
      if (sRul.equals("")) return replaceStr(sMain, sTrim, 2);

      i = sMain.indexOf(sTrim);

      // Replaces the first match and recurses only on the text after it, so inserted sRul is never
      // searched again: "aa" with "a" replaced by "ab" gives "abab".
      if (i > -1)
        sMain = sMain.substring(0,i) + sRul + replaceStr(sMain.substring(i + iLen), sTrim, sRul);

      return sMain;

  }
/**
 取一个串的右端i个字符
 */
  public static String right(String s, int i)
  {
    // Returns the last i chars, or s whole when it has no more than i.
    if (s.length() > i)
      return s.substring(s.length() - i);
    else
      return s;
  }

/**
 还原html转义字符, 用于处理HTTP上传的特殊字符
 */
  public static String rProcessWebString(String s)
  {
        if (s == null){
              return null;
        }

        // Text from '&' to ';' is buffered and replaced by its char when it is one of the five
        // entities, matched case-insensitively; any other buffered text is kept as it was.
        // processWebString's backslash-quote is turned back into '"' at the end.
        StringBuffer sb = new StringBuffer();
        StringBuffer temp = new StringBuffer();

        boolean isSpec = false;
        for (int i = 0; i < s.length(); i++) {
              char c = s.charAt(i);
              if (c == '&') {
                    // A second '&' before any ';' flushes the pending text unchanged and starts a
                    // new entity, so "a&b&lt;" gives "a&b<".
                    if (isSpec) sb.append(temp);
                    isSpec = true;
                    temp.setLength(0);
              }

              if (isSpec) {
                    temp.append(c);
              } else {
                    sb.append(c);
              }

              if (isSpec && c == ';') {
                    isSpec = false;
                    String t = temp.toString();
                    if (t.equalsIgnoreCase("&lt;")){
                          sb.append('<');
                    } else if (t.equalsIgnoreCase("&gt;")) {
                          sb.append('>');
                    } else if (t.equalsIgnoreCase("&quot;")) {
                          sb.append('"');
                    } else if (t.equalsIgnoreCase("&amp;")) {
                          sb.append('&');
                    } else if (t.equalsIgnoreCase("&nbsp;")) {
                          sb.append(' ');
                    } else {
                          sb.append(t);
                    }
              }
        }
        // Text still pending at the end, such as a trailing "&x", is kept unchanged.
        if (isSpec) sb.append(temp);
        // This runs after entity decoding, so any backslash-quote in the input becomes '"', not
        // only one written by processWebString.
        return replaceStr(sb.toString(),"\\\"","\"");
  }


  public static final String toHex(byte[] hash)
  {
        // Two lowercase hex digits per byte: masking with 0xff gives 0 to 255, and values under 16
        // get a leading '0', so {0x0A,(byte)0xFF} gives "0aff".
        StringBuffer buf = new StringBuffer(hash.length * 2);
        for (int i = 0; i < hash.length; i++){
              if (((int)hash[i]&0xff) < 0x10){
                    buf.append("0");
              }
              buf.append(Long.toString((int)hash[i]&0xff,16));
        }

        return buf.toString();
  }

/**
 将汉字字符串转为小写表示
 */
    public static String toHzLowerCase(String strin)
    {
      String temp = "";

      try
      {
        // Decodes the default-charset bytes as GB2312 and lower-cases the result. It then
        // re-encodes in GB2312 and reads those bytes as ISO-8859-1, so each GB2312 byte becomes
        // one char of the result. Any exception returns strin unchanged.
        temp = new String(strin.getBytes(), "GB2312");
        temp = temp.toLowerCase();
        return new String(temp.getBytes("GB2312"), "ISO8859_1");
      }
      catch(Exception e)
      {
        return strin;
      }
    }

    /**
     * 比较汉字字符串,根据当前语言环境的排序规则比较
     * @para str1 String
     * @para str2 String
     * @return int
     */
    public static int compareHZString(String str1, String str2) {
        // Null sorts before any string and two nulls are equal; otherwise a Collator for the
        // default locale decides the order, so results depend on the JVM's locale.
        if (str1 == null && str2 == null) {
            return 0;
        }
        if (str1 == null && str2 != null) {
            return -1;//str1在前面

        }
        if (str1 != null && str2 == null) {
            return 1; //str2在前面
        }
        Collator co = Collator.getInstance();
        return co.compare(str1, str2);
    }

/**
 数据类型转换函数.
 */
  public static int toInt(String s)
  {
    try
    {
      // Differs from getInt only by the explicit check for null or empty; both give 0 for null,
      // empty or bad text.
      if (s == null || s.equals(""))
        return 0;
      else
      {
        Integer n = new Integer(s);
        return n.intValue();
      }
    }
    catch (Exception e)
    {
      return 0;
    }

  }

/**
 在sMain文本里把sTrim去除, 若存在的话<br>

 查找时忽略大小写

 */
  public static String uiReplaceStr(String sMain, String sTrim, int iWay)
  {
    int i = 0;
    int iLen = sTrim.length();

    // Positions are found in the lower-cased copies but cut from the original sMain, so text
    // outside the matches keeps its case.
    String sTempMain = sMain.toLowerCase();
    String sTempTrim = sTrim.toLowerCase();


    if (sMain == null || sMain.equals(""))
      return "";

    if (sTrim == null || sTrim.equals(""))
      return sMain;

    i = sTempMain.indexOf(sTempTrim);

    if (i > -1)
    {
      // The modes match replaceStr: mode 1 recurses only on the text after the match, and other
      // modes recurse on the joined result.
      if (iWay == 1)
        sMain = sMain.substring(0,i) +
                uiReplaceStr(sMain.substring(i + iLen), sTrim, iWay);
      else
      {
        sMain = sMain.substring(0,i) + sMain.substring(i + iLen);
        sMain = uiReplaceStr(sMain, sTrim, iWay);
      }
    }

    return sMain;

  }

  /**
   * Case-insensitive form of replaceStr with a replacement: each match, whatever its case, becomes
   * sRul exactly as given, and a null or empty sRul deletes through the int overload. "A<TD>" with
   * "<td" replaced by "< td" gives "A< td>".
   */
  public static String uiReplaceStr(String sMain, String sTrim, String sRul)
  {
    int i = 0;
    int iLen = sTrim.length();

    String sTempMain = sMain.toLowerCase();
    String sTempTrim = sTrim.toLowerCase();


    if (sMain == null || sMain.equals(""))
      return "";

    if (sTrim == null || sTrim.equals(""))
      return sMain;

    if (sRul == null)
      sRul = "";

    if (sRul.equals(""))
      return uiReplaceStr(sMain, sTrim, 2);

    i = sTempMain.indexOf(sTempTrim);

    if (i > -1)
      sMain = sMain.substring(0,i) + sRul + uiReplaceStr(sMain.substring(i + iLen), sTrim, sRul);

    return sMain;

  }


    /**
     * getSubStr
     *
     *
     * @param   strSrcStr  the name String of strSrcStr.
     * @param   maxByteLen the value int of maxByteLen.
     * @return  the name String getted.
     *
     */

    public static String getSubStr(String strSrcStr,int maxByteLen)
    {
        String strReturnStr = null;

        // Drops chars from the end one at a time until the bytes counted as removed reach the
        // excess over maxByteLen, counting 2 for a char that encodes to more than one byte. With
        // two bytes per Chinese char, "ab中文" is 6 bytes; maxByteLen 4 gives an excess of 2, so
        // dropping "文" yields "ab中". Null input gives null.
        if (strSrcStr != null)
        {
            strReturnStr = strSrcStr;
            byte bytesSrcStr[] = strSrcStr.getBytes();

            if(bytesSrcStr.length>maxByteLen)
            {
                int iCutLen = bytesSrcStr.length-maxByteLen;
                int nCuttedLen = 0;

                while (nCuttedLen<iCutLen)
                {
                    int iCurLen = strReturnStr.length();
                    String strStrLastIndexOne = strReturnStr.substring(iCurLen-1);

                    if (strStrLastIndexOne.getBytes().length > strStrLastIndexOne.length())
                    {
                        nCuttedLen +=2;
                    }
                    else
                    {
                        nCuttedLen +=1;
                    }
                    strReturnStr = strSrcStr.substring(0,iCurLen-1);
                }
            }
        }
        return strReturnStr;
    }

  /**
   * Null counts as "" and both sides are trimmed, so null, "" and "  " are all equal; case still
   * matters.
   */
  public static boolean compareString(String str1, String str2) {
      if (str1 == null)
          str1 = "";

      if (str2 == null)
          str2 = "";

      str1 = str1.trim();
      str2 = str2.trim();

      return str1.equals(str2);
  }

  /**
   * Builds a SQL IN list such as ('a','b'), doubling each single quote so O'Neil becomes
   * 'O''Neil'. Null elements are skipped.
   */
  public static String getSqlStrByArr(String[] strArr) {
      if (strArr == null || strArr.length == 0) {
          return "";
      }

      StringBuilder sb = new StringBuilder("('");

      for ( int i=0; i<strArr.length; i++ ) {
          if ( strArr[i] != null && strArr.length > 0 ) {
              // 单引号转义, 防止SQL注入
              sb.append( strArr[i].replace("'", "''") ).append("','");
          }
      }

      // Removes the ",'" left after the last element. If every element was null, the buffer holds
      // only "('", this empties it, and the empty check returns "".
      sb.delete( sb.length()-2,sb.length() );

      return ( sb.length() == 0 ) ? "" : sb.append(")").toString();
  }

  /**
   * Numbers go in unquoted: {1,2,3} gives "(1,2,3)"; a null or empty array gives "".
   */
  public static String getSqlStrByArr(int[] intArr) {
      if (intArr == null || intArr.length == 0) {
          return "";
      }

      StringBuilder sb = new StringBuilder("(");

      for ( int i=0; i<intArr.length; i++ ) {
          sb.append( intArr[i] ).append(",");
      }

      sb.delete( sb.length()-1,sb.length() );

      return ( sb.length() == 0 ) ? "" : sb.append(")").toString();
  }

  /**
   * A null or empty list gives ""; otherwise the quoting and null skipping are those of the
   * String[] form.
   */
  public static String getSqlStrByStrList(List<String> list) {
      if (list == null || list.size() == 0) {
          return "";
      }

      return UFOString.getSqlStrByArr(list.toArray(new String[0]));
  }

  /***************************************************************************
   * 路径中含有\..\之类的目录跳转时返回false
   */
  public static boolean testJFileChooserPath(String fileStr) {
      if (fileStr == null) {
          return false;
      }

      // The regex must match the whole path, and its .* ends let it find a backslash, one or more
      // dots and another backslash anywhere, so "C:\a\..\b" and "C:\a\.\b" both give false.
      String regex = ".*\\\\[\\.]+\\\\.*";

      return !Pattern.matches( regex,fileStr );
  }

  /**
   * SimpleDateFormat keeps working state in the instance, so both methods below lock it around
   * each parse or format.
   */
  private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");

  /**
   * Uses the pattern above; null, empty or unparsable text gives null. The format is lenient by
   * default, so out-of-range fields such as month 13 roll over instead of failing.
   */
  public static java.util.Date stringToDate(String dateString){
      if (StringUtils.isEmpty(dateString)){
          return null;
      }
      try {
          synchronized(simpleDateFormat){
              return simpleDateFormat.parse(dateString);
          }
      } catch (ParseException e) {
          return null;
      }
  }

  /**
   * Writes the same pattern that stringToDate reads, so the two can round-trip; a null date gives
   * null.
   */
  public static String date2string(java.util.Date date){
      if (date==null){
          return null;
      }
      synchronized(simpleDateFormat){
          return simpleDateFormat.format(date);
      }
  }
}
