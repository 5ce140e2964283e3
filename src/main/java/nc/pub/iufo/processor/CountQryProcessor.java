/*
 * Turns a query result into one count: the int in the first column of the first row, or 0 when
 * there are no rows.
 */
package nc.pub.iufo.processor;

import java.sql.ResultSet;
import java.sql.SQLException;

import nc.jdbc.framework.processor.BaseProcessor;

public class CountQryProcessor extends BaseProcessor{

	private static final long serialVersionUID = 803213224379610245L;

	@Override
	public Object processResultSet(ResultSet rs) throws SQLException {
		int iCount = 0;
		// Only the first row is read; any later rows are ignored.
		if (rs.next())
			iCount = rs.getInt(1);
		return iCount;
	}
}
