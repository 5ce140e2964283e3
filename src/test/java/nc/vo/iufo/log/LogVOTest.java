/*
 * Checks that a LogSearchCondVO built from a LogVO copies its fields and gives the same
 * condToString as the log. That string holds unit, operation type, start date, end date and
 * result, each after an @.
 */
package nc.vo.iufo.log;

import static org.junit.Assert.*;

import org.junit.Test;

public class LogVOTest {

	@Test
	public void searchConditionFromALog() {
		LogVO log = new LogVO();
		log.setUnitId("u1");
		log.setOperType(LogVO.OPE_TYPE_ALL);
		log.setStartDate("2024-01-01");
		log.setEndDate("2024-01-31");
		log.setOpeResult(LogVO.OP_FAILURE);
		log.setComputerName("pc");
		log.setDate("d");
		log.setTime("t");
		log.setNote("n");
		log.setUserName("user");
		LogSearchCondVO cond = new LogSearchCondVO(log);
		assertEquals("@u1@type_all@2024-01-01@2024-01-31@-1", cond.condToString());
		assertEquals(log.condToString(), cond.condToString());
		assertEquals("pc d t n user", String.join(" ", cond.getComputerName(), cond.getDate(), cond.getTime(),
				cond.getNote(), cond.getUserName()));
		assertFalse(cond.isLoadTopRecord());
		// When unset, unit and type print as null, the dates as empty and the result as 0.
		assertEquals("@null@null@@@0", new LogSearchCondVO().condToString());
	}
}
