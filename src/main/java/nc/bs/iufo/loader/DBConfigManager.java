package nc.bs.iufo.loader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import nc.jdbc.framework.ConnectionFactory;
import nc.pub.iufo.annotation.Inject;

public class DBConfigManager<T> extends BasicConfigManager<T> {
    
    private String dbName;
    
    /**
     * Filled from the config property "tableName" because the annotation gives no property name.
     */
    @Inject
    private String tableName;

	public Collection<T> load() throws ConfigException {

        return null;
    }

	@Override
	public <E>Collection<E> loadAs(Class<? extends E> clazz) throws ConfigException {
		if(clazz == null) throw new ConfigException("input class is null");
		
		StringBuffer sql = new StringBuffer("select ");
		// Columns come from the class's own declared fields, in declaration order. Static and
		// final fields are skipped; " from <tableName>" follows the columns.
		Field[] flds = clazz.getDeclaredFields();
		for(int i = 0; i < flds.length; i++) {
			flds[i].setAccessible(true);
			if (Modifier.isFinal(flds[i].getModifiers()) ||
					Modifier.isStatic(flds[i].getModifiers()))
				continue;
			
			if (sql.length() > "select ".length())
				sql.append(", ");
			sql.append(flds[i].getName());
		}
		sql.append(" from " + tableName);
		
		// One clazz object a row (clazz needs a no-arg constructor), each field filled from the
		// column of its name.
		Collection<E> result = new ArrayList<E>();
		try (Connection conn = ConnectionFactory.getConnection(dbName);
				Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery(sql.toString())) {
			while (rs.next()) {
				E obj = clazz.getDeclaredConstructor().newInstance();
				for (Field fld : flds) {
					if (!Modifier.isFinal(fld.getModifiers()) && !Modifier.isStatic(fld.getModifiers()))
						fld.set(obj, rs.getObject(fld.getName()));
				}
				result.add(obj);
			}
		} catch (Exception e) {
			throw new ConfigException(sql.toString(), e);
		}
		return result;

	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
