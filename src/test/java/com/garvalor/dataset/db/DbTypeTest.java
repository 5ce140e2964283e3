/*
 * Checks the database constant text of two DbType values, and that each DataLoaderStrategy mode
 * answers true only to its own query.
 */
package com.garvalor.dataset.db;

import static org.junit.Assert.*;

import org.junit.Test;

public class DbTypeTest {
	@Test
	public void dbConstants() {
		assertEquals("SQL", DbType.SQLSERVER.toDBConst());
		assertEquals("POSTGRESQL", DbType.POSTGRESQL.toDBConst());
	}

	@Test
	public void loaderModes() {
		assertTrue(new DataLoaderStrategy(DataLoaderStrategy.ENTIRELY).isEntirely());
		assertFalse(new DataLoaderStrategy(DataLoaderStrategy.ENTIRELY).isIncrementally());
		assertTrue(new DataLoaderStrategy(DataLoaderStrategy.INCREMENTALLY).isIncrementally());
		assertFalse(new DataLoaderStrategy(DataLoaderStrategy.INCREMENTALLY).isEntirely());
		// A code that is neither mode answers false to both queries.
		assertFalse(new DataLoaderStrategy(100).isEntirely() || new DataLoaderStrategy(100).isIncrementally());
	}
}
