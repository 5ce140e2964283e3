/*
 * Base for database helpers: it converts objects to and from Java-serialized bytes, optionally
 * gzip-compressed, and doubles single quotes in SQL text. It also hands out connections and a
 * lazily created JDBC session. The session is cached per instance until release drops it, so
 * callers get it, use it, then release, as getDBType does.
 */
package nc.bs.iufo;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import nc.jdbc.framework.ConnectionFactory;
import nc.jdbc.framework.JdbcSession;
import nc.jdbc.framework.PersistenceManager;
import nc.jdbc.framework.crossdb.CrossDBConnection;
import nc.jdbc.framework.exception.DbException;

public class DataManageObjectIufo {

	/**
	 * Data source name passed to ConnectionFactory; it stays null with the no-argument
	 * constructor.
	 */
	private String dbName;

	public DataManageObjectIufo() {
	}

	public DataManageObjectIufo(String dbName) {
		this.dbName = dbName;
	}

	/**
	 * 将byte[]数组转化为一个java对象 参数: byte[] 字节数组 返回: 对应的java对象
	 */
	protected Object convertBytesToObject(byte[] bytes) {

		return convertBytesToObject(bytes, false);

	}

	/**
	 * 将byte[]数组转化为一个java对象 参数: bDecomp 是否需要进行解压缩 byte[] 字节数组 返回: 对应的java对象
	 */
	protected Object convertBytesToObject(byte[] bytes, boolean bDecomp) {

		// Empty input or a first byte of zero counts as "no object" and yields null without
		// deserializing.
		if (bytes == null || bytes.length == 0 || bytes[0] == 0)
			return null;

		Object val = null;
		try {

			ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
			GZIPInputStream gzin = null;
			ObjectInputStream in = null;
			// bDecomp must match the bComp used when writing; a mismatch makes the object stream
			// fail with an IOException, which is logged and gives null.
			if (bDecomp) {
				gzin = new GZIPInputStream(byteIn);
				in = new ObjectInputStream(gzin);
			} else {
				in = new ObjectInputStream(byteIn);
			}
			val = in.readObject();

			if (byteIn != null)
				byteIn.close();
			if (gzin != null)
				gzin.close();
			if (in != null)
				in.close();
		} catch (ClassNotFoundException e) {
			AppDebug.debug(e);
		} catch (IOException e) {
			AppDebug.debug(e);
		}
		// Null whenever deserialization failed.
		return val;
	}

	/**
	 * 将java对象转化为byte[]数组 参数: obj: java对象 返回: 对应的字节数组
	 */
	protected byte[] convertObjectToBytes(Object obj) {

		return convertObjectToBytes(obj, false);

	}

	/**
	 * 将java对象转化为byte[]数组 参数: obj: java对象 bComp: 是否需要进行压缩 返回: 对应的字节数组
	 */
	protected byte[] convertObjectToBytes(Object obj, boolean bComp) {
		if (obj == null)
			return null;

		byte[] bytes = null;
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			GZIPOutputStream gzout = null;
			ObjectOutputStream out = null;

			if (bComp) {
				gzout = new GZIPOutputStream(byteOut);
				out = new ObjectOutputStream(gzout);
			} else {
				out = new ObjectOutputStream(byteOut);
			}

			out.writeObject(obj);
			out.flush();
			if (out != null)
				out.close();
			if (gzout != null)
				gzout.close();
			// The streams are closed before toByteArray so the gzip trailer is written; reading
			// the buffer earlier would give truncated compressed data.
			bytes = byteOut.toByteArray();
			if (byteOut != null)
				byteOut.close();
		} catch (IOException e) {
			AppDebug.debug(e);
		}
		// Null for null input or after an IOException.
		return bytes;

	}

	protected String convertSQL(String sql) {
		String newSql = null;
		// Each single quote is doubled, e.g. "it's" becomes "it''s"; null or text without a quote
		// is returned as is.
		if (sql != null && sql.indexOf("'") >= 0) {
			StringBuffer buf = new StringBuffer();
			char cDelimiter = '\''; // SQL delimiter
			for (int i = 0; i < sql.length(); i++) {
				char c = sql.charAt(i);
				buf.append(c);
				if (c == cDelimiter)
					// sequence ' followed by ' to be treated as a single.
					buf.append(cDelimiter);
			}
			newSql = buf.toString();
		} else
			newSql = sql;

		return newSql;
	}

	/**
	 * 获得数据库连接 返回: 数据库连接
	 * 
	 * @exception java.sql.SQLException
	 */
	protected Connection getConnection() throws SQLException {
		CrossDBConnection con = (CrossDBConnection) ConnectionFactory.getConnection(dbName);

		// Turns off SQL translation and automatic timestamps on the connection; the cast requires
		// the factory to return a CrossDBConnection.
		con.enableSQLTranslator(false);
		con.setAddTimeStamp(false);

		return con;
	}
	private PersistenceManager sessionManager = null;
	private JdbcSession jdbcsession = null;

	protected JdbcSession getJdbcsession() throws DbException {
		// The session is created once per instance and reused until release clears the field.
		if( jdbcsession == null ){
			sessionManager = PersistenceManager.getInstance();
			jdbcsession = sessionManager.getJdbcSession();
			jdbcsession.setAddTimeStamp(false);
		}
		return jdbcsession;
	}

	protected void release(){
		try {
			// Clearing the field first means the next getJdbcsession builds a fresh session even
			// if releasing the manager throws.
			jdbcsession = null;
			sessionManager.release();
		} catch (Exception e) {
			// Ignore the exception
		}
	}

    /**
     * 取得DB类型
     * @return String
     */
    public String getDBType(){
		try {
	        // The session is released in finally whether the lookup succeeds or not, and any
	        // failure returns "sqlserver".
	        int iDBType = getJdbcsession().getDbType();
	        return getStrDBType(iDBType);
		} catch (Exception e) {
		} finally{
			release();
		}
        return "sqlserver";

    }

    private String getStrDBType(int iDBType){
        String strDBType = null;

        // Numeric codes from getDbType map to names; unlisted codes fall back to "sqlserver", the
        // same as the failure path.
        switch(iDBType){
            case 0:
               strDBType = "db2";
                break;
            case 1:
               strDBType = "oracle";
                break;
            case 2:
               strDBType = "sqlserver";
                break;
            case 7:
                strDBType = "postgresql";
                 break;
            case 9:
              strDBType = "alcedo";
               break;
            
            default:
               strDBType = "sqlserver";
        }

        return strDBType;
    }
}
