/*
 * Pins UFOString's text, number, date, HTML, LIKE-pattern and SQL-list helpers and UFODouble's
 * tolerant comparison and rounding. Most cases sit at the edges: nulls, empty input, values past a
 * range and numbers that sit awkwardly in binary.
 */
package nc.util.iufo.pub;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class UFOStringTest {

	@Test(timeout = 10000)
	public void stringHelpers() {
		// A null separator means a comma and nulls are skipped, so an all-null array gives an
		// empty string.
		assertEquals("a,c", UFOString.collect(null, new String[] { "a", null, "c" }));
		assertEquals("a;c", UFOString.collect(";", new String[] { "a", "c" }));
		assertEquals("", UFOString.collect(",", new String[] { null }));
		assertArrayEquals(new String[] { "a", "b", "c" }, UFOString.explode("a,,b;c", ",;"));
		assertEquals("a, b", UFOString.implode(new String[] { "a", "b" }, ", "));
		// The replacement is one left-to-right pass, so the b put in for ab is not matched again
		// with the preceding a.
		assertEquals("ab", UFOString.replaceSpcCharacter("aab", "ab", "b"));
		assertEquals("it''s", UFOString.replaceSpcCharacter("it's", "'", "''"));
		assertEquals("ab", UFOString.replaceSpcCharacter("ab", "", "x"));
		// &nbsp; entities, spaces and commas are all removed.
		assertEquals("12345", new UFOString().cutSpace("1&nbsp;234, 5"));
		assertEquals("abc", new UFOString().getAftStrEnd("abc", "xy"));
		assertTrue(UFOString.isEMail("john.smith@example.com"));
		assertEquals("ab", UFOString.left("abc", 2));
		assertEquals("bc", UFOString.right("abc", 2));
		assertEquals("abc", UFOString.left("abc", 5));
		// The count is the number of removal passes: one pass turns aabb into ab, and a second
		// removes that ab too.
		assertEquals("ab", UFOString.replaceStr("aabb", "ab", 1));
		assertEquals("", UFOString.replaceStr("aabb", "ab", 2));
		assertEquals("axb", UFOString.replaceStr("aabb", "ab", "x"));
		assertEquals("aXc", UFOString.uiReplaceStr("aBc", "b", "X"));
		// Inner empty pieces are kept, but nothing is returned after the trailing comma.
		assertEquals(Arrays.asList("a", "", "b"), new UFOString().cutsWord("a,,b,", ","));
		assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3)),
				UFOString.splitArray(new Integer[] { 1, 2, 3 }, 2));
		assertTrue(UFOString.compareString(" a ", "a"));
		assertTrue(UFOString.compareString(null, " "));
	}

	@Test
	public void numberHelpers() {
		// Digits are grouped in threes outward from the point, on both sides.
		assertEquals("1,234,567.123,4", UFOString.getNumComma("1234567.1234"));
		assertEquals("-1,234", UFOString.getNumComma("-1234"));
		assertEquals("123,456", UFOString.getNumComma("123456"));
		assertEquals("1,234.50", UFOString.formatDbToStr(1234.5));
		assertEquals("-1,234.6", UFOString.formatDbToStr(-1234.56, 1));
		// Rounding is half up on the decimal value: 2.675 and 1.005 are stored just below their
		// halves, yet both round up.
		assertEquals("2.68", UFOString.formatDbToStr(2.675));
		assertEquals("1.01", UFOString.formatDbToStr(1.005, 2));
		// Zero gives an empty string.
		assertEquals("", UFOString.formatDbToStr(0));
		assertEquals("12.5", new UFOString().formatNum(12.5, "##.#"));
		assertEquals("003", new UFOString().formatNum(3.25, "000."));
		assertEquals("7", new UFOString().formatNum(7, "#"));
		assertEquals("007", new UFOString().formatNum(7, "000"));
		assertEquals("-0.5", new UFOString().formatNum(-0.5, "#.#"));
		assertEquals("-005.5", new UFOString().formatNum(-5.5, "000.0"));
		// Large values are written in plain digits, not in exponent form.
		assertEquals("12345678.5", new UFOString().formatNum(12345678.5, "#.#"));
		assertEquals("-3000000000", new UFOString().formatNum(-3e9, "#"));
		assertEquals(2.5, UFOString.getDouble("2.5"), 0);
		assertEquals(0, UFOString.getDouble("x"), 0);
		assertEquals(7, UFOString.getInt("7"));
		assertEquals(0, UFOString.toInt(""));
		assertTrue(UFOString.isInt("-3"));
		assertFalse(UFOString.isInt("2147483648"));
		assertTrue(UFOString.isDouble("1e3"));
		assertFalse(UFOString.isDouble("1,5"));
	}

	@Test
	public void dateHelpers() {
		// Months and days need no leading zero. The cases cover a leap day in a century year
		// divisible by 400, the same day in a common year, and months of 30 and 31 days.
		assertTrue(UFOString.isDate("2000-2-29"));
		assertFalse(UFOString.isDate("2001-2-29"));
		assertTrue(UFOString.isDate("2001-8-31"));
		assertTrue(UFOString.isDate("2023-10-31"));
		assertTrue(UFOString.isDate("2023-12-31"));
		assertFalse(UFOString.isDate("2001-4-31"));
		assertFalse(UFOString.isDate("2001-1-32"));
		assertFalse(UFOString.isDate("2001-13-5"));
		assertFalse(UFOString.isDate("2001-4"));
		assertEquals(java.sql.Date.valueOf("2001-04-05"), new UFOString().getDate("2001-4-5"));
		assertNull(new UFOString().getDate("5.4.2001"));
		String text = "2024/02/29 13:45:10.123";
		// Only the slash form with time and milliseconds parses, and date2string writes it back
		// unchanged.
		assertEquals(text, UFOString.date2string(UFOString.stringToDate(text)));
		assertNull(UFOString.stringToDate("2024-02-29"));
		assertNull(UFOString.stringToDate(""));
		assertNull(UFOString.date2string(null));
	}

	@Test
	public void htmlHelpers() {
		String html = "<a href=\"x\">&</a>";
		// Spaces become &nbsp; and double quotes gain a backslash.
		assertEquals("&lt;a&nbsp;href=\\\"x\\\"&gt;&amp;&lt;/a&gt;", UFOString.processWebString(html));
		assertEquals(html, UFOString.rProcessWebString(UFOString.processWebString(html)));
		// Entity names match in any case, while unknown entities and a bare & pass through
		// unchanged.
		assertEquals("<&\"", UFOString.rProcessWebString("&LT;&amp;&quot;"));
		assertEquals("AT&T &copy; <Tom & Jerry", UFOString.rProcessWebString("AT&T &copy; &lt;Tom & Jerry"));
		// A space after < breaks up script and style tags, and the tag name is lowered.
		assertEquals("< script>< /script>< style>", new UFOString().modifyHtml("<script></script><style>"));
		assertEquals("< script\nsrc=x>", new UFOString().modifyHtml("<SCRIPT\nsrc=x>"));
		assertEquals("&lt;b&gt;&", UFOString.escapeHTMLTags("<b>&"));
		assertEquals("<p>a</p><p>b</p>", UFOString.divParagraph("a\r\n\r\nb"));
		assertEquals("a\\'b", UFOString.processScriptSingleQuote("a'b"));
		assertNull(UFOString.processWebString(null));
	}

	@Test
	public void likeMatching() {
		// Patterns follow SQL LIKE rules plus bracketed sets, ranges and negation, and a pattern
		// must cover the whole string.
		String[] match = { "a%d_", "a_c%", "a[a-c]c%", "a[^x]c%", "a[bq]c%", "%e", "abcd%" };
		String[] miss = { "a%x", "a[c-d]c%", "a[^b]c%", "b%", "abcde_", "abcd", "_", "%d" };
		for (String p : match)
			assertTrue(p, UFOString.isLike("abcde", p));
		for (String p : miss)
			assertFalse(p, UFOString.isLike("abcde", p));
		assertTrue(UFOString.isLike("", null));
		assertTrue(UFOString.isLike("", "%"));
		// This succeeds only if %c can move past the first c to the last one.
		assertTrue(UFOString.isLike("abcabc", "%c"));
	}

	@Test
	public void sqlLists() {
		// Values are quoted, with inner quotes doubled and nulls skipped. With no non-null value,
		// or a null array, the result is empty rather than ().
		assertEquals("('a','O''Neil')", UFOString.getSqlStrByArr(new String[] { "a", null, "O'Neil" }));
		assertEquals("", UFOString.getSqlStrByArr(new String[] { null }));
		assertEquals("", UFOString.getSqlStrByArr((String[]) null));
		assertEquals("(1,2,3)", UFOString.getSqlStrByArr(new int[] { 1, 2, 3 }));
		assertEquals("('x')", UFOString.getSqlStrByStrList(Arrays.asList("x")));
		assertEquals("", UFOString.getSqlStrByStrList(null));
	}

	@Test
	public void ufoDouble() {
		// By default a gap of 8e-6 counts as equal but 2e-5 does not, and a third argument sets
		// the decimal places compared.
		assertTrue(UFODouble.equals(1.000001, 1.000009));
		assertFalse(UFODouble.equals(1.00001, 1.00003));
		assertTrue(UFODouble.equals(1.01, 1.02, 1));
		assertEquals(0, UFODouble.compare(2.0, 2.000001));
		assertEquals(1, UFODouble.compare(2.1, 2.0));
		assertEquals(-1, UFODouble.compare(2.0, 2.1, 2));
		assertEquals(0, UFODouble.compare(2.0, 2.01, 1));
		assertEquals(2.68, UFODouble.getDoubleValue(2.675), 0);
		assertEquals(1.01, UFODouble.getDoubleValue(1.005), 0);
		assertEquals(1.3, UFODouble.getDoubleValue(1.25, 1), 0);
	}
}
