/*
 * Holds one key of a ReferLink graph with lazily created Vector lists of its parent and child
 * keys; ReferLink keeps the two sides consistent by updating both nodes of each link.
 */
package com.garvalor.util.map;

import com.garvalor.iufo.pub.tools.DeepCopyUtilities;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.List;
import java.util.Vector;

public class ReferNode<E> implements Serializable, Cloneable {
	private static final long serialVersionUID = 4824145752049254339L;
	private E value = null;
	private List<E> parent = null;
	private List<E> children = null;

	public ReferNode() {

	}

	public ReferNode(E value) {
		if (value == null)
			throw new IllegalArgumentException("value is null.");
		this.value = value;
	}

	public E getValue() {
		return value;
	}

	/**
	 * Builds a new array typed by the value's runtime class on each call, so changing it does not
	 * touch the list; an absent list yields an empty array, never null.
	 */
	public E[] getChildren() {
		if (children == null) {
			return (E[]) Array.newInstance(value.getClass(), 0);
		}
		E[] arr = (E[]) Array.newInstance(value.getClass(), children.size());
		return children.toArray(arr);
	}

	public E[] getParent() {
		if (parent == null)
			return (E[]) Array.newInstance(value.getClass(), 0);
		E[] arr = (E[]) Array.newInstance(value.getClass(), parent.size());
		return parent.toArray(arr);
	}

	public boolean containChild(E value) {
		return children == null ? false : children.contains(value);
	}

	public boolean containParent(E value) {
		return parent == null ? false : parent.contains(value);
	}

	/**
	 * Does not check for duplicates; ReferLink calls containChild before linking.
	 */
	public void addChild(E child) {
		if (child == null)
			return;
		if (children == null)
			children = new Vector<E>();
		children.add(child);
	}

	/**
	 * List.remove drops only the first equal element.
	 */
	public void removeChild(E child) {
		if (child == null || children == null)
			return;
		children.remove(child);
	}

	public void addParent(E r) {
		if (r == null)
			return;
		if (parent == null)
			parent = new Vector<E>();
		parent.add(r);
	}

	public void removeParent(E r) {
		if (r == null || parent == null)
			return;
		parent.remove(r);
	}

	public void clear() {
		if (children != null)
			children.clear();
		if (parent != null)
			parent.clear();
	}

	public boolean isLeaf() {
		return (children == null || children.size() <= 0);
	}

	/**
	 * A node whose parent list was never created or has been emptied counts as a root; isLeaf
	 * applies the same rule to children.
	 */
	public boolean isRoot() {
		return (parent == null || parent.size() <= 0);
	}

	public String toString() {
		return value.toString();
	}
	
	/**
	 * Deep-copies the lists and the value through DeepCopyUtilities after super.clone, which alone
	 * would leave the lists shared.
	 */
	public Object clone(){
		ReferNode copy = null;
		try{
			copy = (ReferNode) super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		copy.children = (List<E>)DeepCopyUtilities.getDeepCopy(children);
		copy.parent = (List<E>) DeepCopyUtilities.getDeepCopy(parent);
		copy.value = (E)DeepCopyUtilities.getDeepCopy(value);
		return copy;
	}
}
