/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.garvalor.util.map;

public interface IRefer {
}
