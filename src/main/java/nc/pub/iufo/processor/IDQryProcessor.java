/*
 * Collects the first column of every row, read as a string, into an array in row order; a query
 * with no rows gives an empty array.
 */
package nc.pub.iufo.processor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nc.jdbc.framework.processor.BaseProcessor;

public class IDQryProcessor extends BaseProcessor{
	private static final long serialVersionUID = 803213224379610245L;
	@Override
	public Object processResultSet(ResultSet rs) throws SQLException {
		List<String> lstIds = new ArrayList<String>();
		while(rs.next()){
			lstIds.add(rs.getString(1));
		}
		// Passing a zero-length array lets toArray allocate a String[] of exactly the list's size.
		return lstIds.toArray(new String[0]);
	}
}
