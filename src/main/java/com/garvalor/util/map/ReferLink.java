/*
 * Keeps a graph of keys in which each key may have several parents and children, with one
 * ReferNode per key in a Hashtable. refer links a child to a parent, creates any missing nodes and
 * refuses a link that would close a cycle. remove unlinks a key from both sides before dropping
 * it. getRoots, getLeafs and order read the links back; order walks level by level from the roots,
 * so a key follows all of its parents.
 */
package com.garvalor.util.map;

import com.garvalor.iufo.pub.tools.DeepCopyUtilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ReferLink<E> implements Serializable, Cloneable {
	private static final long serialVersionUID = 3629563805591883465L;
	/**
	 * Maps each key to its node; nodes store neighbour keys, not node references, so every link
	 * lookup goes back through this map.
	 */
	private Map<E, ReferNode<E>> hashRefers = new Hashtable<E, ReferNode<E>>();

	public ReferLink() {
	}

	public boolean add(E key) {
		if (key == null)
			return false;
		
		ReferNode<E> r = hashRefers.get(key);
		if (r != null)
			return false;
		else {
			r = new ReferNode<E>(key);
			hashRefers.put(key, r);
			return true;
		}
	}

	/**
	 * Returns false without linking when key is already present. Otherwise key is added first, so
	 * it stays in the graph even if linking then throws, as when parentKey is null or equals key.
	 */
	public boolean add(E key, E parentKey) {
		boolean added = add(key);
		if (!added)
			return false;
		boolean linked = refer(key, parentKey);
		if (!linked) {
			throw new IllegalArgumentException("refer looped:" + key + " --> " + parentKey);
		}
		return true;
	}

	/**
	 * Clears the key from each neighbour's lists first, so no remaining node keeps naming a
	 * removed key.
	 */
	public void remove(E key) {
		ReferNode<E> r = getNode(key);
		if (r == null)
			return;

		E[] children = r.getChildren();
		for (int i = 0; i < children.length; i++) {
			ReferNode<E> child = getNode(children[i]);
			if (child != null)
				child.removeParent(key);
		}

		E[] parent = r.getParent();
		for (int i = 0; i < parent.length; i++) {
			ReferNode<E> p = getNode(parent[i]);
			if (p != null)
				p.removeChild(key);
		}

		hashRefers.remove(key);
	}

	public E[] getChildren(E key) {
		ReferNode<E> r = getNode(key);
		if (r == null)
			return null;
		return r.getChildren();
	}

	public E[] getParent(E key) {
		ReferNode<E> r = getNode(key);
		if (r == null)
			return null;
		return r.getParent();
	}

	public boolean refer(E key, E parentKey) {
		return refer(key, parentKey, true);
	}

	private boolean refer(E key, E parentKey, boolean doValidateLooped) {
		if (key == null || parentKey == null)
			return false;
		// Checked before any node is created, so a refused link leaves the graph unchanged.
		if (doValidateLooped && isLooped(key, parentKey))
			throw new IllegalArgumentException("Link looped.");

		ReferNode<E> node = getNode(key);
		if (node == null) {
			add(key);
			node = getNode(key);
		}

		ReferNode<E> parent = getNode(parentKey);
		if (parent == null) {
			add(parentKey);
			parent = getNode(parentKey);
		}

		// Skips an existing link, so calling refer twice for the same pair does not store the keys
		// twice.
		if (!parent.containChild(node.getValue())) {
			node.addParent(parentKey);
			parent.addChild(key);
		}
		return true;
	}

	private void unRefer0(E key1, E key2) {
		ReferNode<E> node = getNode(key1);
		if (node == null)
			return;
		node.removeChild(key2);
		node.removeParent(key2);
	}

	/**
	 * Removes the link in whichever direction it exists, since either key may be the parent.
	 */
	public void unRefer(E key1, E key2) {
		unRefer0(key1, key2);
		unRefer0(key2, key1);
	}

	/**
	 * Walks up from parentKey through every parent recursively; a link would loop if key is
	 * parentKey or one of its ancestors. Example: with A the parent of B, isLooped(A, B) visits
	 * B's parent A and returns true.
	 */
	public boolean isLooped(E key, E parentKey) {
		if (key == null || parentKey == null)
			return false;
		if (key.equals(parentKey))
			return true;

		ReferNode<E> parent = getNode(parentKey);
		if (parent == null)
			return false;

		E[] ps = parent.getParent();
		if (ps == null)
			return false;

		for (int i = 0; i < ps.length; i++) {
			if (isLooped(key, ps[i]))
				return true;
		}
		return false;
	}

	public int size() {
		return hashRefers.size();
	}

	private ReferNode<E> getNode(E key) {
		if (key == null)
			return null;
		return hashRefers.get(key);
	}

	private ReferNode<E>[] getNodes() {
		return (ReferNode<E>[])hashRefers.values().toArray(new ReferNode[size()]);
	}

	public List<E> getRoots() {
		List<E> list = new ArrayList<E>();
		ReferNode<E>[] all = getNodes();
		for (ReferNode<E> node : all) {
			if (node.isRoot())
				list.add(node.getValue());
		}
		return list;
	}

	public List<E> getLeafs() {
		List<E> list = new ArrayList<E>();
		ReferNode<E>[] all = getNodes();
		for (ReferNode<E> node : all) {
			if (node.isLeaf())
				list.add(node.getValue());
		}
		return list;
	}

	/**
	 * Throws for an unknown key, where getChildren and getParent return null.
	 */
	public boolean isRoot(E key) {
		ReferNode<E> node = getNode(key);
		if (node == null)
			throw new IllegalArgumentException("");
		return node.isRoot();
	}

	public List<E> order() {
		List<E> roots = getRoots();
		ArrayList<E> listObj = new ArrayList<E>();

		order0(listObj, roots);

		return listObj;
	}

	public List<E> getValues() {
		return order();
	}

	/**
	 * Handles one level per call and recurses on the gathered children until a level is empty;
	 * nulls put into arr are passed on and dropped by the null check at the next level.
	 */
	private void order0(ArrayList<E> list, List<E> values) {
		if (values == null || values.size() < 1)
			return;

		List<E> children = new ArrayList<E>();
		for (E value : values) {
			if (value == null || list.contains(value))
				continue;

			list.add(value);

			E[] arr = getChildren(value);
			for (int i = 0; i < arr.length; i++) {
				// A child that has a parent not yet listed is left out (arr is a copy); it comes in
				// with its last parent.
				E[] parents = getParent(arr[i]);
				if (parents == null || parents.length <= 0)
					continue;
				for (E parent : parents) {
					if (!list.contains(parent)) {
						arr[i] = null;
					}
				}
			}

			if (arr == null || arr.length <= 0)
				continue;

			children.addAll(Arrays.asList(arr));
		}

		order0(list, children);
	}
	
	public boolean contains(E value) {
		return getNode(value) != null;
	}

	/**
	 * Empties each node's own lists as well as the map, so node objects still referenced elsewhere
	 * hold no links.
	 */
	public synchronized void clear() {
		int size = size();
		ReferNode<E>[] nodes = getNodes();
		for (int i = 0; i < size; i++) {
			nodes[i].clear();
		}
		hashRefers.clear();
	}
	
	/**
	 * super.clone copies the field reference, so hashRefers is then replaced with what
	 * DeepCopyUtilities.getDeepCopy returns for the map.
	 */
	public Object clone(){
		ReferLink copy = null;
		try{
			copy = (ReferLink) super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		copy.hashRefers = (Map<E, ReferNode<E>>)DeepCopyUtilities.getDeepCopy(hashRefers);
		return copy;
	}
}
