/*
 * Database kinds; toDBConst returns the constant's name, except SQLSERVER, which gives "SQL".
 */
package com.garvalor.dataset.db;

public enum DbType {
	ORACLE, DB2, SQLSERVER, SYBASE, HSQLDB, MYSQL, POSTGRESQL, GBASE, ALCEDO, INFORMIX, UNKNOWN;
	
	public String toDBConst() {
		if (this == DbType.SQLSERVER) {
			return "SQL";
		}
		return this.name();
	}
	
}
