/*
 * Checks InputvalueCheck: getStrDBLen counts the Chinese character as 2 and é as 1, and gives -1
 * for null. isValidId and isDigit ignore surrounding spaces. isValidName accepts Chinese text,
 * spaces, parentheses, hyphen and underscore, but not a semicolon.
 */
package nc.vo.iufo.pub;

import static org.junit.Assert.*;

import org.junit.Test;

public class InputvalueCheckTest {

	@Test
	public void lengthsAndCharacterClasses() {
		assertEquals(3, InputvalueCheck.getStrDBLen("a中"));
		assertEquals(1, InputvalueCheck.getStrDBLen("é"));
		assertEquals(0, InputvalueCheck.getStrDBLen(""));
		assertEquals(-1, InputvalueCheck.getStrDBLen(null));
		assertTrue(InputvalueCheck.isValidId(" a-Z_9 "));
		assertFalse(InputvalueCheck.isValidId("a.b"));
		assertFalse(InputvalueCheck.isValidId(null));
		assertTrue(InputvalueCheck.isDigit(" 123 "));
		assertFalse(InputvalueCheck.isDigit("1a"));
		assertTrue(InputvalueCheck.isLetter("abC"));
		assertFalse(InputvalueCheck.isLetter("ab1"));
		assertTrue(InputvalueCheck.isValidName("报表 (a-b_1)"));
		assertFalse(InputvalueCheck.isValidName("a;b"));
		assertFalse(InputvalueCheck.isValidName(null));
	}
}
